package ai.calnovex.sdk.data;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ai.calnovex.sdk.data.network.NetworkApi;

public final class ApiClient {
    public final NetworkApi api;

    /**
     * Every request sent through this service carries the token and uid headers. Retrofit requires
     * the base URL to end with a slash.
     */
    public ApiClient(String token, String uid) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.calnovex.ai/v1/");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(token, uid);
        // The interceptor must be registered before the OkHttpClient is built from this builder.
        clientBuilder.c.add(authInterceptor);
        builder.callFactory = new OkHttpClient(clientBuilder);
        // Request and response bodies are converted as JSON with Gson.
        builder.converterFactories.add(new GsonConverterFactory(new Gson()));
        this.api = builder.build().create(NetworkApi.class);
    }
}
