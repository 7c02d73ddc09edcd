package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * A dialog showing a touch-point Lynx page: content is the hybrid container the page loads in,
 * info the page it was opened for. SpecFeedEventHandler reports "tp.lynxdialogshow" with the
 * container's id and the page uri while it is showing.
 */
public class LynxDialogPopup extends Dialog {
    public final HybridContainer content;
    public final Info info;

    public LynxDialogPopup(Context context, HybridContainer content, Info info) {
        super(context);
        this.content = content;
        this.info = info;
        View view = content.getContainerView();
        if (view != null) {
            setContentView(view);
        }
    }

    /** The page the dialog was opened for. */
    public static final class Info {
        public final Uri uri;

        public Info(Uri uri) {
            this.uri = uri;
        }
    }
}
