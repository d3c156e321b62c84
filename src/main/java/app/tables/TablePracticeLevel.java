/*
 * Builds, for one numbered practice level, two lists of arithmetic questions: multiplication and
 * division facts, missing factors, distributive forms, unknown dividends and divisors, estimation,
 * rounding, squares and cubes. It also picks a message slot for that level. The constructor stores
 * the level, calls the inherited build() and then copies messageIndex into the inherited
 * levelNumber. addQuestions switches on level and fills the inherited questions list and the
 * secondSet list, which this class holds as extraQuestions. Each case mixes questions built
 * inline, a text paired with a numeric answer, with ready-made ones returned by QuizProblems and
 * MathQuestions.
 */
package app.tables;

import androidx.fragment.app.j1_2;

import java.util.ArrayList;

import model.BaseLevel;
import model.Question;
import app.miviro.MathQuestions;
import math.quiz.QuizProblems;

/**
 * Levels 0 to 16 each have their own branch in setLevelNumber and in addQuestions. Any other int,
 * negative ones included, reaches both default branches, which pair slot 9 with division-by-3 and
 * 3 × questions.
 */
public final class TablePracticeLevel extends BaseLevel {

      /**
       * Both switch statements read this value and nothing changes it after construction. Because
       * it is public and final, callers can see which drill set an instance holds but cannot point
       * it at another level once its questions exist.
       */
      public final int level;

      /** The message slot set by setLevelNumber(); the constructor copies it to levelNumber. */
      private int messageIndex;

      /** The second list (bad), which build() appends to the played list. */
      private final ArrayList<Question> extraQuestions = secondSet;

      /**
       * Three steps run in a fixed order: store level, call build(), then copy messageIndex.
       * Changing that order changes which level any work done inside build() sees, or which slot
       * ends up in levelNumber.
       */
      public TablePracticeLevel(final int level) {
         // extraQuestions is initialised from secondSet right after super() returns and before the
         // rest of this body runs. secondSet must therefore already be set by BaseLevel's
         // constructor, or extraQuestions stays null for the life of the object. For the same
         // reason, addQuestions must not be reached from the BaseLevel constructor, where level
         // would still read 0 and extraQuestions would still be null.
         super();
         // level is assigned before build() so that any branch chosen during build() sees the
         // caller's level rather than the int default 0.
         this.level = level;
         build();
         // The copy happens only after build() returns, so levelNumber keeps whatever messageIndex
         // holds at that moment. If nothing has set messageIndex, the int default 0 is copied.
         levelNumber = messageIndex;
      }

      /**
       * A fixed table is used instead of a formula: level 0 gives 19, level 1 gives 1, levels 2 to
       * 9 give level + 18 (20 to 27), and levels 10 to 16 give level − 8 (2 to 8). For example,
       * level 5 stores 23 and level 12 stores 4. Every branch returns at once, so one call makes
       * exactly one assignment, and repeated calls with the same level store the same slot.
       */
      @Override
      public final void setLevelNumber() {
         switch (level) {
         case 0:
            messageIndex = 19;
            return;
         case 1:
            messageIndex = 1;
            return;
         case 2:
            messageIndex = 20;
            return;
         case 3:
            messageIndex = 21;
            return;
         case 4:
            messageIndex = 22;
            return;
         case 5:
            messageIndex = 23;
            return;
         case 6:
            messageIndex = 24;
            return;
         case 7:
            messageIndex = 25;
            return;
         case 8:
            messageIndex = 26;
            return;
         case 9:
            messageIndex = 27;
            return;
         // From level 10 the slots start again low at 2. Slots 1 to 9 then belong to level 1,
         // levels 10 to 16 and the default, while 19 to 27 belong to levels 0 and 2 to 9.
         case 10:
            messageIndex = 2;
            return;
         case 11:
            messageIndex = 3;
            return;
         case 12:
            messageIndex = 4;
            return;
         case 13:
            messageIndex = 5;
            return;
         case 14:
            messageIndex = 6;
            return;
         case 15:
            messageIndex = 7;
            return;
         case 16:
            messageIndex = 8;
            return;
         // Catches every level above 16 and every negative level, which are the same levels the
         // default branch of addQuestions serves.
         default:
            messageIndex = 9;
            return;
         }
      }

      /**
       * Exactly one branch runs, and it only appends. Nothing here clears either list, so a second
       * call on the same instance adds a second batch after the first. Random draws are held as
       * doubles: the (int) casts shape the text while the answer keeps the double, so text and
       * answer agree as long as the draws are whole numbers.
       */
      @Override
      public final void addQuestions() {
         // good and bad are aliases of the level's own lists, not copies. Every add made through
         // them changes the state that the rest of the level reads.
         final ArrayList<Question> good = questions;
         final ArrayList<Question> bad = extraQuestions;
         // These scratch values are shared by all branches. Java's definite-assignment rule forces
         // each branch to set a variable before reading it, so no value carries over from one case
         // into another.
         int count;
         double number;
         double factor;
         double alpha;
         double beta;
         double gamma;
         Question question;
         String problem;
         switch (level) {
         // Level 0 covers division by 12 and the 12 × missing-factor form. The first four draws
         // split 1 to 12 into 1–3, 4–6, 7–9 and 10–12, so one question lands in each quarter of
         // the table instead of wherever a single wide draw would put them.
         case 0:
            number = MathQuestions.randomInRange(1, 3);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f");
            question = new Question();
            question.text = problem;
            // The stored answer is the drawn quotient, not a product. With divisor 12, a draw of 5
            // stores 5.0.
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(4, 6);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(7, 9);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.h((int) number, 12, new StringBuilder("12 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(6, 9);
            problem = j1_2.h((int) number, 12, new StringBuilder("12 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.h((int) number, 12, new StringBuilder("12 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            // This second pass over 1–5, 6–9 and 10–12 can land on a quotient already drawn above,
            // so the same division may appear twice in one level.
            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(6, 9);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 12, new StringBuilder(), " ÷ 12 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            // The second list for this level is ten ready-made questions. These calls take no
            // arguments, so what each one contains is decided inside QuizProblems.
            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.divideByTwelveProblem());
            bad.add(QuizProblems.multiplyByThreeMissing());
            bad.add(QuizProblems.divideByTwelveTask());
            bad.add(QuizProblems.divideByTwelveItem());
            bad.add(QuizProblems.divideByTwelvePrompt());
            bad.add(QuizProblems.divideByTwelveCard());
            bad.add(QuizProblems.divideByTwelvePuzzle());
            bad.add(QuizProblems.divideByTwelveDrill());
            bad.add(QuizProblems.divideByTwelveCheck());
            break;

         // Level 1 covers multiplying by 10, by 1 and by 0, and dividing by 1. It uses ready-made
         // questions plus two built here.
         case 1:
            good.add(QuizProblems.tensQuestion());
            good.add(QuizProblems.tensProblem());

            // The tens in the number
            number = MathQuestions.randomInRange(0, 9) * 10;
            // Now the ones in the number
            number = MathQuestions.randomInRange(1, 9) + number;
            problem = j1_2.j(new StringBuilder(), (int) number, " × 10 = \u274f");
            question  = new Question();
            question.text = problem;
            question.answer = number * 10;

            good.add(question);

            good.add(QuizProblems.tensExercise());
            good.add(QuizProblems.tensTask());

            number = j1_2.e(0.0, 9.0, 10.0, j1_2.e(0.0, 9.0, 100.0, MathQuestions.randomInRange(0, 9) * 1000.0));
            // Now the ones in the number
            number = MathQuestions.randomInRange(1, 9) + number;
            problem = j1_2.j(new StringBuilder(), (int) number, " × 1 = \u274f");
            question = new Question();
            question.text = problem;
            // The prompt multiplies by 1, so the answer is the built number unchanged. This holds
            // whatever value the nested j1_2.e calls and the added ones draw produced.
            question.answer = number;
            good.add(question);

            good.add(QuizProblems.multiplyByZero());
            good.add(QuizProblems.divideByOne());
            good.add(QuizProblems.divideByTenQuotient());
            good.add(QuizProblems.tensTask());

            // tensExercise is called three times and tensProblem twice. Each add stores its own
            // entry, so the second list can hold several questions of the same kind.
            bad.add(QuizProblems.tensCard());
            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.multiplyByZero());
            bad.add(QuizProblems.divideByOne());
            bad.add(QuizProblems.tensQuestion());
            bad.add(QuizProblems.tensProblem());
            bad.add(QuizProblems.tensExercise());
            bad.add(QuizProblems.tensExercise());
            bad.add(QuizProblems.tensProblem());
            bad.add(QuizProblems.tensExercise());
            break;

         case 2:
            // Level 2 is the 7 times table. One Question is made here; each later fact first
            // reassigns question from what j1_2.f returned. Text and answer are therefore written
            // into that returned object rather than into one created in this method.
            question = new Question();
            question.text = "7 × 2 = \u274f";
            question.answer = 14.0;
            question = j1_2.f(good, question);
            question.text = "7 × 3 = \u274f";
            question.answer = 21.0;
            question = j1_2.f(good, question);
            question.text = "7 × 4 = \u274f";
            question.answer = 28.0;
            question = j1_2.f(good, question);
            question.text = "7 × 5 = \u274f";
            question.answer = 35.0;
            question = j1_2.f(good, question);
            question.text = "7 × 6 = \u274f";
            question.answer = 42.0;
            question = j1_2.f(good, question);
            question.text = "7 × 7 = \u274f";
            question.answer = 49.0;
            question = j1_2.f(good, question);
            question.text = "7 × 8 = \u274f";
            question.answer = 56.0;
            question = j1_2.f(good, question);
            question.text = "7 × 9 = \u274f";
            question.answer = 63.0;
            question = j1_2.f(good, question);

            // The run jumps from 9 to 11. 7 × 10 is kept out of the first list and appears, with 7
            // × 0 and 7 × 1, in the second list below.
            question.text = "7 × 11 = \u274f";
            question.answer = 77.0;
            question = j1_2.f(good, question);
            question.text = "7 × 12 = \u274f";
            question.answer = 84.0;
            question = j1_2.f(good, question);

            // The chain now passes bad instead of good. Its last fact, 7 × 10, goes in with a
            // direct bad.add instead of another chained call.
            question.text = "7 × 0 = \u274f";
            question.answer = 0.0;
            question = j1_2.f(bad, question);
            question.text = "7 × 1 = \u274f";
            question.answer = 7.0;
            question = j1_2.f(bad, question);
            question.text = "7 × 10 = \u274f";
            question.answer = 70.0;
            bad.add(question);

            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.divideByOne());
            bad.add(MathQuestions.sevensQuestion());

            // Re-roll until the factor is 3, 4, 5 or 11
            while ((number = MathQuestions.randomInRange(3, 11)) == 6 ||
                   (number == 7) || (number == 8) || (number == 9) || (number == 10)) {
            }
            // Pick the 11s
            problem = j1_2.j(new StringBuilder("11 × "), (int) number, " = \u274f ");
            question  = new Question();
            question.text = problem;
            // The answer is 11 times the kept factor, so 4 gives 44.0. The loop above draws inside
            // its own condition and has an empty body. Because || is evaluated left to right, the
            // first test compares the fresh draw and the later tests reuse it.
            question.answer = 11 * number;

            bad.add(question);

            // This sevensQuestion belongs to QuizProblems. The call just above with the same
            // method name belongs to MathQuestions, a different class.
            bad.add(QuizProblems.sevensQuestion());
            bad.add(QuizProblems.sevensProblem());
            bad.add(QuizProblems.sevensExercise());
            break;

         // Level 3 covers division by 7 and the 7 × missing-factor form. It is laid out like level
         // 0, with 7 in place of 12 throughout the first list.
         case 3:
            number = MathQuestions.randomInRange(1, 3);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(4, 6);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(7, 9);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.h((int) number, 7, new StringBuilder("7 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(6, 9);
            problem = j1_2.h((int) number, 7, new StringBuilder("7 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.h((int) number, 7, new StringBuilder("7 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(6, 9);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 7, new StringBuilder(), " ÷ 7 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            bad.add(QuizProblems.divideBySevenQuestion());

            number = j1_2.e(0.0, 9.0, 10.0, j1_2.e(0.0, 9.0, 100.0, MathQuestions.randomInRange(0, 9) * 1000.0));
            // Now the ones in the number
            number = MathQuestions.randomInRange(1, 9) + number;
            // Zero divided by a number
            problem = j1_2.j(new StringBuilder("0 ÷ "), (int) number, " = \u274f");
            // The answer is fixed at 0 whatever divisor was drawn, because zero divided by any
            // nonzero number is zero.
            question = new Question();
            question.text = problem;
            question.answer = 0;
            bad.add(question);

            // Three 12 × questions follow, each with its own filter. For whole-number draws, the
            // first keeps 0, 1, 2 and 10, the second keeps 3, 4, 5 and 11, and the third keeps 6
            // to 9 and 12. The three factors therefore come from separate parts of the table and
            // never match.
            number = MathQuestions.randomInRange(0, 10);
            while (number == 3 || number == 4 || number == 5 || number == 6 ||
                   number == 7 || number == 8 || number == 9) {
               number = MathQuestions.randomInRange(0, 10);
            }
            // 12 x 4 = ____
            problem = j1_2.j(new StringBuilder("12 × "), (int) number, " = \u274f ");
            question = new Question();
            question.text = problem;
            // The answer multiplies the double draw by 12, so a kept 10 gives 120.0.
            question.answer = number * 12;
            bad.add(question);

            number = MathQuestions.randomInRange(3, 11);
            while (number == 6 || (number == 7) || (number == 8)
                   || (number == 9) || (number == 10)) {
               number = MathQuestions.randomInRange(3, 11);
            }
            // 12 x 4 = ____
            problem = j1_2.j(new StringBuilder("12 × "), (int) number, " = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number * 12;
            bad.add(question);

            // This filter rejects only 10 and 11; only those two values send it back for another
            // draw.
            number = MathQuestions.randomInRange(6, 12);
            while ((number == 10) || (number == 11)) {
               number = MathQuestions.randomInRange(6, 12);
            }
            problem = j1_2.j(new StringBuilder("12 × "), (int) number, " = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number * 12;
            bad.add(question);

            bad.add(QuizProblems.divideBySevenProblem());

            // This question comes from MathQuestions, unlike the QuizProblems items around it.
            bad.add(MathQuestions.divideByEightFromSixToNine());
            bad.add(QuizProblems.divideBySevenExercise());
            bad.add(QuizProblems.divideBySevenTask());
            bad.add(QuizProblems.divideBySevenItem());

            break;

         // Level 4 uses only ready-made questions. Both lists call the same QuizProblems methods,
         // so the first and second lists can hold questions of the same kinds, each built by its
         // own call.
         case 4:
            good.add(QuizProblems.factsQuestion());
            good.add(QuizProblems.divisionFamilyFacts());
            good.add(QuizProblems.factsExercise());
            good.add(QuizProblems.factsTask());
            good.add(QuizProblems.factsItem());
            good.add(QuizProblems.twoFactorsFamilyFacts());

            good.add(QuizProblems.factsQuestion());
            good.add(QuizProblems.factsExercise());
            good.add(QuizProblems.factsItem());
            good.add(QuizProblems.twoFactorsFamilyFacts());

            bad.add(QuizProblems.factsQuestion());
            bad.add(QuizProblems.divisionFamilyFacts());
            bad.add(QuizProblems.factsExercise());
            bad.add(QuizProblems.factsTask());
            bad.add(QuizProblems.factsItem());
            bad.add(QuizProblems.twoFactorsFamilyFacts());

            bad.add(QuizProblems.divisionFamilyFacts());
            bad.add(QuizProblems.factsTask());
            bad.add(QuizProblems.twoFactorsFamilyFacts());
            bad.add(QuizProblems.factsItem());
            break;

         case 5:
            good.add(QuizProblems.missingFactorQuestion());

            // Only the 1, 2 and 10 tables
            number = MathQuestions.randomInRange(1, 10);
            while (number == 3 || number == 4 || number == 5 || number == 6 ||
                   number == 7 || number == 8 || number == 9) {
               number = MathQuestions.randomInRange(1, 10);
            }
            factor = MathQuestions.randomInRange(1, 12);
            // count holds the table as an int so the prefix is appended without a decimal part.
            // Appending the double directly would produce text such as "2.0".
            count = (int) number;
            problem = j1_2.h((int) factor, count, new StringBuilder().append(count).append(" × \u274f = "));
            question  = new Question();
            question.text = problem;
            question.answer = factor;
            good.add(question);

            good.add(QuizProblems.missingFactorProblem());
            good.add(QuizProblems.missingFactorExercise());
            good.add(QuizProblems.divideTwoFactorsSmall());
            good.add(QuizProblems.missingFactorItem());
            good.add(QuizProblems.divideTwoFactorsLarge());

            // Tables 6 to 9 and 12
            number = MathQuestions.randomInRange(6, 12);
            while (number == 10 || number == 11) {
               number = MathQuestions.randomInRange(6, 12);
            }
            factor = MathQuestions.randomInRange(6, 12);
            while (factor == 10 || factor == 11) {
               factor = MathQuestions.randomInRange(6, 12);
            }
            count = (int) number;
            problem = j1_2.h((int) factor, count, new StringBuilder().append(count).append(" × \u274f = "));
            question  = new Question();
            question.text = problem;
            question.answer = factor;
            good.add(question);

            good.add(QuizProblems.missingFactorCard());
            good.add(QuizProblems.missingFactorPuzzle());

            // The second list reuses facts and missing-factor items that the earlier levels draw
            // on, all taken from QuizProblems.
            bad.add(QuizProblems.factsQuestion());
            bad.add(QuizProblems.factsExercise());
            bad.add(QuizProblems.factsItem());

            bad.add(QuizProblems.divideTwoFactorsLarge());
            bad.add(QuizProblems.missingFactorCard());
            bad.add(QuizProblems.divisionFamilyFacts());
            bad.add(QuizProblems.factsTask());
            bad.add(QuizProblems.twoFactorsFamilyFacts());
            bad.add(QuizProblems.missingFactorExercise());
            bad.add(QuizProblems.missingFactorItem());
            break;

         case 6:
            // Level 6 covers the distributive property. The four QuizProblems methods are called
            // two and a half times over, ten questions in all, each from its own call.
            good.add(QuizProblems.distributiveQuestion());
            good.add(QuizProblems.distributiveProblem());
            good.add(QuizProblems.distributiveExercise());
            good.add(QuizProblems.distributiveTask());

            good.add(QuizProblems.distributiveQuestion());
            good.add(QuizProblems.distributiveProblem());
            good.add(QuizProblems.distributiveExercise());
            good.add(QuizProblems.distributiveTask());

            good.add(QuizProblems.distributiveQuestion());
            good.add(QuizProblems.distributiveProblem());

            bad.add(QuizProblems.distributiveItem());
            number = MathQuestions.randomInRange(2, 9);
            problem = "(5 × " +  ((int) number) + ") + (2 × " +
            ((int) number) + ") = \u274f × " + ((int) number);
            question = new Question();
            question.text = problem;
            question.answer = 7;
            bad.add(question);

            bad.add(QuizProblems.factsTask());

            bad.add(QuizProblems.twoFactorsFamilyFacts());

            bad.add(QuizProblems.missingFactorExercise());

            bad.add(QuizProblems.missingFactorItem());

            bad.add(QuizProblems.missingFactorPuzzle());
            bad.add(QuizProblems.factsItem());
            bad.add(QuizProblems.divideTwoFactorsSmall());

            bad.add(QuizProblems.distributiveProblem());
            break;

         case 7:
            good.add(QuizProblems.distributiveQuestion());
            good.add(QuizProblems.distributiveProblem());
            good.add(QuizProblems.distributiveExercise());
            good.add(QuizProblems.distributiveTask());
            good.add(QuizProblems.unknownDivisionQuestion());
            good.add(QuizProblems.unknownDivisionProblem());

            beta = Math.pow(10, MathQuestions.randomInRange(1, 3));
            alpha = MathQuestions.randomInRange(2, 12);
            gamma = MathQuestions.randomInRange(2, 12);
            problem = "" + "\u274f" + " ÷ " + (((int) gamma) * ((int) beta)) + " = " +  ((int) alpha);
            question = new Question();
            question.text = problem;
            question.answer = alpha * gamma * beta;
            // Unknown dividend
            good.add(question);

            beta = Math.pow(10, MathQuestions.randomInRange(1, 3));
            alpha = MathQuestions.randomInRange(2, 12);
            gamma = MathQuestions.randomInRange(2, 12);

            problem = "" + (((int) gamma) * ((int) alpha) * ((int) beta)) + " ÷ " + "\u274f" + " = " + ((int) alpha);
            question = new Question();
            question.text = problem;
            question.answer = gamma * beta;
            // Unknown divisor
            good.add(question);

            good.add(QuizProblems.unknownDivisionQuestion());
            good.add(QuizProblems.unknownDivisionProblem());

            bad.add(QuizProblems.tensCard());
            // Do a complex problem of two parts plus a multiplication:
            number = MathQuestions.randomInRange(2, 4);
            count = (int) MathQuestions.randomInRange(5, 12);
            problem = "2 × (" + ((int) number) + " × " +  count + " ) = \u274f × " + count;
            question = new Question();
            question.text = problem;
            question.answer = number * 2;
            bad.add(question);

            bad.add(QuizProblems.factsTask());

            bad.add(QuizProblems.factsItem());
            bad.add(QuizProblems.twoFactorsFamilyFacts());
            bad.add(QuizProblems.missingFactorExercise());
            bad.add(QuizProblems.divideTwoFactorsSmall());
            bad.add(QuizProblems.missingFactorItem());

            bad.add(QuizProblems.distributiveExercise());
            bad.add(QuizProblems.unknownDivisionProblem());
            break;

         case 8:
            // Level 8 covers estimating products and quotients and rounding to 10 and 100.
            good.add(QuizProblems.estimateQuestion());
            good.add(QuizProblems.estimateProblem());

            // Pick two rand numbers between 2 and 9
            number = MathQuestions.randomInRange(2, 9);
            factor = MathQuestions.randomInRange(2, 9);

            // Turn them into two-digit numbers
            number = 10 * number + MathQuestions.randomInRange(1, 9);
            factor = 10 * factor + MathQuestions.randomInRange(1, 9);

            // number is a double, so number / 10 keeps its fraction, and Math.round takes it to
            // the nearest whole tens count, with halves rounding up. Example: 46 and 73 round to
            // 50 and 70, gamma is 3500, and the text offers 350, 3500 and 35000. The answer is
            // 3500.0, the middle choice.
            alpha = Math.round(number / 10);
            alpha *= 10;
            beta = Math.round(factor / 10);
            beta *= 10;
            gamma =  alpha * beta;
            problem = ((int) number) + " × " + ((int) factor) + " is closest to " +
            (((int) gamma) / 10) + " or " + ((int) gamma) + " or " + (((int) gamma) * 10);
            question  = new Question();
            question.text = problem;
            question.answer = alpha * beta;

            // Estimate a product of two two-digit numbers
            good.add(question);

            // Pick two rand numbers between 2 and 9
            number = MathQuestions.randomInRange(2, 9);
            factor = MathQuestions.randomInRange(2, 9);
            factor *= 10;

            // Turn the second into a two-digit number
            factor += MathQuestions.randomInRange(1, 9);
            // Only the two-digit factor is rounded; the single digit stays exact. Example: 6 and
            // 58 give alpha 60 and gamma 360, and the text offers 360, 3600 and 36000. The answer
            // is 360.0, the first choice.
            alpha = Math.round(factor / 10);
            alpha *= 10;
            gamma =  alpha * number;
            // In "(int) gamma * 10" the cast applies to gamma before the multiplication, so the
            // offered values are int multiples of the rounded estimate.
            problem = ((int) number) + " × " + ((int) factor) + " is closest to " +
            ((int) gamma) + " or " + ((int) gamma * 10) + " or " + ((int) gamma * 100);
            question  = new Question();
            question.text = problem;
            question.answer = number * alpha;

            // Estimate a product of a digit and a two-digit number
            good.add(question);

            number = MathQuestions.randomInRange(2, 9);
            factor = MathQuestions.randomInRange(2, 9);

            number = 10 * number + MathQuestions.randomInRange(1, 9);
            // count keeps the single digit before factor is scaled to tens. The shown dividend is
            // gamma × number, where gamma is factor plus a ones draw, so the true quotient is
            // gamma and the expected answer is its tens value, factor. Example: digit 6 gives
            // factor 60; with gamma 62 and number 34 the text reads "2108 ÷ 34 is closest to 6 or
            // 60 or 600", and the answer is 60.0.
            count = (int) factor;
            factor = 10 * factor;
            gamma = factor + MathQuestions.randomInRange(1, 9);
            // * binds tighter than +, so the int product is worked out before it is joined to the
            // text.
            problem = ((int) gamma) * ((int) number) + " ÷ " + ((int) number) + " is closest to " + count + " or " + (count * 10) + " or " + (count * 100);
            question  = new Question();
            question.text = problem;
            question.answer = factor;

            // Estimate a quotient
            good.add(question);

            number = MathQuestions.randomInRange(2, 9);
            factor = MathQuestions.randomInRange(2, 9);

            // count is a two-digit divisor and the shown dividend is count × factor, so the
            // quotient is exact. Example: number 7 and a ones draw of 5 make 75; with factor 4 the
            // text reads "300 ÷ 75 is closest to 4 or 40 or 400", and the answer is 4.0.
            count = (int) (MathQuestions.randomInRange(1, 9) + number * 10);
            problem = count * ((int) factor) + " ÷ " + count + " is closest to " + ((int) factor) + " or " + ((int) factor * 10) + " or " + ((int) factor * 100);
            question  = new Question();
            question.text = problem;
            question.answer = factor;

            // Estimate an exact quotient
            good.add(question);

            number = j1_2.e(1.0, 9.0, 10.0, MathQuestions.randomInRange(1, 9) * 100.0);
            number = MathQuestions.randomInRange(1, 9) + number;

            // Rounding a number
            gamma = Math.round(number / 10);
            // Example of rounding to 10: 347 gives round(34.7) = 35 and an answer of 350.0. 345
            // gives round(34.5) = 35 as well, because Math.round sends halves up.
            gamma *= 10;
            problem = j1_2.j(new StringBuilder("Round "), (int) number, " to the nearest 10");
            question  = new Question();
            question.text = problem;
            question.answer = gamma;

            good.add(question);

            number = j1_2.e(1.0, 9.0, 10.0, MathQuestions.randomInRange(1, 9) * 100.0);
            number = MathQuestions.randomInRange(1, 9) + number;

            // Rounding a number
            gamma = Math.round(number / 100);
            // The same rounding at 100: 347 gives round(3.47) = 3 and an answer of 300.0, while
            // 350 gives round(3.5) = 4 and 400.0.
            gamma *= 100;
            problem = j1_2.j(new StringBuilder("Round "), (int) number, " to the nearest 100");
            question  = new Question();
            question.text = problem;
            question.answer = gamma;
            good.add(question);

            good.add(QuizProblems.estimateQuestion());
            good.add(QuizProblems.estimateProblem());

            bad.add(QuizProblems.divideByTenQuotient());
            number = MathQuestions.randomInRange(2, 9);
            problem = "(10 × " +  ((int) number) + ") + (2 × " + ((int) number) + ") = \u274f × " + ((int) number);
            question  = new Question();
            question.text = problem;
            question.answer = 12;
            bad.add(question);

            bad.add(QuizProblems.factsQuestion());
            bad.add(QuizProblems.factsExercise());
            bad.add(QuizProblems.factsItem());
            bad.add(QuizProblems.missingFactorQuestion());
            bad.add(QuizProblems.missingFactorProblem());
            bad.add(QuizProblems.divideTwoFactorsSmall());
            bad.add(QuizProblems.distributiveQuestion());
            bad.add(QuizProblems.unknownDivisionQuestion());
            break;

         // Level 9 covers squares from 0 to 12 and cubes from 0 to 6, all with fixed texts and
         // answers. It is the only branch that adds nothing to the second list.
         case 9:
            question = new Question();
            question.text = "0² = \u274f";
            question.answer = 0.0;
            question = j1_2.f(good, question);
            question.text = "1² = \u274f";
            question.answer = 1.0;
            question = j1_2.f(good, question);
            question.text = "2² = \u274f";
            question.answer = 4.0;
            question = j1_2.f(good, question);
            question.text = "3² = \u274f";
            question.answer = 9.0;
            question = j1_2.f(good, question);
            question.text = "4² = \u274f";
            question.answer = 16.0;
            question = j1_2.f(good, question);
            question.text = "5² = \u274f";
            question.answer = 25.0;
            question = j1_2.f(good, question);
            question.text = "6² = \u274f";
            question.answer = 36.0;
            question = j1_2.f(good, question);
            question.text = "7² = \u274f";
            question.answer = 49.0;
            question = j1_2.f(good, question);
            question.text = "8² = \u274f";
            question.answer = 64.0;
            question = j1_2.f(good, question);
            question.text = "9² = \u274f";
            question.answer = 81.0;
            question = j1_2.f(good, question);
            question.text = "10² = \u274f";
            question.answer = 100.0;
            question = j1_2.f(good, question);
            question.text = "11² = \u274f";
            question.answer = 121.0;
            question = j1_2.f(good, question);
            question.text = "12² = \u274f";
            question.answer = 144.0;
            question = j1_2.f(good, question);

            question.text = "0³ = \u274f";
            question.answer = 0.0;
            question = j1_2.f(good, question);
            question.text = "1³ = \u274f";
            question.answer = 1.0;
            question = j1_2.f(good, question);
            question.text = "2³ = \u274f";
            question.answer = 8.0;
            // 2³ goes in with a plain good.add, and a new Question is made for 3³, so the chain
            // starts again on a fresh object. 6³ closes the branch with another plain add.
            good.add(question);
            question = new Question();
            question.text = "3³ = \u274f";
            question.answer = 27.0;
            question = j1_2.f(good, question);
            question.text = "4³ = \u274f";
            question.answer = 64.0;
            question = j1_2.f(good, question);
            question.text = "5³ = \u274f";
            question.answer = 125.0;
            question = j1_2.f(good, question);
            question.text = "6³ = \u274f";
            question.answer = 216.0;
            good.add(question);
            break;

         // Level 10 is the 2 times table, laid out like level 2. The first list runs from 2 × 2 to
         // 2 × 12 without 10, and 2 × 0, 2 × 1 and 2 × 10 go to the second list.
         case 10:
            question = new Question();
            question.text = "2 × 2 = \u274f";
            question.answer = 4.0;
            question = j1_2.f(good, question);
            question.text = "2 × 3 = \u274f";
            question.answer = 6.0;
            question = j1_2.f(good, question);
            question.text = "2 × 4 = \u274f";
            question.answer = 8.0;
            question = j1_2.f(good, question);
            question.text = "2 × 5 = \u274f";
            question.answer = 10.0;
            question = j1_2.f(good, question);
            question.text = "2 × 6 = \u274f";
            question.answer = 12.0;
            question = j1_2.f(good, question);
            question.text = "2 × 7 = \u274f";
            question.answer = 14.0;
            question = j1_2.f(good, question);
            question.text = "2 × 8 = \u274f";
            question.answer = 16.0;
            question = j1_2.f(good, question);
            question.text = "2 × 9 = \u274f";
            question.answer = 18.0;
            question = j1_2.f(good, question);

            question.text = "2 × 11 = \u274f";
            question.answer = 22.0;
            question = j1_2.f(good, question);
            question.text = "2 × 12 = \u274f";
            question.answer = 24.0;
            question = j1_2.f(good, question);

            question.text = "2 × 0 = \u274f";
            question.answer = 0.0;
            question = j1_2.f(bad, question);
            question.text = "2 × 1 = \u274f";
            question.answer = 2.0;
            question = j1_2.f(bad, question);
            question.text = "2 × 10 = \u274f";
            question.answer = 20.0;
            bad.add(question);

            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.tensTask());
            bad.add(QuizProblems.tensQuestion());
            bad.add(QuizProblems.multiplyByZero());

            // multiplyByTwoFact is called twice, and each call adds its own entry.
            bad.add(QuizProblems.multiplyByTwoFact());
            bad.add(QuizProblems.multiplyByTwoFact());
            bad.add(QuizProblems.tensQuestion());
            break;

         case 11:
            // Level 11 covers division by 2 and the 2 × missing-factor form. It mixes ready-made
            // items with four questions built here.
            good.add(QuizProblems.divideByTwoQuestion());
            good.add(QuizProblems.divideByTwoQuotientLarge());
            good.add(QuizProblems.divideByTwoExercise());
            good.add(QuizProblems.divideByTwoQuotientTen());
            good.add(QuizProblems.divideByTwoItem());

            // The inline questions here cover missing factors drawn from 6–9 and 10–12, and
            // quotients drawn from 1–5 and 10–12.
            number = MathQuestions.randomInRange(6, 9);
            problem = j1_2.h((int) number, 2, new StringBuilder("2 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.h((int) number, 2, new StringBuilder("2 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.i((int) number, 2, new StringBuilder(), " ÷ 2 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            good.add(QuizProblems.divideByTwoQuotientMid());

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 2, new StringBuilder(), " ÷ 2 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            bad.add(QuizProblems.divideByTwoQuestion());
            bad.add(QuizProblems.divideByTwoQuotientLarge());
            bad.add(QuizProblems.divideByTwoExercise());
            bad.add(QuizProblems.divideByTwoQuotientTen());
            bad.add(QuizProblems.divideByTwoItem());
            bad.add(QuizProblems.divideByTwoCard());
            bad.add(QuizProblems.divideByTwoCard());
            bad.add(QuizProblems.tensExercise());
            bad.add(QuizProblems.tensQuestion());
            bad.add(QuizProblems.divideByTwoQuestion());
            break;

         case 12:
            // Level 12 is the 4 times table, laid out like levels 2 and 10, with 4 × 0, 4 × 1 and
            // 4 × 10 sent to the second list.
            question = new Question();
            question.text = "4 × 2 = \u274f";
            question.answer = 8.0;
            question = j1_2.f(good, question);
            question.text = "4 × 3 = \u274f";
            question.answer = 12.0;
            question = j1_2.f(good, question);
            question.text = "4 × 4 = \u274f";
            question.answer = 16.0;
            question = j1_2.f(good, question);
            question.text = "4 × 5 = \u274f";
            question.answer = 20.0;
            question = j1_2.f(good, question);
            question.text = "4 × 6 = \u274f";
            question.answer = 24.0;
            question = j1_2.f(good, question);
            question.text = "4 × 7 = \u274f";
            question.answer = 28.0;
            question = j1_2.f(good, question);
            question.text = "4 × 8 = \u274f";
            question.answer = 32.0;
            question = j1_2.f(good, question);
            question.text = "4 × 9 = \u274f";
            question.answer = 36.0;
            question = j1_2.f(good, question);

            question.text = "4 × 11 = \u274f";
            question.answer = 44.0;
            question = j1_2.f(good, question);
            question.text = "4 × 12 = \u274f";
            question.answer = 48.0;
            question = j1_2.f(good, question);

            question.text = "4 × 0 = \u274f";
            question.answer = 0.0;
            question = j1_2.f(bad, question);
            question.text = "4 × 1 = \u274f";
            question.answer = 4.0;
            question = j1_2.f(bad, question);
            question.text = "4 × 10 = \u274f";
            question.answer = 40.0;
            bad.add(question);

            bad.add(QuizProblems.distributiveItem());

            bad.add(QuizProblems.foursQuestion());
            bad.add(QuizProblems.foursQuestion());
            bad.add(QuizProblems.multiplyByFourHigh());

            // Re-roll until the factor is 0, 1, 2 or 10
            while ((number = MathQuestions.randomInRange(0, 10)) == 3 ||
                   (number == 4) || (number == 5) || (number == 6) ||
                   (number == 7) || (number == 8) || (number == 9)) {
            }
            // Pick the 2s
            problem = j1_2.j(new StringBuilder("2 × "), (int) number, " = \u274f ");
            // Two 2 × questions close the second list. For whole-number draws, the filters keep 0,
            // 1, 2 and 10 for the first and 3, 4, 5 and 11 for the second, so the two factors
            // never match. For example, a kept 10 gives 20.0.
            question  = new Question();
            question.text = problem;
            question.answer = number * 2;

            bad.add(question);

            // Re-roll until the factor is 3, 4, 5 or 11
            while ((number = MathQuestions.randomInRange(3, 11)) == 6 ||
                   (number == 7) || (number == 8) || (number == 9) || (number == 10)) {
            }
            problem = j1_2.j(new StringBuilder("2 × "), (int) number, " = \u274f ");
            question  = new Question();
            question.text = problem;
            question.answer = number * 2;

            bad.add(question);

            bad.add(QuizProblems.multiplyByFourFact());
            break;

         case 13:
            // Level 13 covers division by 4 and the 4 × missing-factor form, with one inline
            // question at each end of the draws.
            good.add(QuizProblems.divideByFourQuestion());
            good.add(QuizProblems.divideByFourQuotientWide());
            good.add(QuizProblems.divideByFourExercise());
            good.add(QuizProblems.divideByFourQuotientTen());

            // The factor is drawn from 1–5 and the division further down from 10–12.
            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.h((int) number, 4, new StringBuilder("4 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            good.add(QuizProblems.divideByFourItem());
            good.add(QuizProblems.divideByFourPrompt());
            good.add(QuizProblems.divideByFourQuotientSmall());
            good.add(QuizProblems.divideByFourPuzzle());

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 4, new StringBuilder(), " ÷ 4 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            bad.add(QuizProblems.tensCard());
            bad.add(QuizProblems.divideByFourItem());
            bad.add(QuizProblems.divideByFourPuzzle());
            bad.add(QuizProblems.divideByFourPuzzle());
            bad.add(QuizProblems.divideByTwoQuotientLarge());
            bad.add(QuizProblems.divideByTwoExercise());
            bad.add(QuizProblems.divideByTwoItem());
            bad.add(QuizProblems.divideByTwoQuotientMid());
            bad.add(QuizProblems.foursQuestion());
            bad.add(QuizProblems.multiplyByFourHigh());
            break;

         case 14:
            // Level 14 is the 8 times table, with 8 × 0, 8 × 1 and 8 × 10 sent to the second list
            // as in the other table levels.
            question = new Question();
            question.text = "8 × 2 = \u274f";
            question.answer = 16.0;
            question = j1_2.f(good, question);
            question.text = "8 × 3 = \u274f";
            question.answer = 24.0;
            question = j1_2.f(good, question);
            question.text = "8 × 4 = \u274f";
            question.answer = 32.0;
            question = j1_2.f(good, question);
            question.text = "8 × 5 = \u274f";
            question.answer = 40.0;
            question = j1_2.f(good, question);
            question.text = "8 × 6 = \u274f";
            question.answer = 48.0;
            question = j1_2.f(good, question);
            question.text = "8 × 7 = \u274f";
            question.answer = 56.0;
            question = j1_2.f(good, question);
            question.text = "8 × 8 = \u274f";
            question.answer = 64.0;
            question = j1_2.f(good, question);
            question.text = "8 × 9 = \u274f";
            question.answer = 72.0;
            question = j1_2.f(good, question);

            question.text = "8 × 11 = \u274f";
            question.answer = 88.0;
            question = j1_2.f(good, question);
            question.text = "8 × 12 = \u274f";
            question.answer = 96.0;
            question = j1_2.f(good, question);

            question.text = "8 × 0 = \u274f";
            question.answer = 0.0;
            question = j1_2.f(bad, question);
            question.text = "8 × 1 = \u274f";
            question.answer = 8.0;
            question = j1_2.f(bad, question);
            question.text = "8 × 10 = \u274f";
            question.answer = 80.0;
            bad.add(question);

            // divideByTenQuotient is called twice here, giving two separate entries.
            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.divideByTwoItem());
            bad.add(QuizProblems.multiplyByEightRange());
            bad.add(QuizProblems.foursQuestion());
            bad.add(QuizProblems.multiplyByFourHigh());
            bad.add(QuizProblems.divideByFourItem());
            break;

         case 15:
            // Level 15 covers division by 8. It is the only branch whose first list is filled
            // mostly from MathQuestions rather than QuizProblems.
            number = MathQuestions.randomInRange(1, 3);
            problem = j1_2.i((int) number, 8, new StringBuilder(), " ÷ 8 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            // The sevensQuestion below is the MathQuestions method, not the QuizProblems method of
            // the same name used in level 2.
            good.add(MathQuestions.divideByEightQuestion());
            good.add(MathQuestions.divideByEightProblem());
            good.add(MathQuestions.divideByEightFromTenToTwelve());
            good.add(MathQuestions.sevensQuestion());
            good.add(MathQuestions.eightTimesMissingSixToNine());
            good.add(MathQuestions.eightTimesMissingTenToTwelve());
            good.add(MathQuestions.divideByEightPrompt());
            good.add(MathQuestions.divideByEightFromSixToNine());

            number = MathQuestions.randomInRange(10, 12);
            problem = j1_2.i((int) number, 8, new StringBuilder(), " ÷ 8 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            bad.add(QuizProblems.divideBySevenQuestion());
            bad.add(QuizProblems.divideByTenQuotient());
            bad.add(QuizProblems.divideByTwoQuotientTen());
            bad.add(QuizProblems.multiplyByFourHigh());
            bad.add(QuizProblems.divideByFourQuestion());
            bad.add(QuizProblems.divideByFourExercise());
            bad.add(QuizProblems.divideByFourPuzzle());
            bad.add(MathQuestions.divideByEightQuestion());
            bad.add(MathQuestions.divideByEightProblem());
            bad.add(MathQuestions.divideByEightFromTenToTwelve());
            break;

         case 16:
            // Level 16 is the 3 times table, with 3 × 0, 3 × 1 and 3 × 10 sent to the second list.
            question = new Question();
            question.text = "3 × 2 = \u274f";
            question.answer = 6.0;
            question = j1_2.f(good, question);
            question.text = "3 × 3 = \u274f";
            question.answer = 9.0;
            question = j1_2.f(good, question);
            question.text = "3 × 4 = \u274f";
            question.answer = 12.0;
            question = j1_2.f(good, question);
            question.text = "3 × 5 = \u274f";
            question.answer = 15.0;
            question = j1_2.f(good, question);
            question.text = "3 × 6 = \u274f";
            question.answer = 18.0;
            question = j1_2.f(good, question);
            question.text = "3 × 7 = \u274f";
            question.answer = 21.0;
            question = j1_2.f(good, question);
            question.text = "3 × 8 = \u274f";
            question.answer = 24.0;
            question = j1_2.f(good, question);
            question.text = "3 × 9 = \u274f";
            question.answer = 27.0;
            question = j1_2.f(good, question);

            question.text = "3 × 11 = \u274f";
            question.answer = 33.0;
            question = j1_2.f(good, question);
            question.text = "3 × 12 = \u274f";
            question.answer = 36.0;
            question = j1_2.f(good, question);

            question.text = "3 × 0 = \u274f";
            question.answer = 0.0;
            question = j1_2.f(bad, question);
            question.text = "3 × 1 = \u274f";
            question.answer = 3.0;
            question = j1_2.f(bad, question);
            question.text = "3 × 10 = \u274f";
            question.answer = 30.0;
            bad.add(question);

            bad.add(MathQuestions.divideByEightFromTenToTwelve());
            bad.add(QuizProblems.foursQuestion());
            // threeTimesFactor and divideByEightFromTenToTwelve each appear twice in this list;
            // each call adds a separate entry.
            bad.add(MathQuestions.threeTimesFactor());
            bad.add(MathQuestions.threeTimesFactor());
            bad.add(MathQuestions.divideByEightQuestion());
            bad.add(MathQuestions.divideByEightProblem());
            bad.add(MathQuestions.divideByEightFromTenToTwelve());
            break;

         // The default branch covers division by 3 and the 3 × missing-factor form for any level
         // outside 0 to 16, negative levels included.
         default:
            number = MathQuestions.randomInRange(1, 3);
            problem = j1_2.i((int) number, 3, new StringBuilder(), " ÷ 3 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(4, 6);
            problem = j1_2.i((int) number, 3, new StringBuilder(), " ÷ 3 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            number = MathQuestions.randomInRange(7, 9);
            problem = j1_2.i((int) number, 3, new StringBuilder(), " ÷ 3 = \u274f");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            good.add(QuizProblems.divideByThreeQuotientTen());

            // The factor is drawn from 1–5. The division further down reuses the 6–9 range with
            // the trailing-space tail, as the earlier division levels do.
            number = MathQuestions.randomInRange(1, 5);
            problem = j1_2.h((int) number, 3, new StringBuilder("3 ×  \u274f = "));
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            good.add(QuizProblems.multiplyByThreeMissing());
            good.add(QuizProblems.multiplyByThreeMissingHigh());
            good.add(QuizProblems.divideByThreeQuotientSmall());

            number = MathQuestions.randomInRange(6, 9);
            problem = j1_2.i((int) number, 3, new StringBuilder(), " ÷ 3 = \u274f ");
            question = new Question();
            question.text = problem;
            question.answer = number;
            good.add(question);

            good.add(QuizProblems.divideByThreeQuotientWide());

            // The second list mixes QuizProblems and MathQuestions items, with threeTimesFactor
            // called twice and divideByEightProblem twice, each call adding its own entry.
            bad.add(QuizProblems.distributiveItem());
            bad.add(MathQuestions.divideByEightQuestion());
            bad.add(MathQuestions.divideByEightProblem());
            bad.add(MathQuestions.threeTimesFactor());
            bad.add(MathQuestions.threeTimesFactor());
            bad.add(MathQuestions.divideByEightProblem());
            bad.add(MathQuestions.divideByEightPrompt());
            bad.add(QuizProblems.foursQuestion());
            bad.add(QuizProblems.divideByFourQuotientTen());
            bad.add(QuizProblems.divideByFourPrompt());
         }
      }
}
