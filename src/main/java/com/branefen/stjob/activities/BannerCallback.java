/*
 * Handles the banner request for MainActivity. When a reply has at least one item, it loads the
 * first item's image into the popup and wires the popup's close button and image. A tap on the
 * image comes back through HomeItemClickListener into onClick, which opens a screen chosen by that
 * item's type. The progress dialog shown in onResponse is dismissed at the end of onClick.
 */
package com.branefen.stjob.activities;

import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.branefen.stjob.databinding.BannerPopupBinding;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.BannerResponse;
import com.branefen.stjob.account.AccountClickListener;
import com.branefen.stjob.account.InviteActivity;
import com.branefen.stjob.promo.Promote;
import com.branefen.stjob.restApi.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannerCallback implements Callback<BannerResponse> {
        public final MainActivity activity;
        private final BannerPopupBinding binding;

        public BannerCallback(MainActivity activity, BannerPopupBinding binding) {
            this.activity = activity;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
            // The flag is cleared on every reply before any check, so it is off even when no
            // banner is shown.
            activity.store.putBoolean("ENABLE_Banner", false);
            // Only the first item is used, and an empty item list leaves the popup untouched.
            if (response.isSuccessful() && response.body().getItems().size() != 0) {
                activity.progressDialog.show();
                // The image path from the reply is joined to ApiConfig.baseUrl. The placeholder
                // shows while Glide loads, and the image is sized to 250 by 250 pixels.
                Glide.with(activity.context).load(ApiConfig.baseUrl + response.body().getItems().get(0).getImage())
                        .placeholder(R.drawable.placdeholder).override(250, 250).into(binding.bannerImage);

                // The close button gets an AccountClickListener built from this callback and the
                // selector 2.
                binding.bannerClose.setOnClickListener(new AccountClickListener(this, 2) );
                // The whole response is kept so that onClick reads the first item only when the
                // image is tapped.
                binding.bannerImage.setOnClickListener(new HomeItemClickListener(this, response) );
            }
        }

        /**
         * The first item's type picks the target screen using case-sensitive matches, and a type
         * that matches none of them opens nothing.
         */
        void onClick(Response<BannerResponse> response) {
            String type = response.body().getItems().get(0).getType();
            if (type.equals("link")) {
                // Any exception from parsing the link or starting the activity is caught and
                // dropped, for example when no app can open the link, so the tap does nothing.
                try {
                    String link = response.body().getItems().get(0).getLink();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    activity.startActivity(i);
                    activity.progressDialog.dismiss();
                } catch (Exception ignore) { }
            } else if (response.body().getItems().get(0).getType().equals("spin")) {
                Intent intent = new Intent(activity.context, SpinActivity.class);
                activity.startActivity(intent);
            } else if (type.equals("scratch")) {
                Intent intent = new Intent(activity.context, ScratchActivity.class);
                activity.startActivity(intent);
            } else if (type.equals("game")) {
                Intent intent = new Intent(activity.context, Games.class);
                activity.startActivity(intent);
            } else if (type.equals("video")) {
                Intent intent = new Intent(activity.context, VideoActivity.class);
                activity.startActivity(intent);
            } else if (type.equals("web")) {
                Intent intent = new Intent(activity.context, ArticleActivity.class);
                activity.startActivity(intent);
            } else if (type.equals("refer")) {
                Intent intent = new Intent(activity.context, InviteActivity.class);
                activity.startActivity(intent);
            } else if (type.equals("promo")) {
                Intent intent = new Intent(activity.context, Promote.class);
                activity.startActivity(intent);
            } else if (type.equals("coin")) {
                Intent intent = new Intent(activity.context, StoreList.class);
                activity.startActivity(intent);
            }
            // This dismisses the dialog for every type, including a failed link and unknown types,
            // so it closes even when the dismiss inside the try was skipped.
            activity.progressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<BannerResponse> call, Throwable throwable) { }
}
