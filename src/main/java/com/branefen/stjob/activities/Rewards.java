package com.branefen.stjob.activities;

import android.app.Dialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Rewards of one category and their redeem.
 */
public class Rewards extends AppCompatActivity {
    public Rewards activity;
    public Dialog dialog;
}
