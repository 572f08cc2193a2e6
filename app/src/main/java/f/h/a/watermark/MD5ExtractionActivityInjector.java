/*
 * Declares one method that injects an MD5ExtractionActivity's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.MD5ExtractionActivity;

public interface MD5ExtractionActivityInjector {
    void inject(MD5ExtractionActivity mD5ExtractionActivity);
}
