package app.feed;

import X._25Q;

public abstract class AbstractParser<MessageType extends LiteMessage>
        implements Parser<MessageType> {

  static {
    // Runs once at class initialization, before any parser is used.
    _25Q.L();
  }
}
