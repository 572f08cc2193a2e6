/*
 * Declares one method that injects a NoWaterVideoActivity's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.NoWaterVideoActivity;

public interface NoWaterVideoActivityInjector {
    void inject(NoWaterVideoActivity noWaterVideoActivity);
}
