package com.branefen.stjob.offerwall.offers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offer walls.
 */
public class OfferwallActivity extends AppCompatActivity {
    public static int stateFlag;
    public OfferwallActivity activity;
}
