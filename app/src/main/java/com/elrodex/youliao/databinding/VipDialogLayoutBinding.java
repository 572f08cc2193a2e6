/*
 * Caches the VIP dialog's countdown text and its go and close controls. They are looked up once by
 * id at construction. The two controls are typed only as View, so any view class fits them.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout vip_dialog_layout, written by hand as the data-binding compiler would generate it.
 */
public class VipDialogLayoutBinding extends ViewDataBinding {
    public final TextView countdownText;
    public final View goButton;
    public final View close;

    public VipDialogLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        countdownText = root.findViewById(R.id.countdown_text);
        goButton = root.findViewById(R.id.go_button);
        close = root.findViewById(R.id.close);
    }
}
