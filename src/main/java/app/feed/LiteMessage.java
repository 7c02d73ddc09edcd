package app.feed;

import X._24z;
import X._25F;
import X._25I;

/**
 * A message that can be sized, written out and turned into a builder.
 */
public interface LiteMessage extends MessageLiteOrBuilder {

  MessageBuilder2 newBuilderForType();

  MessageBuilder2 toBuilder();

  _24z getParserForType();

  int getSerializedSize();

  void writeTo(_25F output) throws _25I;
}
