/*
 * Declares one method that injects a WAtermarkActivity's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.WAtermarkActivity;

public interface WatermarkActivityInjector {
    void inject(WAtermarkActivity wAtermarkActivity);
}
