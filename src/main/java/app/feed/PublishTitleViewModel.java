package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The publish page's title state, read through PublishLogicFragment.getPublishState(). The page
 * observes contentState and editState; ChallengePresenter adds the extras the user picks to
 * addedExtras and hands titleExtras to the title editor.
 */
public final class PublishTitleViewModel extends ViewModel {
    public final MutableLiveData<Object> contentState = new MutableLiveData<>();
    public final MutableLiveData<Object> editState = new MutableLiveData<>();
    public final List<TitleExtraStruct> addedExtras = new ArrayList<>();
    public final List<TitleExtraStruct> titleExtras = new ArrayList<>();
    /** Hashtag suggestions per query already searched (ChallengeSearchCallback fills it). */
    public final Map<String, List<AVChallenge>> challengeCache = new HashMap<>();
    /** The hashtag suggestions the title editor shows. */
    public final AppLiveData<List<AVChallenge>> challengeResults = new AppLiveData<>();

    /** An already finished task, so what continues from it runs at once on its executor. */
    public static TaskExecutor<Object> baseTask() {
        return TaskExecutor.forResult(null);
    }

    /** Hands the page's current title text to contentState, whose observers get it. */
    public final void updateTitleContent(String content) {
        contentState.setValue(content);
    }
}
