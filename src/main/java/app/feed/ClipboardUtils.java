package app.feed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/** Reads the system clipboard. */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    /** Whether the clipboard's first item holds non-empty text. */
    public static boolean hasClipboardText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return false;
        }
        ClipData clip = manager.getPrimaryClip();
        return clip != null && clip.getItemCount() > 0 && !TextUtils.isEmpty(clip.getItemAt(0).getText());
    }
}
