/*
 * Declares one method that injects a BatchDownLoadActivity's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.BatchDownLoadActivity;

public interface BatchDownLoadActivityInjector {
    void inject(BatchDownLoadActivity batchDownLoadActivity);
}
