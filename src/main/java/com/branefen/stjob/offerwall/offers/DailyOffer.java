package com.branefen.stjob.offerwall.offers;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.branefen.stjob.activities.FaqActivity;

/**
 * Daily offer.
 */
public class DailyOffer extends AppCompatActivity {
    public static int stateFlag;
    

    public void dailyFaq(View view) {
        startActivity(new Intent(this, FaqActivity.class).putExtra("type", "daily"));
    }
}
