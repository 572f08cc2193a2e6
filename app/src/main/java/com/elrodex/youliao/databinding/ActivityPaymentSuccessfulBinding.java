package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_payment_successful, written by hand as the data-binding compiler would generate it.
 */
public class ActivityPaymentSuccessfulBinding extends ViewDataBinding {
    public ActivityPaymentSuccessfulBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
