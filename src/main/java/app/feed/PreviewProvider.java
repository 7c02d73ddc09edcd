/*
 * Exposes one shared PreviewLauncher, a PreviewImpl created at class initialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.preview.PreviewImpl;

public final class PreviewProvider {
 public static final PreviewLauncher previewImpl = new PreviewImpl();
}
