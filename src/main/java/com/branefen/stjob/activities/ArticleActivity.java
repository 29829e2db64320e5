package com.branefen.stjob.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.Responsemodel.FeedItem;
import com.branefen.stjob.account.AccountDismissListener;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Article tasks: the next article the user has not read shows, and after its reading time it
 * earns its coins, once.
 */
public class ArticleActivity extends AppCompatActivity {
    // Seconds an article is read before it earns its coins.
    private static final int READ_SECONDS = 30;
    /**
     * The handler is on the main looper, so the credit runs on the UI thread and onDestroy can
     * cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FeedItem article;
    /**
     * article is read only when the runnable runs, which is posted only after the reply has set
     * it.
     */
    private final Runnable credit = () -> ApiClient.getClient().create(ApiService.class).readArticle(App.prefs.getUserId(), article.getId())
            .enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    ApiResponse body = response.body();
                    // Only "201" credits: the returned balance is stored, and the message is shown
                    // with a leading plus.
                    if (body != null && "201".equals(body.getCode())) {
                        App.prefs.setBalance(body.getBalance());
                        AppUtils.showToast(ArticleActivity.this, "+" + body.getMessage());
                    } else if (body != null) {
                        AppUtils.showToast(ArticleActivity.this, body.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    AppUtils.showError(ArticleActivity.this, t.getMessage());
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        findViewById(R.id.back).setOnClickListener(new AccountDismissListener(this, 1));
        ApiClient.getClient().create(ApiService.class).getArticles(App.prefs.getUserId()).enqueue(new Callback<List<FeedItem>>() {
            @Override
            public void onResponse(Call<List<FeedItem>> call, Response<List<FeedItem>> response) {
                // A null or empty reply shows the empty view and posts no timer, so nothing is
                // credited.
                if (response.body() == null || response.body().isEmpty()) {
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    return;
                }
                // Only the first article is shown, so the order of the reply decides which one is
                // read.
                article = response.body().get(0);
                ((TextView) findViewById(R.id.title)).setText(article.getTitle());
                ((TextView) findViewById(R.id.content)).setText(Html.fromHtml(article.getDescription()));
                // 30 × 1000 = 30000 ms before the credit request is sent.
                handler.postDelayed(credit, READ_SECONDS * 1000L);
            }

            @Override
            public void onFailure(Call<List<FeedItem>> call, Throwable t) {
                AppUtils.showError(ArticleActivity.this, t.getMessage());
            }
        });
    }

    // Leaving before the reading time is over earns nothing.
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(credit);
        super.onDestroy();
    }
}
