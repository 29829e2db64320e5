/*
 * Handles the reply to submitting the email OTP in ReferBonusActivity. On code "201" it marks the
 * email verified, both in the layout and in preferences, then shows a congratulations alert and
 * locks the OTP field. Otherwise it shows the server's message as a failure alert.
 */
package com.branefen.stjob.account;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.PrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmailVerifyCallback implements Callback<ApiResponse> {
    public final ReferBonusActivity referBonusActivity;

    public EmailVerifyCallback(ReferBonusActivity referBonusActivity) {
        this.referBonusActivity = referBonusActivity;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        this.referBonusActivity.hideProgress();
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.referBonusActivity.hideProgress();
        // A malformed reply or one with no body leaves the screen as it was and asks to try again.
        try {
            // Both conditions must hold. An HTTP error, or a body whose code is not "201", falls
            // to the plain alert below. A null body or null code throws, and the catch handles it.
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
                this.referBonusActivity.binding.layoutVerify.setVisibility(8);
                this.referBonusActivity.binding.layoutVerified.setVisibility(0);
                PrefManager prefManager = this.referBonusActivity.prefManager;
                Objects.requireNonNull(prefManager);
                prefManager.setString("EMAIL_VERIFIED", "true");
                ReferBonusActivity referBonusActivity2 = this.referBonusActivity;
                referBonusActivity2.showAlert(referBonusActivity2.getString(R.string.congratulations), response.body().getMessage(), true);
                // The OTP field is disabled after success, so the code that was just accepted
                // cannot be edited or sent again from this screen.
                this.referBonusActivity.binding.etOtp.setEnabled(false);
                return;
            }
            this.referBonusActivity.showAlert("", response.body().getMessage(), false);
        } catch (Exception e) {
            this.referBonusActivity.showAlert("", this.referBonusActivity.getString(R.string.try_again_later), false);
        }
    }
}
