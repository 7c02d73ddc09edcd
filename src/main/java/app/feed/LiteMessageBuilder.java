/*
 * Builder contract: merge messages in, then produce one with build or buildPartial.
 */
package app.feed;

public interface LiteMessageBuilder extends MessageLiteOrBuilder, Cloneable {

	LiteMessageBuilder mergeFrom(LiteMessage other);

	LiteMessage build();
    LiteMessage buildPartial();
}
