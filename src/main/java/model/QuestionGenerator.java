/*
 * Is the base of the section question streams; AnswerChoice switches on level to choose what
 * nextQuestion returns.
 */
package model;

/**
 * The question stream of one baseline or endline section. level is the section, 0 to 6, and the
 * stream never ends.
 */
public abstract class QuestionGenerator {
    public int level;

    public abstract Question nextQuestion();
}
