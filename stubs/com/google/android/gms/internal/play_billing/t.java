package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's immutable list (obfuscated name); its iterator is r.
 */
public class t extends ArrayList<Object> {
    @Override
    public r listIterator(int index) {
        return new r(super.listIterator(index));
    }
}
