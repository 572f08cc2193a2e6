package app.apps;

import dagger.Module;
import dagger.Provides;

@Module
public final class ApplyViewModelKeyModule {
    private ApplyViewModelKeyModule() {
    }

    /**
     * Equals ApplyViewMoldel's fully qualified name; update it if that class moves or is renamed.
     */
    @Provides
    public static String provideViewModelKey() {
        return "com.elrodex.youliao.yyb.ApplyViewMoldel";
    }
}
