package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.List;

/**
 * A media list page whose hooks go by the state names: handleState, observeViewModel,
 * onStepChanged and submitItems are BaseListFragment's onMediaUpdate, observeData, onTabSelected
 * and submitList, so the page still serves wherever a BaseListFragment is expected.
 */
public abstract class StateListFragment extends BaseListFragment {
    /** A new page state of the album: the subclass submits the items it shows. */
    public abstract void handleState(AlbumChooseState state);

    @Override
    public final void onMediaUpdate(AlbumChooseState state) {
        handleState(state);
    }

    public void observeViewModel() {
        super.observeData();
    }

    @Override
    public final void observeData() {
        observeViewModel();
    }

    public void onStepChanged(int step) {
        super.onTabSelected(step);
    }

    @Override
    public final void onTabSelected(int index) {
        onStepChanged(index);
    }

    public final void submitItems(List<MediaModelWrap> items, boolean enabled) {
        submitList(items, enabled);
    }
}
