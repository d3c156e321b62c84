/*
 * Produces batches of multiplication questions for a quiz level whose rules are fixed by the
 * variant passed to the constructor. The constructor stores the variant and then calls the
 * inherited build(). setLevelNumber() turns the variant into levelNumber. addQuestions() either
 * hands off to buildProblems() for variant 0 or runs its own inline draws. For every question,
 * factors come from MathQuestions.randomInRange() and are drawn again while they hit a stage's
 * excluded values or while Pair.isDuplicate() finds the pair in problems. The accepted pair then
 * goes through j1_2 to form the text, and a Question with the double product as its answer is
 * appended to the inherited questions list, which keeps growing across calls while problems starts
 * over each batch.
 */
package quiz;

import model.BaseLevel;
import model.Question;
import game.Pair;

import androidx.fragment.app.j1_2;

import java.util.ArrayList;

import app.miviro.MathQuestions;

/**
 * Builds fifteen multiplication questions per addQuestions() and appends them to the inherited questions
 * list. Variant 0 draws them in four stages with different factor ranges, while every other
 * variant uses one rule for all fifteen.
 */
public final class MultiplyTask extends BaseLevel {
    /**
     * This list is replaced on every addQuestions(), so a caller holding an earlier reference keeps the
     * old list.
     */
    public ArrayList problems;
    /**
     * Both setLevelNumber() and addQuestions() read this value. Only 0 is singled out, so any other value,
     * negative ones included, behaves the same.
     */
    public final int variant;

    /**
     * variant is assigned before build() is called. If build() reaches the overridden
     * setLevelNumber() or addQuestions(), they read the value passed here. A read made before this
     * assignment would see the final field's default 0 and take the variant 0 branch.
     */
    public MultiplyTask(int variant) {
        this.variant = variant;
        build();
    }

    /**
     * Its sole caller is addQuestions() for variant 0, since the method is private. It writes
     * fifteen questions in a fixed order of ranges. Questions 0 and 1 take FactorA from
     * randomInRange(0, 10) minus 3 through 9 and FactorB from (1, 12). Questions 2 to 5 take
     * FactorA from (3, 11) minus 6 through 10 and FactorB from (3, 9). Questions 6 to 8 take both
     * factors unfiltered from (4, 12). Questions 9 to 14 take both from (6, 12) minus 10 and 11.
     * Reordering these blocks changes which stage each position in the batch belongs to.
     */
    private void buildProblems() {
        // A fresh list replaces the previous one, so duplicate checks only look at pairs drawn in
        // this call, and a pair from an earlier addQuestions() can appear again.
        this.problems = new ArrayList();
        // each factor pair is drawn again until it is not in the list yet
        double FactorA = MathQuestions.randomInRange(0.0, 10.0);
        // The draw is repeated while it equals one of the seven whole values 3.0 to 9.0. The test
        // is exact equality, so a draw is kept whenever it lands on anything else: 6.0 is drawn
        // again, while 2.0 or 10.0 passes.
        while(FactorA == 3.0d || FactorA == 4.0d || FactorA == 5.0d || FactorA == 6.0d || FactorA == 7.0d || FactorA == 8.0d || FactorA == 9.0d) {
            FactorA = MathQuestions.randomInRange(0.0, 10.0);
        }
        // FactorB has no exclusion filter in this stage, so any value randomInRange(1.0, 12.0)
        // returns is accepted. Only the duplicate check below can cause it to be drawn again.
        double FactorB = MathQuestions.randomInRange(1.0, 12.0);
        Pair pair = new Pair(FactorA, FactorB);
        // On a duplicate both factors are replaced together, and the new FactorA passes through
        // the same 3-to-9 filter as the first draw, so a retried pair obeys the same ranges. The
        // loop ends only when Pair.isDuplicate() reports false.
        while(Pair.isDuplicate(this.problems, pair)) {
            FactorA = MathQuestions.randomInRange(0.0, 10.0);
            while(FactorA == 3.0d || FactorA == 4.0d || FactorA == 5.0d || FactorA == 6.0d || FactorA == 7.0d || FactorA == 8.0d || FactorA == 9.0d) {
                FactorA = MathQuestions.randomInRange(0.0, 10.0);
            }
            FactorB = MathQuestions.randomInRange(1.0, 12.0);
            pair = new Pair(FactorA, FactorB);
        }
        // j1_2.l receives this.problems and the pair that ended the duplicate loop, not an earlier
        // rejected draw. The text gets the factors as (int) casts, while the answer below keeps
        // the doubles.
        String problem = j1_2.j(j1_2.l(this.problems, pair).append((int) FactorA).append(" × "), (int) FactorB, " = ❏ ");
        Question question = new Question();
        question.text = problem;
        // answer is the product of the double factors, with no rounding here; FactorA 2.0 and
        // FactorB 7.0 give 14.0.
        question.answer = FactorA * FactorB;
        // questions is inherited and appended to, so earlier content stays in front of this batch.
        this.questions.add(question);

        // This is the second question of the first stage, drawn with the same ranges and filter as
        // the first but independently of it. Its duplicate check runs against this.problems as it
        // stands after the first question's j1_2.l call.
        double FactorA1 = MathQuestions.randomInRange(0.0, 10.0);
        while(FactorA1 == 3.0d || FactorA1 == 4.0d || FactorA1 == 5.0d || FactorA1 == 6.0d || FactorA1 == 7.0d || FactorA1 == 8.0d || FactorA1 == 9.0d) {
            FactorA1 = MathQuestions.randomInRange(0.0, 10.0);
        }
        double FactorB1 = MathQuestions.randomInRange(1.0, 12.0);
        Pair pair1 = new Pair(FactorA1, FactorB1);
        // The retry rule is the same as for the first question: a duplicate replaces both FactorA1
        // and FactorB1, and FactorA1 is filtered again before the new Pair is built.
        while(Pair.isDuplicate(this.problems, pair1)) {
            FactorA1 = MathQuestions.randomInRange(0.0, 10.0);
            while(FactorA1 == 3.0d || FactorA1 == 4.0d || FactorA1 == 5.0d || FactorA1 == 6.0d || FactorA1 == 7.0d || FactorA1 == 8.0d || FactorA1 == 9.0d) {
                FactorA1 = MathQuestions.randomInRange(0.0, 10.0);
            }
            FactorB1 = MathQuestions.randomInRange(1.0, 12.0);
            pair1 = new Pair(FactorA1, FactorB1);
        }
        String problem1 = j1_2.j(j1_2.l(this.problems, pair1).append((int) FactorA1).append(" × "), (int) FactorB1, " = ❏ ");
        Question question1 = new Question();
        question1.text = problem1;
        // As a worked case, FactorA1 1.0 and FactorB1 12.0 survive both loops and give an answer
        // of 12.0.
        question1.answer = FactorA1 * FactorB1;
        this.questions.add(question1);

        // The second stage begins here. FactorA now comes from randomInRange(3.0, 11.0) and is
        // drawn again while it equals 6.0, 7.0, 8.0, 9.0 or 10.0. A draw of 4.0 is kept, while 8.0
        // is drawn again.
        double FactorA2 = MathQuestions.randomInRange(3.0, 11.0);
        while(FactorA2 == 6.0d || FactorA2 == 7.0d || FactorA2 == 8.0d || FactorA2 == 9.0d || FactorA2 == 10.0d) {
            FactorA2 = MathQuestions.randomInRange(3.0, 11.0);
        }
        // For the four questions of this stage FactorB narrows to randomInRange(3.0, 9.0),
        // compared with (1.0, 12.0) in the first two, and it still has no exclusion filter.
        double FactorB2 = MathQuestions.randomInRange(3.0, 9.0);
        Pair pair2 = new Pair(FactorA2, FactorB2);
        // On a duplicate this stage's own ranges and its 6-to-10 filter are reapplied, so the
        // replacement stays inside this stage's rules rather than the first stage's.
        while(Pair.isDuplicate(this.problems, pair2)) {
            FactorA2 = MathQuestions.randomInRange(3.0, 11.0);
            while(FactorA2 == 6.0d || FactorA2 == 7.0d || FactorA2 == 8.0d || FactorA2 == 9.0d || FactorA2 == 10.0d) {
                FactorA2 = MathQuestions.randomInRange(3.0, 11.0);
            }
            FactorB2 = MathQuestions.randomInRange(3.0, 9.0);
            pair2 = new Pair(FactorA2, FactorB2);
        }
        String problem2 = j1_2.j(j1_2.l(this.problems, pair2).append((int) FactorA2).append(" × "), (int) FactorB2, " = ❏ ");
        Question question2 = new Question();
        question2.text = problem2;
        // For example, FactorA2 5.0 with FactorB2 9.0 gives answer 45.0.
        question2.answer = FactorA2 * FactorB2;
        this.questions.add(question2);

        // This is the fourth question overall and still in the second stage; it repeats
        // question2's ranges and filter with fresh draws.
        double FactorA3 = MathQuestions.randomInRange(3.0, 11.0);
        while(FactorA3 == 6.0d || FactorA3 == 7.0d || FactorA3 == 8.0d || FactorA3 == 9.0d || FactorA3 == 10.0d) {
            FactorA3 = MathQuestions.randomInRange(3.0, 11.0);
        }
        double FactorB3 = MathQuestions.randomInRange(3.0, 9.0);
        Pair pair3 = new Pair(FactorA3, FactorB3);
        // By the time this check runs, this method has made three earlier j1_2.l calls with
        // this.problems.
        while(Pair.isDuplicate(this.problems, pair3)) {
            FactorA3 = MathQuestions.randomInRange(3.0, 11.0);
            while(FactorA3 == 6.0d || FactorA3 == 7.0d || FactorA3 == 8.0d || FactorA3 == 9.0d || FactorA3 == 10.0d) {
                FactorA3 = MathQuestions.randomInRange(3.0, 11.0);
            }
            FactorB3 = MathQuestions.randomInRange(3.0, 9.0);
            pair3 = new Pair(FactorA3, FactorB3);
        }
        String problem3 = j1_2.j(j1_2.l(this.problems, pair3).append((int) FactorA3).append(" × "), (int) FactorB3, " = ❏ ");
        Question question3 = new Question();
        question3.text = problem3;
        question3.answer = FactorA3 * FactorB3;
        this.questions.add(question3);

        double FactorA4 = MathQuestions.randomInRange(3.0, 11.0);
        // The extra parentheses around the last two tests do not change the result, because ||
        // gives the same outcome however it is grouped. This loop rejects the same five values as
        // the one inside the retry below.
        while(FactorA4 == 6.0d || FactorA4 == 7.0d || FactorA4 == 8.0d || (FactorA4 == 9.0d || FactorA4 == 10.0d)) {
            FactorA4 = MathQuestions.randomInRange(3.0, 11.0);
        }
        double FactorB4 = MathQuestions.randomInRange(3.0, 9.0);
        Pair pair4 = new Pair(FactorA4, FactorB4);
        while(Pair.isDuplicate(this.problems, pair4)) {
            FactorA4 = MathQuestions.randomInRange(3.0, 11.0);
            while(FactorA4 == 6.0d || FactorA4 == 7.0d || FactorA4 == 8.0d || FactorA4 == 9.0d || FactorA4 == 10.0d) {
                FactorA4 = MathQuestions.randomInRange(3.0, 11.0);
            }
            FactorB4 = MathQuestions.randomInRange(3.0, 9.0);
            pair4 = new Pair(FactorA4, FactorB4);
        }
        // the smaller factor is shown first here
        String problem4 = j1_2.j(j1_2.l(this.problems, pair4).append((int) FactorB4).append(" × "), (int) FactorA4, " = ❏ ");
        Question question4 = new Question();
        question4.text = problem4;
        // The product is written as FactorB4 * FactorA4 to follow the printed order. It equals
        // FactorA4 * FactorB4, so 3.0 * 11.0 and 11.0 * 3.0 both give 33.0.
        question4.answer = FactorB4 * FactorA4;
        this.questions.add(question4);

        // question5 uses the same ranges and swapped print order as question4. So the last two
        // second-stage questions print FactorB before FactorA, while question2 and question3 print
        // FactorA first.
        double FactorA5 = MathQuestions.randomInRange(3.0, 11.0);
        while(FactorA5 == 6.0d || FactorA5 == 7.0d || FactorA5 == 8.0d || FactorA5 == 9.0d || FactorA5 == 10.0d) {
            FactorA5 = MathQuestions.randomInRange(3.0, 11.0);
        }
        double FactorB5 = MathQuestions.randomInRange(3.0, 9.0);
        Pair pair5 = new Pair(FactorA5, FactorB5);
        while(Pair.isDuplicate(this.problems, pair5)) {
            FactorA5 = MathQuestions.randomInRange(3.0, 11.0);
            // These are the same five rejected values as in the first filter for FactorA5; the
            // added parentheses change only the grouping, not which draws are redrawn.
            while(FactorA5 == 6.0d || FactorA5 == 7.0d || FactorA5 == 8.0d || (FactorA5 == 9.0d || FactorA5 == 10.0d)) {
                FactorA5 = MathQuestions.randomInRange(3.0, 11.0);
            }
            FactorB5 = MathQuestions.randomInRange(3.0, 9.0);
            pair5 = new Pair(FactorA5, FactorB5);
        }
        // With FactorA5 11.0 and FactorB5 3.0, the int 3 is appended before " × " and the int 11
        // is what is handed to j1_2.j.
        String problem5 = j1_2.j(j1_2.l(this.problems, pair5).append((int) FactorB5).append(" × "), (int) FactorA5, " = ❏ ");
        Question question5 = new Question();
        question5.text = problem5;
        question5.answer = FactorB5 * FactorA5;
        this.questions.add(question5);

        // The third stage begins here. Both factors come from randomInRange(4.0, 12.0) with no
        // exclusion loop, so a draw such as 7.0, which the first stage would reject, is kept here.
        double FactorA6 = MathQuestions.randomInRange(4.0, 12.0);
        double FactorB6 = MathQuestions.randomInRange(4.0, 12.0);
        Pair pair6 = new Pair(FactorA6, FactorB6);
        // Without a per-factor filter the retry is only the duplicate test, and both factors are
        // drawn again as a pair.
        while(Pair.isDuplicate(this.problems, pair6)) {
            FactorA6 = MathQuestions.randomInRange(4.0, 12.0);
            FactorB6 = MathQuestions.randomInRange(4.0, 12.0);
            pair6 = new Pair(FactorA6, FactorB6);
        }
        String problem6 = j1_2.j(j1_2.l(this.problems, pair6).append((int) FactorA6).append(" × "), (int) FactorB6, " = ❏ ");
        Question question6 = new Question();
        question6.text = problem6;
        // For example, FactorA6 9.0 and FactorB6 4.0 give answer 36.0.
        question6.answer = FactorA6 * FactorB6;
        this.questions.add(question6);

        // question7 repeats question6's unfiltered (4.0, 12.0) draws and differs from it only
        // through the random values and the duplicate check against problems.
        double FactorA7 = MathQuestions.randomInRange(4.0, 12.0);
        double FactorB7 = MathQuestions.randomInRange(4.0, 12.0);
        Pair pair7 = new Pair(FactorA7, FactorB7);
        while(Pair.isDuplicate(this.problems, pair7)) {
            FactorA7 = MathQuestions.randomInRange(4.0, 12.0);
            FactorB7 = MathQuestions.randomInRange(4.0, 12.0);
            pair7 = new Pair(FactorA7, FactorB7);
        }
        String problem7 = j1_2.j(j1_2.l(this.problems, pair7).append((int) FactorA7).append(" × "), (int) FactorB7, " = ❏ ");
        Question question7 = new Question();
        question7.text = problem7;
        question7.answer = FactorA7 * FactorB7;
        this.questions.add(question7);

        // This is the last of the three third-stage questions, under the same rules as question6
        // and question7; the next block switches to the fourth stage's ranges.
        double FactorA8 = MathQuestions.randomInRange(4.0, 12.0);
        double FactorB8 = MathQuestions.randomInRange(4.0, 12.0);
        Pair pair8 = new Pair(FactorA8, FactorB8);
        while(Pair.isDuplicate(this.problems, pair8)) {
            FactorA8 = MathQuestions.randomInRange(4.0, 12.0);
            FactorB8 = MathQuestions.randomInRange(4.0, 12.0);
            pair8 = new Pair(FactorA8, FactorB8);
        }
        String problem8 = j1_2.j(j1_2.l(this.problems, pair8).append((int) FactorA8).append(" × "), (int) FactorB8, " = ❏ ");
        Question question8 = new Question();
        question8.text = problem8;
        question8.answer = FactorA8 * FactorB8;
        this.questions.add(question8);

        // The fourth stage begins here. FactorA comes from randomInRange(6.0, 12.0) and is drawn
        // again while it equals 10.0 or 11.0, so 11.0 is redrawn and 12.0 or 8.0 is kept.
        double FactorA9 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorA9 == 10.0d || FactorA9 == 11.0d) {
            FactorA9 = MathQuestions.randomInRange(6.0, 12.0);
        }
        // Unlike the earlier stages, FactorB here has its own exclusion loop with the same two
        // rejected values, run separately from FactorA's.
        double FactorB9 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorB9 == 10.0d || FactorB9 == 11.0d) {
            FactorB9 = MathQuestions.randomInRange(6.0, 12.0);
        }
        Pair pair9 = new Pair(FactorA9, FactorB9);
        // Each retry filters both factors again before the new Pair is built, so a retried pair
        // cannot hold 10.0 or 11.0 either.
        while(Pair.isDuplicate(this.problems, pair9)) {
            FactorA9 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorA9 == 10.0d || FactorA9 == 11.0d) {
                FactorA9 = MathQuestions.randomInRange(6.0, 12.0);
            }
            FactorB9 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorB9 == 10.0d || FactorB9 == 11.0d) {
                FactorB9 = MathQuestions.randomInRange(6.0, 12.0);
            }
            pair9 = new Pair(FactorA9, FactorB9);
        }
        String problem9 = j1_2.j(j1_2.l(this.problems, pair9).append((int) FactorA9).append(" × "), (int) FactorB9, " = ❏ ");
        Question question9 = new Question();
        question9.text = problem9;
        // For example, FactorA9 12.0 and FactorB9 6.0 give answer 72.0.
        question9.answer = FactorA9 * FactorB9;
        this.questions.add(question9);

        // This is the second of six fourth-stage questions, with the same filtered (6.0, 12.0)
        // draws for both factors as question9.
        double FactorA10 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorA10 == 10.0d || FactorA10 == 11.0d) {
            FactorA10 = MathQuestions.randomInRange(6.0, 12.0);
        }
        double FactorB10 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorB10 == 10.0d || FactorB10 == 11.0d) {
            FactorB10 = MathQuestions.randomInRange(6.0, 12.0);
        }
        Pair pair10 = new Pair(FactorA10, FactorB10);
        // The retry rebuilds pair10 from two freshly filtered factors; the rejected pair10 is
        // dropped and never reaches j1_2.
        while(Pair.isDuplicate(this.problems, pair10)) {
            FactorA10 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorA10 == 10.0d || FactorA10 == 11.0d) {
                FactorA10 = MathQuestions.randomInRange(6.0, 12.0);
            }
            FactorB10 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorB10 == 10.0d || FactorB10 == 11.0d) {
                FactorB10 = MathQuestions.randomInRange(6.0, 12.0);
            }
            pair10 = new Pair(FactorA10, FactorB10);
        }
        String problem10 = j1_2.j(j1_2.l(this.problems, pair10).append((int) FactorA10).append(" × "), (int) FactorB10, " = ❏ ");
        Question question10 = new Question();
        question10.text = problem10;
        question10.answer = FactorA10 * FactorB10;
        this.questions.add(question10);

        // This is the third fourth-stage question, built with the same two filtered draws and the
        // same retry rule.
        double FactorA11 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorA11 == 10.0d || FactorA11 == 11.0d) {
            FactorA11 = MathQuestions.randomInRange(6.0, 12.0);
        }
        double FactorB11 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorB11 == 10.0d || FactorB11 == 11.0d) {
            FactorB11 = MathQuestions.randomInRange(6.0, 12.0);
        }
        Pair pair11 = new Pair(FactorA11, FactorB11);
        while(Pair.isDuplicate(this.problems, pair11)) {
            FactorA11 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorA11 == 10.0d || FactorA11 == 11.0d) {
                FactorA11 = MathQuestions.randomInRange(6.0, 12.0);
            }
            FactorB11 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorB11 == 10.0d || FactorB11 == 11.0d) {
                FactorB11 = MathQuestions.randomInRange(6.0, 12.0);
            }
            pair11 = new Pair(FactorA11, FactorB11);
        }
        String problem11 = j1_2.j(j1_2.l(this.problems, pair11).append((int) FactorA11).append(" × "), (int) FactorB11, " = ❏ ");
        Question question11 = new Question();
        question11.text = problem11;
        // FactorA11 9.0 and FactorB11 9.0 give 81.0. Equal factors are allowed because nothing
        // here compares FactorA11 with FactorB11.
        question11.answer = FactorA11 * FactorB11;
        this.questions.add(question11);

        // This is the fourth of six in the last stage. With 10.0 and 11.0 excluded, a whole-number
        // draw here can only be among 6 to 9 and 12, which bounds how many distinct pairs the
        // duplicate loop can find.
        double FactorA12 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorA12 == 10.0d || FactorA12 == 11.0d) {
            FactorA12 = MathQuestions.randomInRange(6.0, 12.0);
        }
        double FactorB12 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorB12 == 10.0d || FactorB12 == 11.0d) {
            FactorB12 = MathQuestions.randomInRange(6.0, 12.0);
        }
        Pair pair12 = new Pair(FactorA12, FactorB12);
        while(Pair.isDuplicate(this.problems, pair12)) {
            FactorA12 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorA12 == 10.0d || FactorA12 == 11.0d) {
                FactorA12 = MathQuestions.randomInRange(6.0, 12.0);
            }
            FactorB12 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorB12 == 10.0d || FactorB12 == 11.0d) {
                FactorB12 = MathQuestions.randomInRange(6.0, 12.0);
            }
            pair12 = new Pair(FactorA12, FactorB12);
        }
        String problem12 = j1_2.j(j1_2.l(this.problems, pair12).append((int) FactorA12).append(" × "), (int) FactorB12, " = ❏ ");
        Question question12 = new Question();
        question12.text = problem12;
        question12.answer = FactorA12 * FactorB12;
        this.questions.add(question12);

        // This is the fifth of six in the last stage. By now this method has made thirteen j1_2.l
        // calls with this.problems before this question's duplicate check.
        double FactorA13 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorA13 == 10.0d || FactorA13 == 11.0d) {
            FactorA13 = MathQuestions.randomInRange(6.0, 12.0);
        }
        double FactorB13 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorB13 == 10.0d || FactorB13 == 11.0d) {
            FactorB13 = MathQuestions.randomInRange(6.0, 12.0);
        }
        Pair pair13 = new Pair(FactorA13, FactorB13);
        while(Pair.isDuplicate(this.problems, pair13)) {
            FactorA13 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorA13 == 10.0d || FactorA13 == 11.0d) {
                FactorA13 = MathQuestions.randomInRange(6.0, 12.0);
            }
            FactorB13 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorB13 == 10.0d || FactorB13 == 11.0d) {
                FactorB13 = MathQuestions.randomInRange(6.0, 12.0);
            }
            pair13 = new Pair(FactorA13, FactorB13);
        }
        String problem13 = j1_2.j(j1_2.l(this.problems, pair13).append((int) FactorA13).append(" × "), (int) FactorB13, " = ❏ ");
        Question question13 = new Question();
        question13.text = problem13;
        // For example, FactorA13 7.0 and FactorB13 12.0 give 84.0.
        question13.answer = FactorA13 * FactorB13;
        this.questions.add(question13);

        // This is the final question of buildProblems() and of the fourth stage. Once question14
        // is appended, the method returns with fifteen more entries in questions than when it
        // started.
        double FactorA14 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorA14 == 10.0d || FactorA14 == 11.0d) {
            FactorA14 = MathQuestions.randomInRange(6.0, 12.0);
        }
        double FactorB14 = MathQuestions.randomInRange(6.0, 12.0);
        while(FactorB14 == 10.0d || FactorB14 == 11.0d) {
            FactorB14 = MathQuestions.randomInRange(6.0, 12.0);
        }
        Pair pair14 = new Pair(FactorA14, FactorB14);
        while(Pair.isDuplicate(this.problems, pair14)) {
            FactorA14 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorA14 == 10.0d || FactorA14 == 11.0d) {
                FactorA14 = MathQuestions.randomInRange(6.0, 12.0);
            }
            FactorB14 = MathQuestions.randomInRange(6.0, 12.0);
            while(FactorB14 == 10.0d || FactorB14 == 11.0d) {
                FactorB14 = MathQuestions.randomInRange(6.0, 12.0);
            }
            pair14 = new Pair(FactorA14, FactorB14);
        }
        String problem14 = j1_2.j(j1_2.l(this.problems, pair14).append((int) FactorA14).append(" × "), (int) FactorB14, " = ❏ ");
        Question question14 = new Question();
        question14.text = problem14;
        question14.answer = FactorA14 * FactorB14;
        this.questions.add(question14);
    }

    /**
     * Only variant 0 sets levelNumber to -1; every other variant sets it to -2, matching the branch that
     * addQuestions() takes.
     */
    @Override 
    public final void setLevelNumber() {
        switch(this.variant) {
            case 0:
                this.levelNumber = -1;
                break;
            default:
                // -2 is written for every non-zero variant, so objects built with variant 1 and
                // variant 5 end up with the same levelNumber.
                this.levelNumber = -2;
                break;
        }
    }

    /**
     * Variant 0 hands off to buildProblems(), while every other variant builds fifteen questions
     * inline under one rule. Neither branch clears this.questions, so calling addQuestions() again adds
     * fifteen more.
     */
    @Override 
    public final void addQuestions() {
        // The switch reads the final variant field, so a given object takes the same branch on
        // every call.
        switch(this.variant) {
            case 0:
                // The return right after buildProblems() stops case 0 from falling through into
                // default. Without it, problems would be reset and fifteen more questions
                // appended, thirty in all.
                buildProblems();
                return;
            default:
                // problems is replaced here as in buildProblems(), so this batch's duplicate
                // checks start from a new empty list.
                this.problems = new ArrayList();
                // first factor is 1 to 5 or 10, drawn again until the pair is new
                double FactorA = MathQuestions.randomInRange(1.0, 10.0);
                // The bounds are strict, so 5.0 and 10.0 are kept while 7.0 is drawn again. Any
                // value strictly between 5 and 10, whole or not, is rejected, unlike variant 0's
                // exact-value filters.
                while(FactorA > 5.0d && FactorA < 10.0d) {
                    FactorA = MathQuestions.randomInRange(1.0, 10.0);
                }
                // FactorB is unfiltered here and comes from randomInRange(1.0, 12.0), the same
                // range as variant 0's first stage.
                double FactorB = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair = new Pair(FactorA, FactorB);
                // A duplicate replaces both factors, and FactorA is checked again with the same
                // strict 5-to-10 test before the new Pair is built.
                while(Pair.isDuplicate(this.problems, pair)) {
                    FactorA = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA > 5.0d && FactorA < 10.0d) {
                        FactorA = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB = MathQuestions.randomInRange(1.0, 12.0);
                    pair = new Pair(FactorA, FactorB);
                }
                // Text and answer both come from the pair that ended the duplicate loop; the text
                // uses int casts and the answer below uses the doubles.
                String problem = j1_2.j(j1_2.l(this.problems, pair).append((int) FactorA).append(" × "), (int) FactorB, " = ❏ ");
                Question question = new Question();
                question.text = problem;
                // For example, FactorA 10.0 and FactorB 12.0 give answer 120.0.
                question.answer = FactorA * FactorB;
                this.questions.add(question);

                // Every block in this branch uses identical ranges and print order, so question1
                // through question14 differ only in their random draws and in what problems
                // already holds.
                double FactorA1 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA1 > 5.0d && FactorA1 < 10.0d) {
                    FactorA1 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB1 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair1 = new Pair(FactorA1, FactorB1);
                while(Pair.isDuplicate(this.problems, pair1)) {
                    FactorA1 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA1 > 5.0d && FactorA1 < 10.0d) {
                        FactorA1 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB1 = MathQuestions.randomInRange(1.0, 12.0);
                    pair1 = new Pair(FactorA1, FactorB1);
                }
                String problem1 = j1_2.j(j1_2.l(this.problems, pair1).append((int) FactorA1).append(" × "), (int) FactorB1, " = ❏ ");
                Question question1 = new Question();
                question1.text = problem1;
                question1.answer = FactorA1 * FactorB1;
                this.questions.add(question1);

                double FactorA2 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA2 > 5.0d && FactorA2 < 10.0d) {
                    FactorA2 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB2 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair2 = new Pair(FactorA2, FactorB2);
                while(Pair.isDuplicate(this.problems, pair2)) {
                    FactorA2 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA2 > 5.0d && FactorA2 < 10.0d) {
                        FactorA2 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB2 = MathQuestions.randomInRange(1.0, 12.0);
                    pair2 = new Pair(FactorA2, FactorB2);
                }
                String problem2 = j1_2.j(j1_2.l(this.problems, pair2).append((int) FactorA2).append(" × "), (int) FactorB2, " = ❏ ");
                Question question2 = new Question();
                question2.text = problem2;
                question2.answer = FactorA2 * FactorB2;
                // After this add the batch holds three of its fifteen questions.
                this.questions.add(question2);

                // A value such as 5.5, if returned, would be rejected here because it is greater
                // than 5.0 and less than 10.0.
                double FactorA3 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA3 > 5.0d && FactorA3 < 10.0d) {
                    FactorA3 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB3 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair3 = new Pair(FactorA3, FactorB3);
                while(Pair.isDuplicate(this.problems, pair3)) {
                    FactorA3 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA3 > 5.0d && FactorA3 < 10.0d) {
                        FactorA3 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB3 = MathQuestions.randomInRange(1.0, 12.0);
                    pair3 = new Pair(FactorA3, FactorB3);
                }
                String problem3 = j1_2.j(j1_2.l(this.problems, pair3).append((int) FactorA3).append(" × "), (int) FactorB3, " = ❏ ");
                Question question3 = new Question();
                question3.text = problem3;
                question3.answer = FactorA3 * FactorB3;
                this.questions.add(question3);

                double FactorA4 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA4 > 5.0d && FactorA4 < 10.0d) {
                    FactorA4 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB4 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair4 = new Pair(FactorA4, FactorB4);
                // This loop repeats until Pair.isDuplicate() returns false for the rebuilt pair4.
                while(Pair.isDuplicate(this.problems, pair4)) {
                    FactorA4 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA4 > 5.0d && FactorA4 < 10.0d) {
                        FactorA4 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB4 = MathQuestions.randomInRange(1.0, 12.0);
                    pair4 = new Pair(FactorA4, FactorB4);
                }
                String problem4 = j1_2.j(j1_2.l(this.problems, pair4).append((int) FactorA4).append(" × "), (int) FactorB4, " = ❏ ");
                Question question4 = new Question();
                question4.text = problem4;
                // For example, FactorA4 3.0 and FactorB4 4.0 give 12.0.
                question4.answer = FactorA4 * FactorB4;
                this.questions.add(question4);

                double FactorA5 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA5 > 5.0d && FactorA5 < 10.0d) {
                    FactorA5 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB5 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair5 = new Pair(FactorA5, FactorB5);
                while(Pair.isDuplicate(this.problems, pair5)) {
                    FactorA5 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA5 > 5.0d && FactorA5 < 10.0d) {
                        FactorA5 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB5 = MathQuestions.randomInRange(1.0, 12.0);
                    pair5 = new Pair(FactorA5, FactorB5);
                }
                String problem5 = j1_2.j(j1_2.l(this.problems, pair5).append((int) FactorA5).append(" × "), (int) FactorB5, " = ❏ ");
                Question question5 = new Question();
                question5.text = problem5;
                question5.answer = FactorA5 * FactorB5;
                this.questions.add(question5);

                // Nothing in this branch moves to a different range partway through, unlike the
                // staged variant 0 path.
                double FactorA6 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA6 > 5.0d && FactorA6 < 10.0d) {
                    FactorA6 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB6 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair6 = new Pair(FactorA6, FactorB6);
                while(Pair.isDuplicate(this.problems, pair6)) {
                    FactorA6 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA6 > 5.0d && FactorA6 < 10.0d) {
                        FactorA6 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB6 = MathQuestions.randomInRange(1.0, 12.0);
                    pair6 = new Pair(FactorA6, FactorB6);
                }
                String problem6 = j1_2.j(j1_2.l(this.problems, pair6).append((int) FactorA6).append(" × "), (int) FactorB6, " = ❏ ");
                Question question6 = new Question();
                question6.text = problem6;
                // For example, FactorA6 4.0 and FactorB6 11.0 give 44.0.
                question6.answer = FactorA6 * FactorB6;
                this.questions.add(question6);

                double FactorA7 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA7 > 5.0d && FactorA7 < 10.0d) {
                    FactorA7 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB7 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair7 = new Pair(FactorA7, FactorB7);
                while(Pair.isDuplicate(this.problems, pair7)) {
                    FactorA7 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA7 > 5.0d && FactorA7 < 10.0d) {
                        FactorA7 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB7 = MathQuestions.randomInRange(1.0, 12.0);
                    pair7 = new Pair(FactorA7, FactorB7);
                }
                String problem7 = j1_2.j(j1_2.l(this.problems, pair7).append((int) FactorA7).append(" × "), (int) FactorB7, " = ❏ ");
                Question question7 = new Question();
                question7.text = problem7;
                question7.answer = FactorA7 * FactorB7;
                this.questions.add(question7);

                // The filter's upper bound is exclusive, so a draw of exactly 10.0 ends the inner
                // loop at once.
                double FactorA8 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA8 > 5.0d && FactorA8 < 10.0d) {
                    FactorA8 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB8 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair8 = new Pair(FactorA8, FactorB8);
                while(Pair.isDuplicate(this.problems, pair8)) {
                    FactorA8 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA8 > 5.0d && FactorA8 < 10.0d) {
                        FactorA8 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB8 = MathQuestions.randomInRange(1.0, 12.0);
                    pair8 = new Pair(FactorA8, FactorB8);
                }
                String problem8 = j1_2.j(j1_2.l(this.problems, pair8).append((int) FactorA8).append(" × "), (int) FactorB8, " = ❏ ");
                Question question8 = new Question();
                question8.text = problem8;
                question8.answer = FactorA8 * FactorB8;
                this.questions.add(question8);

                // 1.0 is the lower bound passed to randomInRange here, and it passes the filter
                // because it is not above 5.0.
                double FactorA9 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA9 > 5.0d && FactorA9 < 10.0d) {
                    FactorA9 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB9 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair9 = new Pair(FactorA9, FactorB9);
                while(Pair.isDuplicate(this.problems, pair9)) {
                    FactorA9 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA9 > 5.0d && FactorA9 < 10.0d) {
                        FactorA9 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB9 = MathQuestions.randomInRange(1.0, 12.0);
                    pair9 = new Pair(FactorA9, FactorB9);
                }
                String problem9 = j1_2.j(j1_2.l(this.problems, pair9).append((int) FactorA9).append(" × "), (int) FactorB9, " = ❏ ");
                Question question9 = new Question();
                question9.text = problem9;
                question9.answer = FactorA9 * FactorB9;
                this.questions.add(question9);

                double FactorA10 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA10 > 5.0d && FactorA10 < 10.0d) {
                    FactorA10 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB10 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair10 = new Pair(FactorA10, FactorB10);
                while(Pair.isDuplicate(this.problems, pair10)) {
                    FactorA10 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA10 > 5.0d && FactorA10 < 10.0d) {
                        FactorA10 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB10 = MathQuestions.randomInRange(1.0, 12.0);
                    pair10 = new Pair(FactorA10, FactorB10);
                }
                String problem10 = j1_2.j(j1_2.l(this.problems, pair10).append((int) FactorA10).append(" × "), (int) FactorB10, " = ❏ ");
                Question question10 = new Question();
                question10.text = problem10;
                question10.answer = FactorA10 * FactorB10;
                this.questions.add(question10);

                // This is the twelfth question of the default branch, under the same strict filter
                // and unfiltered FactorB as the eleven before it.
                double FactorA11 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA11 > 5.0d && FactorA11 < 10.0d) {
                    FactorA11 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB11 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair11 = new Pair(FactorA11, FactorB11);
                while(Pair.isDuplicate(this.problems, pair11)) {
                    FactorA11 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA11 > 5.0d && FactorA11 < 10.0d) {
                        FactorA11 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB11 = MathQuestions.randomInRange(1.0, 12.0);
                    pair11 = new Pair(FactorA11, FactorB11);
                }
                String problem11 = j1_2.j(j1_2.l(this.problems, pair11).append((int) FactorA11).append(" × "), (int) FactorB11, " = ❏ ");
                Question question11 = new Question();
                question11.text = problem11;
                question11.answer = FactorA11 * FactorB11;
                this.questions.add(question11);

                double FactorA12 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA12 > 5.0d && FactorA12 < 10.0d) {
                    FactorA12 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB12 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair12 = new Pair(FactorA12, FactorB12);
                while(Pair.isDuplicate(this.problems, pair12)) {
                    FactorA12 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA12 > 5.0d && FactorA12 < 10.0d) {
                        FactorA12 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB12 = MathQuestions.randomInRange(1.0, 12.0);
                    pair12 = new Pair(FactorA12, FactorB12);
                }
                String problem12 = j1_2.j(j1_2.l(this.problems, pair12).append((int) FactorA12).append(" × "), (int) FactorB12, " = ❏ ");
                Question question12 = new Question();
                question12.text = problem12;
                question12.answer = FactorA12 * FactorB12;
                this.questions.add(question12);

                double FactorA13 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA13 > 5.0d && FactorA13 < 10.0d) {
                    FactorA13 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB13 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair13 = new Pair(FactorA13, FactorB13);
                while(Pair.isDuplicate(this.problems, pair13)) {
                    FactorA13 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA13 > 5.0d && FactorA13 < 10.0d) {
                        FactorA13 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB13 = MathQuestions.randomInRange(1.0, 12.0);
                    pair13 = new Pair(FactorA13, FactorB13);
                }
                String problem13 = j1_2.j(j1_2.l(this.problems, pair13).append((int) FactorA13).append(" × "), (int) FactorB13, " = ❏ ");
                Question question13 = new Question();
                question13.text = problem13;
                // For example, FactorA13 5.0 and FactorB13 5.0 give 25.0, since nothing here
                // forbids equal factors.
                question13.answer = FactorA13 * FactorB13;
                this.questions.add(question13);

                // This is the last question of the default branch; once question14 is added the
                // batch has fifteen questions, the same count buildProblems() produces.
                double FactorA14 = MathQuestions.randomInRange(1.0, 10.0);
                while(FactorA14 > 5.0d && FactorA14 < 10.0d) {
                    FactorA14 = MathQuestions.randomInRange(1.0, 10.0);
                }
                double FactorB14 = MathQuestions.randomInRange(1.0, 12.0);
                Pair pair14 = new Pair(FactorA14, FactorB14);
                while(Pair.isDuplicate(this.problems, pair14)) {
                    FactorA14 = MathQuestions.randomInRange(1.0, 10.0);
                    while(FactorA14 > 5.0d && FactorA14 < 10.0d) {
                        FactorA14 = MathQuestions.randomInRange(1.0, 10.0);
                    }
                    FactorB14 = MathQuestions.randomInRange(1.0, 12.0);
                    pair14 = new Pair(FactorA14, FactorB14);
                }
                String problem14 = j1_2.j(j1_2.l(this.problems, pair14).append((int) FactorA14).append(" × "), (int) FactorB14, " = ❏ ");
                Question question14 = new Question();
                question14.text = problem14;
                question14.answer = FactorA14 * FactorB14;
                this.questions.add(question14);
                // Returning here ends addQuestions() for the default branch. Both branches leave
                // the object with a new problems list and fifteen more questions.
                return;
        }
    }
}
