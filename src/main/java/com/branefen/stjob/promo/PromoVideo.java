package com.branefen.stjob.promo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Promote a video.
 */
public class PromoVideo extends AppCompatActivity {
}
