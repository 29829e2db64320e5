/*
 * Closes dialogs and routes clicks, choosing the action from the int type given at construction
 * and casting target to the class that type expects. Types 0 and 1 dismiss the dialog of a
 * FrontLogin or Profile. Type 2 dismisses the language dialog and switches to English, and type 3
 * opens the coin-store FAQ. Any other value forwards the click to a feed adapter's item listener.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.adapters.FeedAdapter;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((FrontLogin) target).dialog.dismiss();
                break;
            case 1:
                ((Profile) target).dialog.dismiss();
                break;
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.languageDialog.dismiss();
                mainActivity.setLanguage("en");
                break;
            }
            case 3: {
                PaymentActivity paymentActivity = (PaymentActivity) target;
                int initMarker = PaymentActivity.INIT_MARKER;
                Objects.requireNonNull(paymentActivity);
                paymentActivity.startActivity(new Intent(paymentActivity.activity, FaqActivity.class).putExtra("type", "coinstore"));
                androidx.appcompat.b.c(paymentActivity.activity);
                break;
            }
            default: {
                FeedAdapter.ArticleHolder holder = (FeedAdapter.ArticleHolder) target;
                // getAdapterPosition() is read at click time, so it follows moves made since
                // binding, and it can be RecyclerView.NO_POSITION (-1) while a layout update is
                // pending.
                holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
                break;
            }
        }
    }
}
