package app.core.base.api;

import com.elrodex.youliao.R;
import com.elrodex.youliao.test.ApiService;
import com.ipm.nowm.base.BaseApp;

import android.os.Handler;
import android.os.Looper;

import app.net.ApiClient;
import app.platform.core.config.ApiConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on the API base URL (the api_base_url setting), shared by the Java screens and the
 * WeChat login. Its requests carry the stored token; answers reach Call callbacks on the main thread.
 */
public class RetrofitService {
    private static RetrofitService instance;

    public final VideoBatchApi videoBatchApi;
    public final ApiService apiService;
    public final ApiConfig apiConfig = new ApiConfig();

    private RetrofitService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApp.instance.getString(R.string.api_base_url))
                .client(ApiClient.INSTANCE.getHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        videoBatchApi = retrofit.create(VideoBatchApi.class);
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized RetrofitService getInstance() {
        if (instance == null) {
            instance = new RetrofitService();
        }
        return instance;
    }
}
