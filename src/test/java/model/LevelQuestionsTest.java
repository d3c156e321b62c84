/*
 * Checks that generated question sets have the right size and that each question's text holds once
 * its answer replaces ❏. agrees() first handles the forms that are not plain equations: a -4
 * answer, rounding, closest-to and comparison questions, the last coding their answer as -1, -2 or
 * -3. Any other text has its leading word form rewritten into arithmetic. Every side of '=' is
 * then evaluated by a small recursive-descent parser (eval, sum, product, power, primary), and
 * each side must match the first.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import app.tables.TablePracticeLevel;
import quiz.MultiplyTask;
import worksheet.MultiplicationWorksheet;

public class LevelQuestionsTest {

    @Test
    public void challengeSetsBuildFifteenAgreeingQuestions() {
        MultiplyTask normal = new MultiplyTask(0);
        assertEquals(-1, normal.levelNumber);
        assertAgree(normal, 15);
        MultiplyTask oneToFive = new MultiplyTask(1);
        assertEquals(-2, oneToFive.levelNumber);
        assertAgree(oneToFive, 15);
    }

    @Test
    public void worksheetBuildsAfterItsTypeIsSet() {
        // Type 12 is addition level 2: the worksheet sets its type before it builds its questions.
        MultiplicationWorksheet worksheet = new MultiplicationWorksheet(12);
        assertEquals(2, worksheet.levelNumber);
        assertAgree(worksheet, 20);
    }

    @Test
    public void tablePracticeLevelPlaysBothLists() {
        TablePracticeLevel level = new TablePracticeLevel(10);
        assertEquals(2, level.levelNumber);
        assertAgree(level, 20);
        assertEquals("2 × 2 = \u274f", level.questions.get(0).text);
        assertEquals("2 × 0 = \u274f", level.questions.get(10).text);
    }

    @Test
    public void everyLevelsQuestionsAgreeWithTheirAnswers() {
        // A known-bad question first shows that the check can fail: 7 × 3 gives 21, not 20.
        Question wrong = new Question();
        wrong.text = "7 × 3 = ❏";
        wrong.answer = 20;
        assertFalse(agrees(wrong));
        for (int round = 0; round < 20; round++) {
            for (int kind = 0; kind <= 18; kind++) {
                assertAgree(new TablePracticeLevel(kind), 20);
            }
            for (int type = 0; type <= 29; type++) {
                // Type 20 is the easter-egg level (algebra, surds, trigonometry).
                if (type == 20) continue;
                assertAgree(new MultiplicationWorksheet(type), 20);
            }
        }
    }

    static void assertAgree(BaseLevel level, int size) {
        assertEquals(size, level.questions.size());
        for (Question q : level.questions) {
            assertTrue(q.text + " / " + q.answer, agrees(q));
        }
    }

    private static final Pattern ROUND = Pattern.compile("Round (\\d+) to the nearest (\\d+)");

    /** Whether the question's text, with the answer put in place of ❏, holds. */
    static boolean agrees(Question q) {
        String t = q.text.trim();
        // -4 is the UNDEFINED key
        if (q.answer == -4) return t.contains("÷ 0 =");
        // Only the clause after the last ' so ' is checked, e.g. 'a so 12 + 5 = ❏' becomes '12 + 5
        // = ❏'.
        if (t.contains(" so ")) t = t.substring(t.lastIndexOf(" so ") + 4);
        Matcher m = ROUND.matcher(t);
        if (m.matches()) {
            double n = Double.parseDouble(m.group(1)), to = Double.parseDouble(m.group(2));
            // Round 347 to the nearest 10 gives 347/10 = 34.7, rounded to 35, times 10 = 350; only
            // whole numbers match the pattern.
            return Math.round(n / to) * to == q.answer;
        }
        if (t.contains(" is closest to ")) {
            String[] parts = t.split(" is closest to ");
            double value = eval(parts[0]);
            double best = Double.MAX_VALUE;
            boolean listed = false;
            for (String option : parts[1].split(" or ")) {
                double o = Double.parseDouble(option.trim());
                best = Math.min(best, Math.abs(o - value));
                listed |= o == q.answer;
            }
            // The answer must be one of the options and at least as close as every other, so a tie
            // accepts either; for 3.9 with options 3 or 4, best is 0.1 and only 4 passes.
            return listed && Math.abs(q.answer - value) == best;
        }
        if (t.startsWith("Fill in <; >; or =: ") || t.startsWith("Replace ❏ with <; > or = : ")) {
            String[] sides = t.substring(t.indexOf(':') + 1).split("❏");
            int c = Double.compare(eval(sides[0]), eval(sides[1]));
            // Left larger expects -1, smaller -2, equal -3; e.g. '3 × 4 ❏ 11' gives 12 > 11 and so
            // -1.
            return q.answer == (c > 0 ? -1 : c < 0 ? -2 : -3);
        }
        // Only a leading word form is rewritten: 'One more than 4 is ❏' becomes '4 + 1 = ❏';
        // Double and Half keep the rest of the text, so that text needs its own '='.
        t = t.replaceAll("^Double (\\d+)", "2 × $1").replaceAll("^Half (\\d+)", "$1 ÷ 2")
                .replaceAll("^One more than (\\d+) is", "$1 + 1 =").replaceAll("^One less than (\\d+) is", "$1 - 1 =")
                .replaceAll("^The number half-way between (\\d+) and (\\d+) is", "($1 + $2) ÷ 2 =");
        // Whole answers print without '.0' and sit in parentheses, so an answer of -3 in '❏²'
        // gives (-3)² = 9 rather than -(3²).
        String answer = q.answer == Math.rint(q.answer) ? Long.toString((long) q.answer) : Double.toString(q.answer);
        String[] sides = t.replace("❏", "(" + answer + ")").split("=");
        // Text with no '=' fails; otherwise every side must equal the first within 1e-9, so chains
        // like 'a = b = ❏' are checked.
        if (sides.length < 2) return false;
        double first = eval(sides[0]);
        for (String side : sides) {
            if (Math.abs(eval(side) - first) > 1e-9) return false;
        }
        return true;
    }

    /** Evaluates + - × ÷ ( ) ² ³ √ over whole and decimal numbers. */
    static double eval(String s) {
        List<String> tokens = new ArrayList<>();
        // Anything outside these tokens, such as spaces or letters, is dropped; numbers carry no
        // sign, since primary reads minus.
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?|[-+×÷*/()²³√]").matcher(s);
        while (m.find()) tokens.add(m.group());
        // A one-element array lets all the helpers share and advance one cursor; leftover tokens,
        // e.g. a stray ')', make eval throw.
        int[] pos = {0};
        double v = sum(tokens, pos);
        if (pos[0] != tokens.size()) throw new IllegalArgumentException(s);
        return v;
    }

    private static double sum(List<String> tokens, int[] pos) {
        double v = product(tokens, pos);
        while (pos[0] < tokens.size() && (tokens.get(pos[0]).equals("+") || tokens.get(pos[0]).equals("-"))) {
            v = tokens.get(pos[0]++).equals("+") ? v + product(tokens, pos) : v - product(tokens, pos);
        }
        return v;
    }

    private static double product(List<String> tokens, int[] pos) {
        double v = power(tokens, pos);
        while (pos[0] < tokens.size()) {
            String op = tokens.get(pos[0]);
            // A √ or ( right after a value multiplies it, so '2√9' gives 6 and '3(4)' gives 12;
            // dividing by zero gives Infinity or NaN, not an exception.
            if (op.equals("×") || op.equals("*")) { pos[0]++; v *= power(tokens, pos); }
            else if (op.equals("÷") || op.equals("/")) { pos[0]++; v /= power(tokens, pos); }
            else if (op.equals("√") || op.equals("(")) v *= power(tokens, pos);
            else break;
        }
        return v;
    }

    private static double power(List<String> tokens, int[] pos) {
        double v = primary(tokens, pos);
        // Postfix powers apply in turn, so 2²³ is (2²)³ = 64.
        while (pos[0] < tokens.size() && (tokens.get(pos[0]).equals("²") || tokens.get(pos[0]).equals("³"))) {
            v = Math.pow(v, tokens.get(pos[0]++).equals("²") ? 2 : 3);
        }
        return v;
    }

    private static double primary(List<String> tokens, int[] pos) {
        String tok = tokens.get(pos[0]++);
        // Unary minus and √ take a whole power, so '-3²' gives -9 and '√4²' gives 4; a side with
        // no tokens makes tokens.get throw IndexOutOfBoundsException.
        if (tok.equals("-")) return -power(tokens, pos);
        if (tok.equals("√")) return Math.sqrt(power(tokens, pos));
        if (tok.equals("(")) {
            double v = sum(tokens, pos);
            pos[0]++;
            return v;
        }
        return Double.parseDouble(tok);
    }
}
