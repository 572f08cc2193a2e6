/*
 * Integer ids for data-binding properties, passed to calls such as notifyPropertyChanged to name
 * which bound value changed. The ids run densely from 0 to 41 and follow the ASCII order of the
 * names. Capitals sort first, so appSize (3) comes before applyVm (4).
 */
package com.king.frame.mvvmframe;

/**
 * Holds no state. Every member is a compile-time constant, so uses are inlined into callers and
 * reading an id does not load this class.
 */
public class BR {
    /**
     * Id 0 stands for all properties at once. Notifying with it refreshes every bound expression
     * instead of a single one.
     */
    public static final int _all = 0;
    public static final int actualPrice = 1;
    public static final int appName = 2;
    public static final int appSize = 3;
    public static final int applyVm = 4;
    public static final int cacheSize = 5;
    public static final int chapterName = 6;
    public static final int clickevent = 7;
    public static final int content = 8;
    public static final int data = 9;
    public static final int details = 10;
    public static final int downLoadTv = 11;
    public static final int goodSubTitle = 12;
    public static final int goodTitle = 13;
    public static final int goodsBriefIntroduction = 14;
    public static final int goodsOriginalPrice = 15;
    public static final int goodsPrice = 16;
    public static final int goodsTitle = 17;
    public static final int newMd5 = 18;
    public static final int nickCode = 19;
    public static final int nickName = 20;
    public static final int oldMd5 = 21;
    public static final int originalPrice = 22;
    public static final int paymentSuccessFul = 23;
    public static final int price = 24;
    public static final int purchaseRate = 25;
    public static final int quantity = 26;
    public static final int subtitle = 27;
    public static final int subtotal = 28;
    public static final int tipsContent = 29;
    public static final int title = 30;
    public static final int titleName = 31;
    public static final int userName = 32;
    public static final int versionNumber = 33;
    public static final int videoName = 34;
    public static final int videoTitle = 35;
    public static final int vipData = 36;
    public static final int vipName = 37;
    public static final int vipPrice = 38;
    public static final int vipSate = 39;
    public static final int vipTips = 40;
    public static final int vipType = 41;
}
