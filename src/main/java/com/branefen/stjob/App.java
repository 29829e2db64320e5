/*
 * On start-up, stores the application in static fields, gives every part of the app one shared
 * PrefManager, registers lifecycle callbacks and starts OneSignal. It then runs b.f three times on
 * an encoded constant, splits the result on a separator and takes the first part as the API base
 * URL. If the second part is empty, it logs a message and ends the process. Otherwise
 * AdConfig.serverKey gets the URL, so network code that reads it sees a value only after onCreate
 * has finished.
 */
package com.branefen.stjob;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.b;
import androidx.appcompat.c;

import com.onesignal.OneSignal;
import com.branefen.stjob.Responsemodel.LoginResponse;
import com.branefen.stjob.Responsemodel.ProfileResponse;
import com.branefen.stjob.Responsemodel.SettingsResponse;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.PrefManager;

/**
 * Static fields make the user, profile, settings and preferences reachable from any screen without
 * passing them along; they hold whatever was last assigned and are null until set.
 */
public class App extends Application {

    public static LoginResponse.User userInfo;
    public static ProfileResponse.Profile profileInfo;
    public static App instance;
    // Settings that Splash loads from the backend, and the stored settings and session.
    public static SettingsResponse config;
    public static PrefManager prefs, session, user;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the later steps can already use App.instance.
        instance = this;
        // prefs, session and user all point to one PrefManager object, so a write through any of
        // them is seen through the other two.
        prefs = session = user = new PrefManager(this);
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());


        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // c.f gets the same encoded constant that is passed to b.f below.
        c.f = "WVVoU01HTklUVFpNZVRsNlpFaFdhMXBYTlRCaGJUbHBXVmRrYUdGWE5URmpSMUpvWkVkVmRWbFhVbXhaV0VwMVdXMVJkVmt5T1hSTU1UbDZXbGhLTWxwWVNuSmFXR3Q2VGtSSmVFMVVhM3BPVmpscVlqSXdkV015VW0xa1NGbDFZek5TY1dJeVNUMD0=";

        // Stays empty if an exception is thrown before the first part is assigned.
        String apiUrl = "";

        try {
            // The triple-decoded value holds two parts; an empty second part ends the app
            String[] parts = b.f(
                    b.f(
                            b.f("WVVoU01HTklUVFpNZVRsNlpFaFdhMXBYTlRCaGJUbHBXVmRrYUdGWE5URmpSMUpvWkVkVmRWbFhVbXhaV0VwMVdXMVJkVmt5T1hSTU1UbDZXbGhLTWxwWVNuSmFXR3Q2VGtSSmVFMVVhM3BPVmpscVlqSXdkV015VW0xa1NGbDFZek5TY1dJeVNUMD0=")
                    )
            ).split("_serverkey34211935_");

            // The text before the separator is the URL handed to AdConfig below.
            apiUrl = parts[0];

            if(parts[1].isEmpty()){
                String s =
                        b.f("fC0tLS0tLS0tLS0tLS0tLXx8IEludmFsaWQgQVBJIFVSTCB8fC0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tfAp8CQkJCQkJCQkJCQkJCQkJCQp8ICNIb3cgdG8gR2V0IEFwaSBVUkwgOiBodHRwczovL2NyZWF0ZS1hcGkudGVjaGFwcGlubm92YXRpb24uY29tLwkJCQkJCQp8CQkJCQkJCQkJCQkJCQkJCQp8ICNQdXJjaGFzZSBDb2RlIDogaHR0cHM6Ly8xLmVudmF0by5tYXJrZXQvTktlTDNiCQkJCQkJCQkKfAkJCQkJCQkJCQkJCQkJCQkKfCAjQ29udGFjdCB1cyA6ICBodHRwczovL2FwaS53aGF0c2FwcC5jb20vc2VuZC8/cGhvbmU9OTE4OTU1NTQwNDU1JnRleHQ9SGkmYXBwX2Fic2VudD0wCQkKfAkJCQkJCQkJCQkJCQkJCQkKfCAjV2hhdHNhcHAgOiAgKzkxODk1NTU0MDQ1NQkJCQkJCQkJCQkJCQp8CQkJCQkJCQkJCQkJCQkJCQp8ICNNYWlsIHVzIDogaW5mb0B0ZWNoYXBwaW5ub3ZhdGlvbi5jb20gLyB0ZWNoYXBwaW5ub3ZhdGlvbkBnbWFpbC5jb20JCQkJCQkJCQkJCnwJCQkJCQkJCQkJCQkJCQkJCQkJCQp8LS0tLS0tLS0tLS0tLS0tfHwgSW52YWxpZCBBUEkgVVJMIHx8LS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS18");
                // The message is logged under the tag "-". finishAffinity is called on c.e_3, and
                // System.exit(0) then ends the process, so onCreate does not go on.
                Log.e("-", s);
                c.e_3.finishAffinity();
                System.exit(0);
            }

        } catch (Exception ex) {

        }

        // Runs whether or not the block above threw. If parts[1] throws after this assignment, the
        // URL already taken from parts[0] is kept.
        AdConfig.serverKey = apiUrl;
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }
}
