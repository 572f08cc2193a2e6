// Stand-in for Qiyu (com.qiyukf.unicorn.api), which no registry here serves.
package com.qiyukf.unicorn.api;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The customer-service SDK. No service is reachable here, so no message ever arrives: the
 * registered listeners are kept and the unread count stays 0.
 */
public final class Unicorn {
    private static final List<UnreadCountChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Unicorn() {
    }

    /**
     * Registers ({@code add} true) or unregisters the listener.
     */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            LISTENERS.add(listener);
        } else {
            LISTENERS.remove(listener);
        }
    }

    /**
     * Ends the customer-service session of the current user.
     */
    public static void logout() {
        Log.i("Unicorn", "logout");
    }
}
