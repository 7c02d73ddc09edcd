/*
 * Holds a tooltip popup handle with a dismiss helper, a main-thread Handler and a visible flag. It
 * also has a static filter that returns the sticker models shown at a given time. The filter reads
 * only type-4 interact stickers and parses each trackList JSON into StickerModel entries with the
 * shared Gson. It keeps entries whose range contains the time or that have no valid range, and
 * results keep input order.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.ss.android.ugc.aweme.feed.model.InteractStickerStruct;
import com.ss.android.ugc.aweme.main.homepage.viewholder.sticker.StickerModel;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class StickerDialogHelper {
    public TooltipPopupHandle dialog;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread creates the
     * helper.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean visible;

    public StickerDialogHelper() {
    }

    public final void dismiss() {
        // Does nothing when no dialog has been set.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public static List<StickerModel> getVisibleStickers(long time, List<? extends InteractStickerStruct> list) {
        List<StickerModel> linkedList = new LinkedList<>();
        for (InteractStickerStruct interactStickerStruct : list) {
            // Stickers of other types, and type-4 stickers with a null or empty trackList, add
            // nothing.
            if (interactStickerStruct.type == 4) {
                if (interactStickerStruct.trackList == null || interactStickerStruct.trackList.length() == 0) {
                    continue;
                }
                List list2 = null;
                // Malformed JSON throws JsonSyntaxException, which is swallowed, so one bad sticker does not drop
                // the others.
                try {
                    list2 = (List) GsonHolder.getInstance().getGson().fromJson(interactStickerStruct.trackList, new StickerModelListType().getType());
                } catch (JsonSyntaxException e) {
                }
                // A null parse result, for example from JSON null or a swallowed syntax error, and
                // an empty list both skip the sticker.
                if (list2 == null || list2.isEmpty()) {
                    continue;
                }
                List<StickerModel> visible = new ArrayList<>();
                for (Object obj : list2) {
                    StickerModel stickerModel = (StickerModel) obj;
                    boolean z;
                    if (stickerModel == null) {
                        z = false;
                    } else if (!stickerModel.timeIsValid()) {
                        // Stickers without a valid time range are always shown
                        z = true;
                    } else if (stickerModel.timeIsValid()) {
                        // Compared as a float with both ends inclusive. For example, time 1500
                        // with a range of 1000 to 1500 is kept.
                        float f = (float) time;
                        z = f >= stickerModel.startTime && stickerModel.endTime >= f;
                    } else {
                        z = false;
                    }
                    if (z) {
                        visible.add(stickerModel);
                    }
                }
                linkedList.addAll(visible);
            }
        }
        return linkedList;
    }
}
