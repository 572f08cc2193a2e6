package app.main.core.home

import android.view.View
import app.ui.choice.SelectAdapter
import com.elrodex.youliao.home.SearActivity

/**
 * "全选" label of the image grid: selects every image, or clears them all when every one is
 * already selected, and shows the label for the next tap.
 */
class SelectAllListener(private val activity: SearActivity, private val adapter: SelectAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectAll = activity.imageList.any { !it.select }
        for (image in activity.imageList) {
            image.select = selectAll
        }
        activity.viewDataBinding!!.selectAllText.text = if (selectAll) "全不选" else "全选"
        adapter.notifyDataSetChanged()
    }
}
