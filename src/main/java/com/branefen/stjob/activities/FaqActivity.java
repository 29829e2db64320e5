/*
 * Lists the FAQ entries for the topic in the "type" extra. The adapter is bound to faqs first, the
 * reply is appended to that list and redrawn, and the empty view shows when nothing came back.
 */
package com.branefen.stjob.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.FaqModel;
import com.branefen.stjob.adapters.FaqAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FAQ of the topic in the extra "type".
 */
public class FaqActivity extends AppCompatActivity {
    public final List<FaqModel> faqs = new ArrayList<>();
    public FaqAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaqAdapter(this, faqs);
        list.setAdapter(adapter);
        // getStringExtra returns null when the caller set no "type", and that null is what the
        // request sends.
        ApiClient.getClient().create(ApiService.class).getFaq(getIntent().getStringExtra("type")).enqueue(new Callback<List<FaqModel>>() {
            @Override
            public void onResponse(Call<List<FaqModel>> call, Response<List<FaqModel>> response) {
                // Entries are appended, not replaced, so the list holds one reply's entries only
                // because this request runs once, in onCreate.
                if (response.body() != null) {
                    faqs.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
                // This also runs when the body is null, so an error status shows the empty view.
                findViewById(R.id.empty).setVisibility(faqs.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<FaqModel>> call, Throwable t) {
                // On failure the empty view keeps its layout state and only the error is shown;
                // t.getMessage() may be null.
                AppUtils.showError(FaqActivity.this, t.getMessage());
            }
        });
    }
}
