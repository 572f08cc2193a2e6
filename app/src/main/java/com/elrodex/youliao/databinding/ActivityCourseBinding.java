package com.elrodex.youliao.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_course, written by hand as the data-binding compiler would generate it.
 */
public class ActivityCourseBinding extends ViewDataBinding {
    public final WebView webviewCourse;

    public ActivityCourseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webviewCourse = root.findViewById(R.id.webview_course);
    }
}
