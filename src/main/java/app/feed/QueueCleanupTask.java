/*
 * Popup-queue pass that hands at most one showable popup from PopupManager's queue to addPopup.
 * When the scene type is PopupAction.ON_SCENE, a second pass drops every matching queued popup and
 * reports it with the WAIT_STRATEGY reason.
 */
package app.feed;

import java.util.Iterator;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueueCleanupTask extends Lambda implements Function0 {
    public int sceneType;

    public QueueCleanupTask(int sceneType) {
        super(0);
        this.sceneType = sceneType;
    }

    @Override
    public final Object invoke() {
        // hand over the first queued popup that can be shown
        Iterator<PopupItem> iterator = PopupQueueUtil.iterator2(PopupManager.popupQueue);
        while (iterator.hasNext()) {
            PopupItem item = iterator.next();
            if (PopupManager.canShow(item)) {
                // The item leaves the queue through the iterator before addPopup receives it.
                iterator.remove();
                PopupManager.addPopup(item);
                // Stopping here means each run hands over one popup, even when several could show.
                break;
            }
        }

        if (this.sceneType == PopupAction.ON_SCENE) {
            // remove popups whose scene has ended and whose wait mode is CANCEL
            Iterator<PopupItem> sceneIterator = PopupQueueUtil.iterator2(PopupManager.popupQueue);
            while (sceneIterator.hasNext()) {
                PopupItem item = sceneIterator.next();
                if (item.scene.isDismissed() && item.config.waitMode == WaitMode.CANCEL) {
                    sceneIterator.remove();
                    PopupManager.enqueueResult(item, PopupDismissReason.WAIT_STRATEGY);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
