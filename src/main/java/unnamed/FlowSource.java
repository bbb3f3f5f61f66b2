/*
 * A flow that hands its values to a collector.
 */
package unnamed;

public interface FlowSource {
    Object collect(ValueCollector collector, CoroutineContinuation continuation);
}
