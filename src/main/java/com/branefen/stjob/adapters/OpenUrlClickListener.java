/*
 * Opens a URL given at construction in whichever app handles ACTION_VIEW for it, starting the
 * activity from the AppsAdapter's stored Context; the clicked view is not used.
 */
package com.branefen.stjob.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final String url;

    public OpenUrlClickListener(AppsAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppsAdapter adapter = this.adapter;
        String url = this.url;
        // If no installed app can handle the parsed address, startActivity throws
        // ActivityNotFoundException.
        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
