package com.elrodex.youliao.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elrodex.youliao.R

/**
 * Page of SearActivity's title pager (initTitleLayout). It shows the empty fragment_search layout;
 * its tab index comes in the "position" argument.
 */
class SearchFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }
}
