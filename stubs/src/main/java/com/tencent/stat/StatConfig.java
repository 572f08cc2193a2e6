// Stand-in for Tencent MTA (com.tencent.stat), which no registry here serves.
package com.tencent.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote settings of the analytics SDK. None are received here, so every property is the default
 * the caller gives, unless a test has set it as the analytics server would send it.
 */
public final class StatConfig {
    private static final Map<String, String> received = new HashMap<>();

    private StatConfig() {
    }

    public static String getCustomProperty(String key, String defaultValue) {
        return received.getOrDefault(key, defaultValue);
    }

    /** A property as the analytics server sends it; null takes it back. */
    public static void receiveCustomProperty(String key, String value) {
        if (value == null) {
            received.remove(key);
        } else {
            received.put(key, value);
        }
    }
}
