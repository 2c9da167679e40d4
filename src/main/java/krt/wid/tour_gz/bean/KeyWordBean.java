/*
 * Holds the word in name. It stays null until set or parsed.
 */
package krt.wid.tour_gz.bean;

/** A hot search word. */
public class KeyWordBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
