package app.model

import android.view.View

/**
 * Row click of the VIP package list: selects the row, redraws the list so only it is highlighted,
 * and passes the click on to the adapter's listener.
 */
class SkuClickHandler(private val adapter: SkuAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.itemClickListener?.onItemClick(v, position)
    }
}
