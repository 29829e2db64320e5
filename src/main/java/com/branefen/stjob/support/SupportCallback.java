/*
 * Handles the reply to a sent support request. It always closes the progress dialog, and on reply
 * code "201" it also closes the contact dialog and reloads the ticket list. The reply's message,
 * or an empty one, is shown as a toast, and a network failure shows the error's message.
 */
package com.branefen.stjob.support;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a support request: when it was sent, the contact dialog closes and the list shows it.
 */
public final class SupportCallback implements Callback<ApiResponse> {
    public final SupportActivity supportActivity;

    public SupportCallback(SupportActivity supportActivity) {
        this.supportActivity = supportActivity;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        supportActivity.progressDialog.dismiss();
        ApiResponse body = response.body();
        // Any code other than "201" leaves the contact dialog open with its text.
        if (body != null && "201".equals(body.getCode())) {
            supportActivity.contactDialog.dismiss();
            supportActivity.loadTickets();
        }
        AppUtils.showMessage(supportActivity.activity, body != null ? body.getMessage() : "");
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        supportActivity.progressDialog.dismiss();
        AppUtils.showError(supportActivity.activity, t.getMessage());
    }
}
