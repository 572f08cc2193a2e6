// Stand-in for Pangle (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk;

/**
 * Constants of ad requests.
 */
public final class TTAdConstant {
    /** Portrait playback, for {@link AdSlot.Builder#setOrientation(int)}. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
