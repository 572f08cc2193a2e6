/*
 * A Robolectric test builds a TitleUtil with a hand-made attribute set on a CourseActivity. It
 * then checks that the course button opens another CourseActivity whose web view loads the
 * tutorial page, and that the back button leaves both activities finishing.
 */
package com.elrodex.youliao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.view.View;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.home.CourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar's course and back buttons, and the tutorial page they open. */
@RunWith(RobolectricTestRunner.class)
public class TitleUtilTest {
    @Test
    public void courseButtonOpensTheTutorialAndBackClosesTheScreens() {
        CourseActivity first = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // buildAttributeSet gives attributes as if inflated from XML, and the show_course_img
        // value is the string "true".
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.contentText, "教程")
                .addAttribute(R.attr.show_course_img, "true")
                .build();
        TitleUtil title = new TitleUtil(first, attrs);
        assertEquals("教程", title.titleContent.getText().toString());
        assertEquals(View.VISIBLE, title.courseImg.getVisibility());

        title.courseImg.performClick();
        CourseActivity course = AppStart.next(CourseActivity.class);
        assertEquals("https://static.app.example/guide/html/course.html",
                shadowOf(course.getViewDataBinding().webviewCourse).getLastLoadedUrl());

        title.backImg.performClick();
        assertTrue(first.isFinishing());
        // Both screens finishing shows that one back press on the first screen's title closes the
        // course screen too.
        assertTrue(course.isFinishing());
    }
}
