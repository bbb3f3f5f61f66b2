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
        int kind = this.kind;
        yads.ki1 target = this.source;
        if (kind == 0) {
            return Boolean.valueOf(yads.ki1.a(target));
        }
        if (kind == 1) {
            return Boolean.valueOf(yads.ki1.b(target));
        }
        return yads.ki1.c(target);
    }
}
