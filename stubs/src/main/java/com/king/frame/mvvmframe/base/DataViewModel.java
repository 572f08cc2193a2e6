// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.base;

import android.app.Application;
import androidx.annotation.NonNull;

/** A ViewModel that calls the API through its model's Retrofit services. */
public class DataViewModel extends BaseViewModel<BaseModel> {
    public DataViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public <T> T getRetrofitService(Class<T> service) {
        return getModel().getRetrofitService(service);
    }
}
