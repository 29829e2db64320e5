package com.branefen.stjob.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.PrefManager;

/**
 * Visits a site or plays a game (extras url, id, minute): after its minutes on the page, the
 * visit is credited.
 */
public class VisitActivity extends AppCompatActivity {
    // The store of the balance.
    public PrefManager adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field so onDestroy can remove this exact runnable.
     */
    private final Runnable credit = () -> ApiClient.getClient().create(ApiService.class)
            .visit(adapter.getUserId(), getIntent().getStringExtra("id")).enqueue(new VisitResponseCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = App.prefs;
        WebView web = new WebView(this);
        // With a client set, links open inside this WebView rather than in an outside browser.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("url"));
        // Defaults to 1 minute. The int is multiplied by a long, so the result is a long: 3
        // minutes gives 180000 ms.
        handler.postDelayed(credit, getIntent().getIntExtra("minute", 1) * 60_000L);
    }

    // Leaving before the minutes are over earns nothing.
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(credit);
        super.onDestroy();
    }
}
