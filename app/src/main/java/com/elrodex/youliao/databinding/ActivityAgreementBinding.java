package com.elrodex.youliao.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_agreement, written by hand as the data-binding compiler would generate it.
 */
public class ActivityAgreementBinding extends ViewDataBinding {
    public final WebView wbView;

    public ActivityAgreementBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        wbView = root.findViewById(R.id.wbView);
    }
}
