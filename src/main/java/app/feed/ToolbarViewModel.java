package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;

/** Record toolbar state shared by the page: the duet item the toolbar shows while duetting. */
public final class ToolbarViewModel extends ViewModelBase {
    public final MutableLiveData<DuetItemModel> duetItem = new MutableLiveData<>();
}
