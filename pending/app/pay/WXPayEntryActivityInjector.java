package app.pay;

import com.elrodex.youliao.wxapi.WXPayEntryActivity;

/**
 * Implementations fill in an existing WXPayEntryActivity passed by the caller, never creating one.
 */
public interface WXPayEntryActivityInjector {
    void inject(WXPayEntryActivity wXPayEntryActivity);
}
