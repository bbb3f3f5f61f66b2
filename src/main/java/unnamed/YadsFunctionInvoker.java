package unnamed;

public final class YadsFunctionInvoker implements Invokable {
    // Selects which of the static calls on the target is run
    public final int kind;
    public final yads.ki1 source;

    public YadsFunctionInvoker(yads.ki1 target, int i) {
        this.kind = i;
        this.source = target;
    }

    @Override 
    public final Object invoke() {
        int i = this.kind;
        yads.ki1 target = this.source;
        if (i == 0) {
            return Boolean.valueOf(yads.ki1.a(target));
        }
        if (i == 1) {
            return Boolean.valueOf(yads.ki1.b(target));
        }
        return yads.ki1.c(target);
    }
}
