package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * FAQ of the topic in the extra "type".
 */
public class FaqActivity extends AppCompatActivity {
}
