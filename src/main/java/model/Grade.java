/*
 * Pairs a grade's name with its id; toString returns the name, so a list or spinner shows the
 * name.
 */
package model;

public class Grade {
    public String name;
    public int id;

    public Grade(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
