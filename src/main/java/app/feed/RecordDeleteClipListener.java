/*
 * Logs a record_delete_clip_dialog_show analytics event built from the presenter's current
 * creation, prop, filter, music and speed state, then shows a bottom sheet whose button row is
 * wired through ActionBindingHandler.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.zhiliaoapp.musically.tg.R;
import kotlin.jvm.functions.Function1;

public final class RecordDeleteClipListener extends IntervalDebouncedClickListener {
  public final DeleteClipDialog presenter;

  public RecordDeleteClipListener(DeleteClipDialog deleteClipDialog) {
    super();
    this.presenter = deleteClipDialog;
  }

  @Override public final void onSingleClick(final View v) {
    String materialId = presenter.getPageModel().recordContext.creativeInfo.creationId;
    String backToPage = presenter.getPageModel().recordContext.editInfo.groupId;
    String enterMethod = presenter.getPageModel().recordContext.editInfo.challengeId;
    PropItemModel propItem = presenter.getPageModel().propLiveData.getValue();
    // Each optional value becomes null when its source is unset: no prop, no filter, no music
    // segment or a segment without music, or no speed.
    String propId = propItem != null ? propItem.getPropId() : null;
    // true whenever a media state is set
    Boolean flag = (presenter.getEditModel().getProgressLiveData().getValue() instanceof Object);
    FilterItemModel filterItemModel = presenter.getFilterModel().filterItemLiveData.getValue();
    String filterId = filterItemModel != null ? filterItemModel.filterId : null;
    MusicSegmentInfo current = presenter.getPageModel().getMusicSegmentValue();
    AVMusic music;
    String musicId;
    if (current != null && (music = current.music) != null) {
      musicId = music.musicId;
    } else {
      musicId = null;
    }
    SpeedMode speed = presenter.getTrimState().getSpeedLiveData().getValue();
    // The rate is boxed as a Double so that an unset speed can be reported as null.
    Double speedMode = speed != null ? Double.valueOf(speed.getRate()) : null;
    String entry = RecordContextFiller.resolveCreationType(presenter.getPageModel());
    AnalyticsEvents.sendEvent(
        "record_delete_clip_dialog_show",
        new RecordParamsEventBuilder(materialId, backToPage, enterMethod, propId, flag, filterId, musicId, speedMode, entry));
    final Context context = presenter.getContext();
    BottomSheetBuilder builder = new BottomSheetBuilder(context);
    ((BottomSheetBuilder) (builder)).setTitle(R.string.d23);
    ButtonRowSectionKt.withButtonRow(builder, (Function1) new ActionBindingHandler(this, 251));
    ((BottomSheetBuilder) (builder)).cancelable = false;
    // The title, the button row and the non-cancelable flag are all set on the builder before the
    // BottomSheet is built from it and its dialog is shown.
    new BottomSheet(builder).getDialog().show();

  }
}
