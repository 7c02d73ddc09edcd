/*
 * A RecommendProvider that forwards every query to a delegate and adds two flags. The mask
 * constructor forces autoEnable off when bit 4 is set.
 */
package app.feed;

import java.util.Map;

public class ForwardingProvider implements RecommendProvider {
  public final RecommendProvider delegate;
  public final boolean forceLocal;
  public final boolean autoEnable;

  public ForwardingProvider(RecommendProvider provider, boolean autoEnable, int mask) {
    // forceLocal is always false through this constructor. Example: mask 6 has bit 4 set, so
    // autoEnable is false whatever was passed in.
    this(provider, false, (mask & 4) != 0 ? false : autoEnable);
  }

  public ForwardingProvider(RecommendProvider delegate, boolean forceLocal, boolean autoEnable) {
    this.delegate = delegate;
    this.forceLocal = forceLocal;
    this.autoEnable = autoEnable;
  }

  @Override
  public final RecommendSource getSource() {
    // All four getters return the delegate's values unchanged.
    return delegate.getSource();
  }

  @Override
  public final String getSourceId() {
    return delegate.getSourceId();
  }

  @Override
  public final RecommendSourceConfig getConfig() {
    return delegate.getConfig();
  }

  @Override
  public final Map<String, String> getParams() {
    return delegate.getParams();
  }
}
