package unnamed;

public final class HashHelper {
    // Adds the value's hash to the running result, then multiplies by the factor.
    public static int combine(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
