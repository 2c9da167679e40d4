/*
 * Pairs an int index with an untyped value in two public mutable fields.
 */
package unnamed;

public class IndexedValue {
    public int index;
    public Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
