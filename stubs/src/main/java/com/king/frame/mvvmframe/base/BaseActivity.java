// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base: binds getLayoutId() through data binding, makes the ViewModel named by the first
 * type argument, lets it observe the lifecycle, then calls initData.
 */
public abstract class BaseActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends AppCompatActivity {
    private VM viewModel;
    private VDB binding;

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        Class<VM> type = ViewModelTypes.of(getClass());
        if (type != null) {
            viewModel = new ViewModelProvider(this).get(type);
            getLifecycle().addObserver(viewModel);
        }
        initData(savedInstanceState);
    }

    public boolean isBinding() {
        return binding != null;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public VDB getViewDataBinding() {
        return binding;
    }

    public VDB getBinding() {
        return binding;
    }

    public Context getContext() {
        return this;
    }
}
