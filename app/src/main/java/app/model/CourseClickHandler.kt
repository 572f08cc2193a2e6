package app.model

import android.view.View

/**
 * Row click of the purchase record list: passed on to the adapter's listener with the row's
 * position.
 */
class CourseClickHandler(private val adapter: CourseAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener?.onItemClick(v, position)
    }
}
