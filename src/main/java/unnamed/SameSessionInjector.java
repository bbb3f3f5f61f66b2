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
        LiteMessage build = ((BufferFinishedEvent) bufferFinishedBuilder.instance).getRequest();
        build.getClass();
        LiteBuilder logBatchRequestBuilder = build.toBuilder();
        logBatchRequestBuilder.getClass();
        LogBatchRequestBuilder logBatchRequestBuilder2 = (LogBatchRequestBuilder) logBatchRequestBuilder;
        LiteMessage build2 = ((LogBatchRequest) logBatchRequestBuilder2.instance).getInstrumentedRequest();
        build2.getClass();
        LiteBuilder InstrumentedLogBatchRequestBuilder = build2.toBuilder();
        InstrumentedLogBatchRequestBuilder.getClass();
        InstrumentedRequestBuilder instrumentedLogBatchRequestBuilder = (InstrumentedRequestBuilder) InstrumentedLogBatchRequestBuilder;
        IterableWrapper entries = new IterableWrapper(Objects.requireNonNull(instrumentedLogBatchRequestBuilder.getEntries()));
        ArrayList arrayList = new ArrayList(IterableSizes.sizeOrDefault(entries, 10));
        Iterator iter = entries.iterator();
        while (true) {
            Iterator it = ((WrappingIterator) iter).delegate;
            if (!it.hasNext()) {
                break;
            }
            LiteBuilder entryBuilder = ((LogEntry) it.next()).toBuilder();
            entryBuilder.getClass();
            LogEntryBuilder mapFieldBuilder = (LogEntryBuilder) entryBuilder;
            LiteMessage lite = mapFieldBuilder.instance;
            Map attributes = Collections.unmodifiableMap(((LogEntry) lite).getAttributes());
            attributes.getClass();
            String sessionId = String.valueOf(ObjectUtil.areEqual(bufferFinishedEvent.getContext().getSessionId(), ((SessionHolder) this.sessionIdSource).currentSessionId()));
            sessionId.getClass();
            mapFieldBuilder.copyOnWrite();
            LogEntry.mutableAttributes((LogEntry) mapFieldBuilder.instance).put("same_session", sessionId);
            LiteMessage lite2 = mapFieldBuilder.build();
            lite2.getClass();
            arrayList.add((LogEntry) lite2);
        }
        instrumentedLogBatchRequestBuilder.getEntries().getClass();
        instrumentedLogBatchRequestBuilder.copyOnWrite();
        InstrumentedRequest.clearEntries((InstrumentedRequest) instrumentedLogBatchRequestBuilder.instance);
        instrumentedLogBatchRequestBuilder.getEntries().getClass();
        instrumentedLogBatchRequestBuilder.addAllEntries(arrayList);
        LiteMessage lite3 = instrumentedLogBatchRequestBuilder.build();
        lite3.getClass();
        logBatchRequestBuilder2.setInstrumentedRequest((InstrumentedRequest) lite3);
        LiteMessage lite4 = logBatchRequestBuilder2.build();
        lite4.getClass();
        bufferFinishedBuilder.setRequest((LogBatchRequest) lite4);
        LiteMessage lite5 = bufferFinishedBuilder.build();
        lite5.getClass();
        return (BufferFinishedEvent) lite5;
    }

    public SameSessionInjector(SessionSource sessionIdProvider) {
        sessionIdProvider.getClass();
        this.sessionIdSource = sessionIdProvider;
    }
}
