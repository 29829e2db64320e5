/*
 * Handles the reply to asking the server for a password-reset OTP in ForgotPassword. Network
 * failures and bodiless replies show the retry message. Code "201" locks the email field, confirms
 * the code was sent and switches the screen from send mode to verify mode. Any other code shows
 * the server's message.
 */
package com.branefen.stjob.account;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpSendCallback implements Callback<ApiResponse> {
    public final ForgotPassword forgotPassword;

    public OtpSendCallback(ForgotPassword forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        this.forgotPassword.hideProgress();
        ForgotPassword forgotPassword2 = this.forgotPassword;
        AppUtils.showError(forgotPassword2.activity, forgotPassword2.getString(R.string.try_again_later));
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.forgotPassword.hideProgress();
        // An HTTP error has no body to read: it gets the retry message, as a network failure does.
        if (response.body() == null) {
            AppUtils.showError(this.forgotPassword.activity, this.forgotPassword.getString(R.string.try_again_later));
            return;
        }
        if (response.body().getCode().equals("201")) {
            // Locking the email keeps the address the OTP went to from being changed before it is
            // verified.
            this.forgotPassword.binding.etEmail.setEnabled(false);
            ForgotPassword forgotPassword2 = this.forgotPassword;
            AppUtils.showSuccess(forgotPassword2.activity, forgotPassword2.getString(R.string.otp_has_been_sended));
            ForgotPassword forgotPassword3 = this.forgotPassword;
            // Both mode flags and the button text are set before updateViews() is called, so the
            // redraw sees the new verify mode.
            forgotPassword3.sendOtpMode = false;
            forgotPassword3.verifyOtpMode = true;
            forgotPassword3.binding.btnSubmit.setText(forgotPassword3.getString(R.string.verify_otp));
            this.forgotPassword.updateViews();
            return;
        }
        this.forgotPassword.showAlert(response.body().getMessage(), false);
    }
}
