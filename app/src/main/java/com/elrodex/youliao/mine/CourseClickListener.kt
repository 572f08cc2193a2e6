/*
 * Opens OrderDetailsActivity for a tapped course row, sending that row's course under the
 * nickDetails key that OrderDetailsActivity reads.
 */
package com.elrodex.youliao.mine

import android.os.Bundle
import android.view.View
import app.model.CourseAdapter
import app.lib.core.mine.bean.CurriculumBean
import app.ui.IntentHelper

class CourseClickListener(val items: List<CurriculumBean>, val activity: CurriculumActivity) : CourseAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // 处理单击事件的代码
        val value: CurriculumBean.Course? = items[position].course
        val bundle = Bundle()
        // A null course is put into the bundle as it is.
        bundle.putSerializable("nickDetails", value)
        IntentHelper().start(activity, OrderDetailsActivity::class.java, bundle)
    }
}
