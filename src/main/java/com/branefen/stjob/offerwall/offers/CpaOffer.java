package com.branefen.stjob.offerwall.offers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * CPA offers.
 */
public class CpaOffer extends AppCompatActivity {
    public static int INIT_MARKER;
    public CpaOffer activity;
}
