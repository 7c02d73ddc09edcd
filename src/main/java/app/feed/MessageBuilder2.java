package app.feed;

public interface MessageBuilder2 extends MessageLiteOrBuilder, Cloneable {

	/**
	 * Implementations accept only messages of the builder's own type.
	 */
	MessageBuilder2 mergeFrom(LiteMessage other);

	LiteMessage build();
    LiteMessage buildPartial();
}
