package com.google.android.gms.internal.play_billing;

import java.util.ListIterator;

/**
 * Stand-in for Play Billing's list iterator (obfuscated name).
 */
public final class r implements ListIterator<Object> {
    private final ListIterator<Object> iterator;

    r(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() { return iterator.hasNext(); }
    public Object next() { return iterator.next(); }
    public boolean hasPrevious() { return iterator.hasPrevious(); }
    public Object previous() { return iterator.previous(); }
    public int nextIndex() { return iterator.nextIndex(); }
    public int previousIndex() { return iterator.previousIndex(); }
    public void remove() { iterator.remove(); }
    public void set(Object o) { iterator.set(o); }
    public void add(Object o) { iterator.add(o); }
}
