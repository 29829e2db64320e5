package com.branefen.stjob.promo;

import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to creating a promotion: the message shows, 0 for success and 1 for failure.
 */
public final class PromoCreateCallback implements Callback<ApiResponse> {
    public final CreatePromo createPromo;

    public PromoCreateCallback(CreatePromo createPromo) {
        this.createPromo = createPromo;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        createPromo.loadingDialog.dismiss();
        ApiResponse body = response.body();
        boolean success = body != null && "201".equals(body.getCode());
        createPromo.showMessage(body != null ? body.getMessage() : "", success ? 0 : 1);
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        createPromo.loadingDialog.dismiss();
        createPromo.showMessage(t.getMessage(), 1);
    }
}
