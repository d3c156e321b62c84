/*
 * Serves as a template for a level: subclasses fill levelNumber and the two lists through the
 * abstract hooks, and build() runs those hooks in order.
 */
package model;

import java.util.ArrayList;

/**
 * A level: its displayed number and the questions played, the first list followed by the second.
 * Each subclass sets its own kind and then calls build().
 */
public abstract class BaseLevel {
    public int levelNumber;
    public ArrayList<Question> questions = new ArrayList<>();
    public ArrayList<Question> secondSet = new ArrayList<>();

    protected final void build() {
        setLevelNumber();
        addQuestions();
        // secondSet is appended after the first list's own questions, so its questions are played
        // last; secondSet keeps its elements as well.
        questions.addAll(secondSet);
    }

    public abstract void setLevelNumber();

    public abstract void addQuestions();
}
