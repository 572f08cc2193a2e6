/*
 * Handles a click by taking the fragment held in the binding's click variable and passing the
 * search input's trimmed text to its serch_applyMsg method.
 */
package app.apply.listener

import android.view.View
import com.elrodex.youliao.databinding.FragmentBlankBinding
import com.elrodex.youliao.yyb.ApplyFragment

class SearchClickListener(private val owner: Listener, position: Int) : View.OnClickListener {

    // Searches with the trimmed text of the fragment's input field.
    override fun onClick(v: View) {
        val click = (owner as FragmentBlankBinding).click
        // With no click variable bound, the click does nothing.
        if (click != null) {
            val fragment: ApplyFragment = click.fragment
            val searchBody: String = fragment.binding.searchInput.text.toString().trim()
            fragment.serch_applyMsg(searchBody)
        }
    }

    interface Listener
}
