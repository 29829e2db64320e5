/*
 * Fills MainActivity's home slider with the banner items from the backend. An empty, unsuccessful
 * or failed reply hides the slider layout instead.
 */
package com.branefen.stjob.activities;

import android.view.View;

import com.branefen.stjob.Responsemodel.BannerResponse;
import com.branefen.stjob.adapters.SliderAdapter;
import com.branefen.stjob.databinding.ActivityBinding;
import com.smarteist.autoimageslider.SliderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderCallback implements Callback<BannerResponse> {
        private final MainActivity activity;
        private final SliderView slider;

        public SliderCallback(MainActivity activity, SliderView slider) {
            this.activity = activity;
            this.slider = slider;
        }

        @Override
        public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
            if (response.isSuccessful() && response.body().getItems().size() > 0) {
                // A new SliderAdapter is built for each reply and holds the full item list.
                SliderAdapter adapter = new SliderAdapter(response.body().getItems());
                slider.setSliderAdapter(adapter);
            } else {
                ((ActivityBinding) activity.binding.content).sliderLayout.setVisibility(View.GONE);
            }
        }

        /**
         * A network failure also hides the slider layout, so no empty slider is left on screen.
         */
        @Override
        public void onFailure(Call<BannerResponse> call, Throwable t) {
            ((ActivityBinding) activity.binding.content).sliderLayout.setVisibility(View.GONE);
        }
}
