// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils), which no registry here serves.
package com.shuyu.gsyvideoplayer.utils;

/**
 * How every player scales its video (the show type).
 */
public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
