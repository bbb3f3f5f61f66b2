/*
 * Immutable value holding six counters from a scan of ANR records, with field-by-field equality, a
 * hash that folds every field in a fixed order, and a readable toString listing each field by
 * name.
 */
package unnamed;

public final class AnrScanSummary {
    public final int totalAnrRecords;
    public final int withoutTrace;
    public final int withoutSdkFrame;
    public final int staleAnrRecords;
    public final int staleUnknownRecords;
    public final int reported;

    public AnrScanSummary(int totalAnrRecords, int withoutTrace, int withoutSdkFrame,
                          int staleAnrRecords, int staleUnknownRecords, int reported) {
        this.totalAnrRecords = totalAnrRecords;
        this.withoutTrace = withoutTrace;
        this.withoutSdkFrame = withoutSdkFrame;
        this.staleAnrRecords = staleAnrRecords;
        this.staleUnknownRecords = staleUnknownRecords;
        this.reported = reported;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof AnrScanSummary)) return false;
        AnrScanSummary other = (AnrScanSummary) o;
        if (this.totalAnrRecords != other.totalAnrRecords) return false;
        if (this.withoutTrace != other.withoutTrace) return false;
        if (this.withoutSdkFrame != other.withoutSdkFrame) return false;
        if (this.staleAnrRecords != other.staleAnrRecords) return false;
        if (this.staleUnknownRecords != other.staleUnknownRecords) return false;
        return this.reported == other.reported;
    }

    @Override
    public final int hashCode() {
        // The hash starts from totalAnrRecords times 31, folds each middle field into the running
        // result through HashHelper.combine with multiplier 31, and adds reported last with no
        // further multiply; the fixed order means equal summaries always hash the same.
        int result = Integer.hashCode(totalAnrRecords) * 31;
        result = HashHelper.combine(withoutTrace, result, 31);
        result = HashHelper.combine(withoutSdkFrame, result, 31);
        result = HashHelper.combine(staleAnrRecords, result, 31);
        result = HashHelper.combine(staleUnknownRecords, result, 31);
        return Integer.hashCode(reported) + result;
    }

    @Override
    public final String toString() {
        // The first fields go through Exceptions.newBuilder and appendFields, and the rest are
        // appended directly, so the text reads AnrScanSummary(totalAnrRecords=..., ...,
        // reported=...).
        StringBuilder sb = Exceptions.newBuilder("AnrScanSummary(totalAnrRecords=", totalAnrRecords, ", withoutTrace=", withoutTrace, ", withoutSdkFrame=");
        Exceptions.appendFields(sb, withoutSdkFrame, ", staleAnrRecords=", staleAnrRecords, ", staleUnknownRecords=");
        sb.append(staleUnknownRecords);
        sb.append(", reported=");
        sb.append(reported);
        sb.append(")");
        return sb.toString();
    }
}
