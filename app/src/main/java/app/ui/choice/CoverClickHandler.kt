package app.ui.choice

import android.view.View

/**
 * Cover click: passed on to the adapter's listener with the cover's position.
 */
class CoverClickHandler(private val adapter: CoverAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onItemClick(v, position)
    }
}
