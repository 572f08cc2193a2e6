package com.elrodex.youliao.mywidget.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each numbered screen shows the layout its literal id names: an empty placeholder frame. */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {

    private static void shows(Class<? extends Activity> screen, int layoutId, String layoutName) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(layoutName, activity.getResources().getResourceEntryName(layoutId));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    @Test
    public void numberedScreensShowTheirLayouts() {
        shows(Layout2730Activity.class, 2131562730, "mywidget_layout_2730");
        shows(Layout2731Activity.class, 2131562731, "mywidget_layout_2731");
        shows(Layout2732Activity.class, 2131562732, "mywidget_layout_2732");
    }
}
