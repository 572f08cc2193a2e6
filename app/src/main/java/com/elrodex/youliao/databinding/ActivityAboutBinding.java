/*
 * Binds the about screen's views. The constructor looks each view up once by id in the given root
 * and keeps it in a final field. inflate builds that root from the layout and hands it to the
 * constructor. The nested nav bar gets its own PageNavBinding over the view found by its id.
 */
package com.elrodex.youliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_about, written by hand as the data-binding compiler would generate it.
 */
public class ActivityAboutBinding extends ViewDataBinding {
    public final PageNavBinding aboutNav;
    public final TextView appVersion;
    public final View fetchDeviceInfoButton;
    public final TextView deviceInfoText;

    public ActivityAboutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        aboutNav = new PageNavBinding(component, root.findViewById(R.id.about_nav));
        appVersion = root.findViewById(R.id.app_version);
        fetchDeviceInfoButton = root.findViewById(R.id.fetch_device_info_button);
        deviceInfoText = root.findViewById(R.id.device_info_text);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and attachToRoot false, so the caller must place it
        // in a window or container itself.
        return new ActivityAboutBinding(null, inflater.inflate(R.layout.activity_about, null, false));
    }
}
