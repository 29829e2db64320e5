/*
 * Dexter single-permission listener bound to one SubmitDailyoffer. A grant calls its pickImage,
 * and a denial calls its onPermissionDenied.
 */
package com.branefen.stjob.activities;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Storage permission for the daily-offer proof: granted opens the picker, denied says why.
 */
public final class PermissionResultListener implements PermissionListener {
    public final SubmitDailyoffer submitDailyoffer;

    public PermissionResultListener(SubmitDailyoffer submitDailyoffer) {
        this.submitDailyoffer = submitDailyoffer;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        submitDailyoffer.pickImage();
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        submitDailyoffer.onPermissionDenied();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // The request goes straight on to the system prompt with no rationale step in between. The
        // token is not kept.
        token.continuePermissionRequest();
    }
}
