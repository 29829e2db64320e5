/*
 * Declares an interface with no members; S2sCallbackSender holds one as its retry manager.
 */
package com.unity3d.mediation.retrymanager;

public interface RetryManager {
}
