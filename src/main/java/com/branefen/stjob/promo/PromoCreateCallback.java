package com.branefen.stjob.promo;

import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to creating a promotion: a created one spends its coins and shows its message in the
 * result dialog; a refusal shows as an error.
 */
public final class PromoCreateCallback implements Callback<ApiResponse> {
    public final CreatePromo createPromo;

    public PromoCreateCallback(CreatePromo createPromo) {
        this.createPromo = createPromo;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The loading dialog closes first, whatever the reply, so it never stays on screen over
        // the result or the error.
        createPromo.loadingDialog.dismiss();
        ApiResponse body = response.body();
        // Only code "201" counts as created. A missing body or any other code shows as an error,
        // and a missing body gives an empty message.
        if (body != null && "201".equals(body.getCode())) {
            // The new balance goes to the stored session and to this screen's field, so the two
            // agree.
            createPromo.session.setBalance(body.getBalance());
            createPromo.coinBalance = body.getBalance();
            createPromo.resultBinding.messageView.setText(body.getMessage());
            createPromo.resultDialog.show();
            return;
        }
        createPromo.showMessage(body != null ? body.getMessage() : "", 1);
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        createPromo.loadingDialog.dismiss();
        createPromo.showMessage(t.getMessage(), 1);
    }
}
