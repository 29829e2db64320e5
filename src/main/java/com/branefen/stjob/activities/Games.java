package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Games list.
 */
public class Games extends AppCompatActivity {
}
