/*
 * Immutable holder that pairs an ad response with an error result. Nothing here rejects null for
 * either value.
 */
package unnamed;

public final class ResultPair {
    public final AdResponse first;
    public final ResultError second;

    public ResultPair(AdResponse response, ResultError errorResult) {
        this.first = response;
        this.second = errorResult;
    }
}
