package app.ui.choice

import android.view.View
import com.elrodex.youliao.databinding.ImgItemLayoutBinding

/**
 * Image row click: passed on to the adapter's listener with the row's check icon, which the
 * listener switches, and the row's position.
 */
class SelectClickHandler(
    private val adapter: SelectAdapter,
    private val binding: ImgItemLayoutBinding,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onItemClick(binding.check, position)
    }
}
