package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Spin the wheel.
 */
public class SpinActivity extends AppCompatActivity {
    public static int INIT_MARKER;
}
