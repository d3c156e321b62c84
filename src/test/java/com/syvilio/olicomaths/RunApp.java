/*
 * Runs as a single Robolectric test that works as a scripted driver. It launches the app's
 * launcher activity through AppHost, then reads the comma-separated steps of the taps property and
 * applies each one to the current screen. After every step it lets the app settle and prints the
 * screen name, its visible texts and any toast, and at the end it writes the last screen as a PNG.
 * Steps are matched in a fixed order: back, post=, right or wrong, wait=, then any other step
 * holding = as a field entry, and last a view found by id, by text or as a drawer item.
 */
package com.syvilio.olicomaths;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.ui.baseline.BaselineGameActivity;
import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;

import core.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way a phone would and applies the taps given in -Dtaps, one per step:
 * a view id name clicks that view (or the text of a view without an id), id=text types into a
 * field, right / wrong (or right*N) answers the game's question on the keypad, back presses back, wait=N lets N seconds of the clock pass, a drawer item's id
 * (nav_settings) runs that item. -Doffline starts the phone without a network.
 * Run only when named: mvn -q test -Dtest=RunApp -Dtaps="log_in_button,back"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // The run is online unless the offline property is present at all; its value is never
        // read.
        AppHost host = new AppHost(System.getProperty("offline") == null);
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent chooses the first screen, as a phone's home screen would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        host.start(launcher, launch);
        show(host, "start");
        String taps = System.getProperty("taps", "");
        // An empty taps property gives one empty step, which is skipped, so only the start screen
        // is shown and captured.
        for (String tap : taps.split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) {
                continue;
            }
            if (tap.equals("back")) {
                // A showing dialog takes back before the screen does.
                if (AppHost.dialog() != null) {
                    AppHost.dialog().onBackPressed();
                } else {
                    host.current().onBackPressed();
                }
            } else if (tap.startsWith("post=")) {
                // A call of the backend stand-in's own (e.g. post=school-year/new), as its staff would make it.
                System.out.println("   [server] " + AppHost.post(tap.substring(5), ""));
            } else if (tap.matches("(right|wrong)(\\*\\d+)?")) {
                // Example: right*3 answers three questions right, and a plain wrong answers one
                // question wrongly.
                int times = tap.contains("*") ? Integer.parseInt(tap.substring(tap.indexOf('*') + 1)) : 1;
                for (int i = 0; i < times; i++) {
                    answer(host, tap.startsWith("right"));
                }
            } else if (tap.startsWith("wait=")) {
                host.waitSeconds(Integer.parseInt(tap.substring(5)));
            } else if (tap.contains("=")) {
                // Everything before the first = is the id name and the rest is the text, so the
                // text may itself contain =.
                View field = host.find(tap.substring(0, tap.indexOf('=')));
                String text = tap.substring(tap.indexOf('=') + 1);
                if (field instanceof TextView) {
                    ((TextView) field).setText(text);
                } else if (field instanceof SearchView) {
                    ((SearchView) field).setQuery(text, false);
                } else if (field instanceof AdapterView) {
                    // A spinner: picks the entry shown with that text.
                    AdapterView<?> list = (AdapterView<?>) field;
                    // Each entry with equal text is selected in turn, so the last match stays
                    // selected; if nothing matches, the spinner is left as it was.
                    for (int i = 0; i < list.getCount(); i++) {
                        if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                            list.setSelection(i);
                        }
                    }
                } else {
                    System.out.println("(no field " + tap + ")");
                }
            } else {
                View view = host.find(tap);
                View drawer = host.find("nav_view");
                // A non-zero item means the step names an id in the app; only when it is 0 is the
                // step tried as a text.
                int item = app.getResources().getIdentifier(tap, "id", app.getPackageName());
                if (view == null && host.current() != null && item == 0) {
                    view = AppHost.byText(host.current().getWindow().getDecorView(), tap);
                    // A text inside a row or a button: the nearest view that takes taps, or the list's row.
                    while (view != null && !view.isClickable() && view.getParent() instanceof View
                            && !(view.getParent() instanceof AdapterView)) {
                        view = (View) view.getParent();
                    }
                }
                if (view == null && drawer instanceof NavigationView
                        && ((NavigationView) drawer).getMenu().findItem(item) != null) {
                    // A drawer row has no id of its own: the item's id runs it through the menu.
                    ((NavigationView) drawer).getMenu().performIdentifierAction(item, 0);
                } else if (view == null) {
                    System.out.println("(no view " + tap + " on this screen)");
                } else if (view.getParent() instanceof AdapterView && !view.isClickable()) {
                    // A row of a list, tapped by its text.
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    // The row's position comes from the list itself, and the id passed is 0.
                    list.performItemClick(view, list.getPositionForView(view), 0);
                } else if (!view.isShown() || !view.isEnabled() || !view.isClickable()) {
                    System.out.println("(" + tap + " does not take a tap)");
                } else {
                    // Only a shown, enabled and clickable view gets performClick, as only such a
                    // view would take a finger's tap.
                    view.performClick();
                }
            }
            // stepMillis sets the wall time each step gets, 1500 ms when the property is absent.
            host.settle(Long.getLong("stepMillis", 1500L));
            show(host, tap);
        }
        screenshot(host.current());
    }

    private static void show(AppHost host, String step) {
        Activity current = host.current();
        System.out.println("== " + step + " -> " + (current == null ? "(no screen)" : current.getClass().getSimpleName()));
        for (String line : host.texts()) {
            System.out.println("   " + line);
        }
        // Only the latest toast is printed, then the toasts are reset, so each toast is reported
        // under one step only.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    /**
     * Types the answer of the question on screen (the baseline or endline game's current question,
     * else found by its text in AppState's level) on the keypad, or a wrong one, then taps enter
     * and lets the answer's flash pass.
     */
    private static void answer(AppHost host, boolean right) {
        // Also false when find returns null, so screens without a question are skipped.
        if (!(host.find("question_text_view") instanceof TextView)) {
            System.out.println("(no question on this screen)");
            return;
        }
        String shown = ((TextView) host.find("question_text_view")).getText().toString();
        // Stays 0 if no question matches, so a right answer then types 0.
        double value = 0;
        if (host.current() instanceof BaselineGameActivity) {
            value = ((BaselineGameActivity) host.current()).currentQuestion.answer;
        } else if (host.current() instanceof EndlineGameActivity) {
            value = ((EndlineGameActivity) host.current()).currentQuestion.answer;
        } else {
            // On other screens the answer comes from AppState's level, matched by the shown text;
            // if texts repeat, the last match wins.
            for (Question question : AppState.instance.level.questions) {
                if (question.text.equals(shown)) {
                    value = question.answer;
                }
            }
        }
        host.answer(value, right);
        // One second of app clock, ten steps of 100 ms, passes before the next step reads the
        // screen.
        host.waitSeconds(1);
    }

    private static void screenshot(Activity activity) throws IOException {
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // A window that is not laid out yet has size 0, so 480 by 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The path is relative, so the file lands in the target folder of the working directory,
        // and each run overwrites it.
        File file = new File("target/last-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
