package app.apps;

import com.elrodex.youliao.yyb.ApplyFragment;

/**
 * Implementations fill in an existing ApplyFragment passed by the caller, never creating one.
 */
public interface ApplyFragmentInjector {
    void inject(ApplyFragment applyFragment);
}
