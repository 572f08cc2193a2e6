/*
 * Declares one method that injects a WebPageActivity's members.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.WebPageActivity;

public interface WebPageActivityInjector {
    void inject(WebPageActivity webPageActivity);
}
