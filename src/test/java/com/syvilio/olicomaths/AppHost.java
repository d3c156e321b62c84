/*
 * Drives the app under Robolectric the way a phone user would. The constructor starts the backend
 * server once and fakes the media player and the network. start() puts a first activity on a stack
 * of controllers, and follow() keeps that stack in step with the intents the app fires and the
 * screens it finishes. settle and waitSeconds run the main looper, by wall time or by app clock,
 * and call follow after each slice; find, tap, answer and texts work on the top screen or its
 * showing dialog, and the static post helpers talk to the server directly.
 */
package com.syvilio.olicomaths;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stand_in.BackendServer;

/**
 * The host's part that a phone would do for the app under Robolectric: sounds the media player can
 * open, a network (or none), a stack of started screens that follows each activity the app starts, and
 * the backend stand-in (stubs/stand_in/BackendServer) on a free loopback port, named in the
 * olicomaths.server property that the request queue reads.
 */
public final class AppHost {

    /**
     * Static, so every AppHost in one JVM shares one server, while the screen stack below belongs
     * to each instance.
     */
    private static BackendServer backend;
    /**
     * The last element is the current screen; follow pushes screens onto the stack and pops them
     * off.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public AppHost(boolean online) {
        startBackend();
        // Every media source reports a duration of 1000 ms and no preparation delay, so the app's
        // sound players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        if (online) {
            // Online: the active network gets Wi-Fi capabilities, so capability checks report a
            // connection.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        } else {
            // Offline: clearing the active network info makes the connectivity manager report no
            // network.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
    }

    /** The backend stand-in, started once for the run unless olicomaths.server already names a server. */
    public static synchronized void startBackend() {
        // If the property is already set, for example on the command line, no server is started
        // and requests go to the server it names.
        if (backend == null && System.getProperty("olicomaths.server") == null) {
            try {
                backend = BackendServer.start();
            } catch (java.io.IOException e) {
                // An IOException on start fails the run at once.
                throw new IllegalStateException(e);
            }
            // This must happen before the first RequestManager.getInstance, because the queue
            // reads the property only once.
            System.setProperty("olicomaths.server", backend.url());
        }
    }

    /** Starts an activity as the launcher would, and makes it the current screen. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Turns the phone: the current screen is destroyed and made again. */
    public Activity recreate() {
        // Throws if no screen has been started.
        screens.get(screens.size() - 1).recreate();
        return current();
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Runs the main looper (and lets background replies in) for up to the given time, then follows new screens. */
    public Activity settle(long millis) {
        // Example: settle(1500) loops in slices of about 20 ms of wall time, so Volley's network
        // threads can deliver their replies for the next idle to run.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // One last idle and follow after the deadline, so work posted during the final sleep is
        // not left behind.
        shadowOf(Looper.getMainLooper()).idle();
        return follow();
    }

    /** Lets N seconds of the app's clock pass. */
    public Activity waitSeconds(int seconds) {
        // Each step moves the looper's clock 100 ms, so 3 seconds take 30 steps, and countdown
        // timers tick with no real waiting.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
        return follow();
    }

    /** Starts the screens the current one asked for, and drops the ones that finished. */
    public Activity follow() {
        // Repeats until a pass changes nothing, so a chain of screens, such as one that starts
        // another from onCreate, is followed to its end.
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = current();
            if (top == null) {
                break;
            }
            // An intent started from the activity is checked first, then one started from the
            // application context.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The old top is paused and stopped but kept, as the system keeps a screen
                    // under a new one.
                    screens.get(screens.size() - 1).pause().stop();
                    screens.add(Robolectric.buildActivity(type, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            } else if (next != null) {
                // An intent without a component, such as an implicit one, is only logged; it still
                // counts as a change, so the next queued intent is read.
                System.out.println("(intent outside the app: " + next + ")");
                changed = true;
            } else if (top.isFinishing()) {
                // A finishing top is destroyed and removed, and the screen below it comes back
                // through restart, start and resume.
                screens.remove(screens.size() - 1).pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.get(screens.size() - 1).restart().start().resume();
                }
                changed = true;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    /** The dialog in front of the current screen, if one is showing. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog backwards, so the dialog in front wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context screen = shown.get(i).getContext();
            // Unwraps context wrappers, such as a themed context, down to the activity that owns
            // the dialog.
            while (!(screen instanceof Activity) && screen instanceof ContextWrapper) {
                screen = ((ContextWrapper) screen).getBaseContext();
            }
            // A finished screen's dialog goes with its window, as on a phone.
            if (shown.get(i).isShowing() && !(screen instanceof Activity && ((Activity) screen).isFinishing())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Finds a view by its id name, in the showing dialog first, then on the current screen. */
    public View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        // Looks in the app's own ids first, then in the framework's; an id of 0 means the name was
        // found in neither.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        View view = null;
        Dialog dialog = dialog();
        // A view in the dialog wins over a view on the screen with the same id.
        if (id != 0 && dialog != null && dialog.getWindow() != null) {
            view = dialog.getWindow().getDecorView().findViewById(id);
        }
        if (view == null && id != 0 && current() != null) {
            view = current().getWindow().getDecorView().findViewById(id);
        }
        return view;
    }

    /** Taps the view with that id name and follows the screens it starts; the current screen. */
    public Activity tap(String idName) {
        // find returns null for an unknown id name or a view that is not present, and then this
        // line throws NullPointerException.
        find(idName).performClick();
        return follow();
    }

    /** From a new landing screen, registers the name offline; the hub it opens. */
    public Activity registerOffline(String name, String surname) {
        start(LandingActivity.class, null);
        // Each tap follows new screens, so the field lookups below run on the screen the button
        // opened.
        tap("register_offline_button");
        ((TextView) find("name_text_input_edit_text")).setText(name);
        ((TextView) find("surname_text_input_edit_text")).setText(surname);
        return tap("register_button");
    }

    /** From a new landing screen, signs a user the stand-in knows in through the login screen; the screen it opens. */
    public Activity signIn(String username, String password) {
        start(LandingActivity.class, null);
        tap("log_in_button");
        ((TextView) find("username_text_input_edit_text")).setText(username);
        ((TextView) find("password_text_input_edit_text")).setText(password);
        tap("log_in_button");
        // The login reply comes over the network, so 1.5 seconds of settling give it time to
        // arrive before the screen is read.
        return settle(1500);
    }

    /**
     * Types the answer (or a wrong one: one more, or 0 for a negative answer) on the game's keypad,
     * a negative answer (-1 to -4) on its symbol key, then taps enter; the current screen.
     */
    public Activity answer(double answer, boolean right) {
        // Example: answer 12 wrong types 13, answer -2 right taps the less-than key, and answer -2
        // wrong types 0; the long cast cuts fractions, so 2.5 types 2.
        long typed = right ? (long) answer : answer < 0 ? 0 : (long) answer + 1;
        String[] symbols = {"key_greater_than_button", "key_less_than_button", "key_equals_button", "key_undefined_button"};
        if (typed < 0) {
            tap(symbols[(int) -typed - 1]);
        }
        // A symbol answer types no digits; any other answer taps key_N_button for each character
        // of the number.
        for (char digit : (typed < 0 ? "" : String.valueOf(typed)).toCharArray()) {
            tap("key_" + digit + "_button");
        }
        return tap("key_enter_button");
    }

    /** The texts shown on the screen (and its dialog), one line each. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A marker line goes before the dialog's texts, so screen text and dialog text stay
            // apart.
            out.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view with no id has View.NO_ID, which is -1, so it is labelled by its class name.
            String name = view.getId() > 0 ? idName(view) : view.getClass().getSimpleName();
            out.add(name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        try {
            // An id made at run time has no resource entry, so the lookup throws and the class
            // name is used.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** A view without an id (a button the screen builds at run time) is tapped by its text or its description. */
    public static View byText(View view, String text) {
        // Matches the exact text of a TextView or the exact content description; the search is
        // depth first, so the first match in tree order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A form POST straight to the backend stand-in (as its staff or another phone would make it); its reply. */
    public static String post(String path, String form) throws Exception {
        return post(path, form, null);
    }

    public static String post(String path, String form, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(System.getProperty("olicomaths.server") + "/oas_api/v1.0.0/" + path).openConnection();
        // With setDoOutput, writing the body below makes the request a POST.
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For an error status, getInputStream throws IOException, so a failing call fails the
        // caller instead of returning a body.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
