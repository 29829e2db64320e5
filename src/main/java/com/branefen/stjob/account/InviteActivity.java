package com.branefen.stjob.account;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Invite friends with the referral code.
 */
public class InviteActivity extends AppCompatActivity {
    public static int stateFlag;
    public InviteActivity activity;
}
