/*
 * Sets up the clip-deletion dialog's button and reports clicks on it as an analytics event. Four
 * page-scoped lazies supply the view models. reportDeleteClick reads the current creation ids,
 * prop, progress, filter, music and speed from those models and sends them with the given click
 * type as one event. Views found through findViewCached are kept in a map that onDestroyView
 * empties, so later lookups go to the recreated view hierarchy.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

/**
 * 删除录制片段的弹框页面
 * */
public final class DeleteClipDialog extends CreationFragment {

    public final LazyValue pageModelLazy;

    public final LazyValue editModelLazy;

    public final LazyValue filterModelLazy;

    public final LazyValue musicModelLazy;

    public final EffectLoadingViewModel getEditModel() {
        return (EffectLoadingViewModel) editModelLazy.getValue();
    }

    /**
     * Returns the SpeedViewModel held in filterModelLazy; reportDeleteClick reads the current
     * speed from it.
     */
    public final SpeedViewModel getTrimState() {
        return (SpeedViewModel) filterModelLazy.getValue();
    }

    public View deleteButton;

    /**
     * Each optional value becomes null when its source is unset, so a missing prop, filter, music
     * or speed still sends the event, with null passed for that field.
     */
    public final void reportDeleteClick(String clickType) {
        String creativeId = getCreativeViewModel().recordContext.creativeInfo.creationId;
        String groupId = getCreativeViewModel().recordContext.editInfo.groupId;
        String challengeId = getCreativeViewModel().recordContext.editInfo.challengeId;
        PropItemModel propModel = getCreativeViewModel().propLiveData.getValue();
        String musicId = null;
        String propId = propModel == null ? null : propModel.getPropId();
        // True exactly when the progress value is non-null, because instanceof Object is false
        // only for null.
        Boolean hasProgress = getEditModel().getProgressLiveData().getValue() instanceof Object;
        // getFilterModel resolves musicModelLazy to a TrimViewModel, and its filterItemLiveData
        // supplies the filter id.
        FilterItemModel filterItem = getFilterModel().filterItemLiveData.getValue();
        String filterId = filterItem == null ? null : filterItem.filterId;
        MusicSegmentInfo musicSegment = getCreativeViewModel().musicSegment.getValue();
        // musicId stays null unless both the segment and its music are set.
        if (musicSegment != null) {
            AVMusic music = musicSegment.music;
            if (music != null) {
                musicId = music.musicId;
            }
        }
        SpeedMode speedMode = getTrimState().getSpeedLiveData().getValue();
        // Boxed so that an unset speed mode reaches the event as null rather than 0.
        Double speed = null;
        if (speedMode != null) {
            speed = Double.valueOf(speedMode.getSpeed());
        }
        // click_type is put first, then addEditParams adds the shared edit fields to the same
        // params.
        EventParams eventParams = new EventParams();
        eventParams.put("click_type", clickType);
        AnalyticsEvents.addEditParams(eventParams, creativeId, groupId, challengeId, propId, hasProgress, filterId, musicId, speed);
        String eventName = "record_delete_clip_dialog_click";
        EventAnalytics.sendEvent(eventName, eventParams.params);
    }

    public HashMap viewCache44;

    @Override
    public final View findViewCached(int i) {
        // The map is created on first lookup. A miss searches the fragment's current view and
        // stores the result. When there is no view yet, it returns null and caches nothing.
        if (this.viewCache44 == null) {
            this.viewCache44 = new HashMap();
        }
        View view = (View) this.viewCache44.get(i);
        if (view == null) {
            View contentView = this.getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(i);
            this.viewCache44.put(i, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache44;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // The base class must run first so that rootView is available for the lookup below.
        super.onActivityCreated(bundle);
        View view = this.rootView.findViewById(R.id.c7a);
        this.deleteButton = view;
        // The listener is given this dialog so it can call back into it when the button is tapped.
        view.setOnClickListener(new RecordDeleteClipListener(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties the cache so views from the destroyed hierarchy are not handed out again.
        clearViewCache();
    }

    public DeleteClipDialog() {
        // The layout id goes to the base class; the four lazies are only stored here and are read
        // through the getters.
        super(R.layout.a0y);
        this.pageModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 219));
        this.editModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 220));
        this.filterModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 221));
        this.musicModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 222));
    }

    public final CreativeViewModel getCreativeViewModel() {
        return (CreativeViewModel) pageModelLazy.getValue();
    }

    public final CreativeViewModel getPageModel() {
        return getCreativeViewModel();
    }

    public final TrimViewModel getFilterModel() {
        return (TrimViewModel) musicModelLazy.getValue();
    }

    static {
        // Calling name() makes the RecordPart enum load along with this class; the returned string
        // is discarded.
        RecordPart.RecordDeleteBtn.name();
    }
}
