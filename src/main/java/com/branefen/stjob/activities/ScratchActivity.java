/*
 * Runs one scratch round at a time. onCreate loads a rewarded ad, resets the card and asks the
 * backend for the scratch state. The action button draws a coin amount into reward, shows it on
 * the card and posts ScratchTaskRunnable on the main thread. onResume claims that reward through
 * the backend when adRequested is true. The callbacks and the runnable are all built with this
 * activity.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.androidsdk.sdk.format.RewardedVideoFormat;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.databinding.ActivityScratchBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;
import com.branefen.stjob.utils.PrefManager;

import java.util.Random;

/**
 * Scratch cards: a scratch shows coins within the served range, a rewarded ad plays, and once it
 * was shown the coins are claimed; a wait follows before the next card.
 */
public class ScratchActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used where a Context is needed, as in the no-tries
     * toast.
     */
    public ScratchActivity context;
    // The store of the balance.
    public PrefManager adapter;
    public ActivityScratchBinding binding;
    public Dialog progressDialog;
    public Dialog adLoadingDialog;
    public RewardedVideoFormat ad;
    /**
     * Read and cleared in onResume; while it is true, the next resume claims the current reward
     * once.
     */
    public boolean adRequested;
    /**
     * Amount drawn by the last scratch; the card shows it and the claim sends the same value.
     */
    public int reward;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        adapter = App.prefs;
        binding = ActivityScratchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        // Keeps the dialog that carries the loading message, shown while the ad is awaited;
        // progressDialog has no message and is shown during the claim.
        adLoadingDialog = loading;
        // Loaded at creation so the ad can already be ready at the first scratch.
        ad = new RewardedVideoFormat(this).configured();
        ad.load();
        resetCard();
        binding.actionButton.setOnClickListener(view -> scratch());
        // The scratch-state request runs while the card is already usable; its callback receives
        // this activity.
        ApiClient.getClient().create(ApiService.class).getScratch(adapter.getUserId()).enqueue(new ScratchResponseCallback(this));
    }

    private void scratch() {
        // Zero or fewer tries shows a toast and returns, leaving the button enabled.
        if (AdConfig.scratchCount <= 0) {
            AppUtils.showToast(context, getString(R.string.no_tries_left));
            return;
        }
        // Disabled so a second tap cannot draw another reward while this one is pending.
        binding.actionButton.setEnabled(false);
        // The range is inclusive: start 10 and end 20 give nextInt(11), so 0..10, and a reward of
        // 10..20; end must not be below start.
        reward = AdConfig.scratchRangeStart + random.nextInt(AdConfig.scratchRangeEnd - AdConfig.scratchRangeStart + 1);
        binding.card.setText(getString(R.string.coins, reward));
        adLoadingDialog.show();
        // Captured before load() so the delay below reflects the ad's state at the tap.
        boolean ready = ad.loaded;
        if (!ready) {
            ad.load();
        }
        // A ready ad runs the task at once, otherwise after 5000 ms to give the reload time.
        new Handler(Looper.getMainLooper()).postDelayed(new ScratchTaskRunnable(this, 0), ready ? 0 : 5000);
    }

    // Back from the ad that the scratch asked for: its coins are claimed.
    @Override
    protected void onResume() {
        super.onResume();
        if (adRequested) {
            adRequested = false;
            progressDialog.show();
            // The claim sends the same reward that the card showed.
            ApiClient.getClient().create(ApiService.class).claimScratch(adapter.getUserId(), reward).enqueue(new ScratchRewardCallback(this));
        }
    }

    /**
     * Puts the prompt back on the card and re-enables the button; public so code outside this
     * class can end a round.
     */
    public void resetCard() {
        binding.card.setText(R.string.scratch_here);
        binding.actionButton.setText(R.string.scratch);
        binding.actionButton.setEnabled(true);
    }
}
