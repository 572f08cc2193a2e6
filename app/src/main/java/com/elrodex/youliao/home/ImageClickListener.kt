package com.elrodex.youliao.home

import android.view.View
import android.widget.ImageView
import app.ui.choice.SelectAdapter
import com.elrodex.youliao.R

/**
 * Toggles selection of the tapped image and counts the taps' selections in imageNum[0]. The label reads
 * "全不选" only when every image is selected, read from the flags, which SelectAllListener also
 * sets.
 */
class ImageClickListener(private val activity:SearActivity,private val imageNum:IntArray) : SelectAdapter.SelectClickListener {
    override fun onItemClick(view: View, position: Int) {
        val imageView = view as ImageView
        if (activity.imageList[position].select == true) {
            imageNum[0] = imageNum[0] - 1
            imageView.setImageResource(R.mipmap.false_correct)
            activity.imageList[position].select = false
        } else {
            imageNum[0] = imageNum[0] + 1
            imageView.setImageResource(R.mipmap.true_correct)
            activity.imageList[position].select = true
        }
        if (activity.imageList.all { it.select == true }){
            activity.viewDataBinding!!.selectAllText.text = "全不选"
        }else {
            activity.viewDataBinding!!.selectAllText.text = "全选"
        }
    }

}
