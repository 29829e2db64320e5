package com.branefen.stjob.restApi;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.Responsemodel.LoginResponse;
import com.branefen.stjob.Responsemodel.SettingsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's backend calls.
 */
public interface ApiService {

    @GET("api/settings")
    Call<SettingsResponse> getSettings();

    @FormUrlEncoded
    @POST("api/login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/signup")
    Call<LoginResponse> signup(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    // Sends an OTP to the e-mail; type is "verify" or "reset".
    @FormUrlEncoded
    @POST("api/otp/request")
    Call<ApiResponse> requestOtp(@Field("email") String email, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/otp/verify")
    Call<ApiResponse> verifyOtp(@Field("otp") String otp, @Field("email") String email);

    @FormUrlEncoded
    @POST("api/password/reset")
    Call<ApiResponse> resetPassword(@Field("email") String email, @Field("password") String password);

    // A request built by AppUtils.encodeRequest.
    @FormUrlEncoded
    @POST("api/submit")
    Call<ApiResponse> submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/promo/create")
    Call<ApiResponse> createPromo(@Field("user_id") String userId, @Field("type") String type, @Field("title") String title,
                                  @Field("link") String link, @Field("image") String image, @Field("quantity") String quantity);

    @FormUrlEncoded
    @POST("api/support")
    Call<ApiResponse> sendSupportRequest(@Field("email") String email, @Field("subject") String subject, @Field("message") String message);
}
