/*
 * Streams serialized values straight into the JsonBuffer behind a JsonComposer, producing JSON
 * text as a serializer walks a value. beginStructure prints the opening character and switches to
 * an encoder for the structure's write mode, writeStructureSeparator writes commas, colons and
 * keys between elements, and endStructure closes the structure; the primitive encode methods write
 * the values. Encoders in different modes share one composer and one children array, so nested
 * structures reuse an existing encoder for each mode. The quoteValues flag, set by the separator
 * logic, decides whether the next primitive is written raw or as a quoted string.
 */
package unnamed;

public final class StreamingJsonEncoder extends EncoderBase implements JsonOutput {
    public final JsonComposer composer;
    public final JsonFormat json;
    public final int mode;
    /**
     * Cache indexed by mode ordinal and shared by the encoders of one composer; when it is null,
     * nothing is cached.
     */
    public final JsonOutput[] children;
    public final SerializerRegistry serializersModule;
    public final JsonSettings configuration;
    /**
     * When true, the next number or boolean prints as a quoted string; map mode sets it for keys,
     * so a key 5 is written as "5".
     */
    public boolean quoteValues;

    @Override
    public final boolean shouldEncodeElementDefault(TypeDescriptor descriptor) {
        return this.configuration.encodeDefaults;
    }

    @Override
    public final void encodeNullableSerializableElement(TypeDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        // With explicitNulls off, a null element returns before the base class does any work for
        // it, so nothing is written for that element.
        if (value == null && !this.configuration.explicitNulls) {
            return;
        }

        super.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    @Override
    public final void encodeSerializableValue(ValueSerializer serializer, Object value) {
        if (!(serializer instanceof PolymorphicSerializerBase)) {
            serializer.serialize(this, value);
            return;
        }

        PolymorphicSerializerBase polymorphic = (PolymorphicSerializerBase) serializer;
        TypeDescriptor descriptor = polymorphic.getDescriptor();
        // Polymorphic values are checked against the format's rules before PolymorphicEncoding
        // writes them; value.getClass() throws NullPointerException first if the value is null.
        PolymorphismValidator.validate(this.json, descriptor);
        value.getClass();
        PolymorphicEncoding.encode(polymorphic, this, value);
        throw null;
    }

    @Override
    public final void encodeNull() {
        ((JsonBuffer) this.composer.output).write("null");
    }

    @Override
    public final ValueEncoder encodeInline(TypeDescriptor descriptor) {
        StreamingJsonEncoder encoder = this;
        // Unsigned numbers need an UnsignedComposer; the new composer wraps the same output and
        // keeps quoteValues, and the returned encoder gets no children array, so it is never
        // cached.
        boolean unsignedNumber = InlineChecks.isUnsignedNumber(descriptor);
        JsonComposer composer = this.composer;
        if (unsignedNumber) {
            if (!(composer instanceof UnsignedComposer)) {
                JsonBuffer output = (JsonBuffer) composer.output;
                composer = new UnsignedComposer(output, this.quoteValues);
            }

            return new StreamingJsonEncoder(composer, this.json, this.mode, null);
        }

        // Unquoted literals likewise switch to an UnquotedComposer; any other inline type keeps
        // this encoder.
        if (descriptor.isInline() && descriptor.equals(UnquotedLiteral.descriptor)) {
            if (!(composer instanceof UnquotedComposer)) {
                JsonBuffer output = (JsonBuffer) composer.output;
                composer = new UnquotedComposer(output, this.quoteValues);
            }

            encoder = new StreamingJsonEncoder(composer, this.json, this.mode, null);
        }

        return encoder;
    }

    @Override
    public final StructureEncoder beginStructure(TypeDescriptor descriptor) {
        JsonFormat json = this.json;
        int newMode = WriteModes.select(json, descriptor);
        char begin = TextUtil.beginChar(newMode);
        JsonComposer composer = this.composer;
        // The opening character and the indent are written before the mode check, so they are
        // written even when this encoder is reused.
        composer.print(begin);
        composer.indent();
        if (this.mode == newMode) {
            return this;
        }

        JsonOutput[] children = this.children;
        if (children != null) {
            // Reuses the encoder already stored for newMode; the constructor stores each new
            // encoder, so each mode slot holds one encoder per children array.
            JsonOutput cached = children[EnumUtil.ordinal(newMode)];
            if (cached != null) {
                return cached;
            }
        }

        return new StreamingJsonEncoder(composer, json, newMode, children);
    }

    @Override
    public final void endStructure(TypeDescriptor descriptor) {
        int mode = this.mode;
        TextUtil.endChar(mode);
        JsonComposer composer = this.composer;
        // Mirrors beginStructure: unIndent undoes its indent, then the end character for this
        // encoder's mode is printed.
        composer.unIndent();
        composer.nextItem();
        composer.print(TextUtil.endChar(mode));
    }

    @Override
    public final void writeStructureSeparator(TypeDescriptor descriptor, int index) {
        int mode = EnumUtil.ordinal(this.mode);
        JsonComposer composer = this.composer;
        boolean quoteValues = true;
        char comma = ',';
        char colon = ':';
        switch (mode) {
            // Mode 0 and any unlisted mode write object members: a comma unless this is the first
            // member, then the element name as a quoted key, a colon and a space.
            default:
            case 0:
                if (!composer.writingFirst) {
                    composer.print(comma);
                }

                composer.nextItem();
                JsonNaming.validate(this.json, descriptor);
                this.encodeString(descriptor.getElementName(index));
                composer.print(colon);
                composer.space();
                return;
            // List elements only need a comma between them.
            case 1:
                if (!composer.writingFirst) {
                    composer.print(comma);
                }
                composer.nextItem();

                return;
            // Map mode treats even indices as keys and odd ones as values. For the map {1: 2},
            // index 0 comes first with quoteValues true and prints "1"; index 1 is odd, so it
            // prints a colon and a space and clears quoteValues, giving "1": 2.
            case 2:
                if (!composer.writingFirst) {
                    if (index % 2 == 0) {
                        composer.print(comma);
                        composer.nextItem();
                    } else {
                        composer.print(colon);
                        composer.space();
                        quoteValues = false;
                    }

                    this.quoteValues = quoteValues;
                } else {
                    this.quoteValues = true;
                    composer.nextItem();
                }

                return;
            case 3:
                // Two-element mode: element 0 is quoted, and element 1 follows ", " and is written
                // raw.
                if (index == 0) {
                    this.quoteValues = true;
                }
                if (index == 1) {
                    composer.print(comma);
                    composer.space();
                    this.quoteValues = false;
                }
        }
    }

    @Override
    public final void encodeStringElement(TypeDescriptor descriptor, int index) {
        this.encodeString(descriptor.getElementName(index));
    }

    @Override
    public final void encodeByte(byte value) {
        if (this.quoteValues) {
            this.encodeString(String.valueOf(value));
        } else {
            this.composer.printByte(value);
        }

    }

    @Override
    public final void encodeChar(char value) {
        // Chars are always quoted, whatever quoteValues says.
        this.encodeString(String.valueOf(value));
    }

    @Override
    public final void encodeShort(short value) {
        if (this.quoteValues) {
            this.encodeString(String.valueOf(value));
        } else {
            this.composer.printShort(value);
        }

    }

    @Override
    public final void encodeInt(int value) {
        if (this.quoteValues) {
            this.encodeString(String.valueOf(value));
        } else {
            this.composer.printInt(value);
        }

    }

    @Override
    public final void encodeLong(long value) {
        if (this.quoteValues) {
            this.encodeString(String.valueOf(value));
        } else {
            this.composer.printLong(value);
        }

    }

    @Override
    public final void encodeFloat(float value) {
        boolean hasStringEncoding = this.quoteValues;
        JsonComposer composer = this.composer;
        String stringValue = String.valueOf(value);
        if (hasStringEncoding) {
            this.encodeString(stringValue);
        } else {
            JsonBuffer output = (JsonBuffer) composer.output;
            output.write(stringValue);
        }

        // The text is written before the check, so the error receives the buffer contents that
        // already end in the bad value, such as NaN or Infinity.
        if (Float.isInfinite(value) || Float.isNaN(value)) {
            throw JsonErrors.invalidFloatingPoint(((JsonBuffer) composer.output).toString(), value);
        }
    }

    @Override
    public final void encodeDouble(double value) {
        boolean hasStringEncoding = this.quoteValues;
        JsonComposer composer = this.composer;
        String stringValue = String.valueOf(value);
        if (hasStringEncoding) {
            this.encodeString(stringValue);
        } else {
            JsonBuffer output = (JsonBuffer) composer.output;
            output.write(stringValue);
        }

        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw JsonErrors.invalidFloatingPoint(((JsonBuffer) composer.output).toString(), value);
        }
    }

    @Override
    public final void encodeBoolean(boolean value) {
        // Booleans follow quoteValues too, so a boolean map key becomes "true".
        if (this.quoteValues) {
            this.encodeString(String.valueOf(value));
        } else {
            ((JsonBuffer) this.composer.output).write(String.valueOf(value));
        }

    }

    @Override
    public final void encodeString(String value) {
        this.composer.printQuoted(value);
    }

    @Override
    public final void encodeUInt(JsonNode value) {
        this.encodeSerializableValue(JsonNodeSerializer.instance, value);
    }

    @Override
    public final JsonFormat getJson() {
        return this.json;
    }

    @Override
    public final SerializerRegistry getSerializersModule() {
        return this.serializersModule;
    }

    /**
     * Each new encoder stores itself in the children slot for its mode, so a later beginStructure
     * entering that mode returns it instead of building another.
     */
    public StreamingJsonEncoder(JsonComposer composer, JsonFormat json, int mode, JsonOutput[] children) {
        this.composer = composer;
        this.json = json;
        this.mode = mode;
        this.children = children;
        this.serializersModule = json.serializersModule;
        this.configuration = json.configuration;
        int ordinal = EnumUtil.ordinal(mode);
        if (children != null) {
            JsonOutput current = children[ordinal];
            if (current != null || current != this) {
                children[ordinal] = this;
            }
        }

    }
}
