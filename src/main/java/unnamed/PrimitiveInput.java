/*
 * Decodes a single JsonValue as a primitive. The constructor pushes the "primitive" tag, and
 * currentElement hands back the value only for that tag. decodeElementIndex returns 0 for any
 * descriptor.
 */
package unnamed;

public final class PrimitiveInput extends TreeDecoderBase {
    public final JsonValue value;

    public PrimitiveInput(JsonFormat json, JsonValue value) {
        super(json);
        json.getClass();
        value.getClass();
        this.value = value;
        tagStack.add("primitive");
    }

    @Override
    public JsonValue currentValue() {
        return value;
    }
    @Override
    public JsonValue currentElement(String tag) {
        tag.getClass();
        // Compares by reference. It matches the literal pushed in the constructor because
        // identical string literals are interned, but an equal string built at runtime would fail.
        if (tag == "primitive") {
            return value;
        }
        Failures.fail("This input can only handle primitives with 'primitive' tag");
        return null;
    }
    @Override
    public int decodeElementIndex(Descriptor descriptor) {
        descriptor.getClass();
        return 0;
    }
}
