package app.feed;

import X._25A;
import X._25S;
import X._25l;

public interface Parser<MessageType>
{
  /**
   * Implementations throw _25l when the input cannot be parsed.
   */
  MessageType parsePartialFrom(_25A input, _25S extensionRegistry) throws _25l;
}
