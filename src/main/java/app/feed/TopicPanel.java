package app.feed;

import android.widget.EditText;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import kotlin.Pair;

/**
 * The topic (hashtag) suggestion panel of a title input: choosing a challenge
 * (ActionBindingHandler.onChallengeSelected) writes "#name " into inputView, over the typed range
 * when it still fits, and tells titleCallback.
 */
public class TopicPanel {
    public final EditText inputView;
    public final TitleCallback titleCallback;
    /** Start and end of the topic being typed in inputView. */
    public Pair<Integer, Integer> range;

    public TopicPanel(EditText inputView, TitleCallback titleCallback, Pair<Integer, Integer> range) {
        this.inputView = inputView;
        this.titleCallback = titleCallback;
        this.range = range;
    }

    /** Hears the title's changes made through the panel. */
    public interface TitleCallback {
        void onTitleChanged(TitleExtraStruct extra);

        void onChallengeAdded(AVChallenge challenge);

        void setEnabled(boolean enabled);
    }
}
