/*
 * Receives page results and URI open and close events, optionally with a view or tag.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

public interface UriOpenListener {
  void onResult(PageContextResultHolder result);

  void onOpen(Uri uri);

  void onOpenWithView(Uri uri, View view);

  void onOpenWithTag(Uri uri, String tag);

  void onClose(Uri uri);

  void onCloseWithView(Uri uri, View view);
}
