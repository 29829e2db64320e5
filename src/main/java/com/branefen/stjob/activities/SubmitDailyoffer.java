/*
 * Sends the proof for one daily offer. The choose button is handled by AccountPermissionListener;
 * pickImage opens the system picker. onActivityResult reads the chosen file whole, Base64-encodes
 * it and submits it with the user id and the "id" extra. The submit dialog is built once in
 * onCreate, and its ok and done buttons go to listeners with kind 4. It shows the server's
 * message, while failures show an error instead.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.account.AccountCopyListener;
import com.branefen.stjob.account.AccountPermissionListener;
import com.branefen.stjob.account.AccountShareListener;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submits the proof of a daily offer (extra "id"): a picture, picked once storage may be read,
 * goes to the backend; the submit dialog tells the result.
 */
public class SubmitDailyoffer extends AppCompatActivity {
    public SubmitDailyoffer activity;
    /**
     * Reused for every submission; its msg text is set before each show.
     */
    public Dialog submitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_submit_daily);
        findViewById(R.id.choose).setOnClickListener(new AccountPermissionListener(this, 4));
        submitDialog = new Dialog(this);
        submitDialog.setContentView(R.layout.dialog_submit);
        submitDialog.findViewById(R.id.ok).setOnClickListener(new AccountCopyListener(this, 4));
        submitDialog.findViewById(R.id.done).setOnClickListener(new AccountShareListener(this, 4));
    }

    public void pickImage() {
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    public void onPermissionDenied() {
        AppUtils.showError(activity, getString(R.string.permission_denied));
    }

    // The picked picture (request 1) goes to the backend as the offer's proof.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled pick, or a result with no URI is ignored without any
        // message.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream even if encoding or enqueueing throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // The whole file is held in memory, and NO_WRAP keeps the Base64 on one line.
            String image = Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP);
            // getStringExtra returns null when the "id" extra was not passed.
            ApiClient.getClient().create(ApiService.class).submitProof(App.prefs.getUserId(), getIntent().getStringExtra("id"), image)
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            ((TextView) submitDialog.findViewById(R.id.msg)).setText(response.body() != null
                                    ? response.body().getMessage() : getString(R.string.try_again_later));
                            submitDialog.show();
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            // A transport failure shows an error instead of the dialog.
                            AppUtils.showError(activity, t.getMessage());
                        }
                    });
        } catch (IOException e) {
            // If the file cannot be read, nothing is submitted.
            AppUtils.showError(activity, e.getMessage());
        }
    }
}
