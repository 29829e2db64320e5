package com.branefen.stjob.restApi;

import android.os.Handler;
import android.os.Looper;

import com.branefen.stjob.App;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiConfig.baseUrl; callbacks run on the main thread, and each
 * request names the logged-in user in its user_id header (calls such as getRewardHistory take none).
 */
public final class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Rebuilt whenever ApiConfig.baseUrl no longer matches. Retrofit refuses a base URL whose
        // path does not end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiConfig.baseUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The header value is read again on each request, so a login or logout takes effect
            // without a rebuild.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .callbackExecutor(handler::post)
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("user_id", App.prefs.getUserId()).build())).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
