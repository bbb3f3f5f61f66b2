/*
 * concat appends its five strings in order to a fresh StringBuilder; a null argument appends the
 * text "null".
 */
package unnamed;

public final class StringBuilderUtil {
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }
}
