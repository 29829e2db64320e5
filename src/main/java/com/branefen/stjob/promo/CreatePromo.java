package com.branefen.stjob.promo;

import android.app.Dialog;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.branefen.stjob.databinding.ActivityCreatePromoBinding;
import com.branefen.stjob.utils.AppUtils;
import com.branefen.stjob.utils.PrefManager;

/**
 * Create a promotion.
 */
public class CreatePromo extends AppCompatActivity {
    public CreatePromo activity;
    public PrefManager session;
    public ActivityCreatePromoBinding binding;
    public EditText quantityInput;
    public Dialog loadingDialog;
    public Dialog resultDialog;
    public String promoType;
    public int maxLimit;
    public int coinPerUnit;
    public int coinBalance;

    // Type 0 is information, 1 an error.
    public void showMessage(String message, int type) {
        if (type == 0) {
            AppUtils.showMessage(activity, message);
        } else {
            AppUtils.showError(activity, message);
        }
    }
}
