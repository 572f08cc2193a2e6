/*
 * Hilt module binding BatchDownLoadViewMolder into the ViewModel map under its class-name key,
 * from which Hilt's factory builds it; the key must match the string added to the key set by
 * BatchDownLoadViewModelKeyModule.
 */
package f.h.a.watermark;

import androidx.lifecycle.ViewModel;

import com.elrodex.youliao.watermark.BatchDownLoadViewMolder;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class BatchDownLoadViewModelModule {
    private BatchDownLoadViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elrodex.youliao.watermark.BatchDownLoadViewMolder")
    @HiltViewModelMap
    public abstract ViewModel binds(BatchDownLoadViewMolder viewMolder);
}
