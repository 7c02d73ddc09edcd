/*
 * Binds an ad over-scroll node into the host web view's onOverScrolled chain, with the value 8000,
 * when the extension is initialized.
 */
package app.feed;

public final class AdOverScrollBehavior extends BaseExtension<ProxyWebView> {
  public WebViewChainNode overScrollListener = new AdOverScrollNode(this);

  @Override
  public final void init() {
    WebViewChainNode proxy = overScrollListener;
    ProxyResolver.bind(host, "onOverScrolled", proxy, 8000);
  }
}
