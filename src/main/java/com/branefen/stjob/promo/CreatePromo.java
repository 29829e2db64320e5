/*
 * Sets up the promotion form. onCreate reads the promotion type from the intent, the limit from
 * AdConfig, the coin price per unit from App.config and the balance from prefs. It then wires the
 * create, back and buy-coins controls and prebuilds a loading dialog and a one-button result
 * dialog. PromoCreateCallback later dismisses the loading dialog, then either updates the balance
 * and shows the result dialog or reports an error through showMessage.
 */
package com.branefen.stjob.promo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.account.AccountDismissListener;
import com.branefen.stjob.account.AccountLoginListener;
import com.branefen.stjob.account.AccountNavListener;
import com.branefen.stjob.account.AccountPromoListener;
import com.branefen.stjob.databinding.ActivityCreatePromoBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;
import com.branefen.stjob.utils.PrefManager;

/**
 * Create a promotion of the type in the extra "type"; its quantity costs coinPerUnit coins each.
 */
public class CreatePromo extends AppCompatActivity {
    public CreatePromo activity;
    public PrefManager session;
    public ActivityCreatePromoBinding binding;
    public EditText quantityInput;
    public Dialog loadingDialog;
    public Dialog resultDialog;
    public AlertDialogBinding resultBinding;
    public String promoType;
    public int maxLimit;
    public int coinPerUnit;
    /**
     * Read once from prefs in onCreate. PromoCreateCallback overwrites it with the balance from a
     * successful reply.
     */
    public int coinBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        session = App.prefs;
        binding = ActivityCreatePromoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        quantityInput = findViewById(R.id.quantityInput);
        // Promote passes "link" here. Without the extra, promoType is null.
        promoType = getIntent().getStringExtra("type");
        maxLimit = AdConfig.maxPromotionLimit;
        coinPerUnit = App.config.getPromoCoin();
        coinBalance = session.getBalance();
        findViewById(R.id.create).setOnClickListener(new AccountPromoListener(this, 5));
        findViewById(R.id.back).setOnClickListener(new AccountLoginListener(this, 4));
        findViewById(R.id.buyCoins).setOnClickListener(new AccountNavListener(this, 3));
        // Built but not shown here. PromoCreateCallback dismisses it on every reply and on
        // failure.
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        loadingDialog = loading;
        resultBinding = AlertDialogBinding.inflate(getLayoutInflater());
        resultBinding.titleView.setText(R.string.promote);
        resultBinding.positiveButton.setText(R.string.ok);
        resultBinding.positiveButton.setOnClickListener(new AccountDismissListener(this, 5));
        // Only the positive button shows in the result dialog.
        resultBinding.negativeButton.setVisibility(View.GONE);
        resultDialog = new Dialog(this);
        resultDialog.setContentView(resultBinding.container);
    }

    // Type 0 is information, 1 an error.
    public void showMessage(String message, int type) {
        // Any type other than 0 goes to showError, not just 1.
        if (type == 0) {
            AppUtils.showMessage(activity, message);
        } else {
            AppUtils.showError(activity, message);
        }
    }
}
