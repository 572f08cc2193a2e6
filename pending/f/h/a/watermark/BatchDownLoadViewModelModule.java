package f.h.a.watermark;

import androidx.lifecycle.ViewModel;

import com.elrodex.youliao.watermark.BatchDownLoadViewMolder;

import dagger.Binds;
import dagger.Module;

/**
 * Abstract with a private constructor, so it is never instantiated; only the binding matters.
 */
@Module
public abstract class BatchDownLoadViewModelModule {
    private BatchDownLoadViewModelModule() {
    }

    /**
     * Whoever asks for a ViewModel through this module receives BatchDownLoadViewMolder.
     */
    @Binds
    public abstract ViewModel binds(BatchDownLoadViewMolder viewMolder);
}
