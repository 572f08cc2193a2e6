package com.elrodex.youliao.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;

/**
 * The agreement shown on first start over the splash container. Agreeing stores "tag_splash_anp",
 * so later starts go straight to the ad, hides this page and schedules the host's jump to the main
 * screen; disagreeing tells the host activity.
 */
public class SplashAnPFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_content, container, false);
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getPrefs().edit().putBoolean("tag_splash_anp", true).apply();
                getParentFragmentManager().beginTransaction().hide(SplashAnPFragment.this).commit();
                ((SplashActivity) requireActivity()).scheduleJump();
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SplashCallback) requireActivity()).onSplashDismissed();
            }
        });
        return view;
    }

    public interface SplashCallback {
        void onSplashDismissed();
    }
}
