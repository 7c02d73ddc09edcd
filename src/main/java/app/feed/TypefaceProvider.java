/*
 * Resolves a font by name through the sticker service, looked up again on every call, for the
 * fragment held by lazy; with no service it returns null.
 */
package app.feed;

import android.graphics.Typeface;

public final class TypefaceProvider implements NamedFontProvider {
  public LazyInitializer lazy;

  public TypefaceProvider(LazyInitializer lazy) {
    super();
    this.lazy = lazy;
    return;
  }

  @Override public final Typeface getTypeface(String s) {
    StickerService service = StickerServiceProvider.getStickerService();
    if(service != null) {
      return service.getTypeface(((PhotoStickerFragment)lazy.target), s);
    }
    return null;
  }
}
