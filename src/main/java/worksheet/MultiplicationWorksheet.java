/*
 * Fills a level's two question lists according to a numeric type code and maps the same code to a
 * level number. The constructor stores type and then calls the inherited build(). The overridden
 * addQuestions switches on type and either hands off to one of the private addTypeNQuestions
 * helpers or builds the set inline. It appends results from MathQuestions, QuizProblems and
 * MathProblems, plus hand-made Question objects whose text marks the blank with ❏ and whose answer
 * holds the expected number. firstSet refers to the inherited questions list and secondSet is
 * inherited too, so every add changes state that BaseLevel owns; codes outside 0–28 take the
 * default branch of both switches.
 */
package worksheet;

import model.BaseLevel;

import model.Question;

import androidx.fragment.app.j1_2;

import math.quiz.QuizProblems;

import java.util.ArrayList;

import app.miviro.MathQuestions;

import app.mathgame.MathProblems;

/**
 * Final subclass of BaseLevel that keeps no state of its own beyond type and the firstSet
 * reference; the question lists and levelNumber are declared in the base class.
 */
public final class MultiplicationWorksheet extends BaseLevel {

    /**
     * Chooses both the question set in addQuestions and the level number in setLevelNumber; being
     * public final, it can be read after construction but never reassigned. No range check is
     * made: any int is accepted, and values outside 0–28 fall to the default branch of both
     * switches.
     */
    public final int type;

    /** The first list: the start of the played list, which build() then extends with secondSet. */
    private final ArrayList<Question> firstSet = questions;

    /**
     * Field initializers, including firstSet's, run after the BaseLevel constructor returns and
     * before this body, so firstSet holds whatever list questions refers to at that moment.
     */
    public MultiplicationWorksheet(int type) {
        this.type = type;
        // type is assigned before build() so that anything reached during build() that reads type
        // sees the real code; with the two lines swapped it would read the int default 0 and get
        // the type 0 set and level 10.
        build();
    }

    /**
     * Uses MathProblems only and makes the same ten generator calls, in the same order, for each
     * list; each list entry comes from its own call rather than a shared result.
     */
    private void addType10Questions() {
        firstSet.add(MathProblems.makeFivePartitionNew());
        firstSet.add(MathProblems.makeFiveCandidateProblem());
        firstSet.add(MathProblems.makeTenPartitionList());
        firstSet.add(MathProblems.makeTenAdditionProblem());
        firstSet.add(MathProblems.makeTenSubtractionBlankResult());
        firstSet.add(MathProblems.makeTenSubtractionBlankSubtrahend());
        firstSet.add(MathProblems.makeTenSubtractionBlankLeft());
        firstSet.add(MathProblems.makeTenSubtractionBlankMinuend());
        firstSet.add(MathProblems.makeTenSumBlankAddend());
        firstSet.add(MathProblems.makeTenSumBlankFirst());
        // Mirrors the first-list sequence call for call, so a generator added to or removed from
        // one run changes the two lists' alignment unless the other run changes with it.
        secondSet.add(MathProblems.makeFivePartitionNew());
        secondSet.add(MathProblems.makeFiveCandidateProblem());
        secondSet.add(MathProblems.makeTenPartitionList());
        secondSet.add(MathProblems.makeTenAdditionProblem());
        secondSet.add(MathProblems.makeTenSubtractionBlankResult());
        secondSet.add(MathProblems.makeTenSubtractionBlankSubtrahend());
        secondSet.add(MathProblems.makeTenSubtractionBlankLeft());
        secondSet.add(MathProblems.makeTenSubtractionBlankMinuend());
        secondSet.add(MathProblems.makeTenSumBlankAddend());
        secondSet.add(MathProblems.makeTenSumBlankFirst());
    }

    /**
     * First list alternates tensCarryPairs and sumWithCarryTwoDigit, five calls each, starting
     * with tensCarryPairs; together with the ten second-list calls this adds ten items to each
     * list.
     */
    private void addType0Questions() {
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        // Second list uses eight different generators; differenceFourTerms is called three times
        // in a row, each call producing its own entry.
        secondSet.add(MathQuestions.missingSumPlusTens());
        secondSet.add(MathQuestions.minusTenQuestion());
        secondSet.add(MathQuestions.tensMinusTen());
        secondSet.add(MathQuestions.differenceMinusComplement());
        secondSet.add(MathQuestions.differenceMissingSecond());
        secondSet.add(MathQuestions.differenceFourTerms());
        secondSet.add(MathQuestions.differenceFourTerms());
        secondSet.add(MathQuestions.differenceFourTerms());
        secondSet.add(MathQuestions.oneMoreThanThousands());
        secondSet.add(MathQuestions.halfHundredWayBetween());
    }

    /**
     * First list alternates differenceBorrowTwoDigit and differenceTwoDigit, five calls each,
     * starting with the borrow variant, for ten items.
     */
    private void addType1Questions() {
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        // The second list includes three tensCarryPairs and three sumWithCarryTwoDigit calls, the
        // two generators that make up type 0's first list, and ends with halfWayBetweenThousands.
        secondSet.add(MathQuestions.tensMinusTen());
        secondSet.add(MathQuestions.differenceFromSumTerms());
        secondSet.add(MathQuestions.oneLessThanHundred());
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.halfWayBetweenThousands());
    }

    /**
     * First list runs a four-item cycle of tensCarryPairs, sumWithCarryTwoDigit,
     * differenceBorrowTwoDigit, differenceTwoDigit twice; the ninth and tenth items are
     * tensCarryPairs and differenceTwoDigit rather than the cycle's next two.
     */
    private void addType2Questions() {
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.sumWithCarryTwoDigit());
        firstSet.add(MathQuestions.differenceBorrowTwoDigit());
        firstSet.add(MathQuestions.differenceTwoDigit());
        firstSet.add(MathQuestions.tensCarryPairs());
        firstSet.add(MathQuestions.differenceTwoDigit());
        // Ten second-list calls; compareExpressionsFill is called twice in a row, and the list
        // ends with two sumHundredMissingAddend/differenceWithBorrow pairs.
        secondSet.add(MathQuestions.differenceMinusMissing());
        secondSet.add(MathQuestions.missingAddendSumCheck());
        secondSet.add(MathQuestions.fillCompareWithFive());
        secondSet.add(MathQuestions.compareExpressionsFill());
        secondSet.add(MathQuestions.compareExpressionsFill());
        secondSet.add(MathQuestions.oneMoreThanThousands());
        secondSet.add(MathQuestions.sumHundredMissingAddend());
        secondSet.add(MathQuestions.differenceWithBorrow());
        secondSet.add(MathQuestions.sumHundredMissingAddend());
        secondSet.add(MathQuestions.differenceWithBorrow());
    }

    /**
     * First list is three doubleOfOneToNine/halfOfOneToNine pairs, one doubleOfTens, one
     * hand-built halving question, then doubleOfTenFromFive and halfOfTenFromFive, ten items in
     * all.
     */
    private void addType3Questions() {
        firstSet.add(MathQuestions.doubleOfOneToNine());
        firstSet.add(MathQuestions.halfOfOneToNine());
        firstSet.add(MathQuestions.doubleOfOneToNine());
        firstSet.add(MathQuestions.halfOfOneToNine());
        firstSet.add(MathQuestions.doubleOfOneToNine());
        firstSet.add(MathQuestions.halfOfOneToNine());
        firstSet.add(MathQuestions.doubleOfTens());
        // The number to halve is twice a multiple of ten, so the answer is that multiple itself.
        // If randomInRange returns 4, multipleOfTen is 40, the text reads Half 80 = ❏ and the
        // answer is 40.
        double multipleOfTen = MathQuestions.randomInRange(1.0d, 9.0d) * 10.0d;
        Question half = new Question();
        // The int cast keeps the printed number whole; concatenating the double directly would
        // print 80.0 instead of 80.
        half.text = "Half " + ((int) (2.0d * multipleOfTen)) + " = ❏";
        half.answer = multipleOfTen;
        firstSet.add(half);
        firstSet.add(MathQuestions.doubleOfTenFromFive());
        firstSet.add(MathQuestions.halfOfTenFromFive());
        // Second list is ten generator calls ending with doubleOfTenFromFive, which the first list
        // also calls.
        secondSet.add(MathQuestions.oneLessThanHundred());
        secondSet.add(MathQuestions.oneMoreThanHundreds());
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.halfHundredWayBetween());
        secondSet.add(MathQuestions.differenceBorrowTwoDigit());
        secondSet.add(MathQuestions.differenceTwoDigit());
        secondSet.add(MathQuestions.sumHundredMissingAddend());
        secondSet.add(MathQuestions.differenceWithBorrow());
        secondSet.add(MathQuestions.doubleOfTenFromFive());
    }

    /**
     * First list alternates doubleOfTwoDigit and halfOfRandomEvenTwoDigit, five calls each,
     * starting with the doubling generator.
     */
    private void addType4Questions() {
        firstSet.add(MathQuestions.doubleOfTwoDigit());
        firstSet.add(MathQuestions.halfOfRandomEvenTwoDigit());
        firstSet.add(MathQuestions.doubleOfTwoDigit());
        firstSet.add(MathQuestions.halfOfRandomEvenTwoDigit());
        firstSet.add(MathQuestions.doubleOfTwoDigit());
        firstSet.add(MathQuestions.halfOfRandomEvenTwoDigit());
        firstSet.add(MathQuestions.doubleOfTwoDigit());
        firstSet.add(MathQuestions.halfOfRandomEvenTwoDigit());
        firstSet.add(MathQuestions.doubleOfTwoDigit());
        firstSet.add(MathQuestions.halfOfRandomEvenTwoDigit());
        // Second list is ten calls to generators that the type 0 to type 3 helpers also use,
        // ending with two sumHundredMissingAddend/differenceWithBorrow pairs as type 2's list
        // does.
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.oneMoreThanThousands());
        secondSet.add(MathQuestions.differenceBorrowTwoDigit());
        secondSet.add(MathQuestions.differenceTwoDigit());
        secondSet.add(MathQuestions.halfWayBetweenThousands());
        secondSet.add(MathQuestions.sumHundredMissingAddend());
        secondSet.add(MathQuestions.differenceWithBorrow());
        secondSet.add(MathQuestions.sumHundredMissingAddend());
        secondSet.add(MathQuestions.differenceWithBorrow());
    }

    /**
     * First list repeats the trio sumOfNinetySixToNinetyNine, sumOfTwoEightsAndSevens,
     * sumOfShiftedTens three times, and one thousandComplementSum makes the tenth item.
     */
    private void addType5Questions() {
        firstSet.add(MathQuestions.sumOfNinetySixToNinetyNine());
        firstSet.add(MathQuestions.sumOfTwoEightsAndSevens());
        firstSet.add(MathQuestions.sumOfShiftedTens());
        firstSet.add(MathQuestions.sumOfNinetySixToNinetyNine());
        firstSet.add(MathQuestions.sumOfTwoEightsAndSevens());
        firstSet.add(MathQuestions.sumOfShiftedTens());
        firstSet.add(MathQuestions.sumOfNinetySixToNinetyNine());
        firstSet.add(MathQuestions.sumOfTwoEightsAndSevens());
        firstSet.add(MathQuestions.sumOfShiftedTens());
        firstSet.add(MathQuestions.thousandComplementSum());
        // Second list opens with plusTenMinusOne and sumMinusOneQuestion alternating twice, then
        // six single calls.
        secondSet.add(MathQuestions.plusTenMinusOne());
        secondSet.add(MathQuestions.sumMinusOneQuestion());
        secondSet.add(MathQuestions.plusTenMinusOne());
        secondSet.add(MathQuestions.sumMinusOneQuestion());
        secondSet.add(MathQuestions.halfWayBetweenTens());
        secondSet.add(MathQuestions.fillCompareWithFive());
        secondSet.add(MathQuestions.compareExpressionsFill());
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.differenceTwoDigit());
        secondSet.add(MathQuestions.differenceWithBorrow());
    }

    /**
     * First list is two passes of plusNine, sumWithTensAndSingle, hundredMinusQuestion,
     * missingAddendWithHundreds, then sumOfManyTerms, with a hand-built related-facts question as
     * the tenth item.
     */
    private void addType6Questions() {
        firstSet.add(MathQuestions.plusNine());
        firstSet.add(MathQuestions.sumWithTensAndSingle());
        firstSet.add(MathQuestions.hundredMinusQuestion());
        firstSet.add(MathQuestions.missingAddendWithHundreds());
        firstSet.add(MathQuestions.plusNine());
        firstSet.add(MathQuestions.sumWithTensAndSingle());
        firstSet.add(MathQuestions.hundredMinusQuestion());
        firstSet.add(MathQuestions.missingAddendWithHundreds());
        firstSet.add(MathQuestions.sumOfManyTerms());
        // The related-facts question shows one sum and asks for a nearby one. Trace: inRange 50,
        // inRange2 57, inRange3 40, inRange4 48, inRange5 46 give the text 57 + 48 = 105 so 57 +
        // 46 = ❏ and the answer 103.
        double inRange = MathQuestions.randomInRange(3.0d, 9.0d) * 10.0d;
        double inRange2 = inRange + MathQuestions.randomInRange(5.0d, 9.0d);
        // inRange3 is drawn independently of inRange, so the two tens values may coincide or
        // differ.
        double inRange3 = 10.0d * MathQuestions.randomInRange(3.0d, 9.0d);
        double inRange4 = inRange3 + MathQuestions.randomInRange(6.0d, 9.0d);
        // inRange5 is one to three below inRange4 for whole draws, so the answer is the shown
        // total minus that gap; in the trace 105 − 2 = 103.
        double inRange5 = inRange4 - MathQuestions.randomInRange(1.0d, 3.0d);
        Question related = new Question();
        // Every number in the text is cast to int for display, while the answer is summed from the
        // uncast doubles; the shown total is computed from the same two operands, not drawn
        // separately.
        related.text = ((int) inRange2) + " + " + ((int) inRange4) + " = " + ((int) (inRange2 + inRange4)) + " so " + ((int) inRange2) + " + " + ((int) inRange5) + " = ❏";
        related.answer = inRange2 + inRange5;
        firstSet.add(related);
        // Second list is ten generator calls, with sumOfNinetySixToNinetyNine called twice in a
        // row.
        secondSet.add(MathQuestions.tensCarryPairs());
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.halfHundredWayBetween());
        secondSet.add(MathQuestions.differenceBorrowTwoDigit());
        secondSet.add(MathQuestions.differenceTwoDigit());
        secondSet.add(MathQuestions.sumOfNinetySixToNinetyNine());
        secondSet.add(MathQuestions.sumOfNinetySixToNinetyNine());
        secondSet.add(MathQuestions.sumOfTwoEightsAndSevens());
        secondSet.add(MathQuestions.sumOfShiftedTens());
        secondSet.add(MathQuestions.sumHundredMissingAddend());
    }

    /**
     * First list runs the cycle sumOfTwoTensComplement, sumOfThousandsDifference,
     * thousandDifference, hundredsDifferenceMissing twice, then adds sumOfThousandsDifference and
     * thousandDifference once more, so those two appear three times each.
     */
    private void addType7Questions() {
        firstSet.add(MathQuestions.sumOfTwoTensComplement());
        firstSet.add(MathQuestions.sumOfThousandsDifference());
        firstSet.add(MathQuestions.thousandDifference());
        firstSet.add(MathQuestions.hundredsDifferenceMissing());
        firstSet.add(MathQuestions.sumOfTwoTensComplement());
        firstSet.add(MathQuestions.sumOfThousandsDifference());
        firstSet.add(MathQuestions.thousandDifference());
        firstSet.add(MathQuestions.hundredsDifferenceMissing());
        firstSet.add(MathQuestions.sumOfThousandsDifference());
        firstSet.add(MathQuestions.thousandDifference());
        // Second list makes one call each to ten distinct generators, all of which the type 0 to
        // type 6 helpers also call.
        secondSet.add(MathQuestions.sumWithCarryTwoDigit());
        secondSet.add(MathQuestions.doubleOfOneToNine());
        secondSet.add(MathQuestions.differenceTwoDigit());
        secondSet.add(MathQuestions.halfWayBetweenThousands());
        secondSet.add(MathQuestions.doubleOfTenFromFive());
        secondSet.add(MathQuestions.plusTenMinusOne());
        secondSet.add(MathQuestions.plusNine());
        secondSet.add(MathQuestions.sumWithTensAndSingle());
        secondSet.add(MathQuestions.hundredMinusQuestion());
        secondSet.add(MathQuestions.missingAddendWithHundreds());
    }

    /**
     * Mixes generator calls with three hand-built sums in which one small addend completes the
     * first number to a round value. First-list order is sumOfFiveTerms, threeTermSum, first,
     * second, sumOfFourTerms, third, then four more generator calls, ten items in all.
     */
    private void addType8Questions() {
        firstSet.add(MathQuestions.sumOfFiveTerms());
        firstSet.add(MathQuestions.threeTermSum());
        // Trace for first: inRange 94 gives d = 4; inRange2 30 plus a draw of 7 gives inRange3 37;
        // d2 is 6, so the text is 94 + 37 + 6 = ❏ and the answer 137.
        double inRange = 90.0d + MathQuestions.randomInRange(2.0d, 8.0d);
        double inRange2 = MathQuestions.randomInRange(1.0d, 9.0d) * 10.0d;
        // For whole draws inRange lies between 92 and 98, so inRange % 10 is its ones digit, from
        // 2 to 8.
        double d = inRange % 10.0d;
        // The lower bound 11 − d makes inRange3's ones digit at least 11 − d, so that digit plus d
        // reaches 11 or more. With d from 2 to 8 the bound runs from 9 down to 3 and never exceeds
        // the upper bound 9.
        double inRange3 = inRange2 + MathQuestions.randomInRange(11.0d - d, 9.0d);
        // d2 brings inRange up to exactly 100; in the trace 94 + 6 = 100.
        double d2 = 10.0d - d;
        Question first = new Question();
        first.text = ((int) inRange) + " + " + ((int) inRange3) + " + " + ((int) d2) + " = ❏";
        first.answer = inRange + inRange3 + d2;
        firstSet.add(first);
        // Second question follows the same pattern with a single-digit inRange5 and an extra tens
        // term. Trace: inRange4 93, d3 3, inRange5 8, d4 7, inRange6 40 give 93 + 8 + 7 + 40 = ❏
        // with answer 148.
        double inRange4 = 90.0d + MathQuestions.randomInRange(2.0d, 8.0d);
        double d3 = inRange4 % 10.0d;
        // inRange5 is at least 11 − d3, so inRange5 + d3 is 11 or more; in the trace 8 + 3 = 11.
        double inRange5 = MathQuestions.randomInRange(11.0d - d3, 9.0d);
        double d4 = 10.0d - d3;
        double inRange6 = MathQuestions.randomInRange(1.0d, 9.0d) * 10.0d;
        Question second = new Question();
        second.text = ((int) inRange4) + " + " + ((int) inRange5) + " + " + ((int) d4) + " + " + ((int) inRange6) + " = ❏";
        second.answer = inRange4 + inRange5 + d4 + inRange6;
        firstSet.add(second);
        firstSet.add(MathQuestions.sumOfFourTerms());
        // Third question moves the first pattern into the hundreds. Trace: inRange7 300 plus a
        // draw of 5 plus 90 gives inRange8 395; d5 is 5; inRange9 20 plus a draw of 7 gives
        // inRange10 27; d6 is 5, so 395 + 27 + 5 = ❏ with answer 427.
        double inRange7 = 100.0d * MathQuestions.randomInRange(1.0d, 8.0d);
        double inRange8 = inRange7 + MathQuestions.randomInRange(2.0d, 8.0d) + 90.0d;
        double inRange9 = MathQuestions.randomInRange(1.0d, 9.0d) * 10.0d;
        // inRange7 is a whole multiple of 100 and the added 90 contributes no ones, so for whole
        // draws inRange8 % 10 is again the ones digit from 2 to 8.
        double d5 = inRange8 % 10.0d;
        double inRange10 = inRange9 + MathQuestions.randomInRange(11.0d - d5, 9.0d);
        // d6 completes inRange8 to the next hundred; in the trace 395 + 5 = 400.
        double d6 = 10.0d - d5;
        Question third = new Question();
        third.text = ((int) inRange8) + " + " + ((int) inRange10) + " + " + ((int) d6) + " = ❏";
        third.answer = inRange8 + inRange10 + d6;
        firstSet.add(third);
        // The last four first-list items are generator calls, with missingTermInSum called twice.
        firstSet.add(MathQuestions.sumMinusOperand());
        firstSet.add(MathQuestions.missingTermInSum());
        firstSet.add(MathQuestions.sumOfFourTerms());
        firstSet.add(MathQuestions.missingTermInSum());
        // Second list makes one call each to ten distinct generators, all of which the type 2 to
        // type 7 helpers also call.
        secondSet.add(MathQuestions.missingAddendSumCheck());
        secondSet.add(MathQuestions.doubleOfTwoDigit());
        secondSet.add(MathQuestions.sumOfNinetySixToNinetyNine());
        secondSet.add(MathQuestions.sumWithTensAndSingle());
        secondSet.add(MathQuestions.hundredMinusQuestion());
        secondSet.add(MathQuestions.sumOfManyTerms());
        secondSet.add(MathQuestions.sumOfTwoTensComplement());
        secondSet.add(MathQuestions.sumOfThousandsDifference());
        secondSet.add(MathQuestions.thousandDifference());
        secondSet.add(MathQuestions.hundredsDifferenceMissing());
    }

    /**
     * First list runs the cycle sumOfTensPair, sumWithComplementTens, differenceOfHundreds,
     * missingTensAddend twice and ends with sumOfTensPair and differenceOfHundreds, so those two
     * appear three times each.
     */
    private void addType9Questions() {
        firstSet.add(MathQuestions.sumOfTensPair());
        firstSet.add(MathQuestions.sumWithComplementTens());
        firstSet.add(MathQuestions.differenceOfHundreds());
        firstSet.add(MathQuestions.missingTensAddend());
        firstSet.add(MathQuestions.sumOfTensPair());
        firstSet.add(MathQuestions.sumWithComplementTens());
        firstSet.add(MathQuestions.differenceOfHundreds());
        firstSet.add(MathQuestions.missingTensAddend());
        firstSet.add(MathQuestions.sumOfTensPair());
        firstSet.add(MathQuestions.differenceOfHundreds());
        // Second list calls fillCompareWithFive twice and ends with sumOfFiveTerms and
        // sumOfFourTerms, both from type 8's first list.
        secondSet.add(MathQuestions.fillCompareWithFive());
        secondSet.add(MathQuestions.fillCompareWithFive());
        secondSet.add(MathQuestions.compareExpressionsFill());
        secondSet.add(MathQuestions.differenceTwoDigit());
        secondSet.add(MathQuestions.differenceWithBorrow());
        secondSet.add(MathQuestions.sumOfShiftedTens());
        secondSet.add(MathQuestions.missingAddendWithHundreds());
        secondSet.add(MathQuestions.thousandDifference());
        secondSet.add(MathQuestions.sumOfFiveTerms());
        secondSet.add(MathQuestions.sumOfFourTerms());
    }

    /**
     * Of the helpers, only this one puts a hand-built question into the second list, and it is the
     * only helper apart from type 10 that calls MathProblems.
     */
    private void addType12Questions() {
        // First list is ten generator calls; missingAddendOfTens and sumOfTensAndDigit are each
        // called twice.
        firstSet.add(MathQuestions.missingAddendOfTens());
        firstSet.add(MathQuestions.missingAddendFromSum());
        firstSet.add(MathQuestions.sumOfTensAndDigit());
        firstSet.add(MathQuestions.missingAddendTenSum());
        firstSet.add(MathQuestions.differenceOfTens());
        firstSet.add(MathQuestions.differenceMissingMinuend());
        firstSet.add(MathQuestions.differenceMissingSubtrahend());
        firstSet.add(MathQuestions.differenceMissingMinuendTens());
        firstSet.add(MathQuestions.missingAddendOfTens());
        firstSet.add(MathQuestions.sumOfTensAndDigit());
        // Make-five fact: a draw of 2 gives the text 2 + ❏ = 5 with answer 3; a draw of 0 would
        // give 0 + ❏ = 5 with answer 5.
        double addend = MathQuestions.randomInRange(0.0d, 5.0d);
        Question makeFive = new Question();
        makeFive.text = ((int) addend) + " + ❏ = 5";
        makeFive.answer = 5.0d - addend;
        secondSet.add(makeFive);
        // Apart from makeTenRandomProblem, the rest of the second list calls generators from the
        // first list again, each call producing its own entry.
        secondSet.add(MathProblems.makeTenRandomProblem());
        secondSet.add(MathQuestions.sumOfTensAndDigit());
        secondSet.add(MathQuestions.missingAddendTenSum());
        secondSet.add(MathQuestions.differenceOfTens());
        secondSet.add(MathQuestions.differenceMissingMinuend());
        secondSet.add(MathQuestions.differenceMissingSubtrahend());
        secondSet.add(MathQuestions.differenceMissingMinuendTens());
        secondSet.add(MathQuestions.missingAddendOfTens());
        secondSet.add(MathQuestions.sumOfTensAndDigit());
    }

    /**
     * Maps type to levelNumber with no single formula: types 0–9 give 10–19, 10 gives 1, 11 gives
     * 20, 12–19 give 2–9, 20 gives 100, 21–28 give 10–17, and every other value gives 18. Level
     * numbers repeat across types; for example, types 0 and 21 both give 10.
     */
    @Override
    public final void setLevelNumber() {
        switch (this.type) {
            // Types 0 to 9 give type + 10; for example, type 4 gives 14.
            case 0:
                this.levelNumber = 10;
                return;
            case 1:
                this.levelNumber = 11;
                return;
            case 2:
                this.levelNumber = 12;
                return;
            case 3:
                this.levelNumber = 13;
                return;
            case 4:
                this.levelNumber = 14;
                return;
            case 5:
                this.levelNumber = 15;
                return;
            case 6:
                this.levelNumber = 16;
                return;
            case 7:
                this.levelNumber = 17;
                return;
            case 8:
                this.levelNumber = 18;
                return;
            case 9:
                this.levelNumber = 19;
                return;
            // Type 10 breaks the type + 10 run and gives 1, which is where the run for types 12 to
            // 19 picks up.
            case 10:
                this.levelNumber = 1;
                return;
            case 11:
                this.levelNumber = 20;
                return;
            // Types 12 to 19 give type − 10; for example, type 15 gives 5.
            case 12:
                this.levelNumber = 2;
                return;
            case 13:
                this.levelNumber = 3;
                return;
            case 14:
                this.levelNumber = 4;
                return;
            case 15:
                this.levelNumber = 5;
                return;
            case 16:
                this.levelNumber = 6;
                return;
            case 17:
                this.levelNumber = 7;
                return;
            case 18:
                this.levelNumber = 8;
                return;
            case 19:
                this.levelNumber = 9;
                return;
            // Type 20 is the only type mapped to 100.
            case 20:
                this.levelNumber = 100;
                return;
            // Types 21 to 28 give type − 11, restarting at 10; for example, type 25 gives 14, the
            // same as type 4.
            case 21:
                this.levelNumber = 10;
                return;
            case 22:
                this.levelNumber = 11;
                return;
            case 23:
                this.levelNumber = 12;
                return;
            case 24:
                this.levelNumber = 13;
                return;
            case 25:
                this.levelNumber = 14;
                return;
            case 26:
                this.levelNumber = 15;
                return;
            case 27:
                this.levelNumber = 16;
                return;
            case 28:
                this.levelNumber = 17;
                return;
            // The default catches 29 and every value outside 0–28, such as −1 or 30, and gives 18,
            // so every path through the switch assigns levelNumber.
            default:
                this.levelNumber = 18;
                return;
        }
    }

    /**
     * Each case ends in return, so exactly one branch runs and none falls through. Types 0–10 and
     * 12 go to helpers; 11 and 13–19 add items inline; 22, 24, 26 and 28 build division and
     * missing-factor texts through j1_2.i and j1_2.h; 20, 21, 23, 25, 27 and the default chain
     * fixed questions through j1_2.f.
     */
    @Override
    public final void addQuestions() {
        // Local name for secondSet used by the inline cases from 11 on; the helpers write to
        // secondSet directly, and both names refer to the same list.
        ArrayList arrayList = this.secondSet;
        switch (this.type) {
            // Cases 0 through 10 only delegate; each helper fills both lists itself.
            case 0:
                addType0Questions();
                return;
            case 1:
                addType1Questions();
                return;
            case 2:
                addType2Questions();
                return;
            case 3:
                addType3Questions();
                return;
            case 4:
                addType4Questions();
                return;
            case 5:
                addType5Questions();
                return;
            case 6:
                addType6Questions();
                return;
            case 7:
                addType7Questions();
                return;
            case 8:
                addType8Questions();
                return;
            case 9:
                addType9Questions();
                return;
            case 10:
                addType10Questions();
                return;
            // Ten single calls per list, mostly to generators that the type 0 to type 9 helpers
            // use, plus sumWithCarryMissing and sumEqualsAddend, which no helper calls.
            case 11:
                this.firstSet.add(MathQuestions.sumWithCarryMissing());
                this.firstSet.add(MathQuestions.threeTermSum());
                this.firstSet.add(MathQuestions.tensCarryPairs());
                this.firstSet.add(MathQuestions.sumOfThousandsDifference());
                this.firstSet.add(MathQuestions.differenceBorrowTwoDigit());
                this.firstSet.add(MathQuestions.sumOfFourTerms());
                this.firstSet.add(MathQuestions.sumOfTwoEightsAndSevens());
                this.firstSet.add(MathQuestions.sumOfShiftedTens());
                this.firstSet.add(MathQuestions.differenceOfHundreds());
                this.firstSet.add(MathQuestions.sumWithTensAndSingle());
                // These second-list items go through the arrayList name and so land in secondSet.
                arrayList.add(MathQuestions.missingAddendWithHundreds());
                arrayList.add(MathQuestions.sumOfTwoTensComplement());
                arrayList.add(MathQuestions.thousandComplementSum());
                arrayList.add(MathQuestions.sumWithCarryTwoDigit());
                arrayList.add(MathQuestions.sumWithComplementTens());
                arrayList.add(MathQuestions.differenceTwoDigit());
                arrayList.add(MathQuestions.doubleOfTwoDigit());
                arrayList.add(MathQuestions.sumEqualsAddend());
                arrayList.add(MathQuestions.sumMinusOperand());
                arrayList.add(MathQuestions.sumOfManyTerms());
                return;
            case 12:
                addType12Questions();
                return;
            // First list is three sumOfTwoTens/sumOfTwoParts pairs, then
            // QuizProblems.divisionFamilyFacts, the first QuizProblems call in switch order, then
            // three more MathQuestions calls, ten items in all.
            case 13: {
                this.firstSet.add(MathQuestions.sumOfTwoTens());
                this.firstSet.add(MathQuestions.sumOfTwoParts());
                this.firstSet.add(MathQuestions.sumOfTwoTens());
                this.firstSet.add(MathQuestions.sumOfTwoParts());
                this.firstSet.add(MathQuestions.sumOfTwoTens());
                this.firstSet.add(MathQuestions.sumOfTwoParts());
                this.firstSet.add(QuizProblems.divisionFamilyFacts());
                this.firstSet.add(MathQuestions.sumSubtractionChain());
                this.firstSet.add(MathQuestions.missingAddendInSum());
                this.firstSet.add(MathQuestions.missingAddendFromTotal());
                arrayList.add(MathQuestions.missingAddendOfTens());
                arrayList.add(MathQuestions.missingAddendFromSum());
                arrayList.add(MathProblems.makeTenRandomProblem());
                // Ten-minus fact: a draw of 4 gives 10 - 4 = ❏ with answer 6; a draw of 0 would
                // give 10 - 0 = ❏ with answer 10.
                double subtrahend = MathQuestions.randomInRange(0.0d, 10.0d);
                Question tenMinus = new Question();
                tenMinus.text = "10 - " + ((int) subtrahend) + " = ❏";
                tenMinus.answer = 10.0d - subtrahend;
                arrayList.add(tenMinus);
                // The remaining six second-list calls reuse generators from case 12's lists.
                arrayList.add(MathQuestions.sumOfTensAndDigit());
                arrayList.add(MathQuestions.missingAddendTenSum());
                arrayList.add(MathQuestions.differenceOfTens());
                arrayList.add(MathQuestions.differenceMissingMinuend());
                arrayList.add(MathQuestions.differenceMissingSubtrahend());
                arrayList.add(MathQuestions.differenceMissingMinuendTens());
                return;
            }
            // First list alternates missingSummandFromTotal and missingPartOfTotal, five calls
            // each; the second list reuses case 13 generators and calls sumOfTwoTens at both ends.
            case 14:
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                arrayList.add(MathQuestions.sumOfTwoTens());
                arrayList.add(MathQuestions.sumOfTwoParts());
                arrayList.add(QuizProblems.divisionFamilyFacts());
                arrayList.add(MathQuestions.missingAddendInSum());
                arrayList.add(MathQuestions.missingAddendFromSum());
                arrayList.add(MathQuestions.sumOfTensAndDigit());
                arrayList.add(MathQuestions.differenceMissingMinuend());
                arrayList.add(MathQuestions.differenceMissingSubtrahend());
                arrayList.add(MathQuestions.differenceMissingMinuendTens());
                arrayList.add(MathQuestions.sumOfTwoTens());
                return;
            // First list joins case 13's opening six generators with case 14's pair, which appears
            // twice; the second list ends with sumOfTwoTens and missingSummandFromTotal.
            case 15:
                this.firstSet.add(MathQuestions.sumOfTwoTens());
                this.firstSet.add(MathQuestions.sumOfTwoParts());
                this.firstSet.add(QuizProblems.divisionFamilyFacts());
                this.firstSet.add(MathQuestions.sumSubtractionChain());
                this.firstSet.add(MathQuestions.missingAddendInSum());
                this.firstSet.add(MathQuestions.missingAddendFromTotal());
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                this.firstSet.add(MathQuestions.missingSummandFromTotal());
                this.firstSet.add(MathQuestions.missingPartOfTotal());
                arrayList.add(MathQuestions.missingAddendOfTens());
                arrayList.add(MathQuestions.missingAddendFromSum());
                arrayList.add(MathQuestions.sumOfTensAndDigit());
                arrayList.add(MathQuestions.missingAddendTenSum());
                arrayList.add(MathQuestions.differenceOfTens());
                arrayList.add(MathQuestions.differenceMissingMinuend());
                arrayList.add(MathQuestions.differenceMissingSubtrahend());
                arrayList.add(MathQuestions.differenceMissingMinuendTens());
                arrayList.add(MathQuestions.sumOfTwoTens());
                arrayList.add(MathQuestions.missingSummandFromTotal());
                return;
            // Two hand-built sums come first, then eight generator calls, ten first-list items in
            // all.
            case 16: {
                // Adding ten: inRange2 60 plus a draw of 3 gives inRange3 63, so the text is 63 +
                // 10 = ❏ and the answer 73.
                double inRange2 = 10.0d * MathQuestions.randomInRange(1.0d, 9.0d);
                double inRange3 = MathQuestions.randomInRange(1.0d, 9.0d) + inRange2;
                Question plusTen = new Question();
                plusTen.text = ((int) inRange3) + " + 10 = ❏";
                plusTen.answer = inRange3 + 10.0d;
                this.firstSet.add(plusTen);
                this.firstSet.add(MathQuestions.missingAddendPlusTen());
                // Adding whole tens. Trace: inRange4 70, inRange5 40, inRange6 75 give the text 75
                // + 40 = ❏ and the answer 115.
                double inRange4 = 10.0d * MathQuestions.randomInRange(3.0d, 9.0d);
                // The upper bound (inRange4 / 10) − 1 keeps inRange5's tens count below
                // inRange4's. At the smallest inRange4, 30, the bound is 2, equal to the lower
                // bound, so for whole draws the range never inverts.
                double inRange5 = 10.0d * MathQuestions.randomInRange(2.0d, (inRange4 / 10.0d) - 1.0d);
                double inRange6 = MathQuestions.randomInRange(1.0d, 9.0d) + inRange4;
                Question plusTens = new Question();
                // This text has a trailing space after ❏; plusTen's does not.
                plusTens.text = ((int) inRange6) + " + " + ((int) inRange5) + " = ❏ ";
                plusTens.answer = inRange6 + inRange5;
                this.firstSet.add(plusTens);
                this.firstSet.add(MathQuestions.sumOfTwoDigitAndTens());
                this.firstSet.add(MathQuestions.missingSumPlusTens());
                this.firstSet.add(MathQuestions.minusTenQuestion());
                this.firstSet.add(MathQuestions.tensMinusTen());
                this.firstSet.add(MathQuestions.differenceCarryTwo());
                this.firstSet.add(MathQuestions.differenceFromSumTerms());
                this.firstSet.add(MathQuestions.differenceMinusMissing());
                // Second list mixes generators from cases 12 to 15, calls missingSummandFromTotal
                // twice, and ends with oneLessThanHundred, also used by types 1 and 3.
                arrayList.add(MathQuestions.differenceOfTens());
                arrayList.add(MathQuestions.differenceMissingSubtrahend());
                arrayList.add(MathQuestions.differenceMissingMinuendTens());
                arrayList.add(MathQuestions.sumOfTwoTens());
                arrayList.add(QuizProblems.divisionFamilyFacts());
                arrayList.add(MathQuestions.sumSubtractionChain());
                arrayList.add(MathQuestions.missingSummandFromTotal());
                arrayList.add(MathQuestions.missingSummandFromTotal());
                arrayList.add(MathQuestions.missingPartOfTotal());
                arrayList.add(MathQuestions.oneLessThanHundred());
                return;
            }
            // First list runs the trio sumPlusComplement, sumMissingSecondTerm, sumOfFourAddends
            // three times, plus one extra sumOfFourAddends as the tenth item. The second list is
            // ten single calls to generators that cases 12 to 16 also use.
            case 17:
                this.firstSet.add(MathQuestions.sumPlusComplement());
                this.firstSet.add(MathQuestions.sumMissingSecondTerm());
                this.firstSet.add(MathQuestions.sumOfFourAddends());
                this.firstSet.add(MathQuestions.sumPlusComplement());
                this.firstSet.add(MathQuestions.sumMissingSecondTerm());
                this.firstSet.add(MathQuestions.sumOfFourAddends());
                this.firstSet.add(MathQuestions.sumPlusComplement());
                this.firstSet.add(MathQuestions.sumMissingSecondTerm());
                this.firstSet.add(MathQuestions.sumOfFourAddends());
                this.firstSet.add(MathQuestions.sumOfFourAddends());
                arrayList.add(MathQuestions.differenceOfTens());
                arrayList.add(MathQuestions.differenceMissingMinuend());
                arrayList.add(MathQuestions.missingAddendInSum());
                arrayList.add(MathQuestions.missingAddendFromTotal());
                arrayList.add(MathQuestions.missingSummandFromTotal());
                arrayList.add(MathQuestions.missingPartOfTotal());
                arrayList.add(MathQuestions.missingSumPlusTens());
                arrayList.add(MathQuestions.differenceCarryTwo());
                arrayList.add(MathQuestions.differenceFromSumTerms());
                arrayList.add(MathQuestions.differenceMinusMissing());
                return;
            // Same shape as case 17, using the trio differenceMinusComplement,
            // differenceMissingSecond, differenceFourTerms; the second list includes case 17's
            // first-list trio twice.
            case 18:
                this.firstSet.add(MathQuestions.differenceMinusComplement());
                this.firstSet.add(MathQuestions.differenceMissingSecond());
                this.firstSet.add(MathQuestions.differenceFourTerms());
                this.firstSet.add(MathQuestions.differenceMinusComplement());
                this.firstSet.add(MathQuestions.differenceMissingSecond());
                this.firstSet.add(MathQuestions.differenceFourTerms());
                this.firstSet.add(MathQuestions.differenceMinusComplement());
                this.firstSet.add(MathQuestions.differenceMissingSecond());
                this.firstSet.add(MathQuestions.differenceFourTerms());
                this.firstSet.add(MathQuestions.differenceFourTerms());
                arrayList.add(MathQuestions.missingAddendPlusTen());
                arrayList.add(MathQuestions.sumOfTwoDigitAndTens());
                arrayList.add(MathQuestions.differenceFromSumTerms());
                arrayList.add(MathQuestions.sumPlusComplement());
                arrayList.add(MathQuestions.sumMissingSecondTerm());
                arrayList.add(MathQuestions.sumOfFourAddends());
                arrayList.add(MathQuestions.sumPlusComplement());
                arrayList.add(MathQuestions.sumMissingSecondTerm());
                arrayList.add(MathQuestions.sumOfFourAddends());
                arrayList.add(MathQuestions.missingAddendSumCheck());
                return;
            // First list combines the case 17 and case 18 trios once each, adds sumOfFourAddends
            // and differenceFourTerms again, then the two generators only case 11 had used. The
            // second list calls sumWithCarryMissing and sumEqualsAddend twice each.
            case 19:
                this.firstSet.add(MathQuestions.sumPlusComplement());
                this.firstSet.add(MathQuestions.sumMissingSecondTerm());
                this.firstSet.add(MathQuestions.sumOfFourAddends());
                this.firstSet.add(MathQuestions.differenceMinusComplement());
                this.firstSet.add(MathQuestions.differenceMissingSecond());
                this.firstSet.add(MathQuestions.differenceFourTerms());
                this.firstSet.add(MathQuestions.sumOfFourAddends());
                this.firstSet.add(MathQuestions.differenceFourTerms());
                this.firstSet.add(MathQuestions.sumWithCarryMissing());
                this.firstSet.add(MathQuestions.sumEqualsAddend());
                arrayList.add(MathQuestions.sumSubtractionChain());
                arrayList.add(MathQuestions.sumOfFourAddends());
                arrayList.add(MathQuestions.sumWithCarryMissing());
                arrayList.add(MathQuestions.sumEqualsAddend());
                arrayList.add(MathQuestions.oneMoreThanHundreds());
                arrayList.add(MathQuestions.halfWayBetweenTens());
                arrayList.add(MathQuestions.fillCompareWithFive());
                arrayList.add(MathQuestions.compareExpressionsFill());
                arrayList.add(MathQuestions.sumWithCarryMissing());
                arrayList.add(MathQuestions.sumEqualsAddend());
                return;
            // Each braced case declares its own question, question2 and so on; without the braces,
            // the names repeated in the later cases would clash in the switch's shared scope. This
            // case draws nothing at random, and every list it passes is firstSet.
            case 20: {
                Question question = new Question();
                // Check: from −b − a = 1, b = −1 − a; substituting into 2b + 3a = −1 gives −2 − 2a
                // + 3a = −1, so a = 1.
                question.text = "2b + 3a = -1; -b - a = 1. a = ❏ ";
                question.answer = 1.0d;
                // Each j1_2.f call receives firstSet and the question just filled in, and the next
                // text and answer are written to its result; only question7 is added with a plain
                // add.
                Question question2 = j1_2.f(this.firstSet, question);
                // √20 = 2√5, so √20 − √5 = √5 and the blank is 5.
                question2.text = "√20 - √5 = √❏";
                question2.answer = 5.0d;
                Question question3 = j1_2.f(this.firstSet, question2);
                // (3√2)² = 9 × 2 = 18.
                question3.text = "❏ = (3√2)²";
                question3.answer = 18.0d;
                Question question4 = j1_2.f(this.firstSet, question3);
                // 5√12 = 10√3 and 2√75 = 10√3, so the difference is 0.
                question4.text = "5√12 - 2√75 = ❏";
                question4.answer = 0.0d;
                Question question5 = j1_2.f(this.firstSet, question4);
                question5.text = "sin(90°) = ❏";
                question5.answer = 1.0d;
                Question question6 = j1_2.f(this.firstSet, question5);
                question6.text = "tan(90°) = ❏";
                question6.answer = -4.0d;
                Question question7 = j1_2.f(this.firstSet, question6);
                // 1080° is three full turns, so tan(1080°) equals tan(0°), which is 0.
                question7.text = "tan(1080°) = ❏";
                question7.answer = 0.0d;
                this.firstSet.add(question7);
                return;
            }
            // Six times table. j1_2.f receives firstSet with the × 2 to × 9, × 11 and × 12
            // questions, and arrayList with × 0 and × 1; × 10 is added to secondSet directly,
            // followed by seven QuizProblems calls.
            case 21: {
                Question question = new Question();
                question.text = "6 × 2 = ❏";
                question.answer = 12.0d;
                // Answers are written by hand, not computed from the text, so each text and answer
                // must change together; for example, 6 × 7 needs 42.
                Question question2 = j1_2.f(this.firstSet, question);
                question2.text = "6 × 3 = ❏";
                question2.answer = 18.0d;
                Question question3 = j1_2.f(this.firstSet, question2);
                question3.text = "6 × 4 = ❏";
                question3.answer = 24.0d;
                Question question4 = j1_2.f(this.firstSet, question3);
                question4.text = "6 × 5 = ❏";
                question4.answer = 30.0d;
                Question question5 = j1_2.f(this.firstSet, question4);
                question5.text = "6 × 6 = ❏";
                question5.answer = 36.0d;
                Question question6 = j1_2.f(this.firstSet, question5);
                question6.text = "6 × 7 = ❏";
                question6.answer = 42.0d;
                Question question7 = j1_2.f(this.firstSet, question6);
                question7.text = "6 × 8 = ❏";
                question7.answer = 48.0d;
                Question question8 = j1_2.f(this.firstSet, question7);
                question8.text = "6 × 9 = ❏";
                question8.answer = 54.0d;
                Question question9 = j1_2.f(this.firstSet, question8);
                question9.text = "6 × 11 = ❏";
                question9.answer = 66.0d;
                Question question10 = j1_2.f(this.firstSet, question9);
                question10.text = "6 × 12 = ❏";
                question10.answer = 72.0d;
                Question question11 = j1_2.f(this.firstSet, question10);
                question11.text = "6 × 0 = ❏";
                question11.answer = 0.0d;
                // From here on the list passed to j1_2.f is the arrayList name for secondSet
                // instead of firstSet.
                Question question12 = j1_2.f(arrayList, question11);
                question12.text = "6 × 1 = ❏";
                question12.answer = 6.0d;
                Question question13 = j1_2.f(arrayList, question12);
                question13.text = "6 × 10 = ❏";
                question13.answer = 60.0d;
                arrayList.add(question13);
                // Seven QuizProblems calls follow the fixed facts in the second list.
                arrayList.add(QuizProblems.twoFactorsFamilyFacts());
                arrayList.add(QuizProblems.multiplyBySixFact());
                arrayList.add(QuizProblems.multiplyByFourFact());
                arrayList.add(QuizProblems.divideByFourQuotientWide());
                arrayList.add(QuizProblems.multiplyByNineFact());
                arrayList.add(QuizProblems.multiplyByTwoFact());
                arrayList.add(QuizProblems.multiplyTwoFactors());
                return;
            }
            // Division by 6. Four hand-built items, whose answer is the drawn quotient, are mixed
            // with six QuizProblems calls for ten first-list items; the second list has ten more
            // generator calls.
            case 22: {
                this.firstSet.add(QuizProblems.divideBySixQuotientSmall());
                // j1_2.i receives the drawn value cast to int, the divisor 6, a new StringBuilder
                // and the suffix; the answer keeps the uncast value. The four hand-built items
                // draw from 4–6, 7–9, 1–5 and 10–12 in that order.
                double inRange5 = MathQuestions.randomInRange(4.0d, 6.0d);
                String text = j1_2.i((int) inRange5, 6, new StringBuilder(), " ÷ 6 = ❏");
                Question question = new Question();
                question.text = text;
                question.answer = inRange5;
                this.firstSet.add(question);
                double inRange6 = MathQuestions.randomInRange(7.0d, 9.0d);
                String text2 = j1_2.i((int) inRange6, 6, new StringBuilder(), " ÷ 6 = ❏");
                Question question2 = new Question();
                question2.text = text2;
                question2.answer = inRange6;
                this.firstSet.add(question2);
                this.firstSet.add(QuizProblems.divideByTwoQuotientTen());
                this.firstSet.add(QuizProblems.divideBySixQuotientTen());
                this.firstSet.add(QuizProblems.divideBySixQuotientMid());
                this.firstSet.add(QuizProblems.divideByFourQuotientTen());
                double inRange7 = MathQuestions.randomInRange(1.0d, 5.0d);
                // This suffix, and the one for the 10–12 item, ends with a space after ❏; the
                // first two suffixes do not.
                String text3 = j1_2.i((int) inRange7, 6, new StringBuilder(), " ÷ 6 = ❏ ");
                Question question3 = new Question();
                question3.text = text3;
                question3.answer = inRange7;
                this.firstSet.add(question3);
                this.firstSet.add(QuizProblems.divideByFiveFromSixToNine());
                double inRange8 = MathQuestions.randomInRange(10.0d, 12.0d);
                String text4 = j1_2.i((int) inRange8, 6, new StringBuilder(), " ÷ 6 = ❏ ");
                Question question4 = new Question();
                question4.text = text4;
                question4.answer = inRange8;
                this.firstSet.add(question4);
                // In the second list, divideByEightFromTenToTwelve and divideByEightFromSixToNine
                // come from MathQuestions and the other eight from QuizProblems.
                arrayList.add(QuizProblems.divideByZeroNegative());
                arrayList.add(MathQuestions.divideByEightFromTenToTwelve());
                arrayList.add(QuizProblems.divideByTwoQuotientMid());
                arrayList.add(MathQuestions.divideByEightFromSixToNine());
                arrayList.add(QuizProblems.multiplyBySixFact());
                arrayList.add(QuizProblems.divideByThreeMissingQuotient());
                arrayList.add(QuizProblems.divideByThreeQuotientSmall());
                arrayList.add(QuizProblems.divideByThreeQuotientWide());
                arrayList.add(QuizProblems.multiplyBySixRange());
                arrayList.add(QuizProblems.multiplyByFiveFact());
                return;
            }
            // Five times table, laid out like case 21: fixed answers 10 to 60 for × 2 to × 12,
            // skipping × 10.
            case 23: {
                Question question = new Question();
                question.text = "5 × 2 = ❏";
                question.answer = 10.0d;
                Question question2 = j1_2.f(this.firstSet, question);
                question2.text = "5 × 3 = ❏";
                question2.answer = 15.0d;
                Question question3 = j1_2.f(this.firstSet, question2);
                question3.text = "5 × 4 = ❏";
                question3.answer = 20.0d;
                Question question4 = j1_2.f(this.firstSet, question3);
                question4.text = "5 × 5 = ❏";
                question4.answer = 25.0d;
                Question question5 = j1_2.f(this.firstSet, question4);
                question5.text = "5 × 6 = ❏";
                question5.answer = 30.0d;
                Question question6 = j1_2.f(this.firstSet, question5);
                question6.text = "5 × 7 = ❏";
                question6.answer = 35.0d;
                Question question7 = j1_2.f(this.firstSet, question6);
                question7.text = "5 × 8 = ❏";
                question7.answer = 40.0d;
                Question question8 = j1_2.f(this.firstSet, question7);
                question8.text = "5 × 9 = ❏";
                question8.answer = 45.0d;
                Question question9 = j1_2.f(this.firstSet, question8);
                question9.text = "5 × 11 = ❏";
                question9.answer = 55.0d;
                Question question10 = j1_2.f(this.firstSet, question9);
                question10.text = "5 × 12 = ❏";
                question10.answer = 60.0d;
                Question question11 = j1_2.f(this.firstSet, question10);
                question11.text = "5 × 0 = ❏";
                question11.answer = 0.0d;
                // As in case 21, the × 0 and × 1 questions go to j1_2.f with arrayList, and × 10 =
                // 50 is added to it directly.
                Question question12 = j1_2.f(arrayList, question11);
                question12.text = "5 × 1 = ❏";
                question12.answer = 5.0d;
                Question question13 = j1_2.f(arrayList, question12);
                question13.text = "5 × 10 = ❏";
                question13.answer = 50.0d;
                arrayList.add(question13);
                // Seven QuizProblems calls close the second list, starting with
                // multiplyByNineRange.
                arrayList.add(QuizProblems.multiplyByNineRange());
                arrayList.add(QuizProblems.multiplyByFiveFact());
                arrayList.add(QuizProblems.multiplyBySixFact());
                arrayList.add(QuizProblems.multiplyByTwoFact());
                arrayList.add(QuizProblems.multiplyByNineFact());
                arrayList.add(QuizProblems.multiplyBySixRange());
                arrayList.add(QuizProblems.twoFactorsFamilyFacts());
                return;
            }
            // Division by 5 and missing factors of 5. Four j1_2.i items cover 1–3, 4–6, 7–9 and
            // 10–12 in order; then come two j1_2.h items, three QuizProblems calls and a final
            // 10–12 division item, ten in all.
            case 24: {
                // The answer is the value drawn, and only its int cast goes to j1_2.i, along with
                // the divisor 5.
                double inRange9 = MathQuestions.randomInRange(1.0d, 3.0d);
                String text = j1_2.i((int) inRange9, 5, new StringBuilder(), " ÷ 5 = ❏");
                Question question = new Question();
                question.text = text;
                question.answer = inRange9;
                this.firstSet.add(question);
                double inRange10 = MathQuestions.randomInRange(4.0d, 6.0d);
                String text2 = j1_2.i((int) inRange10, 5, new StringBuilder(), " ÷ 5 = ❏");
                Question question2 = new Question();
                question2.text = text2;
                question2.answer = inRange10;
                this.firstSet.add(question2);
                double inRange11 = MathQuestions.randomInRange(7.0d, 9.0d);
                String text3 = j1_2.i((int) inRange11, 5, new StringBuilder(), " ÷ 5 = ❏");
                Question question3 = new Question();
                question3.text = text3;
                question3.answer = inRange11;
                this.firstSet.add(question3);
                double inRange12 = MathQuestions.randomInRange(10.0d, 12.0d);
                String text4 = j1_2.i((int) inRange12, 5, new StringBuilder(), " ÷ 5 = ❏");
                Question question4 = new Question();
                question4.text = text4;
                question4.answer = inRange12;
                this.firstSet.add(question4);
                double inRange13 = MathQuestions.randomInRange(1.0d, 5.0d);
                // The builder starts with the prefix 5 ×  ❏ = , which has two spaces before ❏;
                // j1_2.h receives the drawn factor from 1–5 cast to int, with the answer set to
                // the factor. Cases 26 and 28 use the same pattern with 9 and 11.
                String text5 = j1_2.h((int) inRange13, 5, new StringBuilder("5 ×  ❏ = "));
                Question question5 = new Question();
                question5.text = text5;
                question5.answer = inRange13;
                this.firstSet.add(question5);
                this.firstSet.add(QuizProblems.multiplyByFiveMissingMid());
                double inRange14 = MathQuestions.randomInRange(10.0d, 12.0d);
                String text6 = j1_2.h((int) inRange14, 5, new StringBuilder("5 ×  ❏ = "));
                Question question6 = new Question();
                question6.text = text6;
                question6.answer = inRange14;
                this.firstSet.add(question6);
                this.firstSet.add(QuizProblems.divideByFiveQuotientSmall());
                this.firstSet.add(QuizProblems.divideByFiveFromSixToNine());
                double inRange15 = MathQuestions.randomInRange(10.0d, 12.0d);
                // The last first-list item repeats the 10–12 range with a suffix that ends in a
                // space.
                String text7 = j1_2.i((int) inRange15, 5, new StringBuilder(), " ÷ 5 = ❏ ");
                Question question7 = new Question();
                question7.text = text7;
                question7.answer = inRange15;
                this.firstSet.add(question7);
                // Second list has ten calls: two from MathQuestions, divideByEightPrompt and
                // divideByEightFromSixToNine, and eight from QuizProblems.
                arrayList.add(QuizProblems.relatedFactsTwoNine());
                arrayList.add(MathQuestions.divideByEightPrompt());
                arrayList.add(MathQuestions.divideByEightFromSixToNine());
                arrayList.add(QuizProblems.divideByTwoQuotientLarge());
                arrayList.add(QuizProblems.divideByFourQuotientWide());
                arrayList.add(QuizProblems.divideByThreeQuotientWide());
                arrayList.add(QuizProblems.multiplyBySixRange());
                arrayList.add(QuizProblems.multiplyByFiveFact());
                arrayList.add(QuizProblems.divideByTwoQuotientTen());
                arrayList.add(QuizProblems.divideBySixQuotientMid());
                return;
            }
            // Nine times table in the case 21 layout; the hand-written answers run from 18 to 108,
            // for example 9 × 12 = 108.
            case 25: {
                Question question = new Question();
                question.text = "9 × 2 = ❏";
                question.answer = 18.0d;
                Question question2 = j1_2.f(this.firstSet, question);
                question2.text = "9 × 3 = ❏";
                question2.answer = 27.0d;
                Question question3 = j1_2.f(this.firstSet, question2);
                question3.text = "9 × 4 = ❏";
                question3.answer = 36.0d;
                Question question4 = j1_2.f(this.firstSet, question3);
                question4.text = "9 × 5 = ❏";
                question4.answer = 45.0d;
                Question question5 = j1_2.f(this.firstSet, question4);
                question5.text = "9 × 6 = ❏";
                question5.answer = 54.0d;
                Question question6 = j1_2.f(this.firstSet, question5);
                question6.text = "9 × 7 = ❏";
                question6.answer = 63.0d;
                Question question7 = j1_2.f(this.firstSet, question6);
                question7.text = "9 × 8 = ❏";
                question7.answer = 72.0d;
                Question question8 = j1_2.f(this.firstSet, question7);
                question8.text = "9 × 9 = ❏";
                question8.answer = 81.0d;
                Question question9 = j1_2.f(this.firstSet, question8);
                question9.text = "9 × 11 = ❏";
                question9.answer = 99.0d;
                Question question10 = j1_2.f(this.firstSet, question9);
                question10.text = "9 × 12 = ❏";
                question10.answer = 108.0d;
                Question question11 = j1_2.f(this.firstSet, question10);
                question11.text = "9 × 0 = ❏";
                question11.answer = 0.0d;
                // The × 0 and × 1 questions again go to j1_2.f with the second list, and × 10 = 90
                // is added to it directly.
                Question question12 = j1_2.f(arrayList, question11);
                question12.text = "9 × 1 = ❏";
                question12.answer = 9.0d;
                Question question13 = j1_2.f(arrayList, question12);
                question13.text = "9 × 10 = ❏";
                question13.answer = 90.0d;
                arrayList.add(question13);
                // Seven QuizProblems calls follow, including multiplyByNineRange and
                // multiplyByNineHigh.
                arrayList.add(QuizProblems.multiplyByNineRange());
                arrayList.add(QuizProblems.multiplyByNineHigh());
                arrayList.add(QuizProblems.multiplyByEightHigh());
                arrayList.add(QuizProblems.multiplyByFourHigh());
                arrayList.add(QuizProblems.multiplyByThreeMissingHigh());
                arrayList.add(QuizProblems.multiplyByTwoFact());
                arrayList.add(QuizProblems.multiplyBySixRange());
                return;
            }
            // Division and missing factors for 9. Three hand-built items, with ranges 1–3, 1–5 and
            // 1–5, sit among seven QuizProblems calls in the first list; the second list has nine
            // QuizProblems calls and a fixed 9 × 9 = 81 item.
            case 26: {
                double inRange16 = MathQuestions.randomInRange(1.0d, 3.0d);
                String text = j1_2.i((int) inRange16, 9, new StringBuilder(), " ÷ 9 = ❏");
                Question question = new Question();
                question.text = text;
                question.answer = inRange16;
                this.firstSet.add(question);
                this.firstSet.add(QuizProblems.divideByNineQuotientWide());
                this.firstSet.add(QuizProblems.divideBySevenNineQuotient());
                this.firstSet.add(QuizProblems.divideByNineQuotientTen());
                // The missing-factor item uses the 9 ×  ❏ =  prefix, with the drawn factor from
                // 1–5 as the answer.
                double inRange17 = MathQuestions.randomInRange(1.0d, 5.0d);
                String text2 = j1_2.h((int) inRange17, 9, new StringBuilder("9 ×  ❏ = "));
                Question question2 = new Question();
                question2.text = text2;
                question2.answer = inRange17;
                this.firstSet.add(question2);
                this.firstSet.add(QuizProblems.multiplyBySixMissingHigh());
                this.firstSet.add(QuizProblems.missingFactorTimesNine());
                double inRange18 = MathQuestions.randomInRange(1.0d, 5.0d);
                String text3 = j1_2.i((int) inRange18, 9, new StringBuilder(), " ÷ 9 = ❏ ");
                Question question3 = new Question();
                question3.text = text3;
                question3.answer = inRange18;
                this.firstSet.add(question3);
                this.firstSet.add(QuizProblems.divideByNineFromSixToNine());
                this.firstSet.add(QuizProblems.divideByNineQuotientMid());
                arrayList.add(QuizProblems.divideByNineQuotientSmall());
                arrayList.add(QuizProblems.divideByFiveQuotientSmall());
                arrayList.add(QuizProblems.multiplyByFiveMissingMid());
                // This fixed 9 × 9 fact goes straight into the second list with add, not through a
                // j1_2.f chain.
                Question question4 = new Question();
                question4.text = "9 × 9 = ❏";
                question4.answer = 81.0d;
                arrayList.add(question4);
                arrayList.add(QuizProblems.divideByTwoQuotientLarge());
                arrayList.add(QuizProblems.twoFactorsFamilyFacts());
                arrayList.add(QuizProblems.divideByThreeMissingQuotient());
                arrayList.add(QuizProblems.divideByThreeQuotientMid());
                arrayList.add(QuizProblems.divideByFourQuotientTen());
                arrayList.add(QuizProblems.divideByFiveFromSixToNine());
                return;
            }
            // Eleven times table in the case 21 layout; answers run from 22 to 132, for example 11
            // × 12 = 132, and are all written by hand.
            case 27: {
                Question question = new Question();
                question.text = "11 × 2 = ❏";
                question.answer = 22.0d;
                Question question2 = j1_2.f(this.firstSet, question);
                question2.text = "11 × 3 = ❏";
                question2.answer = 33.0d;
                Question question3 = j1_2.f(this.firstSet, question2);
                question3.text = "11 × 4 = ❏";
                question3.answer = 44.0d;
                Question question4 = j1_2.f(this.firstSet, question3);
                question4.text = "11 × 5 = ❏";
                question4.answer = 55.0d;
                Question question5 = j1_2.f(this.firstSet, question4);
                question5.text = "11 × 6 = ❏";
                question5.answer = 66.0d;
                Question question6 = j1_2.f(this.firstSet, question5);
                question6.text = "11 × 7 = ❏";
                question6.answer = 77.0d;
                Question question7 = j1_2.f(this.firstSet, question6);
                question7.text = "11 × 8 = ❏";
                question7.answer = 88.0d;
                Question question8 = j1_2.f(this.firstSet, question7);
                question8.text = "11 × 9 = ❏";
                question8.answer = 99.0d;
                Question question9 = j1_2.f(this.firstSet, question8);
                question9.text = "11 × 11 = ❏";
                question9.answer = 121.0d;
                Question question10 = j1_2.f(this.firstSet, question9);
                question10.text = "11 × 12 = ❏";
                question10.answer = 132.0d;
                Question question11 = j1_2.f(this.firstSet, question10);
                question11.text = "11 × 0 = ❏";
                question11.answer = 0.0d;
                // As before, × 0 and × 1 go to j1_2.f with arrayList, and × 10 = 110 is added to
                // it directly.
                Question question12 = j1_2.f(arrayList, question11);
                question12.text = "11 × 1 = ❏";
                question12.answer = 11.0d;
                Question question13 = j1_2.f(arrayList, question12);
                question13.text = "11 × 10 = ❏";
                question13.answer = 110.0d;
                arrayList.add(question13);
                // Seven QuizProblems calls follow; multiplyByElevenFact is called only here.
                arrayList.add(QuizProblems.multiplyByNineFact());
                arrayList.add(QuizProblems.multiplyByFourFact());
                arrayList.add(QuizProblems.multiplyByFiveFact());
                arrayList.add(QuizProblems.multiplyByNineHigh());
                arrayList.add(QuizProblems.multiplyByElevenFact());
                arrayList.add(QuizProblems.multiplyBySixHigh());
                arrayList.add(QuizProblems.multiplyByEightFact());
                return;
            }
            // Division and missing factors for 11. Nine hand-built items and one QuizProblems call
            // fill the first list: division for 1–3, 4–6 and 7–9, then missing factors for 1–5,
            // 6–9 and 10–12, then division again for 1–5, 6–9 and 10–12.
            case 28: {
                double inRange19 = MathQuestions.randomInRange(1.0d, 3.0d);
                String text = j1_2.i((int) inRange19, 11, new StringBuilder(), " ÷ 11 = ❏");
                Question question = new Question();
                question.text = text;
                question.answer = inRange19;
                this.firstSet.add(question);
                double inRange20 = MathQuestions.randomInRange(4.0d, 6.0d);
                String text2 = j1_2.i((int) inRange20, 11, new StringBuilder(), " ÷ 11 = ❏");
                Question question2 = new Question();
                question2.text = text2;
                question2.answer = inRange20;
                this.firstSet.add(question2);
                double inRange21 = MathQuestions.randomInRange(7.0d, 9.0d);
                String text3 = j1_2.i((int) inRange21, 11, new StringBuilder(), " ÷ 11 = ❏");
                Question question3 = new Question();
                question3.text = text3;
                question3.answer = inRange21;
                this.firstSet.add(question3);
                this.firstSet.add(QuizProblems.divideByElevenQuotient());
                double inRange22 = MathQuestions.randomInRange(1.0d, 5.0d);
                String text4 = j1_2.h((int) inRange22, 11, new StringBuilder("11 ×  ❏ = "));
                Question question4 = new Question();
                question4.text = text4;
                question4.answer = inRange22;
                this.firstSet.add(question4);
                double inRange23 = MathQuestions.randomInRange(6.0d, 9.0d);
                String text5 = j1_2.h((int) inRange23, 11, new StringBuilder("11 ×  ❏ = "));
                Question question5 = new Question();
                question5.text = text5;
                question5.answer = inRange23;
                this.firstSet.add(question5);
                double inRange24 = MathQuestions.randomInRange(10.0d, 12.0d);
                String text6 = j1_2.h((int) inRange24, 11, new StringBuilder("11 ×  ❏ = "));
                Question question6 = new Question();
                question6.text = text6;
                question6.answer = inRange24;
                this.firstSet.add(question6);
                double inRange25 = MathQuestions.randomInRange(1.0d, 5.0d);
                // These last three division suffixes end with a space after ❏; the first three do
                // not.
                String text7 = j1_2.i((int) inRange25, 11, new StringBuilder(), " ÷ 11 = ❏ ");
                Question question7 = new Question();
                question7.text = text7;
                question7.answer = inRange25;
                this.firstSet.add(question7);
                double inRange26 = MathQuestions.randomInRange(6.0d, 9.0d);
                String text8 = j1_2.i((int) inRange26, 11, new StringBuilder(), " ÷ 11 = ❏ ");
                Question question8 = new Question();
                question8.text = text8;
                question8.answer = inRange26;
                this.firstSet.add(question8);
                double inRange27 = MathQuestions.randomInRange(10.0d, 12.0d);
                String text9 = j1_2.i((int) inRange27, 11, new StringBuilder(), " ÷ 11 = ❏ ");
                Question question9 = new Question();
                question9.text = text9;
                question9.answer = inRange27;
                this.firstSet.add(question9);
                // Second list has ten generator calls: two from MathQuestions,
                // divideByEightFromSixToNine and divideByEightFromTenToTwelve, and eight from
                // QuizProblems, starting with divideByZeroNegative as case 22 does.
                arrayList.add(QuizProblems.divideByZeroNegative());
                arrayList.add(QuizProblems.divideByTenQuotient());
                arrayList.add(MathQuestions.divideByEightFromSixToNine());
                arrayList.add(QuizProblems.multiplyTwoFactors());
                arrayList.add(QuizProblems.multiplyByNineFact());
                arrayList.add(MathQuestions.divideByEightFromTenToTwelve());
                arrayList.add(QuizProblems.multiplyByThreeMissing());
                arrayList.add(QuizProblems.divideByFiveFromSixToNine());
                arrayList.add(QuizProblems.divideBySevenNineQuotient());
                arrayList.add(QuizProblems.divideByNineQuotientMid());
                return;
            }
            // Twelve times table for type 29 and every value outside 0–28, in the case 21 layout.
            // After the × 10 question, six QuizProblems calls and a hand-built eleven-times
            // question close the second list.
            default: {
                Question question = new Question();
                question.text = "12 × 2 = ❏";
                question.answer = 24.0d;
                Question question2 = j1_2.f(this.firstSet, question);
                question2.text = "12 × 3 = ❏";
                question2.answer = 36.0d;
                Question question3 = j1_2.f(this.firstSet, question2);
                question3.text = "12 × 4 = ❏";
                question3.answer = 48.0d;
                Question question4 = j1_2.f(this.firstSet, question3);
                question4.text = "12 × 5 = ❏";
                question4.answer = 60.0d;
                Question question5 = j1_2.f(this.firstSet, question4);
                question5.text = "12 × 6 = ❏";
                question5.answer = 72.0d;
                Question question6 = j1_2.f(this.firstSet, question5);
                question6.text = "12 × 7 = ❏";
                question6.answer = 84.0d;
                Question question7 = j1_2.f(this.firstSet, question6);
                question7.text = "12 × 8 = ❏";
                question7.answer = 96.0d;
                Question question8 = j1_2.f(this.firstSet, question7);
                question8.text = "12 × 9 = ❏";
                question8.answer = 108.0d;
                Question question9 = j1_2.f(this.firstSet, question8);
                question9.text = "12 × 11 = ❏";
                question9.answer = 132.0d;
                Question question10 = j1_2.f(this.firstSet, question9);
                question10.text = "12 × 12 = ❏";
                question10.answer = 144.0d;
                Question question11 = j1_2.f(this.firstSet, question10);
                question11.text = "12 × 0 = ❏";
                question11.answer = 0.0d;
                // × 0 and × 1 go to j1_2.f with arrayList, and 12 × 10 = 120 is added to it
                // directly.
                Question question12 = j1_2.f(arrayList, question11);
                question12.text = "12 × 1 = ❏";
                question12.answer = 12.0d;
                Question question13 = j1_2.f(arrayList, question12);
                question13.text = "12 × 10 = ❏";
                question13.answer = 120.0d;
                arrayList.add(question13);
                arrayList.add(QuizProblems.multiplyByThreeMissingHigh());
                arrayList.add(QuizProblems.twoFactorsFamilyFacts());
                arrayList.add(QuizProblems.divideByThreeQuotientWide());
                arrayList.add(QuizProblems.multiplyByEightHigh());
                arrayList.add(QuizProblems.multiplyBySixHigh());
                arrayList.add(QuizProblems.multiplyByEightFact());
                // Pick a factor from 6 to 12 other than 10 and 11.
                double factor = MathQuestions.randomInRange(6.0d, 12.0d);
                // For whole draws, the values left are 6 to 9 and 12. Comparing doubles with ==
                // works here only for exact 10.0 and 11.0; a draw of 7 ends the loop and gives 11
                // × 7 = ❏ with answer 77.
                while (factor == 10.0d || factor == 11.0d) {
                    factor = MathQuestions.randomInRange(6.0d, 12.0d);
                }
                Question elevenTimes = new Question();
                // The text ends with a space after ❏, and the answer is computed from factor
                // rather than written by hand like the table answers above.
                elevenTimes.text = "11 × " + ((int) factor) + " = ❏ ";
                elevenTimes.answer = 11.0d * factor;
                arrayList.add(elevenTimes);
                return;
            }
        }
    }
}
