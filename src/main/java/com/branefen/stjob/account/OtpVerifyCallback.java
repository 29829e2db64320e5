/*
 * Handles the server's reply to asking for an email code in ReferBonusActivity. Failures and
 * bodiless replies show the retry message. An HTTP success with code "201" records the code as
 * sent, locks the email field, reveals the OTP input, relabels the submit button to verify and
 * shows the server's message. Anything else shows that message as a failure alert.
 */
package com.branefen.stjob.account;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpVerifyCallback implements Callback<ApiResponse> {
    public final ReferBonusActivity referBonusActivity;

    public OtpVerifyCallback(ReferBonusActivity referBonusActivity) {
        this.referBonusActivity = referBonusActivity;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        this.referBonusActivity.hideProgress();
        ReferBonusActivity referBonusActivity2 = this.referBonusActivity;
        AppUtils.showError(referBonusActivity2.activity, referBonusActivity2.getString(R.string.try_again_later));
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.referBonusActivity.hideProgress();
        // An HTTP error has no body to read, so it asks to try again.
        if (response.body() == null) {
            this.referBonusActivity.showAlert("", this.referBonusActivity.getString(R.string.try_again_later), false);
            return;
        }
        if (!response.isSuccessful() || !response.body().getCode().equals("201")) {
            this.referBonusActivity.showAlert("", response.body().getMessage(), false);
            return;
        }
        ReferBonusActivity referBonusActivity3 = this.referBonusActivity;
        // codeSent is set first so the next submit is treated as verification rather than a resend.
        referBonusActivity3.codeSent = true;
        // The email field is locked so the address cannot change after the code went to it. The
        // OTP layout is then made visible (0 is View.VISIBLE) so the code can be entered.
        referBonusActivity3.binding.etEmail.setEnabled(false);
        this.referBonusActivity.binding.layoutOtp.setVisibility(0);
        this.referBonusActivity.binding.btnSubmit.setText(this.referBonusActivity.getString(R.string.verify_otp));
        ReferBonusActivity referBonusActivity4 = this.referBonusActivity;
        referBonusActivity4.showAlert(referBonusActivity4.getString(R.string.app_name), response.body().getMessage(), true);
    }
}
