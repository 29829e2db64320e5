/*
 * Handles the server's reply to an email-verification check for ReferBonusActivity, hiding
 * progress on every outcome. A reply with code "201" swaps the verify layout for the verified one
 * and stores EMAIL_VERIFIED as "true" in preferences. Any other code shows the server's message.
 */
package com.branefen.stjob.account;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AppUtils;
import com.branefen.stjob.utils.PrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmailVerifiedCallback implements Callback<ApiResponse> {
    public final ReferBonusActivity referBonusActivity;

    public EmailVerifiedCallback(ReferBonusActivity referBonusActivity) {
        this.referBonusActivity = referBonusActivity;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        this.referBonusActivity.hideProgress();
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.referBonusActivity.hideProgress();
        // An unsuccessful HTTP response only hides progress and shows nothing, and onFailure
        // likewise shows no message.
        if (response.isSuccessful()) {
            if (response.body().getCode().equals("201")) {
                this.referBonusActivity.binding.layoutVerify.setVisibility(8);
                this.referBonusActivity.binding.layoutVerified.setVisibility(0);
                PrefManager prefManager = this.referBonusActivity.prefManager;
                Objects.requireNonNull(prefManager);
                prefManager.setString("EMAIL_VERIFIED", "true");
                return;
            }
            AppUtils.showMessage(this.referBonusActivity.activity, response.body().getMessage());
        }
    }
}
