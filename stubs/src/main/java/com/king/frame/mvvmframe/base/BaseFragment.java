// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base: inflates getLayoutId() through data binding, makes the ViewModel named by the
 * first type argument, lets it observe the lifecycle, and calls initData once the view exists.
 */
public abstract class BaseFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends Fragment {
    private VM viewModel;
    private VDB binding;

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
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
}
