/*
 * Shows the user's support requests in a list and holds the dialogs that SupportCallback closes
 * once a request is sent. onCreate builds the list over the shared tickets list, prepares the
 * progress and contact dialogs, and then calls loadTickets. loadTickets fetches the tickets for
 * the stored e-mail and replaces the list's contents when the reply has a body. SupportCallback
 * reads the public fields, so onCreate must set them before any reply arrives.
 */
package com.branefen.stjob.support;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.SupportTicket;
import com.branefen.stjob.account.AccountLanguageListener;
import com.branefen.stjob.adapters.SupportAdapter;
import com.branefen.stjob.databinding.DialogContactBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact support: the user's requests, and the dialog that sends a new one.
 */
public class SupportActivity extends AppCompatActivity {
    /**
     * Points to this activity itself; SupportCallback uses it as the Context for its toasts.
     */
    public SupportActivity activity;
    public Dialog contactDialog;
    public DialogContactBinding contactBinding;
    public Dialog progressDialog;
    /**
     * The list is final and only changed in place, and the adapter is notified after each change.
     */
    public final List<SupportTicket> tickets = new ArrayList<>();
    public SupportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_support);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SupportAdapter(this, tickets);
        list.setAdapter(adapter);
        findViewById(R.id.contact).setOnClickListener(new AccountLanguageListener(this, 5));
        progressDialog = new ProgressDialog(this);
        // The contact dialog is built once here and reused for every request.
        contactBinding = DialogContactBinding.inflate(getLayoutInflater());
        contactDialog = new Dialog(this);
        contactDialog.setContentView(contactBinding.root);
        loadTickets();
    }

    // Shows the requests sent from the user's e-mail.
    public void loadTickets() {
        // The callbacks run on the main thread because ApiClient posts them through a main-looper
        // Handler, so the adapter can be notified directly.
        ApiClient.getClient().create(ApiService.class).getSupportTickets(App.prefs.getString("USER_EMAIL")).enqueue(new Callback<List<SupportTicket>>() {
            @Override
            public void onResponse(Call<List<SupportTicket>> call, Response<List<SupportTicket>> response) {
                // A reply without a body leaves the list as it was; otherwise the whole list is
                // replaced rather than appended to.
                if (response.body() != null) {
                    tickets.clear();
                    tickets.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed request is ignored, and the list keeps what it showed before.
            @Override
            public void onFailure(Call<List<SupportTicket>> call, Throwable t) {
            }
        });
    }
}
