// Stand-in for MVVMFrame (com.king.frame.mvvmframe), which no registry here serves.
package com.king.frame.mvvmframe.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback that hands on the parsed body (null for an answer that has none) or the error. */
public abstract class ApiCallback<T> implements Callback<T> {
    public abstract void onResponse(Call<T> call, T result);

    public abstract void onError(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponse(call, response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
    }
}
