/*
 * Loads the games into a two-column grid and stores the reply's minute count in gameMinute, which
 * the tap listener reads when it opens a game.
 */
package com.branefen.stjob.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.GameResponse;
import com.branefen.stjob.adapters.GamesAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Games list: a tapped game is played for the served minutes, then credited.
 */
public class Games extends AppCompatActivity {
    public final List<GameResponse.Game> games = new ArrayList<>();
    public GamesAdapter adapter;
    /**
     * gameMinute is set before any game is added, so once a row can be tapped it already holds the
     * reply's value.
     */
    public int gameMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notifications layout, which supplies the recyclerView id used below.
        setContentView(R.layout.activity_notification);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GamesAdapter(this, games);
        list.setAdapter(adapter);
        ApiClient.getClient().create(ApiService.class).getGames().enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(Call<GameResponse> call, Response<GameResponse> response) {
                // Both the body and its list must be non-null; otherwise the grid stays empty and
                // gameMinute stays 0. onFailure is empty, so failures show no message.
                if (response.body() != null && response.body().getData() != null) {
                    gameMinute = response.body().getGameMinute();
                    games.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GameResponse> call, Throwable t) {
            }
        });
    }
}
