/*
 * Declares operations on a wrapped media item: select with success and error-code callbacks,
 * deselect, set the selected flag directly, preview, and read its size as an integer pair.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MediaModelController {
    void deselect(MediaModelWrap wrap);

    Pair<Integer, Integer> getMediaSize(MediaModelWrap wrap);

    void preview(MediaModelWrap wrap);

    void select(MediaModelWrap wrap,
                boolean checked,
                Function0<Unit> onSuccess,
                Function1<? super Integer, Unit> onError);

    void setSelected(MediaModelWrap wrap, boolean selected);
}
