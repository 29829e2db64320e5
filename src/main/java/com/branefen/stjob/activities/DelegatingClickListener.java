/*
 * Forwards item clicks to the activity that built it: selector 0 sends them to Rewards, and any
 * other value sends them to VideoActivity. The activity passed in must be of the matching class,
 * or the cast throws.
 */
package com.branefen.stjob.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.listener.ItemClickListener;

public final class DelegatingClickListener implements ItemClickListener {

        private final AppCompatActivity activity;
        private final int type;

        public DelegatingClickListener(AppCompatActivity activity, int type) {
            this.type = type;
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, int position) {
            switch (type)
            {
                case 0: ((Rewards) activity).onItemClick(view, position); break;
                default: ((VideoActivity) activity).onItemClick(view, position); break;
            }
        }
}
