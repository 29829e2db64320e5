package com.branefen.stjob.account;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the server result into an alert. Code "201" marks it as success and any other code as
 * failure.
 */
public final class ForgotPasswordResultCallback implements Callback<ApiResponse> {
    public final ForgotPassword forgotPassword;

    public ForgotPasswordResultCallback(ForgotPassword forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        this.forgotPassword.hideProgress();
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.forgotPassword.hideProgress();
        // An HTTP error has no body to read, so it is shown as a failure.
        if (response.body() == null) {
            this.forgotPassword.showAlert(this.forgotPassword.getString(R.string.try_again_later), false);
            return;
        }
        // response.isSuccessful() is not checked here, so an error response with a body reaches
        // getCode() all the same.
        if (response.body().getCode().equals("201")) {
            this.forgotPassword.showAlert(response.body().getMessage(), true);
        } else {
            this.forgotPassword.showAlert(response.body().getMessage(), false);
        }
    }
}
