/*
 * Declares one method that injects a BatchParsingActivity's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.BatchParsingActivity;

public interface BatchParsingActivityInjector {
    void inject(BatchParsingActivity batchParsingActivity);
}
