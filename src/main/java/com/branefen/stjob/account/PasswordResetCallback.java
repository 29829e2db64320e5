/*
 * Handles the reply to checking the reset OTP in ForgotPassword. On code "201" the checked email
 * is copied into the activity, update-password mode is turned on and the button is relabelled
 * before the screen redraws. Any other code clears the OTP field and shows the server's message.
 */
package com.branefen.stjob.account;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PasswordResetCallback implements Callback<ApiResponse> {
    public final ForgotPassword forgotPassword;
    public final String email;

    public PasswordResetCallback(ForgotPassword forgotPassword, String email) {
        this.forgotPassword = forgotPassword;
        this.email = email;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        this.forgotPassword.hideProgress();
        AppUtils.showError(this.forgotPassword.activity, this.forgotPassword.getString(R.string.try_again_later));
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.forgotPassword.hideProgress();
        // An unsuccessful HTTP response only hides progress, with no message.
        if (response.isSuccessful()) {
            if (response.body().getCode().equals("201")) {
                ForgotPassword forgotPassword = this.forgotPassword;
                // The email stored is the one given at construction, not the field's current text,
                // so the next step gets the address the OTP was checked for.
                forgotPassword.email = this.email;
                forgotPassword.updatePasswordMode = true;
                forgotPassword.binding.btnSubmit.setText(this.forgotPassword.getString(R.string.update_password));
                this.forgotPassword.updateViews();
                return;
            }
            this.forgotPassword.binding.etOtp.setText(null);
            AppUtils.showMessage(this.forgotPassword.activity, response.body().getMessage());
        }
    }
}
