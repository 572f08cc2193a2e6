/*
 * Opens the details screen for a tapped college item. It passes the item's id and a course type of
 * 0 in the extras.
 */
package com.elrodex.youliao.college

import android.os.Bundle
import android.view.View
import app.shop.adapter.GoodsAdapter
import app.ui.IntentHelper
import app.shop.model.CollegeData

class CollegeItemClickHandler(val collegeMaterials: List<CollegeData.CollegeMaterial>,
                              val fragment: CollegeDataFragment
) : GoodsAdapter.GoodsClickListener{

    override fun onItemClick(view: View, position: Int) {
        var data = Bundle()
        // position indexes the same list the adapter shows; a null id throws here.
        data.putInt("courseId", collegeMaterials[position].id!!)
        data.putInt("courseType",0)
        val  intentHelper = IntentHelper()
        // Needs the fragment to be attached, or context!! throws.
        intentHelper.start(fragment.context!!, CollegeDetailsActivity::class.java,data)
    }
}
