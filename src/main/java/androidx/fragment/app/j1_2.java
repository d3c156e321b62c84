package androidx.fragment.app;

import java.util.ArrayList;

import app.miviro.MathQuestions;
import model.Question;

/**
 * Helpers R8 outlined from the app's question code.
 */
public final class j1_2 {
    public static double e(double min, double max, double mult, double add) {
        return MathQuestions.randomInRange(min, max) * mult + add;
    }

    public static Question f(ArrayList list, Question question) {
        list.add(question);
        return new Question();
    }

    public static String h(int a, int b, StringBuilder sb) {
        return sb.append(a * b).toString();
    }

    public static String i(int a, int b, StringBuilder sb, String suffix) {
        return sb.append(a * b).append(suffix).toString();
    }

    public static String j(StringBuilder sb, int n, String suffix) {
        return sb.append(n).append(suffix).toString();
    }

    public static StringBuilder l(ArrayList list, Object pair) {
        list.add(pair);
        return new StringBuilder();
    }
}
