package com.branefen.stjob.restApi;

import com.branefen.stjob.Responsemodel.SettingsResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's backend calls.
 */
public interface ApiService {

    @GET("api/settings")
    Call<SettingsResponse> getSettings();
}
