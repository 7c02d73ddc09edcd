package Y;

import java.util.concurrent.Callable;

/**
 * Three captured values l0, l1 and l2 and the index of the body to run. No body is known yet for
 * the indexes 1, 2, 7, 8, 9, 10, 14 and 17 its callers pass: each of them does nothing and returns
 * null.
 */
public class ACallableS0S0300000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final int index;

    public ACallableS0S0300000_1(Object l0, Object l1, Object l2, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                // PassportFlowHelper.submitWithHolder: the fragment keeps the callback (so it is
                // cancelled with the view), then the action issues the request with it.
                ((app.feed.BaseAccountFragment) this.l0).addTask((app.feed.BaseCallback) this.l1);
                ((kotlin.jvm.functions.Function1) this.l2).invoke(this.l1);
                return kotlin.Unit.INSTANCE;
            case 5: {
                // RecordFragment.saveImageClip: the taken picture's edit context opens the editor on
                // the UI thread, as AlbumEditLauncher opens one: the image preview editor when it
                // is available for this album, the plain editor otherwise.
                android.app.Activity activity = (android.app.Activity) this.l1;
                com.ss.android.ugc.aweme.creativetool.edit.EditContext editContext = (com.ss.android.ugc.aweme.creativetool.edit.EditContext) this.l2;
                if (app.feed.CapabilityChecker.isAvailable() && editContext.creativeInfo.originalMode == 3
                        && editContext.previewInfo.imageAlbumData != null) {
                    app.feed.CreativeServicesHolder.defaultService.getNavigator().openEditPreview(activity, editContext, false);
                } else {
                    app.feed.CreativeServicesHolder.defaultService.getNavigator().openEdit(activity, editContext, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
