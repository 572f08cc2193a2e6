/*
 * Declares one method that injects a WatermarkFragment's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.WatermarkFragment;

public interface WatermarkFragmentInjector {
    void inject(WatermarkFragment fragment);
}
