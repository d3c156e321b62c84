/*
 * Static one-line helpers used by the game, menu and avatar screens. Each takes objects the caller
 * already holds, does one step on them, and returns what the caller needs next. The steps are a
 * random value, a list add, a product appended to text, a background colour or a click listener.
 * Several change their arguments as well as returning, so the caller's list, StringBuilder or view
 * is altered in place.
 */
package androidx.fragment.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import java.util.ArrayList;

import app.handlers.KeypadSymbolListener;
import app.listeners.MainMenuClickListener;
import app.miviro.MathQuestions;
import app.multiplication.levelnav.MainPregameListener;
import model.Question;
import worksheet.MultiplicationWorksheet;

/**
 * Small helpers of the app's own code that the build had moved out of their callers.
 */
public final class j1_2 {

    /**
     * The value from MathQuestions.randomInRange is scaled, then shifted: a draw of 3 with mult 2
     * and add 1 gives 7.
     */
    public static double e(double min, double max, double mult, double add) {
        return MathQuestions.randomInRange(min, max) * mult + add;
    }

    /**
     * Adds the finished question to the list and hands back a fresh Question, so a caller can keep
     * filling one variable in a loop.
     */
    public static Question f(ArrayList list, Question question) {
        list.add(question);
        return new Question();
    }

    /**
     * The colour resource is read as text and parsed by Color.parseColor before the drawable is
     * looked up through the second context.
     */
    public static Drawable g(Context context, int colorRes, View view, Context drawableContext, int drawableRes) {
        view.setBackgroundColor(Color.parseColor(context.getString(colorRes)));
        return ContextCompat.getDrawable(drawableContext, drawableRes);
    }

    /**
     * Appends the product to sb and returns sb's whole text, so "3 x 4 = " becomes "3 x 4 = 12";
     * sb keeps the appended digits afterwards.
     */
    public static String h(int first, int second, StringBuilder sb) {
        return sb.append(first * second).toString();
    }

    public static String i(int first, int second, StringBuilder sb, String suffix) {
        return sb.append(first * second).append(suffix).toString();
    }

    public static String j(StringBuilder sb, int n, String suffix) {
        return sb.append(n).append(suffix).toString();
    }

    /**
     * Same pattern as f: the finished pair goes into the list and a new empty StringBuilder is
     * returned for the next one.
     */
    public static StringBuilder l(ArrayList list, Object pair) {
        list.add(pair);
        return new StringBuilder();
    }

    public static MultiplicationWorksheet n(AdditionMainActivity activity, int type) {
        return new MultiplicationWorksheet(type);
    }

    public static void p(TextView display, int code, Button key) {
        key.setOnClickListener(new KeypadSymbolListener(display, code));
    }

    public static void q(AdditionAvatarSelectionActivity context, int colorRes, View view) {
        view.setBackgroundColor(Color.parseColor(context.getString(colorRes)));
    }

    public static void r(AdditionMainActivity context, int colorRes, Button button) {
        button.setBackgroundColor(Color.parseColor(context.getString(colorRes)));
    }

    public static void s(MultiplicationAvatarSelectionActivity context, int colorRes, View view) {
        view.setBackgroundColor(Color.parseColor(context.getString(colorRes)));
    }

    public static void t(MultiplicationMainActivity context, int colorRes, Button button) {
        button.setBackgroundColor(Color.parseColor(context.getString(colorRes)));
    }

    public static boolean x(TextView textView, String text) {
        return textView.getText().toString().equals(text);
    }

    public static void y(AdditionMainActivity activity, int index, Button button) {
        button.setOnClickListener(new MainMenuClickListener(activity, index));
    }

    public static void z(MultiplicationMainActivity activity, int index, Button button) {
        button.setOnClickListener(new MainPregameListener(activity, index));
    }
}
