/*
 * Holds one question as filled by the generators; RunApp and AppHost read answer in order to type
 * it on the keypad.
 */
package model;

/**
 * One question: the text shown to the player and the answer it expects. Negative answers stand
 * for the symbol keys: -1 "&gt;", -2 "&lt;", -3 "=", -4 "UNDEFINED".
 */
public class Question {
    public String text;
    public double answer;
}
