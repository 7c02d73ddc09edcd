/*
 * Final step after a duet download. It dismisses the dialog held in the shared reference, posts a
 * close_share event, and on a successful, uncancelled task reads the first element of the result
 * list as a DownloadResult. Status -1 shows an error alert and logs the message. Status 0 resolves
 * the saved mp4 path, stores it on the item and opens the publish page with a duet context. A
 * failed task, a missing result or any other status does nothing further.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class DuetShareContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public AVDuetItem item;
    public Activity activity;
    public RecordMonitorData monitorData;
    public RecordConfig params;
    public ObjectRef4 dialogHolder;

    public DuetShareContinuation(ObjectRef4 dialogRef, AVDuetItem aVDuetItem, Activity activity2, RecordMonitorData recordMonitorData, RecordConfig recordConfig) {
        this.dialogHolder = dialogRef;
        this.item = aVDuetItem;
        this.activity = activity2;
        this.monitorData = recordMonitorData;
        this.params = recordConfig;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // The dialog is read from the shared holder at run time, so it can be null when none was
        // set, and dismissal is then skipped.
        Dialog dialog = (Dialog) this.dialogHolder.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        AdEvent newEvent = EventFactory.newEvent("close_share", new LinkedHashMap<>());
        EventBus.post(newEvent);
        if (task.isSuccessful() && !task.isCancelled()) {
            AVDuetItem duetItem = this.item;
            Object orNull = CollectionReadUtils.getOrNull((List) task.getResult(), 0);
            // The instanceof check turns a first element of any other type into null, so the
            // status branches only run for a real DownloadResult.
            DownloadResult downloadResult = (DownloadResult) (!(orNull instanceof DownloadResult) ? null : orNull);
            if (downloadResult != null) {
                int i = downloadResult.statusCode;
                if (i != -1) {
                    if (i == 0) {
                        String mp4Path = CreativeToolFileUtils.getMp4Path(this.item.awemeId);
                        CreativeToolFileUtils.registerPath(mp4Path);
                        // A null mp4 path ends the step quietly: no publish page opens and no
                        // alert is shown.
                        if (mp4Path != null) {
                            duetItem.videoLocalPath = mp4Path;
                            // The resume time is stamped right before publish opens, so
                            // monitorData carries the moment the flow continued.
                            this.monitorData.resumeTime = System.currentTimeMillis();
                            CreativeServicesHolder.defaultService.getNavigator().openPublish(this.activity, this.params.baseParams, CreativeInfoUtils.createFromDraft(this.params), new ExternalContext(null, null, null, new DuetContext(this.item, null, 0, false), null, 239), null, null, null, null, this.monitorData);
                        }
                    }
                } else {
                    AlertBuilder.create(this.activity, R.string.d39).show();
                    CreativeToolLog.error("duet error:" + downloadResult.message);
                }
            }
        }
        // Returns Unit on every branch, so a later continuation cannot tell success from failure
        // by this value.
        return Unit.INSTANCE;
    }
}
