/*
 * Abstract base keeping one label string, set once by its constructor.
 */
package unnamed;

public abstract class PayloadBase {
    public final String label;

    public PayloadBase(String label) {
        this.label = label;
    }
}
