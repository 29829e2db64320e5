/*
 * Shows the video promotion layout and gives its promoteVideo view an AccountHomeListener built
 * with this activity and 2.
 */
package com.branefen.stjob.promo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.account.AccountHomeListener;

/**
 * Promote a video.
 */
public class PromoVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_video);
        findViewById(R.id.promoteVideo).setOnClickListener(new AccountHomeListener(this, 2));
    }
}
