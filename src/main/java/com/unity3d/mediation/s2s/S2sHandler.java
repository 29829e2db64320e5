/*
 * Declares an interface with no methods, which S2sCallbackSender implements.
 */
package com.unity3d.mediation.s2s;

public interface S2sHandler {
}
