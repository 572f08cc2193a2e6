package app.apps;

import androidx.lifecycle.ViewModel;

import com.elrodex.youliao.yyb.ApplyViewMoldel;

import dagger.Binds;
import dagger.Module;

/**
 * Abstract with a private constructor, so it is never instantiated; only the binding matters.
 */
@Module
public abstract class ApplyViewModelModule {
    private ApplyViewModelModule() {
    }

    /**
     * Whoever asks for a ViewModel through this module receives ApplyViewMoldel.
     */
    @Binds
    public abstract ViewModel binds(ApplyViewMoldel viewMolder);
}
