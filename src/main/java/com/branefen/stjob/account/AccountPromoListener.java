/*
 * Handles clicks on several screens; the main work is the submit button on CreatePromo. It checks
 * that the link and quantity are filled in and that the quantity parses as an int. It then checks
 * that the quantity stays within maxLimit and costs no more coins than the balance. It shows a
 * loading dialog and queues the promotion on ApiService, and PromoCreateCallback receives the
 * reply. Other codes open the invite FAQ, the terms URL or the Promote screen, or go back from
 * Rewards and VideoActivity.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.activities.AboutusActivity;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.Rewards;
import com.branefen.stjob.activities.VideoActivity;
import com.branefen.stjob.promo.CreatePromo;
import com.branefen.stjob.promo.Promote;
import com.branefen.stjob.promo.PromoCreateCallback;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AdConfig;

public final class AccountPromoListener implements View.OnClickListener {
    /**
     * 0 to 4 are matched; any other value runs the promotion submit branch.
     */
    public final int action;
    public final AppCompatActivity target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InviteActivity inviteActivity = (InviteActivity) this.target;
                inviteActivity.startActivity(new Intent(inviteActivity.activity, FaqActivity.class).putExtra("type", "invite"));
                androidx.appcompat.b.c(inviteActivity.activity);
                return;
            case 1:
                ((AboutusActivity) this.target).openLink(App.prefs.getTermsUrl());
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity.activity, Promote.class));
                return;
            case 3:
                Rewards rewards = (Rewards) this.target;
                rewards.onBackPressed();
                return;
            case 4:
                VideoActivity videoActivity = (VideoActivity) this.target;
                videoActivity.onBackPressed();
                return;
            default:
                CreatePromo createPromo = (CreatePromo) this.target;
                // Link and quantity must be non-empty; the quantity is trimmed first, so "  "
                // counts as empty, while the title is not checked and may be blank.
                if (!createPromo.binding.linkInput.getText().toString().isEmpty() && !createPromo.quantityInput.getText().toString().trim().isEmpty()) {
                    // Non-numeric or out-of-int-range text, for example "12a" or "9999999999",
                    // asks for the details again.
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(createPromo.quantityInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        createPromo.showMessage(createPromo.getString(R.string.please_fill_details), 0);
                        return;
                    }
                    // The limit is checked before the cost: with maxLimit 100, a quantity of 150
                    // gets the limit message even if the balance would cover it.
                    if (parseInt > createPromo.maxLimit) {
                        createPromo.showMessage(createPromo.getString(R.string.max_promomtion_limit) + AdConfig.maxPromotionLimit, 0);
                        return;
                    } else if (parseInt * createPromo.coinPerUnit > createPromo.coinBalance) {
                        createPromo.showMessage(createPromo.getString(R.string.not_enough_coin), 1);
                        return;
                    } else {
                        // The loading dialog goes up before the request is queued; enqueue returns
                        // at once and the reply arrives later in PromoCreateCallback, which is
                        // given createPromo.
                        createPromo.loadingDialog.show();
                        ApiService api = ApiClient.getClient().create(ApiService.class);
                        // The user id comes from the screen's session at click time.
                        String userId = createPromo.session.getUserId();
                        String promoType = createPromo.promoType;
                        String title = createPromo.binding.titleInput.getText().toString();
                        String link = createPromo.binding.linkInput.getText().toString();
                        // The quantity is sent as the trimmed text, not the parsed number, so
                        // "007" reaches the server as "007" though it was checked as 7; the fifth
                        // argument is null.
                        api.createPromo(userId, promoType, title, link, null, createPromo.quantityInput.getText().toString().trim()).enqueue(new PromoCreateCallback(createPromo));
                        return;
                    }
                }
                // Reached when the link or the trimmed quantity is empty.
                createPromo.showMessage(createPromo.getString(R.string.please_fill_details), 0);
                return;
        }
    }

    public AccountPromoListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
