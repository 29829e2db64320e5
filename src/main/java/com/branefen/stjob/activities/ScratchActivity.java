package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Scratch cards.
 */
public class ScratchActivity extends AppCompatActivity {
}
