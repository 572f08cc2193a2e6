/*
 * Hilt entry point in the fragment component, exposing a method that injects an ApplyFragment's
 * members.
 */
package app.apps;

import com.elrodex.youliao.yyb.ApplyFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplyFragmentInjector {
    void inject(ApplyFragment applyFragment);
}
