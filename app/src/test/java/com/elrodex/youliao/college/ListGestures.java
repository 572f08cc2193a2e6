package com.elrodex.youliao.college;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** The user's gestures on the course lists: scrolling a list to its end and pulling it down to refresh. */
public final class ListGestures {
    private ListGestures() {
    }

    /** Scrolls to the last row, then drags on past it and lets go: the list comes to rest at its end. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        drag(list, 0.8f, 0.2f);
        settle();
    }

    /**
     * Pulls the list's refresh layout down from the top and lets go. The layout tells its listener once its
     * spinner's view animation has ended, which only a drawn frame reports: the end is reported here in its place.
     */
    public static void pullToRefresh(SwipeRefreshLayout refreshLayout) {
        drag(refreshLayout, 0.05f, 0.9f);
        settle();
        try {
            Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circle.setAccessible(true);
            Method end = circle.getType().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(circle.get(refreshLayout));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y0 = view.getHeight() * fromY, y1 = view.getHeight() * toY;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /** Lets the frames of layouts and animations run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
