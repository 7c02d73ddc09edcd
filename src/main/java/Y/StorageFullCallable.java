package Y;

import android.content.ContextWrapper;

import app.feed.PlayerKitAppContext;
import app.feed.ToastBuilderAlias;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.Callable;

/**
 * Merged storage-full tasks, chosen by index. AbstractInstallListener passes 2 when a feature
 * other than the editor fails to install for lack of storage: it shows the storage-full message
 * (the text of the editor's storage dialog) as a long toast, on the top activity when there is
 * one, else on the application context. Other indexes do nothing.
 */
public final class StorageFullCallable implements Callable {
    public final int index;

    public StorageFullCallable(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        if (index == 2) {
            ContextWrapper top = ActivityStack.getValidTopActivity();
            ToastBuilderAlias.makeText(top == null ? PlayerKitAppContext.application : top, R.string.cla, 1).show();
        }
        return null;
    }
}
