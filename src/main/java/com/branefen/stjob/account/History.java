package com.branefen.stjob.account;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Coin and reward history.
 */
public class History extends AppCompatActivity {
}
