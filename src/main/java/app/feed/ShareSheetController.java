/*
 * Binds a share sheet to a fragment. When the host intent qualifies, bindSharer releases any
 * previous loader and creates a new one wired to resultHolder and this controller's callbacks. It
 * then shows the link privacy dialog. Load outcomes reach resultHolder's subject as an Aweme or an
 * Exception. refreshSharerInfo broadcasts the aweme with share info from the current loader.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.linkbased.privacy_setting.service.LinkPrivacyService;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;
import unnamed.SharerController;

public final class ShareSheetController {

    public final AwemeSubjectHolder resultHolder;

    public Fragment fragment;

    public AwemeLoader presenter;

    public ShareSheetController(Fragment f) {
        this.fragment = f;
        this.resultHolder = new AwemeSubjectHolder();
    }

    /**
     * Does nothing when the fragment has no activity or the intent does not qualify; calling it
     * again replaces the loader after releasing the old one.
     */
    public final void bindSharer() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) ;
        else if (ShareIntentChecker.isShareIntent(activity)) {
            if (this.presenter != null) {
                this.presenter.release();
            }

            AwemeLoader loader = InviteFriendsServiceDelegate.INSTANCE.createInviteDelegate();

            loader.setProvider(this.resultHolder);
            new Bundle();
            loader.loadAweme(activity, new SharerCallback(this), new SharerErrorCallback(this));
            loader.setOnLoaded((Function1) new ActionBindingHandler(this, 266));
            loader.setOnEmpty(new LazyInitializer(this, 374));
            this.presenter = loader;
            LinkPrivacyService.getInstance().showPrivacyDialog(activity, false);
        }
    }

    /**
     * Share params are taken only when the current loader is a SharerController, otherwise null
     * goes into the pair dispatched under REFRESH_SHARER_INFO.
     */
    public final void refreshSharerInfo(Aweme aweme) {
        AwemeLoader presenter = this.presenter;


        SharerController controller = null;
        if (presenter instanceof SharerController) {
            controller = (SharerController) presenter;
        }



        InvitationShareLinkParams params = null;
        if (controller!=null){
            params = controller.holder.getShareInfo();
        }

        AppEventCenter
                eventHub = AppEventCenter.INSTANCE.getInstance();
        Pair pair = new Pair(aweme, params);
        eventHub.dispatchEvent(new KeyValuePair("REFRESH_SHARER_INFO", pair));
    }

    /**
     * A null exception is replaced with an empty-message Exception, so subscribers receive a
     * non-null error.
     */
    public final void onError(Exception exception) {
        AwemeSubjectHolder holder = this.resultHolder;
        if (exception == null) {
            exception = new Exception("");
        }

        holder.subject.emit(exception);
    }

    /**
     * A null aweme is emitted as an error rather than as a value.
     */
    public final void onAwemeLoaded(Aweme aweme) {
        if (aweme == null) this.resultHolder.subject.emit(new Exception(""));
        else this.resultHolder.subject.emit(aweme);
    }
}
