package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Article tasks.
 */
public class ArticleActivity extends AppCompatActivity {
}
