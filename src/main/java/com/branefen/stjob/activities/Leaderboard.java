/*
 * Fetches the balance leaderboard once when the screen is created and stops the loader however the
 * call ends. On a reply with data, the first three entries fill the podium views. The three
 * parallel arrays map entry index 0, 1 and 2 to the first, second and third slot views. Every
 * entry after those goes to a LeaderboardAdapter on a vertical list.
 */
package com.branefen.stjob.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.LeaderboardResponse;
import com.branefen.stjob.adapters.LeaderboardAdapter;
import com.branefen.stjob.ads.BannerAdManager;
import com.branefen.stjob.databinding.CircleProfileBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiConfig;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leaderboard by balance: the top three with their pictures, then rank 4 on in a list.
 */
public class Leaderboard extends AppCompatActivity {
    public CircleProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        // The fifteen views are passed by position, so their order must match the
        // CircleProfileBinding constructor's parameters. Two views of the same type in the wrong
        // order would still compile and bind the wrong widget.
        binding = new CircleProfileBinding(findViewById(R.id.root), findViewById(R.id.bannerLayout), findViewById(R.id.back),
                findViewById(R.id.container), findViewById(R.id.loader), findViewById(R.id.firstName), findViewById(R.id.firstImage),
                findViewById(R.id.firstCoins), findViewById(R.id.secondName), findViewById(R.id.secondImage), findViewById(R.id.secondCoins),
                findViewById(R.id.thirdImage), findViewById(R.id.thirdName), findViewById(R.id.thirdCoins), findViewById(R.id.recyclerView));
        binding.imageView.setOnClickListener(view -> onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new BannerAdManager(this).loadBanner(binding.bannerLayout);
        ApiClient.getClient().create(ApiService.class).getLeaderboard().enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                // The loader stops before the null check, so an empty or unreadable reply does not
                // leave it spinning. The container is made visible only on the path that has data.
                binding.animationView.cancelAnimation();
                binding.animationView.setVisibility(View.GONE);
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                List<LeaderboardResponse.Entry> entries = response.body().getData();
                TextView[] names = {binding.titleView, binding.statusView, binding.footerView};
                ImageView[] images = {binding.avatarView, binding.thumbView, binding.badgeView};
                TextView[] coins = {binding.subtitleView, binding.captionView, binding.dateView};
                // Math.min guards lists shorter than three. With two entries, only the first and
                // second slots are set, and the third keeps whatever the layout shows.
                for (int i = 0; i < Math.min(3, entries.size()); i++) {
                    LeaderboardResponse.Entry entry = entries.get(i);
                    names[i].setText(entry.getName());
                    coins[i].setText(AppUtils.formatCoins(entry.getCoins()));
                    // An entry whose login type is exactly "google" has its image loaded as given.
                    // Any other entry has its image appended to ApiConfig.userImageUrl. The
                    // userpro drawable shows until Glide loads the picture or when it cannot.
                    Glide.with(Leaderboard.this).load("google".equals(entry.getLoginType()) ? entry.getImage() : ApiConfig.userImageUrl + entry.getImage())
                            .placeholder(R.drawable.userpro).into(images[i]);
                }
                binding.container.setVisibility(View.VISIBLE);
                // The adapter gets the tail after the podium. With 10 entries it gets indices 3 to
                // 9, which are ranks 4 to 10. With 2 entries it gets subList(2, 2), an empty list.
                binding.recyclerView.setAdapter(new LeaderboardAdapter(entries.subList(Math.min(3, entries.size()), entries.size()), Leaderboard.this));
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                // A failed call also stops the loader and shows the throwable's message. The
                // container is not made visible on this path.
                binding.animationView.cancelAnimation();
                binding.animationView.setVisibility(View.GONE);
                AppUtils.showError(Leaderboard.this, t.getMessage());
            }
        });
    }
}
