/*
 * Implements f_2 while holding the BatchParsingActivity given at construction; it declares no
 * methods of its own.
 */
package f.h.a.watermark;

import com.elrodex.youliao.watermark.BatchParsingActivity;

public final class BatchParsingActivityBinder implements f.m.a.b.b.c.f_2 {
    public final BatchParsingActivity activity;

    public BatchParsingActivityBinder(BatchParsingActivity activity) {
        this.activity = activity;
    }
}
