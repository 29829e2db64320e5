package com.veldavex.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.veldavex.sdk.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The offer wall: asks the offer service for the offers of the app and user in the settings, lists
 * them with their images, and opens an offer's link when it is tapped.
 */
public final class OfferWallActivity extends Activity implements ResultListener {
	// The offer service; the system property veldavex.baseUrl points it elsewhere, such as at a
	// server on this machine.
	public static String baseUrl = System.getProperty("veldavex.baseUrl", "https://api.veldavex.com/v1/");
	public TextView message;
	public ListView list;
	public ArrayAdapter<JSONObject> adapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		message = new TextView(this);
		message.setText("Loading offers...");
		root.addView(message);
		list = new ListView(this);
		// Resource id 0 is passed because rows are built in code by row(); convertView is ignored,
		// so each call builds a new row.
		adapter = new ArrayAdapter<JSONObject>(this, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return row(getItem(position));
			}
		};
		list.setAdapter(adapter);
		// This opens the offer's "link" field with ACTION_VIEW in whichever app handles it.
		list.setOnItemClickListener((parent, view, position, id) ->
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getItem(position).optString("link")))));
		root.addView(list);
		setContentView(root);
		// The offers are requested only when the advertising id arrives, in
		// onAdvertisingIdReceived.
		AppUtils.fetchAdvertisingId(this, this);
	}

	/**
	 * The offers are asked for once the advertising id is known (empty when Play services has
	 * none).
	 */
	@Override
	public final void onAdvertisingIdReceived(String id) {
		com.veldavex.sdk.OfferWallSettings settings = com.veldavex.sdk.OfferWallSettings.getInstance();
		// baseUrl must end with "/" because "offers" is appended straight after it, and
		// HttpUrl.get throws for a malformed URL.
		HttpUrl url = HttpUrl.get(baseUrl + "offers").newBuilder()
				.addQueryParameter("app_id", settings.appId)
				.addQueryParameter("secret_key", settings.secretKey)
				.addQueryParameter("user_id", settings.userId)
				.addQueryParameter("advertising_id", id == null ? "" : id)
				.build();
		// OkHttp runs these callbacks off the main thread, which is why every view change goes
		// through runOnUiThread.
		new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// On a network failure the exception's message takes the place of the list.
				runOnUiThread(() -> message.setText("Offers could not be loaded: " + e.getMessage()));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read here, off the UI thread. Replies with any HTTP status reach
				// show() the same way.
				String body = response.body().string();
				runOnUiThread(() -> show(body));
			}
		});
	}

	// A reply holds either the offers or the service's error.
	public final void show(String body) {
		try {
			JSONObject reply = new JSONObject(body);
			// A reply without an "offers" array counts as an error reply; if it also has no
			// "error" field, the message is blank.
			JSONArray offers = reply.optJSONArray("offers");
			if (offers == null) {
				message.setText(reply.optString("error"));
				return;
			}
			for (int i = 0; i < offers.length(); i++) {
				// Offers are added to whatever the adapter already holds, not put in its place.
				adapter.add(offers.getJSONObject(i));
			}
			// An empty list says so; otherwise the loading text is cleared.
			message.setText(offers.length() == 0 ? "No offers right now" : "");
		} catch (JSONException e) {
			// This also catches an element that is not an object. Offers added before that element
			// stay in the list.
			message.setText("Offers could not be loaded: " + e.getMessage());
		}
	}

	public final View row(JSONObject offer) {
		LinearLayout row = new LinearLayout(this);
		ImageView image = new ImageView(this);
		// The image is 96 by 96 pixels, not density-independent units.
		row.addView(image, new LinearLayout.LayoutParams(96, 96));
		TextView text = new TextView(this);
		text.setText(offer.optString("title") + "\n" + offer.optString("reward"));
		row.addView(text);
		// The image loads asynchronously into this row's view and needs the loader that
		// OfferWall.show sets up.
		ImageLoader.getInstance().displayImage(offer.optString("image"), image);
		return row;
	}
}
