/*
 * Takes one loaded course result and, if usable, swaps MaterialFragment's course list and redraws
 * the recommend grid. Errors are only printed, so the grid keeps what it had.
 */
package com.elrodex.youliao.ui.material;

import com.elrodex.youliao.test.Result;

import app.shop.model.CollegeData;
import io.reactivex.observers.DisposableObserver;

/**
 * Fills MaterialFragment's recommend grid with the loaded courses.
 */
public class RecommendCoursesSubscriber extends DisposableObserver<Result<CollegeData>> {

    public MaterialFragment fragment;

    public RecommendCoursesSubscriber(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Result<CollegeData> result) {
        CollegeData data = result.getData();
        // Needs code 200, non-null data and non-null materials. Any other answer leaves the
        // earlier courses in place.
        if (result.getCode() == 200 && data != null && data.collegeMaterials != null) {
            fragment.courses = data.collegeMaterials;
            fragment.recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
