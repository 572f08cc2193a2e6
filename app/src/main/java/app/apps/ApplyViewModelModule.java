/*
 * Hilt module binding ApplyViewMoldel into the ViewModel map under its class-name key, from which
 * Hilt's factory builds it; the key must match the string added to the key set.
 */
package app.apps;

import androidx.lifecycle.ViewModel;

import com.elrodex.youliao.yyb.ApplyViewMoldel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ApplyViewModelModule {
    private ApplyViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elrodex.youliao.yyb.ApplyViewMoldel")
    @HiltViewModelMap
    public abstract ViewModel binds(ApplyViewMoldel viewMolder);
}
