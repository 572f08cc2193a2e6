// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The model layer: hands out Retrofit services on the app's API base URL, the string resource
 * {@code api_base_url} (a setting, so tests and the run command point it at the local server).
 */
public class BaseModel {
    /** The HTTP client of every service, as the app configures the frame's OkHttp (a plain one until it does). */
    public static OkHttpClient okHttpClient = new OkHttpClient();
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private final Application application;

    @Inject
    public BaseModel(Application application) {
        this.application = application;
    }

    public <T> T getRetrofitService(Class<T> service) {
        String baseUrl = application.getString(application.getResources()
                .getIdentifier("api_base_url", "string", application.getPackageName()));
        Retrofit retrofit;
        synchronized (RETROFITS) {
            retrofit = RETROFITS.get(baseUrl);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        // Answers reach the callbacks on the main thread, as Retrofit does on a
                        // device (off a device it would call them on OkHttp's threads).
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .build();
                RETROFITS.put(baseUrl, retrofit);
            }
        }
        return retrofit.create(service);
    }
}
