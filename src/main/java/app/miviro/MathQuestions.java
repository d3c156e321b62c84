/*
 * Builds randomized arithmetic drills and also carries helpers for HTTP responses. Each question
 * method draws whole numbers through randomInRange and shapes them so the exercise keeps a set
 * property, such as a carry, a borrow or a pair that sums to a round number. It then writes the
 * prompt with ❏ marking the blank and stores the value that fills the blank in answer. The
 * question methods share no state and can be called in any order. The remaining static methods
 * read a response stream into bytes, pick the charset out of Content-Type, turn caching headers
 * into a cache entry with the help of parseHttpDate, and log slow or debug responses.
 */
package app.miviro;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import model.Question;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used
 * through the class name.
 */
public abstract class MathQuestions {

    public static boolean verboseLogging;
    public static boolean featureReportingEnabled;

    /**
     * Returns a whole number from min to max inclusive, as a double. count is the size of the
     * range, nextInt(count) yields 0 to count - 1, and min is added back; for min 2 and max 9,
     * count is 8 and the result lies in 2..9. If max is below min, count is zero or negative and
     * nextInt throws IllegalArgumentException, so every caller must keep min at or below max. The
     * int casts truncate, so callers pass whole-valued doubles.
     */
    static public double randomInRange(double min, double max){
        Random rand = new SecureRandom();
        rand.setSeed(new Random().nextLong());
        int count = (int) (max - min + 1);
        int number = (int) (min + (rand.nextInt(count)));
        return number;
    }

    /**
     * Tens 10..90 plus ones 2..9 gives 12..99; ones of at least 2 make adding 9 always cross into
     * the next ten, e.g. 47 + 9 = 56.
     */
    static public Question plusNine(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(2, 9);
        double first = tens + units;
        // Each numeric argument is cast to int because %d rejects a Double with
        // IllegalFormatConversionException; Locale.ROOT keeps the digits the same whatever the
        // device locale.
        mathQuestion.text = String.format(Locale.ROOT,"%d + 9 = \u274f", (int) first);
        mathQuestion.answer = first + 9;
        return mathQuestion;
    }

    /**
     * Same numbers as plusNine, but the prompt spells the step as adding ten and taking one; the
     * answer is still first + 9, e.g. 63 + 10 - 1 = 72.
     */
    static public Question plusTenMinusOne(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(2, 9);
        double first = tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + 10 - 1  = \u274f", (int) first);
        mathQuestion.answer = first + 9;
        return mathQuestion;
    }
    /**
     * Tens from 20 keep the result at 11 or more: first is 21..99 and the answer 11..89.
     */
    static public Question minusTenQuestion(){
        Question mathQuestion = new Question();
        double tens = randomInRange(2, 9) * 10;
        double units = randomInRange(1, 9);
        double first = tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - 10 = \u274f", (int) first);
        mathQuestion.answer = first - 10;
        return mathQuestion;
    }

    /**
     * Both addends are drawn independently as 100 minus 1..4, so each is 96..99 and the sum
     * 192..198, e.g. 97 + 98 = 195.
     */
    static public Question hundredMinusQuestion(){
        Question mathQuestion = new Question();
        double hundreds = 100;
        double units = randomInRange(1, 4);
        double first = hundreds - units;
        units = randomInRange(1, 4);
        double second = hundreds - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * Same pattern one place higher: each addend is 996..999 and the sum 1992..1998.
     */
    static public Question sumOfTwoTensComplement(){
        Question mathQuestion = new Question();

        double hundreds = 1000;
        double units = randomInRange(1, 4);
        double first = hundreds - units;
        units = randomInRange(1, 4);
        double second = hundreds - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * Whole thousands 1000..9000 are shown, so the answer 999..8999 borrows through every place.
     */
    static public Question oneLessThanThousand(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 1000;
        mathQuestion.text = String.format(Locale.ROOT,"One less than %d is \u274f", (int) tens);
        mathQuestion.answer = tens - 1;
        return mathQuestion;
    }

    /**
     * Adds a multiple of ten from 10 to 100 and one digit, so the answer 11..109 is the two
     * written together, e.g. 70 + 4 = 74.
     */
    static public Question sumOfTensAndDigit(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 10) * 10;
        double units = randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) tens, (int) units);
        mathQuestion.answer = tens + units;
        return mathQuestion;
    }

    /**
     * The shown result is tens minus units, so the blank equals units; e.g. 60 - ❏ = 53 gives 7.
     */
    static public Question missingTensAddend(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 10) * 10;
        double units = randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d - \u274f = %d", (int) tens, (int) (tens - units));
        mathQuestion.answer = units;
        return mathQuestion;
    }
    /**
     * ans is the difference shown on the right, not the answer; the blank is ans + 10, so "❏ - 10
     * = 47" has answer 57. Answers run 31..109.
     */
    static public Question tensMinusTen(){
        Question mathQuestion = new Question();
        double tens = randomInRange(2, 9) * 10;
        double units = randomInRange(1, 9);
        double ans = tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"\u274f - 10 = %d" , (int) ans);
        mathQuestion.answer = ans + 10;
        return mathQuestion;
    }
    /**
     * Both addends share the same tens; tensA ends in 6 or 7 and tensB in 6, 7 or 8, so the ones
     * always carry. With tens 20, 27 + 28 = 55.
     */
    static public Question sumOfTwoTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 4) * 10;
        double tensA = randomInRange(1, 2) + tens + 5;
        double tensB = randomInRange(1, 3) + tens + 5;
        double ans = tensA + tensB;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f" , (int) tensA, (int) tensB);
        mathQuestion.answer = ans;
        return mathQuestion;
    }

    /**
     * first has ones 1..8, and second takes fewer tens but more ones, so the subtraction always
     * borrows and stays positive. For 53, second has 1..4 tens and ones 4..9, e.g. 53 - 27 = 26.
     */
    static public Question differenceTwoDigit(){
        Question mathQuestion =new Question();
        double first = randomInRange(2, 9) * 10 + randomInRange(1, 8);
        // (int)(first / 10) is the tens digit of first; because first has at least 2 tens, the
        // upper bound stays at 1 or more, and first % 10 + 1 is at most 9.
        double second = randomInRange(1, (int) (first / 10) - 1) * 10 + randomInRange(first % 10 + 1, 9);
        double ans = first - second;
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = ans;
        return mathQuestion;
    }

    /**
     * first is 12..59 and the added multiple of ten is 20..50, giving e.g. 37 + 40 - 1 = 76.
     */
    static public Question sumMinusOneQuestion(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 5) * 10;
        double units = randomInRange(2, 9);
        double first = tens + units;
        tens = randomInRange(2, 5) * 10;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d - 1  = \u274f", (int) first, (int) tens);
        mathQuestion.answer = first + tens - 1;
        return mathQuestion;
    }

    /**
     * first is 36..69, and second is chosen so that first + second = 100 + (tens + units), where
     * tens + units is 1..24.
     */
    static public Question compareExpressionsFill(){
        Question mathQuestion = new Question();
        double tens = randomInRange(3, 6) * 10;
        double units = randomInRange(6, 9);
        double first = tens + units;
        tens = randomInRange(0, 2) * 10;
        units = randomInRange(1, 4);
        // With first 47, tens 10 and units 3, second is 66 and the sum 113; second stays within
        // 32..88.
        double second = 100 - first + (tens + units);
        mathQuestion.text = String.format(Locale.ROOT,"Fill in <; >; or =: %d + %d \u274f 100", (int) first, (int) second);
        // The sum is always greater than 100; the answer is marked with -1
        mathQuestion.answer = -1;
        return mathQuestion;
    }

    /**
     * A whole ten 10..90 and the next ten; the midpoint is tens + 5, e.g. between 40 and 50 is 45.
     */
    static public Question halfWayBetweenTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        mathQuestion.text = String.format(Locale.ROOT,"The number half-way between %d and %d is \u274f ", (int) tens, (int) (tens + 10));
        mathQuestion.answer = tens + 5;
        return mathQuestion;
    }

    /**
     * first sits 1..4 above a whole thousand and second 1..4 below it, so the difference is 2..8
     * though both numbers have four digits, e.g. 5003 - 4998 = 5.
     */
    static public Question thousandDifference(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(2, 9) * 1000;
        double units = randomInRange(1, 4);
        double first = hundreds + units;
        double second = hundreds - randomInRange(1, 4);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) (first), (int) (second));
        mathQuestion.answer = first - second;
        return mathQuestion;
    }

    /**
     * first is tens minus units, so the blank is units: ❏ + 34 = 40 gives 6. first is 1..99 and
     * the total 10..100.
     */
    static public Question missingAddendOfTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 10) * 10;
        double units = randomInRange(1, 9);
        double first = tens - units;
        mathQuestion.text = String.format(Locale.ROOT,"\u274f + %d = %d", (int) first, (int)tens);
        mathQuestion.answer = units;
        return mathQuestion;
    }

    /**
     * Same numbers as missingAddendOfTens with the blank in second place: 34 + ❏ = 40 gives 6.
     */
    static public Question missingAddendFromSum(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 10) * 10;
        double units = randomInRange(1, 9);
        double first = tens - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f = %d", (int) first, (int)tens);
        mathQuestion.answer = units;
        return mathQuestion;
    }

    /**
     * Thousands 1000..9000 and the next thousand; the answer is the lower one plus 500, e.g. 3500
     * between 3000 and 4000.
     */
    static public Question halfWayBetweenThousands(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 9) * 1000;
        mathQuestion.text = String.format(Locale.ROOT,"The number half-way between %d and %d is \u274f", (int) hundreds, (int) (hundreds + 1000));
        mathQuestion.answer = hundreds + 500;
        return mathQuestion;
    }

    /**
     * Hundreds 100..900 and the next hundred; the answer is the lower one plus 50.
     */
    static public Question halfHundredWayBetween(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 9) * 100;
        mathQuestion.text = String.format(Locale.ROOT,"The number half-way between %d and %d is \u274f", (int) hundreds, (int) (hundreds + 100));
        mathQuestion.answer = hundreds + 50;
        return mathQuestion;
    }

    /**
     * first is a three-digit number 111..489 with nonzero ones; second is 96..399, a whole hundred
     * 100..400 less 1..4.
     */
    public static  Question complementAdditionOfThreeDigit(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 4) * 100;
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(1, 9);
        double first = hundreds + tens + units;
        hundreds = randomInRange(1, 4) * 100;
        double second = hundreds - randomInRange(1, 4);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * hundreds becomes a number such as 250 (200..900 plus 10..90); first lies 1..4 above it and
     * second 1..4 below it, so the prompt is a subtraction with answer 2..8, e.g. 253 - 248 = 5.
     */
    static public Question missingAddendWithHundreds(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(2, 9) * 100;
        hundreds = randomInRange(1, 9) * 10 + hundreds;
        double units = randomInRange(1, 4);
        double first = hundreds + units;
        double second = hundreds - randomInRange(1, 4);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first - second;
        return mathQuestion;
    }

    /**
     * Shows a whole hundred minus one (99..899) and expects the whole hundred, e.g. one more than
     * 399 is 400.
     */
    static public Question oneMoreThanHundreds(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 100;
        mathQuestion.text = String.format(Locale.ROOT,"One more than %d is \u274f", (int) (tens - 1));
        mathQuestion.answer = tens;
        return mathQuestion;
    }

    /**
     * Same as oneMoreThanHundreds with thousands: prompts show 999..8999, answers 1000..9000.
     */
    static public Question oneMoreThanThousands(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 1000;
        mathQuestion.text = String.format(Locale.ROOT,"One more than %d is \u274f", (int) (tens - 1));
        mathQuestion.answer = tens;
        return mathQuestion;
    }

    /**
     * Whole hundreds 100..900, so answers run 99..899, e.g. one less than 600 is 599.
     */
    static public Question oneLessThanHundred(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 9) * 100;
        mathQuestion.text = String.format(Locale.ROOT,"One less than %d is \u274f", (int) hundreds);
        mathQuestion.answer = hundreds - 1;
        return mathQuestion;
    }

    /**
     * Ones of second are drawn from 1 to 9 - first % 10, so the two ones digits add to at most 9
     * and never carry; first's ones stop at 8 so that bound is at least 1. The tens can still pass
     * 100, e.g. 96 + 92 = 188.
     */
    static public Question sumWithCarryTwoDigit(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(1, 8);
        double first = tens + units;
        tens = randomInRange(1, 9) * 10;
        double second = tens + randomInRange(1, 9 - first % 10);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * Ones of second start at 10 - first % 10, so the two ones digits sum to 10 or more and always
     * carry; for 34 the ones of second are 6..9, e.g. 34 + 57 = 91.
     */
    static public Question tensCarryPairs(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(1, 9);
        double first = tens + units;
        tens = randomInRange(1, 9) * 10;
        double second = tens + randomInRange(10 - first % 10, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * second has at most first's tens and at most first's ones, so no borrowing is needed and the
     * answer is 0..88; when both draws hit their upper bounds second equals first and the answer
     * is 0. For 57, second could be 32, giving 25.
     */
    static public Question differenceBorrowTwoDigit(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(1,9);
        double first = tens + units;
        tens = randomInRange(1, (int)(first / 10)) * 10;
        double second = tens + randomInRange(1, first % 10);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first - second;
        return mathQuestion;
    }

    /**
     * Builds the same pair as differenceBorrowTwoDigit but shows first and the difference, so the
     * blank is second: 57 - ❏ = 25 gives 32.
     */
    static public Question differenceWithBorrow(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(1,9);
        double first = tens + units;
        tens = randomInRange(1, (int)(first / 10)) * 10;
        double second = tens + randomInRange(1, first % 10);
        mathQuestion.text = String.format(Locale.ROOT,"%d - \u274f =  %d", (int) first, (int) (first - second));
        mathQuestion.answer = second;
        return mathQuestion;
    }

    /**
     * first has ones 2..9, and second is a single digit from 11 minus those ones up to 9, always
     * larger than first's ones, so the subtraction borrows; for 43, second is 8 or 9, e.g. 43 - 8
     * = 35.
     */
    static public Question differenceMinusComplement(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(2,9);
        double first = tens + units;
        double second = randomInRange(11 - (first % 10), 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first - second;
        return mathQuestion;
    }

    /**
     * The ones of first plus the missing digit are at least 11, so the shown total crosses a ten;
     * with first 12..89 the total stays below 100. For example, 47 + ❏ = 52 gives 5.
     */
    static public Question sumWithCarryMissing(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(2,9);
        double first = tens + units;
        double second = randomInRange(11 - (first % 10), 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f = %d", (int) first, (int) (first + second));
        mathQuestion.answer = second;
        return mathQuestion;
    }

    /**
     * Same construction as sumWithCarryMissing, asking for the sum, e.g. 47 + 5 = 52.
     */
    static public Question sumPlusComplement(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(2,9);
        double first = tens + units;
        double second = randomInRange(11 - (first % 10), 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * second is 1 to one less than first's ones, and the prompt then takes first's ones away, so
     * the answer is first's tens plus second: 47 + 3 - 7 = 43. Ones of first start at 2, so the
     * upper bound for second is at least 1.
     */
    static public Question sumWithComplementTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(2, 9);
        double first = tens + units;
        double second = randomInRange(1, (first % 10) - 1);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d - %d = \u274f", (int) first, (int) second, (int) (first % 10));
        mathQuestion.answer = first + second - (first % 10);
        return mathQuestion;
    }

    /**
     * Same pair as sumPlusComplement with the blank left of the equals sign, e.g. ❏ = 47 + 5 gives
     * 52.
     */
    static public Question sumMissingSecondTerm(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(2, 9);
        double first = tens + units;
        double second = randomInRange(11 - (first % 10), 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f = %d + %d", (int) (first), (int) (second));
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * secondNumber is a whole hundred 100..900 plus thirdNumber, so subtracting thirdNumber
     * cancels that part and leaves the hundreds plus firstNumber minus minusNumber. firstNumber
     * has fewer tens than thirdNumber and ones 2..9, and minusNumber is at most those ones. With
     * thirdNumber 57, secondNumber 357, firstNumber 36 and minusNumber 4, 357 + 36 - 4 - 57 = 332.
     */
    static public Question threeTermSum(){
        Question mathQuestion = new Question();
        double tens = randomInRange(3, 9) * 10;
        double units = randomInRange(1,9);
        double thirdNumber = tens + units;
        double secondNumber = randomInRange(1, 9) * 100 + thirdNumber;
        // thirdNumber has at least 3 tens, so the upper bound of this range is at least 2.
        tens = randomInRange(1, (int)(thirdNumber / 10) - 1) * 10;
        double firstNumber = randomInRange(2, 9) + tens;
        double minusNumber = randomInRange(1, (firstNumber % 10));
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d - %d - %d = \u274f", (int) secondNumber, (int) firstNumber, (int) minusNumber, (int)thirdNumber);
        mathQuestion.answer = secondNumber + firstNumber - minusNumber - thirdNumber;
        return mathQuestion;
    }

    /**
     * neededFor10 is what takes firstNumber up to the next ten, and secondNumber alone would carry
     * past it; 47 + 5 + 3 = 55.
     */
    static public Question threeTermSumWithCarry(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(2,9);
        double firstNumber = tens + units;
        double secondNumber = randomInRange(11 - (firstNumber % 10), 9);
        double neededFor10 = 10 - (firstNumber % 10);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d + %d = \u274f", (int) firstNumber, (int) secondNumber, (int) neededFor10);
        mathQuestion.answer = firstNumber + secondNumber + neededFor10;
        return mathQuestion;
    }

    /**
     * Three addends are shown: firstNumber 12..79, a multiple of ten capped at 8 - tens tens, and
     * a single digit that carries with firstNumber's ones. The cap keeps the total below 100, e.g.
     * 36 + 40 + 7 = 83.
     */
    static public Question sumOfFourAddends(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 7);
        double units = randomInRange(2,9);
        double firstNumber = tens * 10 + units;
        double secondNumber = randomInRange(11 - (firstNumber % 10), 9);
        double thirdNumber = randomInRange(1, 8 - tens) * 10;
        // The multiple of ten is written second and the carrying digit last; the answer adds the
        // same three values.
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d + %d = \u274f", (int) firstNumber, (int) thirdNumber, (int) secondNumber);
        mathQuestion.answer = firstNumber + secondNumber + thirdNumber;
        return mathQuestion;
    }

    /**
     * Here units is a tens digit at least two above tens, so secondNumber, the number subtracted
     * from, stays above firstNumber + 9 and the result is at least 13. thirdNumber exceeds
     * secondNumber's ones, forcing a borrow. With tens 3, secondNumber 64 and thirdNumber 8, 64 -
     * 30 - 8 = 26.
     */
    static public Question differenceFourTerms(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 7);
        double units = randomInRange(tens + 2,9);
        double firstNumber = tens * 10;
        double secondNumber = randomInRange(2, 9) + units * 10;
        double thirdNumber = randomInRange(11 - (secondNumber % 10), 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d - %d = \u274f", (int) secondNumber, (int) firstNumber, (int) thirdNumber);
        mathQuestion.answer = secondNumber - thirdNumber - firstNumber;
        return mathQuestion;
    }

    /**
     * Single digits: tens 2..9, and units chosen so the two sum to at least 11, giving a total of
     * 11..18; 13 = 5 + ❏ gives 8.
     */
    static public Question sumSubtractionChain(){
        Question mathQuestion = new Question();
        double tens = randomInRange(2, 9);
        double units = randomInRange(11 - tens, 9);
        double ans = tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d = %d + \u274f", (int) (ans), (int) (tens));
        mathQuestion.answer = units;
        return mathQuestion;
    }

    /**
     * The addend's ones are at most 9 minus secondNumber's ones, so the ones never carry, and its
     * tens are at most secondNumber's tens; for 43 the addend might be 25, giving 43 + ❏ = 68.
     */
    static public Question sumHundredMissingAddend(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(1, 8);
        double secondNumber = tens + units;
        double addend = randomInRange(1, (int)(secondNumber / 10)) * 10 + randomInRange(1, 9 - (secondNumber % 10));
        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f =  %d", (int) secondNumber, (int) (secondNumber + addend));
        mathQuestion.answer = addend;
        return mathQuestion;
    }

    /**
     * secondNumber is the number subtracted from, 12..99, and the subtracted digit exceeds its
     * ones, so the subtraction borrows, e.g. ❏ = 43 - 8 gives 35.
     */
    static public Question differenceMissingSecond(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(2, 9);
        double secondNumber = units + tens;
        units = randomInRange(11 - (secondNumber % 10), 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f = %d - %d", (int) secondNumber, (int) units);
        mathQuestion.answer = secondNumber - units;
        return mathQuestion;
    }


    /**
     * A whole ten 10..100 plus a digit; the blank is that digit, e.g. 40 + ❏ = 46 gives 6.
     */
    static public Question missingAddendTenSum(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 10) * 10;
        double units = randomInRange(1, 9);
        double second = tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f = %d", (int) tens, (int)second);
        mathQuestion.answer = units;
        return mathQuestion;
    }

    /**
     * Same pair as sumPlusComplement with the two-digit addend missing: ❏ + 5 = 52 gives 47. ans
     * is just first.
     */
    static public Question sumEqualsAddend(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(2, 9);
        double first = tens + units;
        double second = randomInRange(11 - (first % 10), 9);
        double ans = first;
        mathQuestion.text = String.format(Locale.ROOT,"\u274f + %d = %d", (int) second, (int) (first + second));
        mathQuestion.answer = ans;
        return mathQuestion;
    }
    /**
     * ans is tens plus a digit; removing the blank must leave the whole ten, so the answer is that
     * digit, e.g. 46 - ❏ = 40 gives 6.
     */
    static public Question differenceMissingSubtrahend(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 10) * 10;
        double units = randomInRange(1,9);
        double ans =  tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - \u274f = %d", (int) ans, (int) tens);
        mathQuestion.answer = units;
        return mathQuestion;
    }
    /**
     * units is a multiple of ten 20..70, at least two tens below tens, and secondNumber keeps
     * firstNumber's ones, so the blank is a multiple of ten of at least 20. With tens 60 and units
     * 30, 67 - ❏ = 37 gives 30.
     */
    static public Question differenceMinusMissing(){
        Question mathQuestion = new Question();
        double tens = randomInRange(4, 9) * 10;
        double units = randomInRange(2, tens / 10 - 2) * 10;
        double firstNumber = tens + randomInRange(1, 9);
        double secondNumber = (firstNumber % 10) + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - \u274f = %d", (int) firstNumber,  (int) secondNumber);
        mathQuestion.answer = firstNumber - secondNumber;
        return mathQuestion;
    }
    /**
     * units is a multiple of ten above tens, and secondNumber shares firstNumber's ones, so the
     * blank is the multiple of ten between them: with tens 30 and units 70, 34 + ❏ = 74 gives 40.
     */
    static public Question missingSumPlusTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double units = randomInRange(tens / 10 + 1, 9) * 10;
        double firstNumber = tens + randomInRange(1, 9);
        double secondNumber = (firstNumber % 10) + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f = %d", (int) firstNumber,  (int) secondNumber);
        mathQuestion.answer = secondNumber - firstNumber;
        return mathQuestion;
    }
    /**
     * Single digits whose sum is 11..18; the prompt shows tens + ❏ = first, so 6 + ❏ = 14 gives 8.
     */
    static public Question missingTermInSum(){
        Question mathQuestion = new Question();
        double tens = randomInRange(2, 9);
        double units = randomInRange(11 - tens, 9);
        double first = tens + units;

        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f = %d", (int) tens,  (int) first);
        mathQuestion.answer = units;
        return mathQuestion;
    }

    /**
     * Two single digits summing to 11..18, with the first one hidden, e.g. ❏ + 7 = 12 gives 5.
     */
    static public Question missingAddendFromTotal(){
        Question mathQuestion = new Question();
        double first = randomInRange(2, 9);
        double second = randomInRange(11 - first, 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f + %d = %d", (int) second, (int) (first + second));
        mathQuestion.answer = first;
        return mathQuestion;
    }

    /**
     * Built exactly like missingAddendFromTotal: same draws, prompt and answer.
     */
    static public Question missingAddendInSum(){
        Question mathQuestion = new Question();
        double first = randomInRange(2, 9);
        double second = randomInRange(11 - first, 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f + %d = %d", (int) second, (int) (first + second));
        mathQuestion.answer = first;
        return mathQuestion;
    }

    /**
     * Same digit pair with the total hidden left of the equals sign: ❏ = 5 + 7 gives 12.
     */
    static public Question missingPartOfTotal(){
        Question mathQuestion = new Question();
        double first = randomInRange(2, 9);
        double second = randomInRange(11 - first, 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f = %d + %d", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * Same digit pair answered as a plain sum, e.g. 5 + 7 = 12.
     */
    static public Question sumOfTwoParts(){
        Question mathQuestion = new Question();
        double first = randomInRange(2, 9);
        double second = randomInRange(11 - first, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * Shows the total minus first, so the blank is second: 12 - 5 = 7.
     */
    static public Question differenceFromSumTerms(){
        Question mathQuestion = new Question();
        double first = randomInRange(2, 9);
        double second = randomInRange(11 - first, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) (first + second), (int) first);
        mathQuestion.answer = second;
        return mathQuestion;
    }

    /**
     * Takes the ones digit off a two-digit number, leaving the whole ten: 74 - 4 = 70.
     */
    static public Question sumOfTensAndUnit(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 9) * 10;
        double units = randomInRange(1,9);
        double sum = tens + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) sum,  (int) units);
        mathQuestion.answer = tens;
        return mathQuestion;
    }

    /**
     * secondNumber always ends in 9 (19, 29, 39 or 49), and firstNumber is 12..59, e.g. 36 + 29 =
     * 65.
     */
    static public Question sumWithTensAndSingle(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 5) * 10;
        double units = randomInRange(2,9);
        double firstNumber = tens + units;
        double secondNumber = randomInRange(1,4) * 10 + 9;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) firstNumber, (int) secondNumber);
        mathQuestion.answer = firstNumber + secondNumber;
        return mathQuestion;
    }

    /**
     * Both addends share the same tens; ones 8..9 and 7..9 always carry, so the sum is twice the
     * tens plus 15..18, e.g. 38 + 37 = 75.
     */
    static public Question sumOfTwoEightsAndSevens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double firstNumber = randomInRange(8, 9) + tens;
        double secondNumber = randomInRange(7, 9) + tens;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) firstNumber, (int) secondNumber);
        mathQuestion.answer = firstNumber + secondNumber;
        return mathQuestion;
    }

    /**
     * second is a multiple of ten less min, so first + second equals (first - min) plus that
     * multiple of ten, which is the blank; with min 2, 46 + 28 = 44 + ❏ gives 30. firstNumber's
     * ones start at 4, so taking min away never crosses a ten.
     */
    static public Question sumMinusOperand(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 9) * 10;
        double units = randomInRange(4, 9);
        double firstNumber = hundreds + units;
        hundreds = randomInRange(1, 9) * 10;
        double min = randomInRange(1, 3);
        double second = hundreds - min;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = %d + \u274f", (int) firstNumber, (int) second, (int) (firstNumber - min));
        mathQuestion.answer = hundreds;
        return mathQuestion;
    }

    /**
     * units is a multiple of ten 20..80 at least one ten below tens, and the prompt is an addition
     * with the first term missing; with tens 50, units 30 and secondNumber 57, ❏ + 30 = 57 gives
     * 27.
     */
    static public Question differenceMissingMinuendTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(3, 9) * 10;
        double units = randomInRange(2, (tens / 10) - 1) * 10;
        double secondNumber = tens + randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f + %d = %d", (int) units, (int) secondNumber);
        mathQuestion.answer = secondNumber - units;
        return mathQuestion;
    }

    /**
     * The upper bound 9 - tens / 10 keeps the tens of units and secondNumber at most 9 together,
     * so the answer secondNumber + units stays at or below 99; with tens 40, ❏ - 30 = 46 gives 76.
     */
    static public Question differenceMissingMinuend(){
        Question mathQuestion = new Question();
        double tens = randomInRange(2, 7) * 10;
        double units = randomInRange(2, 9 - tens / 10) * 10;
        double secondNumber = tens + randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"\u274f - %d = %d", (int) units, (int) secondNumber);
        mathQuestion.answer = secondNumber + units;
        return mathQuestion;
    }

    /**
     * Subtracts a multiple of ten 20..80 that is at least one ten below firstNumber's tens, e.g.
     * 73 - 40 = 33.
     */
    static public Question differenceOfTensFromTwoDigit(){
        Question mathQuestion = new Question();
        double tens = randomInRange(4, 9) * 10;
        double units = randomInRange(2, tens / 10 - 1) * 10;
        double firstNumber = tens + randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f ", (int) firstNumber, (int) units);
        mathQuestion.answer = firstNumber - units;
        return mathQuestion;
    }

    /**
     * Both numbers sit within 4 of the same whole hundred, one above and one below, so the
     * difference is 2..8, e.g. 702 - 697 = 5.
     */
    public static Question differenceOfHundreds(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(2, 9) * 100;
        double units = randomInRange(1, 4);
        double firstNumber = hundreds + units;
        units = randomInRange(1, 4);
        double secondNumber = hundreds - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) firstNumber, (int) secondNumber);
        mathQuestion.answer = firstNumber - secondNumber;
        return mathQuestion;
    }

    /**
     * Mirror of sumMinusOperand with the other part hidden: second is hundreds minus units, so
     * first + second = (first - units) + hundreds; 46 + 28 = ❏ + 30 gives 44.
     */
    public static Question missingAddendSumCheck(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 9) * 10;
        double units = randomInRange(4, 9);
        double firstNumber = hundreds + units;
        hundreds = randomInRange(1, 9) * 10;
        units = randomInRange(1, 3);
        double secondNumber = hundreds - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f + %d", (int) firstNumber, (int) secondNumber, (int) hundreds);
        mathQuestion.answer = firstNumber - units;
        return mathQuestion;
    }

    /**
     * secondNumber ends in 7..9, and firstNumber has more tens but smaller ones, so firstNumber -
     * secondNumber borrows. The right side takes away ans + secondNumber - firstNumber, which
     * simplifies to 10 + secondNumber - units, the ten just above secondNumber. With secondNumber
     * 37 and firstNumber 64, the prompt is 64 - 37 = ❏ - 40 and the answer 67.
     */
    public static Question sumOfShiftedTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 7) * 10;
        double units = randomInRange(7, 9);
        double secondNumber = units + tens;
        // (int)(secondNumber / 10) is secondNumber's tens digit, at most 7, so the range start
        // stays at or below 8.
        tens = randomInRange((int)(secondNumber / 10) + 1, 9) * 10;
        units = secondNumber % 10;
        // units is at least 7, so the range 1..units - 1 for firstNumber's ones is never empty.
        double firstNumber = tens + randomInRange(1, units - 1);
        double ans = 10 + firstNumber - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f - %d", (int) firstNumber, (int) secondNumber, (int) (ans + secondNumber - firstNumber));
        mathQuestion.answer = ans;
        return mathQuestion;
    }

    /**
     * Single digits 2..9 and 11 - hundreds..9 with a sum of 11..18; the prompt takes hundreds back
     * off the sum, so the blank is units, e.g. ❏ = 14 - 6 gives 8.
     */
    public static Question missingSummandFromTotal(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(2, 9);
        double units = randomInRange(11 - hundreds, 9);
        double firstNumber = units;
        double secondNumber = hundreds;
        double thirdNumber = firstNumber + secondNumber;
        mathQuestion.text = String.format(Locale.ROOT,"\u274f = %d - %d", (int) thirdNumber, (int) hundreds);
        mathQuestion.answer = thirdNumber - hundreds;
        return mathQuestion;
    }

    /**
     * Doubles a digit 1..9, so answers run 2..18.
     */
    public static Question doubleOfOneToNine(){
        Question mathQuestion = new Question();
        double ans = randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"Double %d = \u274f", (int) ans);
        mathQuestion.answer = ans * 2;
        return mathQuestion;
    }
    /**
     * Doubles a whole ten 10..90, so answers run 20..180.
     */
    public static Question doubleOfTens(){
        Question mathQuestion = new Question();
        double ans = randomInRange(1, 9) * 10;
        mathQuestion.text = String.format(Locale.ROOT,"Double %d = \u274f", (int) ans);
        mathQuestion.answer = ans * 2;
        return mathQuestion;
    }
    /**
     * Redraws while the number is a multiple of ten, so the doubled number always has ones 1..9;
     * answers run 22..198.
     */
    public static Question doubleOfTwoDigit(){
        Question mathQuestion = new Question();
        double ans = randomInRange(11, 99);
        while(ans % 10 == 0){
            ans = randomInRange(11, 99);
        }
        mathQuestion.text = String.format(Locale.ROOT,"Double %d = \u274f", (int) ans);
        mathQuestion.answer = ans * 2;
        return mathQuestion;
    }
    /**
     * Numbers ending in 5, from 15 to 85, so doubling always carries into the tens: 35 doubled is
     * 70.
     */
    public static Question doubleOfTenFromFive(){
        Question mathQuestion = new Question();
        double ans = randomInRange(1, 8) * 10 + 5;
        mathQuestion.text = String.format(Locale.ROOT,"Double %d = \u274f", (int) ans);
        mathQuestion.answer = ans * 2;
        return mathQuestion;
    }

    /**
     * firstNumber is just above a ten (ones 1..4) and secondNumber lies in the ten below with ones
     * 6..9, so the answer is always 2..8, e.g. 53 - 47 = 6.
     */
    public static Question differenceCarryTwo(){
        Question mathQuestion = new Question();
        double tens = randomInRange(2, 9) * 10;
        double units = randomInRange(1, 4);
        double firstNumber = tens + units;
        units = randomInRange(6, 9);
        double secondNumber = (tens - 10) + units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) firstNumber, (int) secondNumber);
        mathQuestion.answer = firstNumber - secondNumber;
        return mathQuestion;
    }

    /**
     * The prompt shows twice ans, so the number halved is even (2..18) and the answer is whole.
     */
    public static Question halfOfOneToNine(){
        Question question = new Question();
        double ans = randomInRange(1, 9);
        question.text = String.format(Locale.ROOT,"Half %d = \u274f", (int) (ans * 2));
        question.answer =  ans;
        return question;
    }
    /**
     * Halves 30..170, each with a half that ends in 5, e.g. half 70 = 35.
     */
    public static Question halfOfTenFromFive(){
        Question question = new Question();
        double ans = randomInRange(1, 8) * 10 + 5;
        question.text = String.format(Locale.ROOT,"Half %d = \u274f", (int) (ans * 2));
        question.answer =  ans;
        return question;
    }
    /**
     * Same redraw as doubleOfTwoDigit; the prompt shows 22..198 and the answer is the drawn
     * number.
     */
    public static Question halfOfRandomEvenTwoDigit(){
        Question question = new Question();
        double ans = randomInRange(11, 99);
        while(ans % 10 == 0){
            ans = randomInRange(11, 99);
        }
        question.text = String.format(Locale.ROOT,"Half %d = \u274f", (int) (ans * 2));
        question.answer =  ans;
        return question;
    }

    public static Question threeTimesFactor(){
        Question mathQuestion = new Question();
        double factor = randomInRange(3, 11);
        // Factors 6 to 10 are skipped
        while(factor >= 6 && factor <= 10){
            factor = randomInRange(3, 11);
        }
        // The factors that remain are 3, 4, 5 and 11, giving answers 9, 12, 15 or 33.
        mathQuestion.text = String.format(Locale.ROOT,"3 \u00d7 %d = \u274f ", (int) factor);
        mathQuestion.answer = 3 * factor;
        return mathQuestion;
    }

    /**
     * Factors 10 and 11 are redrawn, leaving 6, 7, 8, 9 and 12, with answers 18..36.
     */
    public static Question threeTimesLargerFactor(){
        Question mathQuestion = new Question();
        double factor = randomInRange(6, 12);
        while(factor == 10 || factor == 11){
            factor = randomInRange(6, 12);
        }
        mathQuestion.text = String.format(Locale.ROOT,"3 \u00d7 %d = \u274f ", (int) factor);
        mathQuestion.answer = 3 * factor;
        return mathQuestion;
    }

    /**
     * The prompt shows 8 times a blank equal to factor * 8 for a factor of 1..5, so the answer is
     * that factor, e.g. 8 × ❏ = 24 gives 3.
     */
    public static Question sevensQuestion(){
        Question mathQuestion = new Question();
        double factor = randomInRange(1, 5);
        // The cast binds before the multiplication, so the product is an int as %d requires.
        mathQuestion.text = String.format(Locale.ROOT,"8 \u00d7  \u274f = %d", (int) factor * 8);
        mathQuestion.answer = factor;
        return mathQuestion;
    }

    /**
     * Same prompt with factors 6..9 and products 48..72.
     */
    public static Question eightTimesMissingSixToNine(){
        Question mathQuestion = new Question();
        double factor = randomInRange(6, 9);
        mathQuestion.text = String.format(Locale.ROOT,"8 \u00d7  \u274f = %d", (int) factor * 8);
        mathQuestion.answer = factor;
        return mathQuestion;
    }

    /**
     * Same prompt with factors 10..12 and products 80..96.
     */
    public static Question eightTimesMissingTenToTwelve(){
        Question mathQuestion = new Question();
        double factor = randomInRange(10, 12);
        mathQuestion.text = String.format(Locale.ROOT,"8 \u00d7  \u274f = %d", (int) factor * 8);
        mathQuestion.answer = factor;
        return mathQuestion;
    }

    /**
     * The dividend is the quotient times 8, so the division is exact: quotients 1..5 from
     * dividends 8..40.
     */
    public static Question divideByEightPrompt(){
        Question mathQuestion = new Question();
        double quotient = randomInRange(1, 5);
        mathQuestion.text = String.format(Locale.ROOT,"%d \u00f7 8 = \u274f ", (int) quotient * 8);
        mathQuestion.answer = quotient;
        return mathQuestion;
    }

    /**
     * Quotients 4..6 from dividends 32..48.
     */
    public static Question divideByEightQuestion(){
        Question mathQuestion = new Question();
        double quotient = randomInRange(4, 6);
        mathQuestion.text = String.format(Locale.ROOT,"%d \u00f7 8 = \u274f", (int) quotient * 8);
        mathQuestion.answer = quotient;
        return mathQuestion;
    }

    /**
     * Quotients 6..9 from dividends 48..72.
     */
    public static Question divideByEightFromSixToNine(){
        Question mathQuestion = new Question();
        double quotient = randomInRange(6, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d \u00f7 8 = \u274f ", (int) quotient * 8);
        mathQuestion.answer = quotient;
        return mathQuestion;
    }

    /**
     * Quotients 7..9 from dividends 56..72.
     */
    public static Question divideByEightProblem(){
        Question mathQuestion = new Question();
        double quotient = randomInRange(7, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d \u00f7 8 = \u274f", (int) quotient * 8);
        mathQuestion.answer = quotient;
        return mathQuestion;
    }

    /**
     * Quotients 10..12 from dividends 80..96.
     */
    public static Question divideByEightFromTenToTwelve(){
        Question mathQuestion = new Question();
        double quotient = randomInRange(10, 12);
        mathQuestion.text = String.format(Locale.ROOT,"%d \u00f7 8 = \u274f", (int) quotient * 8);
        mathQuestion.answer = quotient;
        return mathQuestion;
    }

    /**
     * first is 72..98 and second is 100 - first, so those two pair to 100 though they are written
     * at the ends. The answer is 100 plus the other two terms, e.g. 76 + 7 + 40 + 24 = 147.
     */
    public static Question sumOfFourTerms(){
        Question mathQuestion = new Question();
        double tens = randomInRange(7, 9) * 10;
        double units = randomInRange(2, 8);
        double first = tens + units;
        // From here tens holds a single digit from 3 to 9 (it starts at 11 minus first's ones) and
        // units holds a multiple of ten.
        tens = randomInRange(11 - (first % 10), 9);
        units = randomInRange(1, 9) * 10;
        double second = 100 - first;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d + %d + %d = \u274f", (int)first, (int)tens, (int)units, (int)second);
        mathQuestion.answer = first + tens + units + second;
        return mathQuestion;
    }

    /**
     * The terms pair up to tens: nine with minusnine and onec with minusone each make 10, so the
     * answer is 20 + seven. The pairs are written apart, e.g. 3 + 8 + 7 + 5 + 2 = 25.
     */
    public static Question sumOfFiveTerms(){
        Question mathQuestion = new Question();
        double nine = randomInRange(1, 9);
        double onec = randomInRange(1, 9);
        double seven = randomInRange(1, 9);
        double minusnine = 10 - nine;
        double minusone = 10 - onec;
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d + %d + %d + %d = \u274f", (int)nine, (int)onec, (int)minusnine, (int)seven, (int)minusone);
        mathQuestion.answer = nine + onec + seven + minusnine + minusone;
        return mathQuestion;
    }

    /**
     * Builds the same numbers as sumOfShiftedTens but shows ans and hides the ten: 64 - 37 = 67 -
     * ❏ gives 40, the ten just above secondNumber.
     */
    static public Question differenceTensChain(){
        Question mathQuestion = new Question();

        double tens = randomInRange(1, 7) * 10;
        double units = randomInRange(7, 9);
        double secondNumber = tens + units;
        tens = randomInRange((int)(secondNumber / 10) + 1, 9) * 10;
        units = secondNumber % 10;
        double firstNumber = tens + randomInRange(1, units - 1);
        double ans = 10 + firstNumber - units;
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = %d - \u274f ", (int) firstNumber, (int) secondNumber, (int) ans);
        mathQuestion.answer =  ans + secondNumber - firstNumber;
        return mathQuestion;
    }

    /**
     * seven is fifteen plus 1..3, so the second sum is the shown first sum twenty plus that
     * amount: 45 + 37 = 82 so 45 + 39 = 84.
     */
    public static Question sumOfManyTerms(){
        Question mathQuestion = new Question();
        double tens = randomInRange(3, 9) * 10;
        double units = randomInRange(5, 9);
        double five = tens + units;
        tens = randomInRange(3, 9) * 10;
        units = randomInRange(6, 9);
        double fifteen = tens + units;
        units = randomInRange(1, 3);
        double seven = fifteen + units;
        double twenty = (five + fifteen);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = %d so %d + %d = \u274f", (int)five, (int)fifteen, (int)twenty, (int)five, (int)seven);
        mathQuestion.answer = five + seven;
        return mathQuestion;
    }

    /**
     * Shows the sum with 10 and hides the other addend: ❏ + 10 = 57 gives 47. Answers run 1..89.
     */
    public static Question missingAddendPlusTen(){
        Question question = new Question();
        double tenMult = randomInRange(1, 9) * 10;
        double units = randomInRange(1, 9);
        double ans = tenMult + units;
        question.text = String.format(Locale.ROOT,"\u274f + 10 = %d", (int) (ans));
        question.answer = ans - 10;
        return question;
    }

    /**
     * Both addends are 96..99, drawn independently, with sums 192..198.
     */
    public static Question sumOfNinetySixToNinetyNine(){
        Question mathQuestion = new Question();
        double firstNumber = randomInRange(96, 99);
        double secondNumber = randomInRange(96, 99);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) firstNumber, (int) secondNumber);
        mathQuestion.answer = firstNumber + secondNumber;
        return mathQuestion;
    }

    /**
     * A whole ten 10..100 minus a digit, e.g. 60 - 4 = 56.
     */
    public static Question differenceOfTens(){
        Question mathQuestion = new Question();
        double hundred = randomInRange(1, 10) * 10;
        double ten = randomInRange(1, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d - %d = \u274f", (int) hundred, (int) ten);
        mathQuestion.answer = hundred - ten;
        return mathQuestion;
    }

    /**
     * first is 16..59 and second is 100 - first - (15..29), so the pair sums to 71..85 and second
     * stays 12..69.
     */
    public static Question fillCompareWithFive(){
        Question question = new Question();
        double tenMult = randomInRange(1, 5) * 10;
        double units = randomInRange(6, 9);
        double first = tenMult + units;
        tenMult = randomInRange(1, 2) * 10;
        units = randomInRange(5, 9);
        // With first 34, tenMult 20 and units 7, second is 39 and the sum 73.
        double second = 100 - first - (tenMult + units);
        question.text = String.format(Locale.ROOT,"Fill in <; >; or =: %d + %d \u274f 100", (int) (first), (int) (second));
        // The sum is always less than 100; the answer is marked with -2
        question.answer = -2;
        return question;
    }

    static public Question sumOfTensPair(){
        Question mathQuestion = new Question();
        double tensA = randomInRange(2, 9);
        // The second tens digit makes the sum pass 100, so 70 + 50 gives 120.
        double tensB = randomInRange(11 - tensA, 9);
        // Only tens digits are drawn; they are scaled by ten for both prompt and answer, so sums
        // run 110..180.
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) (tensA * 10), (int) (tensB * 10));
        mathQuestion.answer = (tensA + tensB) * 10;
        return mathQuestion;
    }

    static public Question sumOfTwoDigitAndTens(){
        Question mathQuestion = new Question();
        double tens = randomInRange(1, 8) * 10;
        double first = tens + randomInRange(1, 9);
        // The tens added keep the sum below 100.
        double second = randomInRange(1, 9 - tens / 10) * 10;
        // With tens 30, the added tens are 10..60, e.g. 34 + 50 = 84.
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    /**
     * A whole hundred 100..900; the blank is the rest of 1000, e.g. 300 + ❏ = 1000 gives 700.
     */
    static public Question thousandComplementSum(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(1, 9) * 100;
        mathQuestion.text = String.format(Locale.ROOT,"%d + \u274f = 1000", (int) hundreds);
        mathQuestion.answer = 1000 - hundreds;
        return mathQuestion;
    }

    static public Question sumOfThousandsDifference(){
        Question mathQuestion = new Question();
        double thousands = randomInRange(2, 9) * 1000;
        // Just below a thousand plus a few ones, so 1998 + 4 gives 2002.
        double first = thousands - randomInRange(1, 4);
        // first sits 1..4 below the thousand and second is 3..9, so the sum lies from one below to
        // eight above the thousand, e.g. 2996 + 3 = 2999.
        double second = randomInRange(3, 9);
        mathQuestion.text = String.format(Locale.ROOT,"%d + %d = \u274f", (int) first, (int) second);
        mathQuestion.answer = first + second;
        return mathQuestion;
    }

    static public Question hundredsDifferenceMissing(){
        Question mathQuestion = new Question();
        double hundreds = randomInRange(2, 9) * 100;
        double units = randomInRange(1, 4);
        double first = hundreds + units;
        double second = hundreds - randomInRange(1, 4);
        // For example, "503 - ❏ = 498" with answer 5.
        mathQuestion.text = String.format(Locale.ROOT,"%d - \u274f = %d", (int) first, (int) second);
        // Both numbers are within 4 of the same hundred, so this answer is always 2..8.
        mathQuestion.answer = first - second;
        return mathQuestion;
    }

    /**
     * Reads the whole stream through a 1024-byte buffer borrowed from pool and returns its
     * contents; contentLength only sizes the starting capacity of the output stream. The input
     * stream is closed in every case, even when a read throws, so callers must not use it
     * afterwards.
     */
    public static byte[] readStreamToBytes(InputStream inputStream, int contentLength, ByteArrayPool pool) throws IOException {
        PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(pool, contentLength);
        byte[] buffer = null;

        try {
            buffer = pool.getBuf(1024);

            int count;
            while((count = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }

            // toByteArray runs before the finally block, so the result is produced before the
            // output stream is closed.
            return bytes.toByteArray();
        } finally {
            // A failure to close is only logged, so it does not replace the returned array or an
            // exception from the read loop.
            try {
                inputStream.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }

            // The borrowed buffer goes back to the pool whether the loop ended normally or by
            // exception.
            pool.returnBuf(buffer);
            bytes.close();
        }
    }

    /**
     * Parses the value for charset in HTTP header Content-Type.
     *
     * @param headers All the headers from the server.
     * @param defaultCharset Charset to return if not found.
     * @return Returns parsed value if found or the defaultCharset if not.
     */
    public static String parseCharsetFromContentType(
            String defaultCharset, Map<String, String> headers) {
        // A null map is treated like a missing header.
        if (headers == null) {
            return defaultCharset;
        }
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            // Element 0 is the media type, so the loop starts at 1; "text/html; charset=UTF-8"
            // yields "UTF-8".
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                // A parameter that splits into other than two parts is skipped; "charset=" alone
                // gives one part because trailing empty strings are dropped, so the default is
                // returned. The name match is case-sensitive and the value is returned as written.
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Parse response header with HTTP caching semantics.
     *
     * @param response The response from the HTTP server.
     * @return a cache entry for the given response, or null if the response is not cacheable.
     */
    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        // now is read once, so both expiry times below are measured from the same instant.
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        // Without headers no entry is built and the response counts as not cacheable.
        if (headers == null) {
            return null;
        }

        long serverDate = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            // An unparsable Date leaves 0, which the Expires branch below treats as having no
            // date.
            serverDate = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            String[] tokens = headerValue.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // no-cache or no-store anywhere in the list ends parsing with null, even after
                // other directives were read.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) drops the "max-age=" prefix; the value is in seconds, and a
                        // bad number leaves maxAge at 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate="; a bad number leaves the
                        // grace period at 0.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    // Either directive removes the stale grace period when the hard expiry is
                    // computed below.
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        long lastModified = 0;
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }

        serverEtag = headers.get("ETag");

        // Cache-Control wins over Expires. With max-age=60 and stale-while-revalidate=30, softTtl
        // is now + 60000 and ttl is now + 90000; with must-revalidate both are now + 60000.
        // Cache-Control without max-age gives a softTtl equal to now.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate
                    ? softExpire
                    : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Used only without Cache-Control and when both dates parsed with Expires not before
            // Date; the lifetime is the server's Expires minus its Date added to the local clock,
            // so device clock skew does not shift it. If neither branch applies, both times stay
            // 0.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }

        // The entry keeps the response body and the same headers map object, not a copy.
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }

    /**
     * Parse date in RFC1123 format, and return its value as epoch
     */
    public static long parseHttpDate(String dateStr) {
        try {
            // A new formatter is made on each call because SimpleDateFormat holds mutable parse
            // state; Locale.US matches the English day and month names, and GMT is the zone that
            // HTTP dates use.
            DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            // "0" and "-1" get only verbose logging, while any other unparsable text is logged as
            // an error; both return 0, which parseCacheEntry reads as no date.
            if ("0".equals(dateStr) || "-1".equals(dateStr)) {
                VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0L;
        }
    }
    /**
     * Logs a response from a HTTP request.
     *
     * @param requestLifetime The time in milliseconds from dispatch to response delivery in
     *     milliseconds.
     * @param request The request to log.
     * @param responseContents The response data to log.
     * @param responseCode The response HTTP status code.
     */
    public static void logHttpResponse(long requestLifetime, Request<?> request,
                                        byte[] responseContents, int responseCode) {
        // Logs only when VolleyLog.DEBUG is on or the request took longer than
        // MAX_SINGLE_SLOW_REQUEST_DURATION_MS; a null body is reported with size "null".
        if (VolleyLog.DEBUG || requestLifetime > MAX_SINGLE_SLOW_REQUEST_DURATION_MS) {
            VolleyLog.d(
                    "HTTP response for request=<%s> [lifetime=%d], [size=%s], "
                            + "[rc=%d], [retryCount=%s]",
                    request,
                    requestLifetime,
                    responseContents != null
                            ? responseContents.length
                            : "null",
                    responseCode,
                    request.getRetryPolicy().getCurrentRetryCount());
        }
    }
    /**
     * Threshold in milliseconds, three seconds, above which logHttpResponse logs even without
     * debug logging.
     */
    static final long MAX_SINGLE_SLOW_REQUEST_DURATION_MS = 3_000L;
}
