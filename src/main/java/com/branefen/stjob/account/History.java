package com.branefen.stjob.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.branefen.stjob.R;
import com.branefen.stjob.adapters.FragmentTabAdapter;

/**
 * Coin and reward history: one page that lists the redeems and the coin transactions.
 */
public class History extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        FragmentTabAdapter tabs = new FragmentTabAdapter(getSupportFragmentManager());
        // Only this one fragment is added, so the pager has a single page holding both lists.
        tabs.addFragment(new RewardHistoryFragment());
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(tabs);
    }
}
