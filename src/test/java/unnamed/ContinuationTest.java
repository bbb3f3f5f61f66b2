/*
 * Checks the continuation classes: invokeSuspend stores the resumed value in result and ORs
 * Integer.MIN_VALUE into the label or state field. It then calls back into its lambda with the
 * continuation itself and returns whatever that call returns. A last test checks that
 * OneShotCompletionHandler forwards only its first cancellation cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ContinuationTest {
    /**
     * The sign bit; OR-ing it into a label keeps the low bits, so 3 | MARK still carries 3.
     */
    private static final int MARK = Integer.MIN_VALUE;
    private final Object done = new Object();
    private CoroutineContinuation reentered;

    /**
     * Acts as the suspending call: it records the continuation it was re-entered with and returns
     * a sentinel, so the test can see invokeSuspend pass that result through unchanged.
     */
    private Object reenter(CoroutineContinuation continuation) {
        reentered = continuation;
        return done;
    }

    @Test
    public void resumingRecordsValueMarksLabelAndReentersWithItself() {
        EmitContinuation emit = new EmitContinuation((value, c) -> reenter(c), null);
        emit.state = 3;
        assertSame(done, emit.invokeSuspend("e"));
        assertSame(emit, reentered);
        assertEquals("e", emit.result);
        // 3 | MARK sets only the top bit, so the stored state is Integer.MIN_VALUE + 3, which is
        // -2147483645.
        assertEquals(3 | MARK, emit.state);

        FlowCollectContinuation flow = new FlowCollectContinuation((value, c) -> reenter(c), null);
        flow.label = 1;
        assertSame(done, flow.invokeSuspend("f"));
        assertSame(flow, reentered);
        assertEquals("f", flow.result);
        assertEquals(1 | MARK, flow.label);

        FlowCollectContinuation2 chained = new FlowCollectContinuation2((collector, c) -> reenter(c), null);
        chained.label = 2;
        assertSame(done, chained.invokeSuspend("c"));
        assertSame(chained, reentered);
        assertEquals("c", chained.result);
        assertEquals(2 | MARK, chained.label);

        SuspendContinuation load = new SuspendContinuation(c -> reenter(c), null);
        load.state = 5;
        assertSame(done, load.invokeSuspend("l"));
        assertSame(load, reentered);
        assertEquals("l", load.result);
        assertEquals(5 | MARK, load.state);
    }

    @Test
    public void collectContinuationReturnsWhatCollectReturns() {
        CollectContinuation collect = new CollectContinuation((collector, c) -> reenter(c), null);
        collect.label = 4;
        // CollectContinuation follows the same pattern: the sentinel from the lambda comes
        // straight back out of invokeSuspend.
        assertSame(done, collect.invokeSuspend("v"));
        assertSame(collect, reentered);
        assertEquals("v", collect.result);
        assertEquals(4 | MARK, collect.label);
    }

    @Test
    public void oneShotHandlerPassesOnlyTheFirstCause() {
        List<Throwable> seen = new ArrayList<>();
        OneShotCompletionHandler handler = new OneShotCompletionHandler(seen::add);
        Throwable first = new IllegalStateException();
        handler.onCancel(first);
        // This second cause must be dropped, so seen ends up holding only the first one.
        handler.onCancel(new RuntimeException());
        assertEquals(List.of(first), seen);
    }
}
