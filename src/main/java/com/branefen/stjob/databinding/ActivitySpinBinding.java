/*
 * Binds the spin screen from one inflated root: the coin text, the LuckyWheel view, and the spin
 * and back buttons.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bluehomestudio.luckywheel.LuckyWheel;
import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_spin.
 */
public final class ActivitySpinBinding {
    public final View root;
    public final TextView tvCoins;
    /**
     * The field is typed as the library's LuckyWheel, so the view with this id must be of that
     * class or the constructor throws ClassCastException.
     */
    public final LuckyWheel wheel;
    public final Button spinButton;
    public final Button back;

    public ActivitySpinBinding(View root) {
        this.root = root;
        tvCoins = root.findViewById(R.id.tvCoins);
        wheel = root.findViewById(R.id.wheel);
        spinButton = root.findViewById(R.id.spinButton);
        back = root.findViewById(R.id.back);
    }

    /**
     * Inflates with no parent, so the caller shows root.
     */
    public static ActivitySpinBinding inflate(LayoutInflater inflater) {
        return new ActivitySpinBinding(inflater.inflate(R.layout.activity_spin, null, false));
    }
}
