/*
 * Hilt entry point in the activity component, exposing a method that injects a WXEntryActivity's
 * members.
 */
package app.pay;

import com.elrodex.youliao.wxapi.WXEntryActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WXEntryActivityInjector {
    void inject(WXEntryActivity wXEntryActivity);
}
