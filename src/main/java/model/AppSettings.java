package model;

/** A province. */
public class AppSettings {
    public String name;
    public int id;

    public AppSettings(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
