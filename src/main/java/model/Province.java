/*
 * Pairs a province's name with its id; toString returns the name, so a list or spinner shows the
 * name.
 */
package model;

/** A province. */
public class Province {
    public String name;
    public int id;

    public Province(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
