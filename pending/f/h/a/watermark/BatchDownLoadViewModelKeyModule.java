package f.h.a.watermark;

import dagger.Module;
import dagger.Provides;

@Module
public final class BatchDownLoadViewModelKeyModule {
    private BatchDownLoadViewModelKeyModule() {
    }

    /**
     * Equals BatchDownLoadViewMolder's fully qualified name; update it if that class moves or is
     * renamed.
     */
    @Provides
    public static String provideViewModelKey() {
        return "com.elrodex.youliao.watermark.BatchDownLoadViewMolder";
    }
}
