package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Coin store.
 */
public class StoreList extends AppCompatActivity {
    public static int stateFlag;
    public StoreList activity;
}
