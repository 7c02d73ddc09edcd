package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The hashtag suggestion panel of the caption editor, as the editor drives it. */
public interface HashTagPanelApi {
    /** Hides the panel when it is in its error state (3); true when it did. */
    boolean hideIfEnabled();

    /** Shows the panel again when it is in its error state (3); true when it did. */
    boolean showIfEnabled();

    void setSelectedListener(Function1<? super AVChallenge, Unit> itemClickCallback);

    void showState(int state, DraftState draftState);

    void hide();
}
