/*
 * Shows the user's daily offer. onCreate wires the FAQ and back controls, then requests the offer
 * for the stored user id. When a reply with an id arrives, it fills the title, the HTML
 * description and the coin text. Only then does the submit button get its action, which opens
 * SubmitDailyoffer with the offer's id.
 */
package com.branefen.stjob.offerwall.offers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.FeedItem;
import com.branefen.stjob.account.AccountDialogListener;
import com.branefen.stjob.account.AccountPermissionListener;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.SubmitDailyoffer;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily offer: today's task and its coins; its proof goes in on the submit screen.
 */
public class DailyOffer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_offer);
        findViewById(R.id.faq).setOnClickListener(new AccountDialogListener(this, 5));
        findViewById(R.id.back).setOnClickListener(new AccountPermissionListener(this, 5));
        ApiClient.getClient().create(ApiService.class).getDailyOffer(App.prefs.getUserId()).enqueue(new Callback<FeedItem>() {
            @Override
            public void onResponse(Call<FeedItem> call, Response<FeedItem> response) {
                FeedItem offer = response.body();
                // With no body or no id, the screen keeps its layout text and the submit button
                // gets no listener here.
                if (offer == null || offer.getId() == null) {
                    return;
                }
                ((TextView) findViewById(R.id.title)).setText(offer.getTitle());
                ((TextView) findViewById(R.id.desc)).setText(Html.fromHtml(offer.getDescription()));
                ((TextView) findViewById(R.id.coins)).setText(" +" + offer.getDailyCoins());
                // The coins text above has a leading space and a plus sign, so 50 coins shows as "
                // +50". offer is effectively final, so the lambda passes the id of the offer that
                // filled the screen.
                findViewById(R.id.submit).setOnClickListener(view ->
                        startActivity(new Intent(DailyOffer.this, SubmitDailyoffer.class).putExtra("id", offer.getId())));
            }

            @Override
            public void onFailure(Call<FeedItem> call, Throwable t) {
            }
        });
    }

    /**
     * Opens FaqActivity with type "daily". The View parameter is not used.
     */
    public void dailyFaq(View view) {
        startActivity(new Intent(this, FaqActivity.class).putExtra("type", "daily"));
    }
}
