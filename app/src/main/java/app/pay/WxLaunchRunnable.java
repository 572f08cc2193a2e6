package app.pay;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class WxLaunchRunnable implements Runnable {
    public static final WxLaunchRunnable INSTANCE = new WxLaunchRunnable();

    public WxLaunchRunnable() {
    }

    /**
     * Reading the static field triggers WxPay's class initialization if it has not run yet.
     */
    @Override
    public final void run() {
        // Only reads WxPay's companion; nothing else is done.
        WxPay.Companion companion = WxPay.Companion;
    }
}
