package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reward categories.
 */
public class RewardCategory extends AppCompatActivity {
    public static int stateFlag;
    public RewardCategory activity;
}
