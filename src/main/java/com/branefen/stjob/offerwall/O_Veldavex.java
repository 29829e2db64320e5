/*
 * Activity that opens a Veldavex offer wall. It shows a loading dialog, copies app_id and
 * secret_key from the intent and the current user id into the shared settings, then shows the wall
 * with this activity and attaches a listener. Any exception shows its message in a toast and
 * finishes the activity. onDestroy drops the activity's references.
 */
package com.branefen.stjob.offerwall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.branefen.stjob.App;

public class O_Veldavex extends Activity {
  public static final int DEFAULT_VALUE = 0;
  public OfferListener offerListener;
  public ProgressDialog progressDialog;

  /**
   * Declares no members of its own, so it adds no handling beyond what the interface itself
   * provides.
   */
  class OfferListener implements com.veldavex.sdk.interfaces.OfferWallListener {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Loading....");
    progressDialog.show();
    Bundle info = getIntent().getExtras();

    try {

      com.veldavex.sdk.OfferWallSettings settings = com.veldavex.sdk.OfferWallSettings.getInstance();
      // With no extras, info is null and this throws; the catch below then shows a toast and
      // finishes. An absent key only yields null, which is stored as is.
      String appId = info.getString("app_id");
      String secretKey = info.getString("secret_key");
      String userId = App.userInfo.getUserId();
      settings.appId = appId;
      settings.secretKey = secretKey;
      settings.userId = userId;

      offerSdk = com.veldavex.sdk.sdk.OfferWall.getInstance();
      offerListener = new OfferListener();


      offerSdk.show( this);

      offerSdk.listener = offerListener;


    } catch (Exception e) {
      // Concatenating with "" turns a null message into the text "null" instead of throwing.
      Toast.makeText(this, ("" + e.getMessage()), Toast.LENGTH_LONG).show();
      finish();
    }
    // The wall is open or the screen is closing: the loading dialog goes either way.
    progressDialog.dismiss();
  }

  public com.veldavex.sdk.sdk.OfferWall offerSdk;


  @Override
  public final void onDestroy() {
    // Only this activity's fields are cleared; the shared settings and offer wall instances keep
    // their state.
    offerListener = null;
    offerSdk = null;
    super.onDestroy();
  }
}
