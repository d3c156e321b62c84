/*
 * Serves the question stream for one section. nextQuestion first draws which of the section's two
 * generators to use, then switches on level to call it.
 */
package model;

import app.miviro.MathQuestions;

import math.quiz.QuizProblems;

/**
 * The baseline and endline sections, from simple to harder: 0 the 0, 1, 2 and 10 tables, 1 the 3,
 * 4, 5 and 11 tables, 2 the 6 to 9 and 12 tables, 3 division, 4 related facts, 5 multiples of 10,
 * 100 and 1000, 6 missing factors with those multiples and doubling a known product. Each question
 * comes from one of the section's two generators, picked at random.
 */
public final class AnswerChoice extends QuestionGenerator {

    /**
     * level is stored unchecked; StartClickListener passes values from 0 to 6.
     */
    public AnswerChoice(int level) {
        this.level = level;
    }

    @Override
    public Question nextQuestion() {
        // The draw happens once per call, before the switch, so any call may use either generator
        // of its section.
        boolean first = MathQuestions.randomInRange(0, 1) == 0;
        switch (level) {
            case 0:
                return first ? QuizProblems.multiplyTwoFactorsSmall() : QuizProblems.multiplyTwoFactors();
            case 1:
                return first ? MathQuestions.threeTimesFactor() : QuizProblems.multiplyThreeByEleven();
            case 2:
                return first ? MathQuestions.threeTimesLargerFactor() : QuizProblems.multiplyTwoFactorsLarge();
            case 3:
                return first ? QuizProblems.divideTwoFactorsSmall() : QuizProblems.missingFactorItem();
            case 4:
                return first ? QuizProblems.factsQuestion() : QuizProblems.divisionFamilyFacts();
            case 5:
                return first ? QuizProblems.tensProblem() : QuizProblems.unknownDivisionProblem();
            // Level 6 lands here, and so does any value outside 0 to 5, negatives included.
            default:
                return first ? QuizProblems.missingFactorCard() : QuizProblems.factsItem();
        }
    }
}
