/*
 * A search bar that inflates its layout into itself in the constructor and keeps the field and
 * container views public. The button and the editor actions both call one private search, which
 * passes the current text to an optional listener.
 */
package com.elrodex.youliao.util

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.elrodex.youliao.R

/**
 * Search bar view: an input field and a search button, from R.layout.layout_search_lin inflated
 * into this layout. The button and the keyboard's search action both hand the input text to the
 * SearchListener.
 */
class SearchLin : LinearLayout {
    var et: EditText? = null
    var searchLin: View? = null
    /**
     * Null until setSearchListener is called, so any search before then is dropped.
     */
    private var searchListener: SearchListener? = null

    interface SearchListener {
        fun onSearch(text: String)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_search_lin, this)
        searchLin = rootView.findViewById(R.id.search_lin)
        et = rootView.findViewById(R.id.et)
        rootView.findViewById<View>(R.id.search_btn).setOnClickListener { search() }
        // Search, Done or a hardware Enter key-down starts a search and consumes the event. Any
        // other action returns false, so the field handles it itself.
        et!!.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                search()
                true
            } else {
                false
            }
        }
    }

    fun setSearchListener(listener: SearchListener) {
        searchListener = listener
    }

    private fun search() {
        // The text is passed as typed and is not trimmed.
        searchListener?.onSearch(et!!.text.toString())
    }
}
