package app.pay;

import com.elrodex.youliao.wxapi.WXEntryActivity;

/**
 * Implementations fill in an existing WXEntryActivity passed by the caller, never creating one.
 */
public interface WXEntryActivityInjector {
    void inject(WXEntryActivity wXEntryActivity);
}
