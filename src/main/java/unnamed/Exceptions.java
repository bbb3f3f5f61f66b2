package unnamed;

public final class Exceptions {
    public static StringBuilder newBuilder(String a, int b, String c, int d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        appendFields(sb, b, c, d, e);
        return sb;
    }

    public static void appendFields(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    // Adds the string's hash to the running hash, then multiplies by the factor.
    public static int addHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
