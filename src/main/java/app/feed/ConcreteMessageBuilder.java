package app.feed;

public final class ConcreteMessageBuilder
        extends GeneratedBuilder<LiteMessageDefault, ConcreteMessageBuilder> {

    public ConcreteMessageBuilder(byte unused) {
        // Always starts from LiteMessageDefault.DEFAULT_INSTANCE. The byte argument is ignored.
        super(LiteMessageDefault.DEFAULT_INSTANCE);
    }
}
