/*
 * Hilt entry point in the activity component, exposing a method that injects a
 * WXPayEntryActivity's members.
 */
package app.pay;

import com.elrodex.youliao.wxapi.WXPayEntryActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WXPayEntryActivityInjector {
    void inject(WXPayEntryActivity wXPayEntryActivity);
}
