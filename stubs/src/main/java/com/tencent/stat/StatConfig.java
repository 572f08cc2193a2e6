// Stand-in for Tencent MTA (com.tencent.stat), which no registry here serves.
package com.tencent.stat;

/**
 * Remote settings of the analytics SDK. None are received here, so every property is the default
 * the caller gives.
 */
public final class StatConfig {
    private StatConfig() {
    }

    public static String getCustomProperty(String key, String defaultValue) {
        return defaultValue;
    }
}
