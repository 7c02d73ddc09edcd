/*
 * Forwards every ImSessionHost call to one delegate picked at construction: a LynxContainerView
 * when ImLynxSettings.enabled reads true, otherwise a LynxPreloadView. The setting is read once,
 * so changing it later only affects proxies built afterwards.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class HybridViewProxy implements ImSessionHost {
  public final ImSessionHost delegate;

  public HybridViewProxy(Context context) {
    // ImLynxSettings.enabled must hold a Boolean: the cast fails for any other value, and a null
    // value throws when unboxed.
    this.delegate = ((Boolean) ImLynxSettings.enabled.getValue()).booleanValue() ? new LynxContainerView(context) : new LynxPreloadView(context);
  }

  @Override
  public final void start() {
    delegate.start();
  }

  @Override
  public final void onResult(PageContextResultHolder result) {
    delegate.onResult(result);
  }

  @Override
  public final void bind(AdPageEvent e) {
    delegate.bind(e);
  }

  @Override
  public final void onOpen(Uri uri) {
    delegate.onOpen(uri);
  }

  @Override
  public final void onOpenWithView(Uri uri, View v) {
    delegate.onOpenWithView(uri, v);
  }

  @Override
  public final void onOpenWithTag(Uri uri, String tag) {
    delegate.onOpenWithTag(uri, tag);
  }

  @Override
  public final void navigate(String url) {
    delegate.navigate(url);
  }

  @Override
  public final void onClose(Uri uri) {
    delegate.onClose(uri);
  }

  @Override
  public final void onCloseWithView(Uri uri, View v) {
    delegate.onCloseWithView(uri, v);
  }

  @Override
  public final boolean isReady() {
    return delegate.isReady();
  }

  @Override
  public final Object getState() {
    // With a LynxContainerView delegate this is false until the page has loaded, and after that it
    // is the container's released flag.
    return delegate.getState();
  }

  /**
   * Whether the push is on screen: both delegates are views, and this is true only while the
   * delegate is attached and it and all its parents are visible.
   */
  public final boolean getVisible() {
    return delegate instanceof View && ((View) delegate).isShown();
  }
}
