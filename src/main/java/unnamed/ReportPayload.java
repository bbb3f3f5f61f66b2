/*
 * Adds mutable active, detail and label fields to PayloadBase. The constructor passes label only
 * to the base class.
 */
package unnamed;

public final class ReportPayload extends PayloadBase {
    public boolean active;
    public String detail;
    public String label;

    public ReportPayload(String label) {
        super(label);
    }
}
