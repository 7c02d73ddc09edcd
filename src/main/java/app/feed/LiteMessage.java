package app.feed;

import com.google.protobuf.CodedOutputStream;

/**
 * A message that can be sized, written out and turned into a builder.
 */
public interface LiteMessage extends MessageLiteOrBuilder {

  MessageBuilder2 newBuilderForType();

  MessageBuilder2 toBuilder();

  com.google.protobuf.Parser<?> getParserForType();

  int getSerializedSize();

  void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException;
}
