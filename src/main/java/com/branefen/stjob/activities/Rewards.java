/*
 * Rewards of one category. On create it starts loading a rewarded ad so that one may be ready by
 * the time of a redeem, then requests the category's rewards through RewardsCallback. A row tap
 * reaches onItemClick through DelegatingClickListener. onItemClick reconfigures the single redeem
 * dialog and hands the checks to RewardSubmitClickListener. redeem sends the request and also
 * schedules MultiTaskRunnable around the ad. A "201" reply updates the stored balance, and every
 * outcome ends in a fresh alert dialog.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.androidsdk.sdk.format.RewardedVideoFormat;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.Responsemodel.RewardsResponse;
import com.branefen.stjob.account.AccountDismissListener;
import com.branefen.stjob.account.AccountHomeListener;
import com.branefen.stjob.account.AccountLoginListener;
import com.branefen.stjob.account.AccountPromoListener;
import com.branefen.stjob.adapters.RewardsAdapter;
import com.branefen.stjob.databinding.ActivityRewardsBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rewards of one category (extra "id") and their redeem: a tap opens the redeem dialog, whose
 * submit checks the detail and the balance; a rewarded ad may show while the request goes.
 */
public class Rewards extends AppCompatActivity {
    public Rewards activity;
    public Rewards context;
    public PrefManager store;
    public ActivityRewardsBinding binding;
    public final List<RewardsResponse.Reward> items = new ArrayList<>();
    public RewardsAdapter adapter;
    /**
     * The index of the last tapped reward, set on each onItemClick.
     */
    public int position;
    /**
     * The regex source of Patterns.EMAIL_ADDRESS, kept as a String.
     */
    public String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
    /**
     * One redeem dialog is reused for every reward, and its views are reset on each tap.
     */
    public Dialog dialog;
    public Dialog progressDialog;
    // The rewarded ad that may show before a redeem, and the dialog while it loads.
    public Dialog adLoadingDialog;
    public RewardedVideoFormat ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = this;
        store = App.prefs;
        binding = ActivityRewardsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new RewardsAdapter(this, items);
        adapter.listener = new DelegatingClickListener(this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.faq.setOnClickListener(new AccountLoginListener(this, 3));
        binding.back.setOnClickListener(new AccountPromoListener(this, 3));
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_redeem);
        progressDialog = new ProgressDialog(this);
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        adLoadingDialog = loading;
        ad = new RewardedVideoFormat(this).configured();
        // Loading starts at create, so ad.loaded may already be true when redeem runs.
        ad.load();
        ApiClient.getClient().create(ApiService.class).getRewards(getIntent().getStringExtra("id")).enqueue(new RewardsCallback(this));
    }

    // A tapped reward: the redeem dialog asks for the detail its input type names.
    public void onItemClick(View view, int position) {
        this.position = position;
        RewardsResponse.Reward reward = items.get(position);
        EditText input = dialog.findViewById(R.id.input);
        // The same EditText is cleared and re-hinted on every tap, so text typed for one reward
        // does not carry over to the next.
        input.setText("");
        input.setHint(reward.getPlaceholder());
        // The coin cost is parsed when the row is tapped, so a non-numeric coins value throws
        // here. A new submit listener replaces the previous one on every tap.
        dialog.findViewById(R.id.submit).setOnClickListener(new RewardSubmitClickListener(this, input, reward.getInputType(),
                Integer.parseInt(reward.getCoins()), reward.getId()));
        dialog.findViewById(R.id.close).setOnClickListener(new AccountDismissListener(this, 3));
        dialog.findViewById(R.id.cancel).setOnClickListener(new AccountHomeListener(this, 1));
        dialog.show();
    }

    // Sends the redeem of the reward id with the user's detail; the ad shows meanwhile when one is ready.
    public void redeem(String input, String id) {
        dialog.dismiss();
        adLoadingDialog.show();
        // The delay is 0 ms when the ad has loaded and 5000 ms otherwise, run on the main thread.
        // The request below is sent at once either way, so its reply can arrive before the
        // runnable.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this, 0), ad.loaded ? 0 : 5000);
        // Both the ad-loading dialog and the progress dialog are shown. Only progressDialog is
        // dismissed in this callback, on both success and failure.
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).redeem(store.getUserId(), id, input).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                progressDialog.dismiss();
                ApiResponse body = response.body();
                // Success is the string "201" compared exactly. The balance is stored before the
                // alert. A missing body falls back to try_again_later.
                if (body != null && "201".equals(body.getCode())) {
                    store.setBalance(body.getBalance());
                    showAlert(body.getMessage(), "success");
                } else {
                    showAlert(body != null ? body.getMessage() : getString(R.string.try_again_later), "error");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                progressDialog.dismiss();
                showAlert(t.getMessage(), "error");
            }
        });
    }

    // A message in a dialog titled by its type, "success" or "error".
    public void showAlert(String message, String type) {
        // A new binding and a new dialog are built on every call, so several alerts can be open at
        // once.
        AlertDialogBinding alert = AlertDialogBinding.inflate(getLayoutInflater());
        Dialog alertDialog = new Dialog(this);
        alertDialog.setContentView(alert.container);
        // Only the exact type "error" gets the error title. Every other value, including
        // "success", gets congratulations.
        alert.titleView.setText("error".equals(type) ? R.string.error : R.string.congratulations);
        alert.messageView.setText(message);
        alert.positiveButton.setText(R.string.ok);
        alert.positiveButton.setOnClickListener(view -> alertDialog.dismiss());
        alert.negativeButton.setVisibility(View.GONE);
        alertDialog.show();
    }

    // The loader stops and gives way to the no-data text.
    public static void showNoData(Rewards rewards) {
        // The same loader-to-no-data swap as in RewardCategory, applied to this screen's binding.
        rewards.binding.loadingLayout.cancelAnimation();
        rewards.binding.loadingLayout.setVisibility(View.GONE);
        rewards.binding.noData.setVisibility(View.VISIBLE);
    }
}
