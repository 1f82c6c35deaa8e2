package com.lanlelio.android.sixcity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import unnamed.AppConfig;

/** Drives the app as a user does, against the stand-in server on this machine. */
public final class AppDriver {

    private static ApiServer server;
    private static int users;

    private AppDriver() {
    }

    /** The stand-in server, started once, with the app's hosts pointed at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("sixcity.server", server.baseUrl());
            System.setProperty("sixcity.wechat", server.baseUrl());
        }
        return server;
    }

    /** Registers a new user on the stand-in server (SMS code from its hook), signs in and keeps the user as the login screen does. */
    public static com.lanlelio.android.sixcity.model.User loggedIn(String phone) {
        register(phone, "secret1");
        com.google.gson.JsonObject reply = serverCall("user/login", "{\"Phone\":\"" + phone + "\",\"Password\":\"secret1\"}");
        com.lanlelio.android.sixcity.model.User user = new com.google.gson.Gson().fromJson(reply.get("Data"), com.lanlelio.android.sixcity.model.User.class);
        unnamed.PrefsCache.saveUser(user);
        return user;
    }

    /** Registers a user on the stand-in server with the SMS code it sent; returns the user's id (0 when the phone is taken). */
    public static int register(String phone, String password) {
        serverCall("user/send/message", "{\"Phone\":\"" + phone + "\"}");
        com.google.gson.JsonObject reply = serverCall("user/register", "{\"Phone\":\"" + phone + "\",\"Password\":\"" + password
                + "\",\"Authcode\":\"" + server().lastCode(phone) + "\"}");
        return reply.get("Success").getAsBoolean() ? reply.getAsJsonObject("Data").get("Id").getAsInt() : 0;
    }

    /** A new user, registered and signed in as {@link #loggedIn} does. */
    public static com.lanlelio.android.sixcity.model.User newUser() {
        return loggedIn(String.format("1350000%04d", ++users));
    }

    /** POSTs a JSON body to the stand-in server and returns its parsed reply. */
    public static com.google.gson.JsonObject serverCall(String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app as the launcher does (optionally with a link) and returns the tab screen it hands over to. */
    public static FragmentTabActivity launch(String link) {
        server();
        AppConfig.logEnabled = true;
        // requests of an earlier test's screens are not waited for
        DataManager.pendingCounts.replaceAll((key, count) -> 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(link));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> main.isFinishing(), 2500);
        // A link opens its product screen after the tab screen: take it off the queue and put it back behind the tabs.
        Intent linked = shadowOf(main).peekNextStartedActivity();
        boolean product = linked != null && !FragmentTabActivity.class.getName().equals(linked.getComponent().getClassName());
        if (product) {
            shadowOf(main).getNextStartedActivity();
        }
        FragmentTabActivity tabs = next(main, FragmentTabActivity.class);
        answered(); // the tab screen's first requests (categories, cart count)
        if (product) {
            main.startActivity(linked);
        }
        return tabs;
    }

    /** Builds and shows the activity that {@code from} started last, which must be of class {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", started);
        if (!type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("started " + started.getComponent().getClassName() + ", not " + type.getName());
        }
        return open(type, started);
    }

    /** Builds and shows an activity of class {@code type} for the intent. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until {@code done} holds, letting the clock and the server's threads move; fails after the time. */
    public static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + Math.max(millis, 10000);
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 5000);
    }

    /** Runs the main looper until every request that the app's screens sent has been answered. */
    public static void answered() {
        waitFor(() -> DataManager.pendingCounts.values().stream().allMatch(count -> count <= 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the screen shows, one a line. */
    public static String screenText(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under a view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The text view under {@code view} that shows exactly this text. */
    public static TextView find(View view, String text) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(view);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no view shows " + text + " in\n" + text(view));
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
