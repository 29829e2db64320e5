/*
 * Checked exception for failed ad unit configuration requests, optionally wrapping the IOException
 * that caused it.
 */
package com.unity3d.mediation;

import java.io.IOException;

public class AdRequestException extends Exception {
    public AdRequestException(String msg) {
        super(msg);
    }

    public AdRequestException(String msg, IOException e) {
        super(msg, e);
    }
}
