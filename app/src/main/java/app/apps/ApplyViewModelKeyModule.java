/*
 * Hilt module adding the ApplyViewMoldel key to the set Hilt checks to recognize its injected
 * ViewModels; the string must equal the map key in ApplyViewModelModule.
 */
package app.apps;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ApplyViewModelKeyModule {
    private ApplyViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        return "com.elrodex.youliao.yyb.ApplyViewMoldel";
    }
}
