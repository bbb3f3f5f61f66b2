/*
 * A flow built on another flow; collect runs the chain into the collector.
 */
package unnamed;

public interface ChainedFlow {
    Object collect(ValueCollector collector, CoroutineContinuation continuation);
}
