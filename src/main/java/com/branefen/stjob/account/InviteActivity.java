/*
 * Shows the signed-in user's referral code from App.user and wires five buttons, each to a
 * different listener class given this activity and case 0.
 */
package com.branefen.stjob.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;

/**
 * Invite friends with the referral code.
 */
public class InviteActivity extends AppCompatActivity {
    public InviteActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_invite);
        ((TextView) findViewById(R.id.referCode)).setText(App.user.getReferCode());
        findViewById(R.id.copy).setOnClickListener(new AccountCopyListener(this, 0));
        findViewById(R.id.share).setOnClickListener(new AccountShareListener(this, 0));
        findViewById(R.id.faq).setOnClickListener(new AccountNavListener(this, 0));
        findViewById(R.id.help).setOnClickListener(new AccountPromoListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new AccountRewardsListener(this, 0));
    }
}
