/*
 * Abstract base that keeps one integer, kindId, fixed at construction.
 */
package unnamed;

public abstract class FunctionBase {
    public final int kindId;

    public FunctionBase(int kindId) {
        this.kindId = kindId;
    }
}
