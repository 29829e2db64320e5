package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.account.ProfileClickListener;
import com.branefen.stjob.databinding.ActivitySpinBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.PrefManager;

import java.util.Random;

/**
 * Spin the wheel: it turns to a segment, then the backend draws the reward and the wait before
 * the next spin.
 */
public class SpinActivity extends AppCompatActivity {
    public static int INIT_MARKER;
    public SpinActivity context;
    public PrefManager session;
    public ActivitySpinBinding binding;
    public Dialog progressDialog;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = App.prefs;
        binding = ActivitySpinBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        // The reward step follows the wheel's stop, through this listener.
        binding.wheel.setLuckyWheelReachTheTarget(new SpinWheelListener(this));
        binding.spinButton.setOnClickListener(view -> {
            // Disabled at once so no second spin starts while the wheel turns; onRequestFailed or
            // SpinTimer enables it again.
            binding.spinButton.setEnabled(false);
            // nextInt(8) + 1 gives a segment from 1 to 8 for the wheel to stop on.
            binding.wheel.rotateWheelTo(random.nextInt(8) + 1);
        });
        binding.back.setOnClickListener(new ProfileClickListener(this, 3));
        ApiClient.getClient().create(ApiService.class).getCoins(session.getUserId()).enqueue(new SpinCoinCallback(this));
    }

    // The spin could not reach the backend or was refused: the wheel may spin again.
    public void onRequestFailed() {
        binding.spinButton.setEnabled(true);
    }
}
