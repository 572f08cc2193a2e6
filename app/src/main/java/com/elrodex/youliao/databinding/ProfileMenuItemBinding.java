/*
 * Caches the icon, title and description views of one profile menu row, and can inflate that row
 * itself. inflate() builds the view tree, adds it to the parent only when asked, then wraps the
 * new root in a binding.
 */
package com.elrodex.youliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout profile_menu_item, written by hand as the data-binding compiler would generate it.
 */
public class ProfileMenuItemBinding extends ViewDataBinding {
    public final ImageView profileMenuIcon;
    public final TextView profileMenuTitle;
    public final TextView profileMenuDesc;

    public ProfileMenuItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        profileMenuIcon = root.findViewById(R.id.profile_menu_icon);
        profileMenuTitle = root.findViewById(R.id.profile_menu_title);
        profileMenuDesc = root.findViewById(R.id.profile_menu_desc);
    }

    public static ProfileMenuItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the row itself rather than the parent, while
        // the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.profile_menu_item, parent, false);
        // The row is added only when asked and a parent exists. A null parent with true gives back
        // an unattached row.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ProfileMenuItemBinding(null, root);
    }
}
