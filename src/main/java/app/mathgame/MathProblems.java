package app.mathgame;

import java.util.ArrayList;

import model.Question;
import app.miviro.MathQuestions;

/**
 * Builds missing-number problems. Where a candidate list is used, the draw repeats until it hits
 * a value still in the list, and that value is then removed from it.
 */
public abstract class MathProblems {
    /**
     * This list starts empty, so makeFiveCandidateProblem cannot finish until makeFivePartitionNew
     * fills it; each later draw takes one entry.
     */
    public static ArrayList fiveCandidates = new ArrayList();
    /**
     * This list also starts empty and is filled only by makeTenPartitionList; the seven drawing
     * methods share it, each taking one entry per call.
     */
    public static ArrayList tenCandidates = new ArrayList();

    public MathProblems() {
    }

    public static Question makeFiveCandidateProblem() {
        double rand;

        // Only a draw equal to a stored Double ends this loop, so it repeats without end while the
        // list holds none of the values randomInRange can return.
        do {
            rand = MathQuestions.randomInRange(0.0D, 5.0D);
        } while (!fiveCandidates.contains(rand));

        // rand is boxed to a Double, so this is remove(Object), deleting the first equal entry
        // rather than an index.
        fiveCandidates.remove(rand);
        String expression = "\u274f + " + (int) rand + " = 5";
        double answer = 5.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    /**
     * Refills fiveCandidates with 0 to 5 and removes the drawn value.
     */
    public static Question makeFivePartitionNew() {
        double rand = MathQuestions.randomInRange(0.0D, 5.0D);
        fiveCandidates = new ArrayList();
        fiveCandidates.add(0.0D);
        fiveCandidates.add(1.0D);
        fiveCandidates.add(2.0D);
        fiveCandidates.add(3.0D);
        fiveCandidates.add(4.0D);
        fiveCandidates.add(5.0D);
        fiveCandidates.remove(rand);
        String expression = (int) rand + " + \u274f = 5";
        double answer = 5.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenRandomProblem() {
        double rand = MathQuestions.randomInRange(0.0D, 10.0D);
        String expression = "\u274f + " + (int) rand + " = 10";
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenSumBlankFirst() {
        double rand;

        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = "10 = \u274f + " + (int) rand;
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenSumBlankAddend() {
        double rand;
        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = "10 = " + (int) rand + " + \u274f";
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenSubtractionBlankResult() {
        double rand;

        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = "10 - " + (int) rand + " = \u274f";
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenSubtractionBlankLeft() {
        double rand;
        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = "\u274f = 10 - " + (int) rand;
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenSubtractionBlankSubtrahend() {
        double rand;
        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = "10 - \u274f = " + (int) rand;
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenSubtractionBlankMinuend() {
        double rand;
        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = (int) rand + " = 10 - \u274f";
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    public static Question makeTenAdditionProblem() {
        double rand;
        do {
            rand = MathQuestions.randomInRange(0.0D, 10.0D);
        } while (!tenCandidates.contains(rand));

        tenCandidates.remove(rand);
        String expression = "\u274f + " + (int) rand + " = 10";
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }

    /**
     * Refills tenCandidates with 0 to 10, plus 3 to 7 a second time, and removes the drawn value.
     */
    public static Question makeTenPartitionList() {
        double rand = MathQuestions.randomInRange(0.0D, 10.0D);
        tenCandidates = new ArrayList();
        tenCandidates.add(0.0D);
        tenCandidates.add(1.0D);
        tenCandidates.add(2.0D);
        tenCandidates.add(3.0D);
        tenCandidates.add(4.0D);
        tenCandidates.add(5.0D);
        tenCandidates.add(6.0D);
        tenCandidates.add(7.0D);
        tenCandidates.add(8.0D);
        tenCandidates.add(9.0D);
        tenCandidates.add(10.0D);
        tenCandidates.add(4.0D);
        tenCandidates.add(5.0D);
        tenCandidates.add(6.0D);
        tenCandidates.add(3.0D);
        tenCandidates.add(7.0D);
        tenCandidates.remove(rand);
        String expression = (int) rand + " + \u274f = 10";
        double answer = 10.0D - rand;
        Question question = new Question();
        question.text = expression;
        question.answer = answer;
        return question;
    }
}
