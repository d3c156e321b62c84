/*
 * Builds randomized arithmetic drill questions: each static factory draws its operands with
 * MathQuestions.randomInRange, writes the question text with ❏ marking the blank, and returns a
 * new Question whose answer field holds the value that fills the blank. Most factories share one
 * shape. They draw, sometimes redraw in a while loop until the value avoids a rejected set, build
 * the string from (int)-truncated operands, then compute the answer from the untruncated doubles.
 * Comparison questions store codes instead of numbers: -1 for >, -2 for <, -3 for =, and one
 * division-by-zero question stores -4. The class holds no fields, so the factories can be called
 * in any order. One helper, playTogetherWithTotalDuration, is unrelated to questions: it pads an
 * AnimatorSet with an empty animator as long as its longest child.
 */
package math.quiz;

import model.Question;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.fragment.app.j1_2;

import java.util.ArrayList;

import app.miviro.MathQuestions;

/**
 * Declared abstract and holding only static methods and no fields, so callers reach every factory
 * through the class name and never need an instance.
 */
public abstract class QuizProblems {
    /**
     * Asks for 6 × n with n drawn from 6 to 12 while redrawing 10 and 11, so with whole draws n is
     * 6, 7, 8, 9 or 12; for n 8 the text is "6 × 8 = ❏ " and the answer 48.
     */
    public static Question multiplyBySixFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        // The loop ends only when randomInRange yields a value other than 10 or 11, so the range
        // passed to it must contain some other value or the loop never finishes.
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "6 × " + (int) (first) + " = ❏ ";
        // The answer comes from the raw double while the text shows the (int) cast, so text and
        // answer agree only when the draw is a whole number.
        double answer = 6.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing-factor form: the answer is drawn first and the shown product is derived from it, so
     * the equation always has a whole solution for whole draws; 11 gives "4 ×  ❏ = 44" with answer
     * 11.
     */
    public static Question divideByFourPrompt() {
        double answer = MathQuestions.randomInRange(10.0, 12.0);
        // The separate " " piece puts two spaces between × and ❏. Multiplication binds tighter
        // than +, so (int)(answer) * 4 is computed before concatenation and 11 prints as 44 rather
        // than as 11 followed by 4.
        String question = "4 × " + " " + "❏" + " = " + (int) (answer) * 4;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }


    /**
     * Same draw and redraw as the six-times fact but with 5; n 12 gives "5 × 12 = ❏ " with answer
     * 60.
     */
    public static Question multiplyByFiveFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "5 × " + (int) (first) + " = ❏ ";
        double answer = 5.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 10 to 12; 10 gives "9 ×  ❏ = 90" with answer 10.
     */
    public static Question missingFactorTimesNine() {
        double answer = MathQuestions.randomInRange(10.0, 12.0);
        String question = "9 × " + " " + "❏" + " = " + (int) (answer) * 9;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Nine-times fact over 6 to 12 without 10 and 11; n 7 gives "9 × 7 = ❏ " with answer 63.
     */
    public static Question multiplyByNineFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "9 × " + (int) (first) + " = ❏ ";
        double answer = 9.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Builds the dividend as the quotient times 3, so the division is exact for whole draws;
     * quotient 4 gives "12 ÷ 3 = ❏ " with answer 4.
     */
    public static Question divideByThreeQuotientSmall() {
        double quotient_big = MathQuestions.randomInRange(1.0, 5.0);
        int dividend_med = (int) (quotient_big) * 3;
        String question = dividend_med + " ÷ 3 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        // The stored answer is the raw quotient_big double, while the dividend in the text was
        // built from its truncated int.
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Two-times fact over 6 to 12 without 10 and 11; n 9 gives "2 × 9 = ❏ " with answer 18.
     */
    public static Question multiplyByTwoFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "2 × " + (int) (first) + " = ❏ ";
        double answer = 2.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Asks n × 0, where n is a draw from 1 to 9 added to the result of nested j1_2.e calls fed a
     * draw scaled by 1000; whatever n turns out to be, the answer is the constant 0, so n only
     * shapes the displayed text.
     */
    public static Question multiplyByZero() {
        double dividend;
        dividend = j1_2.e(0.0, 9.0, 10.0, j1_2.e(0.0, 9.0, 100.0, MathQuestions.randomInRange(0.0, 9.0) * 1000.0));
        double number = MathQuestions.randomInRange(1.0, 9.0) + dividend;
        // The (int) cast truncates n for display only; nothing downstream in this method reads
        // number again.
        String question = (int) (number) + " × 0 = " + "❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = 0.0;
        return qa;
    }

    /**
     * Four-times fact over 6 to 12 without 10 and 11; n 6 gives "4 × 6 = ❏ " with answer 24.
     */
    public static Question multiplyByFourFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "4 × " + (int) (first) + " = ❏ ";
        double answer = 4.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 4 with the quotient drawn from 1 to 5; quotient 5 gives "20 ÷ 4 = ❏ " with
     * answer 5.
     */
    public static Question divideByFourQuotientSmall() {
        double quotient_big = MathQuestions.randomInRange(1.0, 5.0);
        int dividend_med = (int) (quotient_big) * 4;
        String question = dividend_med + " ÷ 4 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Eight-times fact over 6 to 12 without 10 and 11; n 12 gives "8 × 12 = ❏ " with answer 96.
     */
    public static Question multiplyByEightFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "8 × " + (int) (first) + " = ❏ ";
        double answer = 8.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 5 with the quotient drawn from 1 to 5; quotient 3 gives "15 ÷ 5 = ❏ " with
     * answer 3.
     */
    public static Question divideByFiveQuotientSmall() {
        double quotient_big = MathQuestions.randomInRange(1.0, 5.0);
        int dividend_med = (int) (quotient_big) * 5;
        String question = dividend_med + " ÷ 5 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Pairs a first factor from 1 to 12 with a second factor drawn from 0 to 10 and redrawn while
     * it equals 3 through 9, so with whole draws the second factor is 0, 1, 2 or 10; 7 and 10 give
     * "7 × 10 = ❏ " with answer 70.
     */
    public static Question multiplyTwoFactors() {
        double second = MathQuestions.randomInRange(0.0, 10.0);
        // Seven equality tests; only a draw matching none of them ends the loop, so roughly two
        // thirds of whole draws in this range are thrown away.
        while ((second == 3.0) || (second == 4.0) || (second == 5.0) || (second == 6.0)
                || (second == 7.0) || (second == 8.0) || (second == 9.0)) {
            second = MathQuestions.randomInRange(0.0, 10.0);
        }
        // The first factor is drawn after the loop and has no rejected values.
        double first = MathQuestions.randomInRange(1.0, 12.0);
        String question = (int) (first) + " × " + (int) (second) + " = ❏ ";
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The blank is the dividend, so the answer is the product of the two shown numbers; both
     * factors are drawn from 6 to 12 without 10 and 11, and divisor 7 with quotient 12 gives "❏ ÷
     * 7 = 12" with answer 84.
     */
    public static Question missingFactorItem() {
        double second = MathQuestions.randomInRange(6.0, 12.0);
        while ((second == 10.0) || (second == 11.0)) {
            second = MathQuestions.randomInRange(6.0, 12.0);
        }
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        // The divisor comes from second, which is drawn from 6 upward, so it is never 0 and the
        // equation always has a solution.
        String question = "❏ ÷ " + (int) (second) + " = " + (int) (first);
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Multiplies a one-or-two-digit factor scaled by a power of ten; first 7, second 4 and
     * multiplier 100 give "700 × 4 = ❏ " with answer 2800.
     */
    public static Question tensProblem() {
        // With a whole exponent from 1 to 3 this is 10, 100 or 1000; the (int) casts below rely on
        // that value being whole.
        double multiplier = Math.pow(10.0, MathQuestions.randomInRange(1.0, 3.0));
        double first = MathQuestions.randomInRange(2.0, 12.0);
        double second = MathQuestions.randomInRange(2.0, 12.0);
        // The scaled factor is multiplied in int arithmetic before concatenation; the largest
        // case, 12 × 1000 = 12000, fits easily.
        String question = (int) (first) * (int) (multiplier) + " × " + (int) (second) + " = ❏ ";
        // Uses the same three values as the text, so the answer equals the shown product when all
        // draws are whole.
        double answer = first * second * multiplier;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Asks n ÷ 0, which has no numeric quotient, so the stored answer is the fixed code -4, kept
     * apart from the -1, -2 and -3 codes the comparison questions use; n is built the same way as
     * in multiplyByZero.
     */
    public static Question divideByZeroNegative() {
        double dividend;
        dividend = j1_2.e(0.0, 9.0, 10.0, j1_2.e(0.0, 9.0, 100.0, MathQuestions.randomInRange(0.0, 9.0) * 1000.0));
        double number = MathQuestions.randomInRange(1.0, 9.0) + dividend;
        String question = (int) (number) + " ÷ 0 = " + "❏";
        double answer = -4.0;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Dividend and divisor carry the same power of ten, so it cancels and the quotient is just
     * first; first 6, second 3 and multiplier 10 give "180 ÷ 30 = ❏ " with answer 6.
     */
    public static Question unknownDivisionProblem() {
        double multiplier = Math.pow(10.0, MathQuestions.randomInRange(1.0, 3.0));
        double first = MathQuestions.randomInRange(2.0, 12.0);
        double second = MathQuestions.randomInRange(2.0, 12.0);
        // The largest dividend, 12 × 12 × 1000 = 144000, stays well inside int range for this
        // arithmetic.
        String question = (int) (first) * (int) (second) * (int) (multiplier) + " ÷ "
                + (int) (second) * (int) (multiplier) + " = ❏ ";
        double answer = first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 2 with the quotient drawn from 6 to 9; quotient 7 gives "14 ÷ 2 = ❏ " with
     * answer 7.
     */
    public static Question divideByTwoQuotientMid() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 2;
        String question = dividend_med + " ÷ 2 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Comparison question: the learner puts <, > or = between a product of two two-digit numbers
     * and 1000, and the answer is a code, not a number: -1 for a product above 1000, -2 below, -3
     * equal.
     */
    public static Question estimateQuestion(){
        double first = MathQuestions.randomInRange(1.0, 4.0);
        // The upper bound shrinks as first grows, so with whole draws first + second never exceeds
        // 5; first 2 lets second range from 1 to 3, and first 4 pins it to 1.
        double second = MathQuestions.randomInRange(1.0, 5 - (int)first);
        // Each two-digit factor takes its drawn digit as tens plus a ones digit from 1 to 9; first
        // 2, second 3, ones 5 and 8 give b 25 and a 38.
        double b = 10.0 * first + MathQuestions.randomInRange(1.0, 9.0);
        double a = 10.0 * second + MathQuestions.randomInRange(1.0, 9.0);
        double product = a * b;
        // Continuing the example, 25 × 38 = 950 is below 1000, so the code is -2.
        double answer = (product > 1000) ? -1.0 : ((product < 1000) ? -2.0 : -3.0);
        // The text shows b before a, the reverse of the order they were built in; the product and
        // code do not depend on that order.
        String question = "Replace ❏ with <; > or = : " + (int) (b) + " × " + (int) (a) + " ❏ 1000";
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 6 with the quotient drawn from 6 to 9; quotient 8 gives "48 ÷ 6 = ❏ " with
     * answer 8.
     */
    public static Question divideBySixQuotientMid() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 6;
        String question = dividend_med + " ÷ 6 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 4 with the quotient drawn from 6 to 9; quotient 9 gives "36 ÷ 4 = ❏ " with
     * answer 9.
     */
    public static Question divideByFourPuzzle() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 4;
        String question = dividend_med + " ÷ 4 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Asks n × 10, where n is a draw from 1 to 9 added to the result of a single j1_2.e call fed a
     * draw scaled by 100; the answer is ten times the same n the text shows when n is whole.
     */
    public static Question tensExercise() {
        double first;
        first = j1_2.e(0.0, 9.0, 10.0, MathQuestions.randomInRange(0.0, 9.0) * 100.0);
        double number = MathQuestions.randomInRange(1.0, 9.0) + first;
        String question = (int) (number) + " × 10 = " + "❏";
        double answer = 10.0 * number;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 2 with the quotient drawn from 4 to 6; quotient 5 gives "10 ÷ 2 = ❏" with
     * answer 5. This text has no trailing space after ❏, unlike several siblings.
     */
    public static Question divideByTwoQuotientLarge() {
        double quotient_big = MathQuestions.randomInRange(4.0, 6.0);
        int dividend_med = (int) (quotient_big) * 2;
        String question = dividend_med + " ÷ 2 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 5 with the quotient drawn from 6 to 9; quotient 6 gives "30 ÷ 5 = ❏ " with
     * answer 6.
     */
    public static Question divideByFiveFromSixToNine() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 5;
        String question = dividend_med + " ÷ 5 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 4 with the quotient drawn from 4 to 6; quotient 4 gives "16 ÷ 4 = ❏" with
     * answer 4.
     */
    public static Question divideByFourQuotientWide() {
        double quotient_big = MathQuestions.randomInRange(4.0, 6.0);
        int dividend_med = (int) (quotient_big) * 4;
        String question = dividend_med + " ÷ 4 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 9 with the quotient drawn from 6 to 9; quotient 7 gives "63 ÷ 9 = ❏ " with
     * answer 7.
     */
    public static Question divideByNineFromSixToNine() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 9;
        String question = dividend_med + " ÷ 9 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 9 with the quotient drawn from 4 to 6; quotient 6 gives "54 ÷ 9 = ❏" with
     * answer 6.
     */
    public static Question divideByNineQuotientWide() {
        double quotient_big = MathQuestions.randomInRange(4.0, 6.0);
        int dividend_med = (int) (quotient_big) * 9;
        String question = dividend_med + " ÷ 9 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Fact-family question: shows a division fact and asks for the matching product; a 4 and b 7
     * give "28 ÷ 4 = 7 so 4 × 7  = ❏" with answer 28. The string has two spaces before the final
     * "=".
     */
    public static Question twoFactorsFamilyFacts() {
        // a is drawn from 2 upward, so the shown divisor is never 0.
        double a = MathQuestions.randomInRange(2.0, 9.0);
        double b = MathQuestions.randomInRange(2.0, 9.0);
        double product = a * b;
        String question = (int) (product) + " ÷ " + (int) (a) + " = "
                + (int) (b) + " so "  + (int) (a) + " × " + (int) (b) + "  = ❏";
        double answer = product;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The first factor is drawn from 3 to 11 and redrawn while it equals 6 through 10, so with
     * whole draws it is 3, 4, 5 or 11; first 11 and second 4 give "11 × 4 = ❏ " with answer 44.
     */
    public static Question multiplyThreeByEleven() {
        double first = MathQuestions.randomInRange(3.0, 11.0);
        while ((first == 6.0) || (first == 7.0) || (first == 8.0)
                || (first == 9.0) || (first == 10.0)) {
            first = MathQuestions.randomInRange(3.0, 11.0);
        }
        double second = MathQuestions.randomInRange(3.0, 9.0);
        String question = (int) (first) + " × " + (int) (second) + " = ❏ ";
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The blank is the dividend; the divisor is drawn from 1 to 10 while redrawing 3 through 9, so
     * with whole draws it is 1, 2 or 10 and never 0. Divisor 2 with quotient 9 gives "❏ ÷ 2 = 9"
     * with answer 18.
     */
    public static Question missingFactorQuestion() {
        double first = MathQuestions.randomInRange(1.0, 10.0);
        while ((first == 3.0) || (first == 4.0) || (first == 5.0) || (first == 6.0)
                || (first == 7.0) || (first == 8.0) || (first == 9.0)) {
            first = MathQuestions.randomInRange(1.0, 10.0);
        }
        double second = MathQuestions.randomInRange(1.0, 12.0);

        String question = "❏ ÷ " + (int) (first) + " = " + (int) (second);
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The blank carries the power of ten: second 5, first 4 and multiplier 100 give "5 × ❏ = 2000"
     * with answer 400.
     */
    public static Question missingFactorCard() {
        double multiplier = Math.pow(10.0, MathQuestions.randomInRange(1.0, 3.0));
        double second = MathQuestions.randomInRange(2.0, 12.0);
        double first = MathQuestions.randomInRange(2.0, 12.0);
        String question = (int) (second) + " × ❏ = "
                + (int) (second) * (int) (first) * (int) (multiplier);
        double answer = first * multiplier;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 2 with the quotient drawn from 7 to 9; quotient 8 gives "16 ÷ 2 = ❏" with
     * answer 8.
     */
    public static Question divideByTwoExercise() {
        double quotient_big = MathQuestions.randomInRange(7.0, 9.0);
        int dividend_med = (int) (quotient_big) * 2;
        String question = dividend_med + " ÷ 2 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 4 with the quotient drawn from 7 to 9; quotient 7 gives "28 ÷ 4 = ❏" with
     * answer 7.
     */
    public static Question divideByFourExercise() {
        double quotient_big = MathQuestions.randomInRange(7.0, 9.0);
        int dividend_med = (int) (quotient_big) * 4;
        String question = dividend_med + " ÷ 4 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 9 with the quotient drawn from 7 to 9; quotient 9 gives "81 ÷ 9 = ❏" with
     * answer 9.
     */
    public static Question divideBySevenNineQuotient() {
        double quotient_big =MathQuestions.randomInRange(7.0, 9.0);
        int dividend_med = (int) (quotient_big) * 9;
        String question = dividend_med + " ÷ 9 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Shows a multiplication fact, then asks for the divisor of the related division; first 3 and
     * second 6 give "3 × 6 = 18 so 18 ÷ ❏ = 6" with answer 3.
     */
    public static Question relatedFactsTwoNine() {
        double first = MathQuestions.randomInRange(2.0, 9.0);
        double second = MathQuestions.randomInRange(2.0, 9.0);
        // The product is truncated once and reused in both halves of the text, so the two shown
        // products always match.
        int product = (int) (first * second);
        String question = (int) (first) + " × " + (int) (second) + " = " + product
                + " so " + product + " ÷ " + "❏" + " = " + ((int) second);
        double answer = first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 3 with the quotient drawn from 10 to 12; quotient 12 gives "36 ÷ 3 = ❏"
     * with answer 12.
     */
    public static Question divideByThreeQuotientTen() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 3;
        String question = dividend_med + " ÷ 3 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Same draws as multiplyThreeByEleven but the text puts second first; first 5 and second 8
     * give "8 × 5 = ❏ " with answer 40.
     */
    public static Question multiplyTwoFactorsMid() {
        double first = MathQuestions.randomInRange(3.0, 11.0);
        while ((first == 6.0) || (first == 7.0) || (first == 8.0)
                || (first == 9.0) || (first == 10.0)) {
            first = MathQuestions.randomInRange(3.0, 11.0);
        }
        double second = MathQuestions.randomInRange(3.0, 9.0);
        String question = (int) (second) + " × " + (int) (first) + " = ❏ ";
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The divisor is drawn from 3 to 11 and redrawn only for 6 through 9, so with whole draws it
     * is 3, 4, 5, 10 or 11; divisor 4 with quotient 9 gives "36 ÷ 4 = ❏ " with answer 9.
     */
    public static Question divideByThreeMissingQuotient() {
        double first = MathQuestions.randomInRange(3.0, 11.0);
        // Unlike the loops in multiplyThreeByEleven and multiplyTwoFactorsMid, 10 is not rejected
        // here.
        while ((first == 6.0) || (first == 7.0) || (first == 8.0) || (first == 9.0)) {
            first = MathQuestions.randomInRange(3.0, 11.0);
        }
        double second = MathQuestions.randomInRange(3.0, 12.0);
        String question = (int) (second) * (int) (first)
                + " ÷ " + (int) (first) + " = " + "❏" + " ";
        double answer = second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The power of ten sits on the shown factor and the product, not the blank; second 3, first 5
     * and multiplier 10 give "❏ × 50 = 150" with answer 3.
     */
    public static Question missingFactorPuzzle() {
        double multiplier = Math.pow(10.0, MathQuestions.randomInRange(1.0, 3.0));
        double second = MathQuestions.randomInRange(2.0, 12.0);
        double first = MathQuestions.randomInRange(2.0, 12.0);
        String question = "❏" + " × " + (int) (first) * (int) (multiplier) +
                " = " + (int) (second) * (int) (first) * (int) (multiplier);
        double answer = second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Single-digit times ten; first 6 gives "6 × 10 = ❏" with answer 60.
     */
    public static Question tensQuestion() {
        double first = MathQuestions.randomInRange(1.0, 9.0);
        String question = (int) (first) + " × 10 = ❏";
        double answer = first * 10.0;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 6 with the quotient drawn from 10 to 12; quotient 11 gives "66 ÷ 6 = ❏"
     * with answer 11.
     */
    public static Question divideBySixQuotientTen() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 6;
        String question = dividend_med + " ÷ 6 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Derived-fact question: shows 2 × n with its product and asks for 4 × n. The tens and ones
     * digits are each drawn from 1 to 7 while redrawing 3 and 4; tens 5 and ones 2 give "2 × 52 =
     * 104 so 4 × 52 = ❏" with answer 208.
     */
    public static Question factsExercise() {
        double a = MathQuestions.randomInRange(1.0, 7.0);
        while((a == 3.0) || (a == 4.0)) {
            a = MathQuestions.randomInRange(1.0, 7.0);
        }
        // Shifts the first digit into the tens place before the ones digit is added, so number is
        // a two-digit value.
        a = 10.0 * a;
        double b = MathQuestions.randomInRange(1.0, 7.0);
        while((b == 3.0) || (b == 4.0)) {
            b = MathQuestions.randomInRange(1.0, 7.0);
        }
        double number = a + b;
        String question = "2 × " + (int) (number) + " = " + (int) (2.0 * number)
                + " so " + "4 × " + (int) (number) + " = " + "❏";
        double answer = 4.0 * number;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Plays every animator in list together on set, along with an empty ValueAnimator placed first
     * whose duration is the latest end time among the children. Children with delay 100 and
     * duration 300 and with delay 0 and duration 350 end at 400 and 350, so the spacer lasts 400.
     * Every element must be an Animator or the cast throws ClassCastException; an empty list
     * yields a spacer of duration 0.
     */
    public static void playTogetherWithTotalDuration(AnimatorSet set, ArrayList list) {
        int size = list.size();
        long longestEnd = 0L;
        for (int i = 0; i < size; i++) {
            Animator child = (Animator) list.get(i);
            long startDelay = child.getStartDelay();
            // A child's end time is its start delay plus its duration; only the maximum over all
            // children is kept.
            longestEnd = Math.max(longestEnd, child.getDuration() + startDelay);
        }
        // empty animator lasting as long as the longest child
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(longestEnd);
        // Inserting at index 0 changes the caller's list and the spacer stays in it, so calling
        // this twice on the same list adds a second spacer.
        list.add(0, spacer);
        // Started together, the spacer finishes no earlier than the last child, so its length sets
        // a floor on how long the set runs.
        set.playTogether(list);
    }

    /**
     * Exact division by 2 with the quotient drawn from 10 to 12; quotient 10 gives "20 ÷ 2 = ❏"
     * with answer 10.
     */
    public static Question divideByTwoQuotientTen() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 2;
        String question = dividend_med + " ÷ 2 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Same draws as multiplyTwoFactors with the factors swapped in the text; second 2 and first 9
     * give "2 × 9 = ❏ " with answer 18.
     */
    public static Question multiplyTwoFactorsSmall() {
        double second = MathQuestions.randomInRange(0.0, 10.0);
        while ((second == 3.0) || (second == 4.0) || (second == 5.0) || (second == 6.0)
                || (second == 7.0) || (second == 8.0) || (second == 9.0)) {
            second = MathQuestions.randomInRange(0.0, 10.0);
        }
        double first = MathQuestions.randomInRange(1.0, 12.0);
        String question = (int) (second) + " × " + (int) (first) + " = ❏ ";
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 4 with the quotient drawn from 10 to 12; quotient 12 gives "48 ÷ 4 = ❏"
     * with answer 12.
     */
    public static Question divideByFourQuotientTen() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 4;
        String question = dividend_med + " ÷ 4 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * The divisor is drawn from 1 to 10 while redrawing 3 through 9, so with whole draws it is 1,
     * 2 or 10 and never 0; the dividend is built as their product, so divisor 10 and quotient 7
     * give "70 ÷ 10 = ❏ " with answer 7.
     */
    public static Question divideTwoFactorsSmall() {
        double divisor = MathQuestions.randomInRange(1.0, 10.0);
        while ((divisor == 3.0) || (divisor == 4.0) || (divisor == 5.0) || (divisor == 6.0)
                || (divisor == 7.0) || (divisor == 8.0) || (divisor == 9.0)) {
            divisor = MathQuestions.randomInRange(1.0, 10.0);
        }
        double quotient = MathQuestions.randomInRange(1.0, 12.0);
        int dividend = (int) (quotient) * (int) (divisor);
        String question = dividend + " ÷ " + (int) (divisor) + " = " + "❏" + " ";
        double answer = quotient;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 9 with the quotient drawn from 10 to 12; quotient 11 gives "99 ÷ 9 = ❏"
     * with answer 11.
     */
    public static Question divideByNineQuotientTen() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 9;
        String question = dividend_med + " ÷ 9 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * The power of ten is shown on a factor and the blank is the full product; second 3, first 8
     * and multiplier 100 give "3 × 800 = ❏ " with answer 2400.
     */
    public static Question tensCard() {
        double multiplier = Math.pow(10.0, MathQuestions.randomInRange(1.0, 3.0));
        double second = MathQuestions.randomInRange(2.0, 12.0);
        double first = MathQuestions.randomInRange(2.0, 12.0);
        String question = (int) (second) + " × " + (int) (first) * (int) (multiplier)
                + " = " + "❏" + " ";
        double answer = first * second * multiplier;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Shows a division fact and asks for the missing factor of the related multiplication; first 6
     * and second 4 give "24 ÷ 6 = 4 so 6 × ❏ = 24" with answer 4.
     */
    public static Question divisionFamilyFacts() {
        double first = MathQuestions.randomInRange(2.0, 9.0);
        double second = MathQuestions.randomInRange(2.0, 9.0);
        int product = (int) (first * second);
        String question = product + " ÷ " + (int) (first) + " = " + (int) (second)
                + " so " + (int) (first) + " × " + "❏" + " = " + product;
        double answer = second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Only the dividend carries the power of ten, so it moves into the answer; first 7, second 4
     * and multiplier 10 give "280 ÷ 4 = ❏ " with answer 70.
     */
    public static Question unknownDivisionQuestion() {
        double multiplier = Math.pow(10.0, MathQuestions.randomInRange(1.0, 3.0));
        double second = MathQuestions.randomInRange(2.0, 12.0);
        double first = MathQuestions.randomInRange(2.0, 12.0);
        String question = (int) (first) * (int) (second) * (int) (multiplier) + " ÷ " +
                (int) (second) + " = " + "❏" + " ";
        double answer = first * multiplier;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 11 with the quotient drawn from 10 to 12; quotient 10 gives "110 ÷ 11 = ❏"
     * with answer 10.
     */
    public static Question divideByElevenQuotient() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 11;
        String question = dividend_med + " ÷ 11 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Same comparison form and codes as estimateQuestion, with a2 and b2 shown in the order they
     * were built.
     */
    public static Question estimateProblem(){
        double a1 = MathQuestions.randomInRange(2.0, 5.0);
        // The bounds move with a1. For example, a1 3 draws b1 from 4 to 8.
        double b1 = MathQuestions.randomInRange(7 - (int)a1, 11 - (int)a1);
        // Each two-digit factor takes its drawn digit as tens and adds a ones digit from
        // randomInRange(1.0, 9.0).
        double a2 = 10.0 * a1 + MathQuestions.randomInRange(1.0, 9.0);
        double b2 = 10.0 * b1 + MathQuestions.randomInRange(1.0, 9.0);
        double product = a2 * b2;
        // For example, a1 3 and b1 5 with ones 4 and 7 give 34 × 57 = 1938, so the code is
        // -1.
        double answer = (product > 1000.0) ? -1.0 : ((product < 1000.0) ? -2.0 : -3.0);
        String question = "Replace ❏ with <; > or = : " + (int) (a2) + " × " + (int) (b2) + " ❏ 1000";
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Both factors are drawn from 6 to 12 while redrawing 10 and 11; second 12 and first 9 give
     * "12 × 9 = ❏ " with answer 108.
     */
    public static Question multiplyTwoFactorsLarge() {
        double second = MathQuestions.randomInRange(6.0, 12.0);
        while ((second == 10.0) || (second == 11.0)) {
            second = MathQuestions.randomInRange(6.0, 12.0);
        }
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = (int) (second) + " × " + (int) (first) + " = ❏ ";
        double answer = second * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Asks n × 10 with n built as in multiplyByZero, from nested j1_2.e calls fed a draw scaled by
     * 1000 plus a draw from 1 to 9; tensExercise instead uses a single call fed a draw scaled by
     * 100.
     */
    public static Question tensTask() {
        double first;
        first = j1_2.e(0.0, 9.0, 10.0, j1_2
                .e(0.0, 9.0, 100.0, MathQuestions
                        .randomInRange(0.0, 9.0) * 1000.0));
        double number = MathQuestions.randomInRange(1.0, 9.0) + first;
        String question = (int) (number) + " × 10 = " + "❏";
        double answer = 10.0 * number;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The factor is drawn from 3 to 11 while redrawing 6 through 9, and the blank is the other
     * factor; 11 and 5 give "11 × ❏ = 55" with answer 5.
     */
    public static Question missingFactorProblem() {
        double first = MathQuestions.randomInRange(3.0, 11.0);
        while ((first == 6.0) || (first == 7.0) || (first == 8.0) || (first == 9.0)) {
            first = MathQuestions.randomInRange(3.0, 11.0);
        }
        double second = MathQuestions.randomInRange(3.0, 12.0);

        String question = (int) (first) + " × ❏ = " + (int) (second) * (int) (first);
        double answer = second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 6 with the quotient drawn from 1 to 3; quotient 2 gives "12 ÷ 6 = ❏" with
     * answer 2.
     */
    public static Question divideBySixQuotientSmall() {
        double quotient_big = MathQuestions.randomInRange(1.0, 3.0);
        int dividend_med = (int) (quotient_big) * 6;
        String question = dividend_med + " ÷ 6 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Builds a two-digit number from a tens draw and a ones draw, then scales it by a power of
     * ten; tens 3, ones 4 and multiple 100 give "3400 ÷ 10 = ❏" with answer 340.
     */
    public static Question divideByTenQuotient() {
        double first = MathQuestions.randomInRange(1.0, 9.0) * 10.0;
        double second = MathQuestions.randomInRange(1.0, 9.0) + first;
        // A whole exponent from 1 to 4 gives 10 up to 10000; the largest dividend, 99 × 10000 =
        // 990000, fits in the int cast.
        double multiple = Math.pow(10, MathQuestions.randomInRange(1.0, 4.0));
        double dividend_big = second *  multiple;
        String question = (int) (dividend_big) + " ÷ 10 = ❏";
        // The dividend already holds a factor of ten when the exponent is at least 1, so the
        // answer is a whole number.
        double answer = dividend_big / 10;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 2 with the quotient drawn from 1 to 3; quotient 3 gives "6 ÷ 2 = ❏" with
     * answer 3.
     */
    public static Question divideByTwoQuestion() {
        double quotient_big = MathQuestions.randomInRange(1.0, 3.0);
        int dividend_med = (int) (quotient_big) * 2;
        String question = dividend_med + " ÷ 2 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Doubling question: shows 4 × n and asks for 8 × n. Both digits are drawn from 1 to 8 while
     * redrawing 2, 4, 5 and 7, so with whole draws each is 1, 3, 6 or 8; tens 3 and ones 6 give "4
     * × 36 = 144 so 8 × 36 = ❏" with answer 288.
     */
    public static Question factsTask() {
        double a = MathQuestions.randomInRange(1.0, 8.0);
        while(a == 2.0 || a == 4.0 || a == 5.0 || a == 7.0) {
            a = MathQuestions.randomInRange(1.0, 8.0);
        }
        a = 10.0 * a;
        double b = MathQuestions.randomInRange(1.0, 8.0);
        while(b == 2.0 || b == 4.0 || b == 5.0 || b == 7.0) {
            b = MathQuestions.randomInRange(1.0, 8.0);
        }
        double number = a + b;
        String question = "4 × " + (int) (number) + " = " + (int) (4.0 * number)
                + " so " + "8 × " + (int) (number) + " = " + "❏";
        double answer = 8.0 * number;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 4 with the quotient drawn from 1 to 3; quotient 3 gives "12 ÷ 4 = ❏" with
     * answer 3.
     */
    public static Question divideByFourQuestion() {
        double quotient_big = MathQuestions.randomInRange(1.0, 3.0);
        int dividend_med = (int) (quotient_big) * 4;
        String question = dividend_med + " ÷ 4 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 1 to 5; 4 gives "6 ×  ❏ = 24" with answer 4.
     */
    public static Question multiplyBySixMissing() {
        double answer = MathQuestions.randomInRange(1.0, 5.0);
        String question = "6 × " + " " + "❏" + " = " + (int) (answer) * 6;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Shows a multiplication fact and asks for the quotient of the related division; first 5 and
     * second 8 give "5 × 8 = 40 so 40 ÷ 5 = ❏" with answer 8.
     */
    public static Question factsQuestion() {
        double first = MathQuestions.randomInRange(2.0, 9.0);
        double second = MathQuestions.randomInRange(2.0, 9.0);
        String question = (int) (first) + " × " + (int) (second) + " = " + (int) (first * second)
                + " so " + (int) (first * second) + " ÷ " + (int) (first) + " = ❏";
        double answer = second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Asks for the missing factor in a multiplication by 2 with the answer drawn from 1 to 5; 3
     * gives "2 ×  ❏ = 6" with answer 3.
     */
    public static Question divideByTwoItem() {
        double answer = MathQuestions.randomInRange(1.0, 5.0);
        String question = "2 × " + " " + "❏" + " = " + (int) (answer) * 2;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 3 with the quotient drawn from 10 to 12; it matches
     * divideByThreeQuotientTen except for the trailing space after ❏. Quotient 11 gives "33 ÷ 3 =
     * ❏ ".
     */
    public static Question divideByThreeQuotientWide() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 3;
        String question = dividend_med + " ÷ 3 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 6 to 9; 8 gives "3 ×  ❏ = 24" with answer 8.
     */
    public static Question multiplyByThreeMissing() {
        double answer = MathQuestions.randomInRange(6.0, 9.0);
        String question = "3 × " + " " + "❏" + " = " + (int) (answer) * 3;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The quotient is drawn from 0 to 1 and the blank is the dividend; divisor 7 with quotient 0
     * gives "❏ ÷ 7 = 0" with answer 0, and with quotient 1 gives answer 7.
     */
    public static Question missingDividendZeroOrOne() {
        double first = MathQuestions.randomInRange(2.0, 12.0);
        double second = MathQuestions.randomInRange(0.0, 1.0);
        String question = "❏" + " ÷ " + (int) (first) + " = " + (int) (second);
        double answer = first * second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Same ranges as multiplyTwoFactorsLarge but first is drawn before second; first 7 and second
     * 8 give "8 × 7 = ❏ " with answer 56.
     */
    public static Question multiplyTwoLargeFactors() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        double second = MathQuestions.randomInRange(6.0, 12.0);
        while ((second == 10.0) || (second == 11.0)) {
            second = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = (int) (second) + " × " + (int) (first) + " = ❏ ";
        double answer = second * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 9 with the quotient drawn from 10 to 12; quotient 12 gives "108 ÷ 9 = ❏ "
     * with answer 12.
     */
    public static Question divideByNineQuotientMid() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 9;
        String question = dividend_med + " ÷ 9 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * The blank is the dividend; the divisor is drawn from 3 to 11 while redrawing 6 through 9,
     * and divisor 10 with quotient 6 gives "❏ ÷ 10 = 6" with answer 60.
     */
    public static Question missingFactorExercise() {
        double first = MathQuestions.randomInRange(3.0, 11.0);
        while ((first == 6.0) || (first == 7.0) || (first == 8.0) || (first == 9.0)) {
            first = MathQuestions.randomInRange(3.0, 11.0);
        }
        double second = MathQuestions.randomInRange(3.0, 12.0);

        String question = "❏" + " ÷ " + (int) (first) + " = " + (int) (second);
        double answer = second * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Six-times fact with a drawn from 0 to 10 while redrawing 3 through 9, so with whole draws a
     * is 0, 1, 2 or 10; a 0 gives "6 × 0 = ❏ " with answer 0.
     */
    public static Question multiplyBySixRange() {
        double a = MathQuestions.randomInRange(0.0, 10.0);
        while((a == 3.0) || (a == 4.0) || (a == 5.0) || (a == 6.0)
                || (a == 7.0) || (a == 8.0) || (a == 9.0)) {
            a = MathQuestions.randomInRange(0.0, 10.0);
        }
        String question = "6 × " + (int) (a) + " = ❏ ";
        double answer = 6.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Doubling question: shows 3 × n and asks for 6 × n. Both digits are drawn from 3 to 9 while
     * redrawing 5, 6 and 7, so with whole draws each is 3, 4, 8 or 9; tens 4 and ones 8 give "3 ×
     * 48 = 144 so 6 × 48 = ❏" with answer 288.
     */
    public static Question factsItem() {
        double a = MathQuestions.randomInRange(3.0, 9.0);
        while((a == 5.0) || (a == 6.0) || (a == 7.0)) {
            a = MathQuestions.randomInRange(3.0, 9.0);
        }
        a = 10.0 * a;
        double b = MathQuestions.randomInRange(3.0, 9.0);
        while((b == 5.0) || (b == 6.0) || (b == 7.0)) {
            b = MathQuestions.randomInRange(3.0, 9.0);
        }
        double number = a + b;
        String question = "3 × " + (int) (number) + " = " + (int) (3.0 * number)
                + " so " + "6 × " + (int) (number) + " = " + "❏";
        double answer = 6.0 * number;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Nine-times fact over 0, 1, 2 and 10 for whole draws; a 10 gives "9 × 10 = ❏ " with answer
     * 90.
     */
    public static Question multiplyByNineRange() {
        double a = MathQuestions.randomInRange(0.0, 10.0);
        while ((a == 3.0) || (a == 4.0) || (a == 5.0) || (a == 6.0)
                || (a == 7.0) || (a == 8.0) || (a == 9.0)) {
            a = MathQuestions.randomInRange(0.0, 10.0);
        }
        String question = "9 × " + (int) (a) + " = ❏ ";
        double answer = 9.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 6 to 9; 7 gives "6 ×  ❏ = 42" with answer 7.
     */
    public static Question multiplyBySixMissingMid() {
        double answer = MathQuestions.randomInRange(6.0, 9.0);
        String question = "6 × " + " " + "❏"
                + " = " + (int) (answer) * 6;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Four-times fact over 0, 1, 2 and 10 for whole draws; a 2 gives "4 × 2 = ❏ " with answer 8.
     */
    public static Question foursQuestion() {
        double a = MathQuestions.randomInRange(0.0, 10.0);
        while ((a == 3.0) || (a == 4.0) || (a == 5.0) || (a == 6.0)
                || (a == 7.0) || (a == 8.0) || (a == 9.0)) {
            a = MathQuestions.randomInRange(0.0, 10.0);
        }
        String question = "4 × " + (int) (a) + " = ❏ ";
        double answer = 4.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 6 to 9; 9 gives "4 ×  ❏ = 36" with answer 9.
     */
    public static Question divideByFourItem() {
        double answer = MathQuestions.randomInRange(6.0, 9.0);
        String question = "4 × " + " " + "❏"
                + " = " + (int) (answer) * 4;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Eight-times fact over 0, 1, 2 and 10 for whole draws; a 1 gives "8 × 1 = ❏ " with answer 8.
     */
    public static Question multiplyByEightRange() {
        double a = MathQuestions.randomInRange(0.0, 10.0);
        while ((a == 3.0) || (a == 4.0) || (a == 5.0) || (a == 6.0)
                || (a == 7.0) || (a == 8.0) || (a == 9.0)) {
            a = MathQuestions.randomInRange(0.0, 10.0);
        }
        String question = "8 × " + (int) (a) + " = ❏ ";
        double answer = 8.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 6 to 9; 8 gives "5 ×  ❏ = 40" with answer 8.
     */
    public static Question multiplyByFiveMissingMid() {
        double answer = MathQuestions.randomInRange(6.0, 9.0);
        String question = "5 × " + " " + "❏"
                + " = " + (int) (answer) * 5;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Six-times fact with a drawn from 3 to 11 while redrawing 6 through 10, so with whole draws a
     * is 3, 4, 5 or 11; a 11 gives "6 × 11 = ❏ " with answer 66.
     */
    public static Question multiplyBySixHigh() {
        double a = MathQuestions.randomInRange(3.0, 11.0);
        while((a == 6.0) || (a == 7.0) || (a == 8.0)
                || (a == 9.0) || (a == 10.0)) {
            a = MathQuestions.randomInRange(3.0, 11.0);
        }
        String question = "6 × " + (int) (a) + " = ❏ ";
        double answer = 6.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 6 to 9; 6 gives "9 ×  ❏ = 54" with answer 6.
     */
    public static Question multiplyByNineMissingMid() {
        double answer = MathQuestions.randomInRange(6.0, 9.0);
        String question = "9 × " + " " + "❏"
                + " = " + (int) (answer) * 9;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Five-times fact over 3, 4, 5 and 11 for whole draws; a 4 gives "5 × 4 = ❏ " with answer 20.
     */
    public static Question multiplyByFiveHigh() {
        double a = MathQuestions.randomInRange(3.0, 11.0);
        while((a == 6.0) || (a == 7.0) || (a == 8.0)
                || (a == 9.0) || (a == 10.0)) {
            a = MathQuestions.randomInRange(3.0, 11.0);
        }
        String question = "5 × " + (int) (a) + " = ❏ ";
        double answer = 5.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 10 to 12; 12 gives "3 ×  ❏ = 36" with answer 12.
     */
    public static Question multiplyByThreeMissingHigh() {
        double answer = MathQuestions.randomInRange(10.0, 12.0);
        String question = "3 × " + " " + "❏"
                + " = " + (int) (answer) * 3;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Nine-times fact over 3, 4, 5 and 11 for whole draws; a 11 gives "9 × 11 = ❏ " with answer
     * 99.
     */
    public static Question multiplyByNineHigh() {
        double a = MathQuestions.randomInRange(3.0, 11.0);
        while((a == 6.0) || (a == 7.0) || (a == 8.0)
                || (a == 9.0) || (a == 10.0)) {
            a = MathQuestions.randomInRange(3.0, 11.0);
        }
        String question = "9 × " + (int) (a) + " = ❏ ";
        double answer = 9.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The dividend is built as the product of the two draws, so the division is exact; divisor
     * first 9 and quotient second 7 give "63 ÷ 9 = ❏ " with answer 7.
     */
    public static Question divideTwoFactorsLarge() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        double second = MathQuestions.randomInRange(6.0, 12.0);
        while ((second == 10.0) || (second == 11.0)) {
            second = MathQuestions.randomInRange(6.0, 12.0);
        }

        String question = (int) (second) * (int) (first) + " ÷ " + (int) (first) + " = " + "❏" + " ";
        double answer = second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Four-times fact over 3, 4, 5 and 11 for whole draws; a 5 gives "4 × 5 = ❏ " with answer 20.
     */
    public static Question multiplyByFourHigh() {
        double a = MathQuestions.randomInRange(3.0, 11.0);
        while((a == 6.0) || (a == 7.0) || (a == 8.0)
                || (a == 9.0) || (a == 10.0)) {
            a = MathQuestions.randomInRange(3.0, 11.0);
        }
        String question = "4 × " + (int) (a) + " = ❏ ";
        double answer = 4.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Asks n ÷ 1 with n built as in multiplyByZero; the answer is n itself, the untruncated value
     * behind the shown integer.
     */
    public static Question divideByOne() {
        double dividend;
        dividend = j1_2.e(0.0, 9.0, 10.0, j1_2
                .e(0.0, 9.0, 100.0, MathQuestions
                        .randomInRange(0.0, 9.0) * 1000.0));
        double quotient = MathQuestions.randomInRange(1.0, 9.0) + dividend;
        String question = (int) (quotient) + " ÷ 1 = " + "❏";
        double answer = quotient;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Eight-times fact over 3, 4, 5 and 11 for whole draws; a 3 gives "8 × 3 = ❏ " with answer 24.
     */
    public static Question multiplyByEightHigh() {
        double a = MathQuestions.randomInRange(3.0, 11.0);
        while((a == 6.0) || (a == 7.0) || (a == 8.0)
                || (a == 9.0) || (a == 10.0)) {
            a = MathQuestions.randomInRange(3.0, 11.0);
        }
        String question = "8 × " + (int) (a) + " = ❏ ";
        double answer = 8.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor with the answer drawn from 10 to 12; 10 gives "6 ×  ❏ = 60" with answer 10.
     */
    public static Question multiplyBySixMissingHigh() {
        double answer = MathQuestions.randomInRange(10.0, 12.0);
        String question = "6 × " + " " + "❏"
                + " = " + (int) (answer) * 6;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 12 with the quotient drawn from 4 to 6; quotient 5 gives "60 ÷ 12 = ❏"
     * with answer 5.
     */
    public static Question divideByTwelveProblem() {
        double quotient_big = MathQuestions.randomInRange(4.0, 6.0);
        int dividend_med = (int) (quotient_big) * 12;
        String question = dividend_med + " ÷ 12 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 12 with the quotient drawn from 10 to 12; quotient 12 gives "144 ÷ 12 = ❏"
     * with answer 12.
     */
    public static Question divideByTwelveTask() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 12;
        String question = dividend_med + " ÷ 12 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Missing factor of 12 with the answer drawn from 1 to 5; 3 gives "12 ×  ❏ = 36" with answer
     * 3.
     */
    public static Question divideByTwelveItem() {
        double answer = MathQuestions.randomInRange(1.0, 5.0);
        String question = "12 × " + " " + "❏" + " = " + (int) (answer) * 12;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor of 12 with the answer drawn from 6 to 9; 7 gives "12 ×  ❏ = 84" with answer
     * 7.
     */
    public static Question divideByTwelvePrompt() {
        double answer = MathQuestions.randomInRange(6.0, 9.0);
        String question = "12 × " + " " + "❏" + " = " + (int) (answer) * 12;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Missing factor of 12 with the answer drawn from 10 to 12; 11 gives "12 ×  ❏ = 132" with
     * answer 11.
     */
    public static Question divideByTwelveCard() {
        double answer = MathQuestions.randomInRange(10.0, 12.0);
        String question = "12 × " + " " + "❏" + " = " + (int) (answer) * 12;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 12 with the quotient drawn from 1 to 5; quotient 2 gives "24 ÷ 12 = ❏ "
     * with answer 2.
     */
    public static Question divideByTwelvePuzzle() {
        double quotient_big = MathQuestions.randomInRange(1.0, 5.0);
        int dividend_med = (int) (quotient_big) * 12;
        String question = dividend_med + " ÷ 12 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 12 with the quotient drawn from 6 to 9; quotient 8 gives "96 ÷ 12 = ❏ "
     * with answer 8.
     */
    public static Question divideByTwelveDrill() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 12;
        String question = dividend_med + " ÷ 12 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Same range as divideByTwelveTask; the two differ only in the trailing space after ❏.
     */
    public static Question divideByTwelveCheck() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 12;
        String question = dividend_med + " ÷ 12 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 7 with the quotient drawn from 1 to 3; quotient 2 gives "14 ÷ 7 = ❏" with
     * answer 2.
     */
    public static Question divideBySevenQuestion() {
        double quotient_big = MathQuestions.randomInRange(1.0, 3.0);
        int dividend_med = (int) (quotient_big) * 7;
        String question = dividend_med + " ÷ 7 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 7 with the quotient drawn from 4 to 6; quotient 6 gives "42 ÷ 7 = ❏" with
     * answer 6.
     */
    public static Question divideBySevenProblem() {
        double quotient_big = MathQuestions.randomInRange(4.0, 6.0);
        int dividend_med = (int) (quotient_big) * 7;
        String question = dividend_med + " ÷ 7 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 7 with the quotient drawn from 7 to 9; quotient 8 gives "56 ÷ 7 = ❏" with
     * answer 8.
     */
    public static Question divideBySevenExercise() {
        double quotient_big = MathQuestions.randomInRange(7.0, 9.0);
        int dividend_med = (int) (quotient_big) * 7;
        String question = dividend_med + " ÷ 7 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 7 with the quotient drawn from 10 to 12; quotient 11 gives "77 ÷ 7 = ❏"
     * with answer 11.
     */
    public static Question divideBySevenTask() {
        double quotient_big = MathQuestions.randomInRange(10.0, 12.0);
        int dividend_med = (int) (quotient_big) * 7;
        String question = dividend_med + " ÷ 7 = ❏";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Missing factor of 7 with the answer drawn from 1 to 5; 5 gives "7 ×  ❏ = 35" with answer 5.
     */
    public static Question divideBySevenItem() {
        double answer = MathQuestions.randomInRange(1.0, 5.0);
        String question = "7 × " + " " + "❏" + " = " + (int) (answer) * 7;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Exact division by 2 with the quotient drawn from 1 to 5; quotient 4 gives "8 ÷ 2 = ❏ " with
     * answer 4.
     */
    public static Question divideByTwoCard() {
        double quotient_big = MathQuestions.randomInRange(1.0, 5.0);
        int dividend_med = (int) (quotient_big) * 2;
        String question = dividend_med + " ÷ 2 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 9 with the quotient drawn from 1 to 5; quotient 3 gives "27 ÷ 9 = ❏ " with
     * answer 3.
     */
    public static Question divideByNineQuotientSmall() {
        double quotient_big = MathQuestions.randomInRange(1.0, 5.0);
        int dividend_med = (int) (quotient_big) * 9;
        String question = dividend_med + " ÷ 9 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Exact division by 3 with the quotient drawn from 6 to 9; quotient 9 gives "27 ÷ 3 = ❏ " with
     * answer 9.
     */
    public static Question divideByThreeQuotientMid() {
        double quotient_big = MathQuestions.randomInRange(6.0, 9.0);
        int dividend_med = (int) (quotient_big) * 3;
        String question = dividend_med + " ÷ 3 = ❏ ";
        Question qa = new Question();
        qa.text = question;
        qa.answer = quotient_big;
        return qa;
    }

    /**
     * Seven-times fact over 0, 1, 2 and 10 for whole draws; a 10 gives "7 × 10 = ❏ " with answer
     * 70.
     */
    public static Question sevensQuestion() {
        double a = MathQuestions.randomInRange(0.0, 10.0);
        while ((a == 3.0) || (a == 4.0) || (a == 5.0) || (a == 6.0)
                || (a == 7.0) || (a == 8.0) || (a == 9.0)) {
            a = MathQuestions.randomInRange(0.0, 10.0);
        }
        String question = "7 × " + (int) (a) + " = ❏ ";
        double answer = 7.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Seven-times fact over 3, 4, 5 and 11 for whole draws; a 5 gives "7 × 5 = ❏ " with answer 35.
     */
    public static Question sevensProblem() {
        double a = MathQuestions.randomInRange(3.0, 11.0);
        while((a == 6.0) || (a == 7.0) || (a == 8.0)
                || (a == 9.0) || (a == 10.0)) {
            a = MathQuestions.randomInRange(3.0, 11.0);
        }
        String question = "7 × " + (int) (a) + " = ❏ ";
        double answer = 7.0 * a;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Seven-times fact over 6 to 12 without 10 and 11; n 9 gives "7 × 9 = ❏ " with answer 63.
     */
    public static Question sevensExercise() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "7 × " + (int) (first) + " = ❏ ";
        double answer = 7.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Eleven-times fact over 6 to 12 without 10 and 11; n 8 gives "11 × 8 = ❏ " with answer 88.
     */
    public static Question multiplyByElevenFact() {
        double first = MathQuestions.randomInRange(6.0, 12.0);
        while ((first == 10.0) || (first == 11.0)) {
            first = MathQuestions.randomInRange(6.0, 12.0);
        }
        String question = "11 × " + (int) (first) + " = ❏ ";
        double answer = 11.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Distributive question with a shared right factor; first and second are drawn independently,
     * so they can be equal.
     */
    public static Question distributiveQuestion() {
        double first = MathQuestions.randomInRange(2.0, 5.0);
        double second = MathQuestions.randomInRange(2.0, 5.0);
        double number = MathQuestions.randomInRange(2.0, 9.0);
        // For example, 3, 4 and 6 give "(3 × 6) + (4 × 6) = ❏ × 6" with answer 7.
        String question = "(" + (int) (first) + " × " + (int) (number) + ") + (" + (int) (second)
                + " × " + (int) (number) + ") = ❏ × " + (int) (number);
        // By distributivity, (first × number) + (second × number) equals (first + second) ×
        // number, so the blank is the sum of the two left coefficients.
        double answer = first + second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * The first term is fixed at 10 × number, so the blank is 10 + first, from 11 to 15 for whole
     * draws.
     */
    public static Question distributiveProblem() {
        double first = MathQuestions.randomInRange(1.0, 5.0);
        double number = MathQuestions.randomInRange(2.0, 9.0);
        // For example, 2 and 7 give "(10 × 7) + (2 × 7) = ❏ × 7" with answer 12.
        String question = "(10 × " + (int) (number) + ") + (" + (int) (first) + " × "
                + (int) (number) + ") = ❏ × " + (int) (number);
        double answer = 10.0 + first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Splits the factor 10 + first into tens and ones across the two products; the blank is the
     * ones part, which is first itself.
     */
    public static Question distributiveExercise() {
        double first = MathQuestions.randomInRange(1.0, 9.0);
        double number = MathQuestions.randomInRange(2.0, 9.0);
        // For example, 4 and 6 give "6 × 14 = (6 × 10) + (6 × ❏)" with answer 4.
        String question = (int) (number) + " × " + (10 + (int) (first)) + " = (" + (int) (number)
                + " × 10) + (" + (int) (number) + " × ❏)";
        double answer = first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Shared factor on the left this time; the two right factors merge, so the blank is first +
     * second.
     */
    public static Question distributiveTask() {
        double first = MathQuestions.randomInRange(2.0, 9.0);
        double second = MathQuestions.randomInRange(2.0, 9.0);
        double number = MathQuestions.randomInRange(2.0, 9.0);
        // For example, 3, 5 and 4 give "(4 × 3) + (4 × 5) = 4 × ❏" with answer 8.
        String question = "(" + (int) (number) + " × " + (int) (first) + ") + (" + (int) (number)
                + " × " + (int) (second) + ") = " + (int) (number) + " × ❏";
        double answer = first + second;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }

    /**
     * Regroups a doubling: 2 × (first × second) equals (2 × first) × second, so the blank is twice
     * first, from 4 to 8 for whole draws.
     */
    public static Question distributiveItem() {
        double first = MathQuestions.randomInRange(2.0, 4.0);
        double second = MathQuestions.randomInRange(5.0, 12.0);
        // For example, 3 and 9 give "2 × (3 × 9 ) = ❏ × 9" with answer 6.
        String question = "2 × (" + (int) (first) + " × " + (int) (second) + " ) = ❏ × " + (int) (second);
        double answer = 2.0 * first;
        Question qa = new Question();
        qa.text = question;
        qa.answer = answer;
        return qa;
    }
}
