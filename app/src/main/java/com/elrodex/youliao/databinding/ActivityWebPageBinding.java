/*
 * Binds the web page screen: a nested PageNavBinding for the included navigation view, a WebView
 * and a service button, all resolved once in the constructor.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_web_page, written by hand as the data-binding compiler would generate it.
 */
public class ActivityWebPageBinding extends ViewDataBinding {
    public final PageNavBinding pageNav;
    public final WebView webView;
    public final View serviceButton;

    public ActivityWebPageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The included layout's root view is found by id and passed, with the same component, to a
        // new PageNavBinding.
        pageNav = new PageNavBinding(component, root.findViewById(R.id.page_nav));
        webView = root.findViewById(R.id.web_view);
        serviceButton = root.findViewById(R.id.service_button);
    }
}
