package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.List;

import kotlin.Pair;

/**
 * What the publish page's title and description editor asks of its host: hashtag search and
 * selection, focus changes, and the title's extras (hashtags, mentions) and their ranges.
 */
public interface EditorCallback {
    void onChallengeSelected(AVChallenge challenge);

    void onSearch(String keyword);

    void onRefresh();

    void onDescriptionFocusChanged(boolean focused);

    /** Focus of an editor's text field; it is the description's focus. */
    default void onFocusChanged(boolean focused) {
        onDescriptionFocusChanged(focused);
    }

    void onTitleExtraAdded(TitleExtraStruct extra);

    void updateTitleInfo(String title, List<TitleExtraStruct> extras);

    void setTitleVisible(boolean visible);

    List<TitleExtraStruct> getTitleExtras();

    /** Start and end of each highlighted extra in the title. */
    List<Pair<Integer, Integer>> getHighlightRanges();
}
