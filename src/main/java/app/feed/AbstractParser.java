/*
 * Base for parsers; class initialization calls ExtensionRegistryLite.getEmptyRegistry once.
 */
package app.feed;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class AbstractParser<MessageType extends LiteMessage>
        implements Parser<MessageType> {

  static {
    ExtensionRegistryLite.getEmptyRegistry();
  }
}
