package unnamed;

public interface TriFunction {
    Object invoke(Object obj, Object obj2, Object obj3);
}
