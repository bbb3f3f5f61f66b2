/*
 * Builds a ProtoMessage. getDefaultInstanceForType returns the inherited defaultInstance, and
 * clone returns the result of copyBuilder.
 */
package unnamed;

public final class ProtoMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public ProtoMessageBuilder(ProtoMessage instance) {
        super(instance);
    }

}
