/*
 * Runs one of three static calls on a stored target, chosen by kind: kinds 0 and 1 return Boolean
 * results and any other kind returns the third call's result.
 */
package unnamed;

public final class YadsFunctionInvoker implements Invokable {
    // Selects which of the static calls on the target is run
    public final int kind;
    public final yads.ki1 source;

    public YadsFunctionInvoker(yads.ki1 target, int kind) {
        this.kind = kind;
        this.source = target;
    }

    @Override 
    public final Object invoke() {
        if (this.kind == 0) {
            return Boolean.valueOf(yads.ki1.a(this.source));
        }
        if (this.kind == 1) {
            return Boolean.valueOf(yads.ki1.b(this.source));
        }
        // Every kind other than 0 or 1 reaches this call.
        return yads.ki1.c(this.source);
    }
}
