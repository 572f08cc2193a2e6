package com.ipm.nowm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the ButterKnife pages. The view is the layout of getLayoutId; once it exists its views are
 * bound, then initData and initView run.
 */
public abstract class BaseNormalFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initData(savedInstanceState);
        initView();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }
}
