// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Finds a screen's ViewModel class, the first type argument given to BaseActivity or BaseFragment. */
final class ViewModelTypes {
    private ViewModelTypes() {
    }

    /** The ViewModel class, or null where the screen names the plain BaseViewModel or DataViewModel. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> Class<VM> of(Class<?> screen) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type first = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (first instanceof ParameterizedType) {
                    first = ((ParameterizedType) first).getRawType();
                }
                if (first instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) first)) {
                    Class<VM> vm = (Class<VM>) first;
                    return vm == BaseViewModel.class || vm == DataViewModel.class ? null : vm;
                }
            }
        }
        return null;
    }
}
