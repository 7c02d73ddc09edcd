package lambdas;

import app.feed.PublishLogicFragment;
import app.feed.PublishStoragePermissionCallback;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

/** Merged runnable: index picks the body, target is its capture. */
public final class MergedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public MergedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 243:
                // The share panel closes by itself some seconds after it was shown.
                // The target is a SharePanelWindow.
                ((PopupWindow) this.target).dismiss();
                return;
            case 254:
                // A photo-mode step posted to the page's handler: the target is the step itself.
                ((Function0<?>) this.target).invoke();
                return;
            case 90: {
                // The storage permission for publishing was granted: publishing goes on the way
                // PostClickListener starts it when no permission is needed.
                PublishLogicFragment fragment = ((PublishStoragePermissionCallback) this.target).presenter;
                fragment.getExportHelper().startPublishWithOptions(fragment.getPublishContext(), fragment);
                return;
            }
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
