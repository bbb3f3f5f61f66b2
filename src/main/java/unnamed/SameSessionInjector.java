package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SameSessionInjector {
    public final SessionSource sessionIdSource;

    public final BufferFinishedEvent addSameSessionMarker(BufferFinishedEvent bufferFinishedEvent) {
        LiteBuilder builder = bufferFinishedEvent.toBuilder();
        builder.getClass();
        BufferFinishedEventBuilder bufferFinishedBuilder = (BufferFinishedEventBuilder) builder;
        LiteMessage request = ((BufferFinishedEvent) bufferFinishedBuilder.instance).getRequest();
        request.getClass();
        LiteBuilder logBatchRequestBuilder = request.toBuilder();
        logBatchRequestBuilder.getClass();
        LogBatchRequestBuilder requestBuilder = (LogBatchRequestBuilder) logBatchRequestBuilder;
        LiteMessage instrumentedRequest = ((LogBatchRequest) requestBuilder.instance).getInstrumentedRequest();
        instrumentedRequest.getClass();
        LiteBuilder instrumentedLiteBuilder = instrumentedRequest.toBuilder();
        instrumentedLiteBuilder.getClass();
        InstrumentedRequestBuilder instrumentedLogBatchRequestBuilder = (InstrumentedRequestBuilder) instrumentedLiteBuilder;
        IterableWrapper entries = new IterableWrapper(Objects.requireNonNull(instrumentedLogBatchRequestBuilder.getEntries()));
        // The list's initial capacity comes from the entries wrapper, with 10 passed as the
        // fallback size.
        ArrayList updatedEntries = new ArrayList(IterableSizes.sizeOrDefault(entries, 10));
        Iterator iter = entries.iterator();
        while (true) {
            // The loop reads the wrapper's underlying iterator directly rather than going through
            // the wrapper.
            Iterator it = ((WrappingIterator) iter).delegate;
            if (!it.hasNext()) {
                break;
            }
            LiteBuilder entryBuilder = ((LogEntry) it.next()).toBuilder();
            entryBuilder.getClass();
            LogEntryBuilder logEntryBuilder = (LogEntryBuilder) entryBuilder;
            LiteMessage entry = logEntryBuilder.instance;
            Map attributes = Collections.unmodifiableMap(((LogEntry) entry).getAttributes());
            attributes.getClass();
            // The comparison is repeated for every entry, so each entry reflects the current
            // session id at the moment it is rebuilt.
            String sameSession = String.valueOf(ObjectUtil.areEqual(bufferFinishedEvent.getContext().getSessionId(), ((SessionHolder) this.sessionIdSource).currentSessionId()));
            sameSession.getClass();
            // copyOnWrite runs before the builder's instance is written to, and put replaces any
            // same_session value the entry already had.
            logEntryBuilder.copyOnWrite();
            LogEntry.mutableAttributes((LogEntry) logEntryBuilder.instance).put("same_session", sameSession);
            LiteMessage updatedEntry = logEntryBuilder.build();
            updatedEntry.getClass();
            updatedEntries.add((LogEntry) updatedEntry);
        }
        instrumentedLogBatchRequestBuilder.getEntries().getClass();
        instrumentedLogBatchRequestBuilder.copyOnWrite();
        // Old entries are cleared before the rebuilt ones are added, so the batch holds only the
        // updated entries, in their original order, with no duplicates.
        InstrumentedRequest.clearEntries((InstrumentedRequest) instrumentedLogBatchRequestBuilder.instance);
        instrumentedLogBatchRequestBuilder.getEntries().getClass();
        instrumentedLogBatchRequestBuilder.addAllEntries(updatedEntries);
        LiteMessage updatedInstrumentedRequest = instrumentedLogBatchRequestBuilder.build();
        updatedInstrumentedRequest.getClass();
        // The rebuilt instrumented request goes into the batch request, which then goes into the
        // event, innermost first.
        requestBuilder.setInstrumentedRequest((InstrumentedRequest) updatedInstrumentedRequest);
        LiteMessage updatedRequest = requestBuilder.build();
        updatedRequest.getClass();
        bufferFinishedBuilder.setRequest((LogBatchRequest) updatedRequest);
        LiteMessage updatedEvent = bufferFinishedBuilder.build();
        updatedEvent.getClass();
        return (BufferFinishedEvent) updatedEvent;
    }

    /**
     * A null source throws NullPointerException; the source is later cast to SessionHolder, so it
     * must be one.
     */
    public SameSessionInjector(SessionSource sessionIdProvider) {
        sessionIdProvider.getClass();
        this.sessionIdSource = sessionIdProvider;
    }
}
