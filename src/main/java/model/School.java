/*
 * Pairs a school's name with its id; toString returns the name, so a list or spinner shows the
 * name.
 */
package model;

public class School {
    public String name;
    public int id;

    public School(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
