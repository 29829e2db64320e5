/*
 * Builds a Retrofit client for the survey API and exposes it through the api field. Every request
 * first passes through an AuthInterceptor that carries the caller's token and user id, and Gson
 * turns JSON bodies into objects.
 */
package ai.calnovex.sdk.data;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ai.calnovex.sdk.data.network.NetworkApi;

public final class ApiClient {
    // The survey API; the system property calnovex.baseUrl points it elsewhere, such as at a server
    // on this machine.
    public static String baseUrl = System.getProperty("calnovex.baseUrl", "https://api.calnovex.ai/v1/");
    public final NetworkApi api;

    /**
     * baseUrl is read each time this constructor runs, so a change to the static field affects
     * only clients built after the change; Retrofit rejects a base URL that does not end in a
     * slash.
     */
    public ApiClient(String token, String uid) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(token, uid);
        clientBuilder.addInterceptor(authInterceptor);
        builder.client(clientBuilder.build());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        this.api = builder.build().create(NetworkApi.class);
    }
}
