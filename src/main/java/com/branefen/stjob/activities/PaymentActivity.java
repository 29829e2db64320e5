package com.branefen.stjob.activities;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b;
import com.android.billingclient.api.e;
import com.branefen.stjob.databinding.DialogInfoBinding;

import java.util.List;

/**
 * Buy coins: Play billing, a UPI app, or bank transfer arranged on WhatsApp.
 */
public class PaymentActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static int stateFlag;
    public static int INIT_MARKER;
    public PaymentActivity activity;
    public b billingClient;
    public String productId;
    public String selectedProduct;
    public Dialog infoDialog;
    public DialogInfoBinding infoBinding;
    public String transferDetail;
    public String whatsappNumber;
    public String transactionId;
    public String upiId;
    public String payeeName;
    public String amount;

    public void queryProduct(String productId) {
        selectedProduct = productId;
    }

    // Billing never completes a payment here; the user is told so.
    public void launchPurchase(String product) {
        showAlert("Purchase of " + product + " is not available", true);
    }

    public void showAlert(String message, boolean error) {
        infoDialog.show();
        infoBinding.message.setText(message);
        infoBinding.secondaryButton.setVisibility(View.GONE);
    }

    @Override
    public void onPurchasesUpdated(e billingResult, List<Object> purchases) {
    }
}
