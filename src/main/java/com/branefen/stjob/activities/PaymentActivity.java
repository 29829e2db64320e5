/*
 * Coin purchase screen. On create it reads the pack from the intent extras and the UPI, payee,
 * transfer and contact settings from App.config, then creates billingClient and wires the buttons.
 * Two paths report to the backend. onPurchasesUpdated sends each purchase's first product and
 * token to verifyPurchase. onActivityResult for request 2 sends the UPI app's reply to reportUpi.
 * Both share CreditCallback, which stores the returned balance on code "201" and reports through
 * showAlert. showAlert reuses the one info dialog.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b;
import com.android.billingclient.api.e;
import com.applovin.exoplayer2.a.t0;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.account.AccountActionListener;
import com.branefen.stjob.account.AccountDialogListener;
import com.branefen.stjob.account.AccountLanguageListener;
import com.branefen.stjob.account.AccountMenuListener;
import com.branefen.stjob.account.AccountPermissionListener;
import com.branefen.stjob.account.DialogClickListener;
import com.branefen.stjob.account.MenuClickListener;
import com.branefen.stjob.databinding.DialogInfoBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buy coins: Play billing, a UPI app, or bank transfer arranged on WhatsApp. The coin pack comes
 * in the extras of the store's buy button.
 */
public class PaymentActivity extends AppCompatActivity implements PurchasesUpdatedListener {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_payment);
        Intent extras = getIntent();
        // The pack comes from the "productID", "amount_inr", "title" and "coin" extras. "coin" is
        // passed to Integer.parseInt, so a missing or non-numeric value throws during onCreate.
        productId = extras.getStringExtra("productID");
        amount = extras.getStringExtra("amount_inr");
        ((TextView) findViewById(R.id.title)).setText(extras.getStringExtra("title"));
        ((TextView) findViewById(R.id.coin)).setText(getString(R.string.coins, Integer.parseInt(extras.getStringExtra("coin"))));
        // The config values are read once here. Later changes to App.config are not seen by this
        // screen.
        upiId = App.config.getUpiId();
        payeeName = App.config.getPayeeName();
        transferDetail = App.config.getTransferDetail();
        whatsappNumber = App.config.getWhatsappNumber();
        billingClient = new b(true, this, this);
        infoBinding = DialogInfoBinding.inflate(getLayoutInflater());
        infoDialog = new Dialog(this);
        // This one dialog and its binding serve every alert. Each call to showAlert rewrites its
        // texts and its button listener.
        infoDialog.setContentView(infoBinding.root);
        findViewById(R.id.playBilling).setOnClickListener(new AccountMenuListener(this, 3));
        findViewById(R.id.upi).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.bankTransfer).setOnClickListener(new AccountActionListener(this, 3));
        findViewById(R.id.faq).setOnClickListener(new DialogClickListener(this, 3));
        findViewById(R.id.back).setOnClickListener(new AccountLanguageListener(this, 3));
    }

    // Looks the product up in the store; t0 launches its purchase once found.
    public void queryProduct(String productId) {
        // selectedProduct is recorded before the query, so it holds the last product asked for
        // even if the lookup does not complete.
        selectedProduct = productId;
        billingClient.querySkuDetails(productId, new t0(this, productId));
    }

    public void launchPurchase(String product) {
        // launchPurchase adds nothing and goes straight through queryProduct.
        queryProduct(product);
    }

    // An error closes through one info listener, a success through the other.
    public void showAlert(String message, boolean error) {
        infoDialog.show();
        infoBinding.title.setText(error ? R.string.error : R.string.congratulations);
        infoBinding.message.setText(message);
        infoBinding.primaryButton.setText(R.string.ok);
        // A new listener is set on every call, so the kind of the latest alert decides what OK
        // does.
        infoBinding.primaryButton.setOnClickListener(error ? new AccountDialogListener(this, 3) : new AccountPermissionListener(this, 3));
        infoBinding.secondaryButton.setVisibility(View.GONE);
    }

    // A paid purchase goes to the backend, which credits its coins once.
    @Override
    public void onPurchasesUpdated(e billingResult, List<Object> purchases) {
        // A nonzero a_5 or a null list ends in a single error alert that appends b to "Error ",
        // and nothing is sent to the backend.
        if (billingResult.a_5 != 0 || purchases == null) {
            showAlert("Error " + billingResult.b, true);
            return;
        }
        // Each purchase gets its own verify request and its own alert. Only the first product id
        // of each purchase is sent, and the cast assumes every element is a Purchase.
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            ApiClient.getClient().create(ApiService.class).verifyPurchase(App.prefs.getUserId(), purchase.getProducts().get(0),
                    purchase.getPurchaseToken()).enqueue(new CreditCallback());
        }
    }

    // The result of a UPI app (request 2) goes to the backend, which credits a successful one.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // A null result intent or a missing "response" extra is reported as "Status=FAILURE".
            // The backend still hears about a cancelled or failed UPI attempt. Other request codes
            // are ignored.
            String response = data != null && data.getStringExtra("response") != null ? data.getStringExtra("response") : "Status=FAILURE";
            ApiClient.getClient().create(ApiService.class).reportUpi(App.prefs.getUserId(), getIntent().getStringExtra("id"), transactionId,
                    response).enqueue(new CreditCallback());
        }
    }

    // The backend's answer to a payment: the new balance, or why nothing was credited.
    private final class CreditCallback implements Callback<ApiResponse> {
        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            ApiResponse body = response.body();
            // Success is the string "201" compared exactly. Any other code shows the body's
            // message as an error. A missing body falls back to try_again_later.
            if (body != null && "201".equals(body.getCode())) {
                // The balance is stored before the alert, so the stored balance is already updated
                // when the alert opens.
                App.prefs.setBalance(body.getBalance());
                showAlert(body.getMessage(), false);
            } else {
                showAlert(body != null ? body.getMessage() : getString(R.string.try_again_later), true);
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            showAlert(t.getMessage(), true);
        }
    }
}
