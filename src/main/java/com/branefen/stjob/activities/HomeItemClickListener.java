/*
 * Hands a click on the banner image back to BannerCallback.onClick with the saved banner response,
 * so the chosen item is read at tap time.
 */
package com.branefen.stjob.activities;

import android.view.View;

import retrofit2.Response;

public final class HomeItemClickListener implements View.OnClickListener {
        private final BannerCallback host;
        private final Response response;

        public HomeItemClickListener(BannerCallback host, Response response) {
            this.host = host;
            this.response = response;
        }

        @Override
        public void onClick(View view) {
            host.onClick(response);
        }
}
