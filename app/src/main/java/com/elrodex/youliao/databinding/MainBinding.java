/*
 * Holds the main screen's views: a pager of type NoSclloViewpager and a radio group whose five
 * radio buttons serve as the tabs. The constructor looks each view up once by id under the root.
 * findViewById returns null for an id the layout lacks, so any field can be null.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.NoSclloViewpager;

/**
 * Binding of layout main, written by hand as the data-binding compiler would generate it.
 */
public class MainBinding extends ViewDataBinding {
    public final NoSclloViewpager viewPager;
    public final RadioGroup tabGroup;
    public final RadioButton homeTab;
    public final RadioButton watermarkTab;
    public final RadioButton sourceMaterialTab;
    public final RadioButton collegeTab;
    public final RadioButton mineTab;

    public MainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        viewPager = root.findViewById(R.id.viewPager);
        // The group and its buttons are all found from the same root, not by searching inside the
        // group.
        tabGroup = root.findViewById(R.id.tabGroup);
        homeTab = root.findViewById(R.id.homeTab);
        watermarkTab = root.findViewById(R.id.watermarkTab);
        sourceMaterialTab = root.findViewById(R.id.sourceMaterialTab);
        collegeTab = root.findViewById(R.id.collegeTab);
        mineTab = root.findViewById(R.id.mineTab);
    }
}
