package com.branefen.stjob.promo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Promote a link or a video.
 */
public class Promote extends AppCompatActivity {
    public static int stateFlag;
    public static int INIT_MARKER;
    public Promote activity;
}
