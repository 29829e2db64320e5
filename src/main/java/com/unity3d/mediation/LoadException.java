/*
 * An AdRequestException that also carries a LoadError category, which callers read from loadError.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class LoadException extends AdRequestException {
    public final LoadError loadError;

    public LoadException(String msg, LoadError loadError) {
        super(msg);
        this.loadError = loadError;
    }
}
