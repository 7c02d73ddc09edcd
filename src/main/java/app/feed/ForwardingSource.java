/*
 * A RecommendProvider that forwards every query to a delegate and carries an extra inverted flag.
 */
package app.feed;

import java.util.Map;

public class ForwardingSource implements RecommendProvider {
  public final RecommendProvider delegate;
  /**
   * False through the one-argument constructor. None of the getters read it.
   */
  public final boolean inverted;

  public ForwardingSource(RecommendProvider source) {
    this(source, false);
  }

  public ForwardingSource(RecommendProvider source, boolean inverted) {
    this.delegate = source;
    this.inverted = inverted;
  }

  @Override
  public final RecommendSource getSource() {
    // Each getter returns the delegate's value unchanged.
    return this.delegate.getSource();
  }

  @Override
  public final String getSourceId() {
    return this.delegate.getSourceId();
  }

  @Override
  public final RecommendSourceConfig getConfig() {
    return this.delegate.getConfig();
  }

  @Override
  public final Map<String, String> getParams() {
    return this.delegate.getParams();
  }
}
