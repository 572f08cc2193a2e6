package com.ipm.nowm.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the ButterKnife screens. onCreate sets the layout of getLayoutId, binds the views and then
 * runs the hooks in order: initIntentData, initData, initView, checkPermissions, initViews
 * (SplashActivity's initViews cancels the jump that its checkPermissions schedules when an ad loads).
 */
public abstract class BaseNormalActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initIntentData(getIntent().getExtras());
        initData(savedInstanceState);
        initView();
        checkPermissions();
        initViews();
    }

    /**
     * Reads the extras the screen was started with.
     */
    public void initIntentData(Bundle bundle) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void checkPermissions() {
    }
}
