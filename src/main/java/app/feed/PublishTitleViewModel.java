package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.ArrayList;
import java.util.List;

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

    /** Hands the page's current title text to contentState, whose observers get it. */
    public final void updateTitleContent(String content) {
        contentState.setValue(content);
    }
}
