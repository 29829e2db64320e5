package com.branefen.stjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.branefen.stjob.account.FrontLogin;
import com.branefen.stjob.restApi.ApiConfig;
import com.branefen.stjob.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android does: the backend stand-in on a free port, then the manifest's launcher
 * activity, following each activity it starts until the app settles on a screen.
 */
public final class AppRun {
    public final BackendServer backend;
    public Activity screen;
    public ActivityController<? extends Activity> controller;
    private HttpServer failing;

    public AppRun() throws Exception {
        backend = new BackendServer(0);
        // ApiConfig.baseUrl is static: it points the app at this backend until failRequests or
        // backToBackend changes it.
        ApiConfig.baseUrl = backend.baseUrl();
    }

    /**
     * Finds the launcher activity in the manifest, as the home screen does, and opens it.
     */
    public Activity launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return open(main.setClassName(app, info.activityInfo.name));
    }

    // Starts the activity of the intent, then each one it starts, until none follows.
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        // The intent must name its class; the chain stops before this for one without a component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts and resumes the activity. controller and screen always belong to
        // the newest one, so tests pause and resume through them.
        controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller.get();
        Intent next = settle();
        // An intent without a component, such as a link for a browser, ends the chain, and the
        // current screen is returned.
        return next == null || next.getComponent() == null ? screen : open(next);
    }

    // Runs the main looper while network replies come in; returns the next started intent.
    public Intent settle() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Up to 40 rounds with 25 ms real sleep, about 1 s. idle() runs only tasks due now; the
        // sleep lets network threads post their replies.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so a second call sees only a
            // later one.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        // Null when nothing started within the rounds.
        return null;
    }

    // Logs in through the welcome and login screens.
    public Activity logIn(String email, String password) throws Exception {
        launch();
        // The welcome screen's login button opens the login screen.
        FrontLogin login = (FrontLogin) tap(screen.findViewById(R.id.login));
        login.binding.email.setText(email);
        login.binding.password.setText(password);
        return tap(login.binding.login);
    }

    // Ann's account with the balance, logged in on the home screen with the language chosen.
    public com.branefen.stjob.activities.MainActivity annAtHome(int balance) throws Exception {
        backend.signup(java.util.Map.of("name", "Ann", "email", "ann@example.com", "password", "secret1"));
        // Set before logging in, so the screens start with this balance.
        backend.accounts.get("ann@example.com").balance = balance;
        com.branefen.stjob.activities.MainActivity main = (com.branefen.stjob.activities.MainActivity) logIn("ann@example.com", "secret1");
        main.languageDialog.dismiss();
        return main;
    }

    // Clicks the view, then follows the screen it opens, if any.
    public Activity tap(View view) throws Exception {
        view.performClick();
        Intent next = settle();
        return next == null || next.getComponent() == null ? screen : open(next);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // GONE or INVISIBLE views and all their children give nothing; empty texts are skipped
        // too.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    // The texts of a list's rows, once laid out on a phone-sized screen.
    public static List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
        // 0 specs are UNSPECIFIED; the layout bounds decide how many rows get views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return texts(list);
    }

    // The first row of a list, once laid out.
    public static View rowsAndFirst(androidx.recyclerview.widget.RecyclerView list) {
        rows(list);
        return list.getChildAt(0);
    }

    // The texts of the screen, or of the dialog over it.
    public List<String> visibleTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog falls back to the screen.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        return texts(root);
    }

    public File screenshot(String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the screen must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the folder is made if needed.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // From now on each request gets HTTP 500 with no body; backToBackend() ends that.
    public void failRequests() throws Exception {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 means no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Only the static base URL moves; the backend keeps running and keeps its data.
        ApiConfig.baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
    }

    public void backToBackend() {
        ApiConfig.baseUrl = backend.baseUrl();
    }

    public void stop() {
        backend.stop();
        // failing is null unless failRequests ran.
        if (failing != null) {
            failing.stop(0);
        }
    }
}
