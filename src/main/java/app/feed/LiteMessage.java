/*
 * Minimal message contract: builders, a parser, and sized serialization to a CodedOutputStream,
 * which can run out of space.
 */
package app.feed;

import com.google.protobuf.CodedOutputStream;

public interface LiteMessage extends MessageLiteOrBuilder {

  LiteMessageBuilder newBuilderForType();

  LiteMessageBuilder toBuilder();

  com.google.protobuf.Parser<?> getParserForType();

  int getSerializedSize();

  void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException;
}
