// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel base: observes its screen's lifecycle (onCreate), keeps the request status
 * (0 loading, 1 success, 3 error) and shows messages as toasts.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements DefaultLifecycleObserver {
    private final M model;
    private final MutableLiveData<Integer> status = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    public void onCreate() {
    }

    public LiveData<Integer> getStatusEvent() {
        return status;
    }

    public LiveData<String> getMessageEvent() {
        return message;
    }

    public void updateStatus(int status) {
        updateStatus(status, false);
    }

    /** post: true when called off the main thread. */
    public void updateStatus(int status, boolean post) {
        if (post) {
            this.status.postValue(status);
        } else {
            this.status.setValue(status);
        }
    }

    public void sendMessage(@StringRes int resId, boolean post) {
        sendMessage(getApplication().getString(resId), post);
    }

    public void sendMessage(String text, boolean post) {
        if (post) {
            message.postValue(text);
        } else {
            message.setValue(text);
        }
        if (text != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
