/*
 * Writes cache size statistics as two tagged fields. The static block builds one shared encoder
 * and two field descriptors. encode then copies the current and maximum byte counts from the stats
 * object into the encoder context, in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheStatsEncoder implements ValueEncoder {

    public static final CacheStatsEncoder instance;

    public static final FieldSpec currentCacheSizeBytesField;
    public static final FieldSpec maxCacheSizeBytesField;

    static {
        instance = new CacheStatsEncoder();
        ProtoTag currentTag = new ProtoTag(1);
        HashMap hashMap = new HashMap();
        hashMap.put(ProtoField.class, currentTag);
        // Each descriptor maps ProtoField to its tag, 1 for the current size and 2 for the
        // maximum, and holds it in an unmodifiable copy so the builder map cannot change it later.
        currentCacheSizeBytesField = new FieldSpec("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtoTag maxTag = new ProtoTag(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(ProtoField.class, maxTag);
        maxCacheSizeBytesField = new FieldSpec("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Arguments of the wrong type fail here with ClassCastException before anything is
        // written.
        CacheSizeStats stats = (CacheSizeStats) value;
        EncoderContext context = (EncoderContext) target;
        context.add(currentCacheSizeBytesField, stats.currentCacheSizeBytes);
        context.add(maxCacheSizeBytesField, stats.maxCacheSizeBytes);
    }
}
