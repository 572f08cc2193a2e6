/*
 * Opens CollegeDetailsActivity for a tapped product, passing the item's id as courseId and a
 * courseType of 1. The listener indexes the list it was built with, so that list must match what
 * the adapter shows.
 */
package com.elrodex.youliao.sourcematerial

import android.os.Bundle
import android.view.View
import app.shop.model.CollegeData.CollegeMaterial
import app.ui.choice.ProductAdapter
import app.ui.IntentHelper
import com.elrodex.youliao.college.CollegeDetailsActivity

class CourseClickListener(
    private val collegeMaterials: List<CollegeMaterial>,
    private val fragment: SourceMaterialDataFragment
) :
    ProductAdapter.ProductClickListener {

    override fun onItemClick(view: View, position: Int) {
        val bundle = Bundle()
        // position indexes the list given at construction. An item with a null id throws here.
        bundle.putInt("courseId",collegeMaterials[position].id!!)
        bundle.putInt("courseType",1)
        // fragment.context!! throws if the fragment is detached when the tap arrives.
        IntentHelper().start(fragment.context!!, CollegeDetailsActivity::class.java,bundle)
    }
}
