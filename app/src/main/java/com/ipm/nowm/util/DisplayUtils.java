package com.ipm.nowm.util;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static final class Density {
        private Density() {
        }

        /**
         * Pixels per dp of the screen.
         */
        public static float getDensity() {
            return Resources.getSystem().getDisplayMetrics().density;
        }
    }
}
