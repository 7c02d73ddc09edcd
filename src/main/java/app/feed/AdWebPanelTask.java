package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewStub;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback for many callers: first and second are what the caller captured and index picks
 * the body. It serves as a Runnable or a function of no arguments; an index with no body does
 * nothing and returns null.
 */
public class AdWebPanelTask implements Runnable, Function0 {
    public final Object first;
    public final Object second;
    public final int index;
    /** first and second as the Lynx fetch handler reads them: the config task and its context. */
    public final Object capturedTarget;
    public final Object capturedContext;

    public AdWebPanelTask(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.capturedTarget = first;
        this.capturedContext = second;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 11:
                // WebPanelManager.showWebPanel: the panel opens at the position set before this
                // task was queued, with the ad's page (the view's loadUrl is a stand-in that shows
                // no page), and its owner is told it is shown.
            case 12: {
                // AdWebPanelHelper.showPanel: the same, with fullScreen also set beforehand.
                AdWebPanelView panel = (AdWebPanelView) this.first;
                AdWebParams params = (AdWebParams) this.second;
                panel.webParams = params;
                panel.showing = true;
                panel.setPanelVisible(true);
                panel.loadUrl(params.url);
                if (panel.panelCallback != null) {
                    panel.panelCallback.onShown();
                }
                return Unit.INSTANCE;
            }
            case 15:
                // HybridKitConfigTask's provider: the Lynx fetch handler, which reads this task's
                // first and second as the config task and its context (capturedTarget,
                // capturedContext).
                return new LynxFetchHandler(this);
            case 40: {
                // NearbyTransferViewModel.onItemsLoaded, on a pool thread: the profiles of the
                // newly seen names (the uids the peers advertise) are fetched through the view
                // model's user repository; on the main thread they join userMap under their uid
                // and the pair list is rebuilt from it (refreshUserList).
                NearbyTransferViewModel viewModel = (NearbyTransferViewModel) this.first;
                LoadablePage<List<UserTransferInfo>> page = viewModel.stateHolder.fetchUsers((List<String>) this.second, false);
                if (page instanceof ApiResultWrapper) {
                    List<UserTransferInfo> users = ((ApiResultWrapper<List<UserTransferInfo>>) page).value;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        for (UserTransferInfo user : users) {
                            if (user.uid != null) {
                                viewModel.userMap.put(user.uid, user);
                            }
                        }
                        viewModel.refreshUserList();
                    });
                }
                return Unit.INSTANCE;
            }
            case 39:
                // PushPublishAction.sendPairRequest's cancel button: the pair request is denied
                // through the gate all three callbacks share (its denied flag keeps it to one
                // answer), which disconnects the peer and counts the denial toward the block.
                ((DenyConnectionGate) this.second).recordDenial((Peer) ((PushPublishAction) this.first).params, true);
                return Unit.INSTANCE;
            case 7:
                // The overlay view is inflated from its stub the first time it is needed.
                return ((ViewStub) this.second).inflate();
            case 16:
                // The dismiss animation has reached its end.
                ((Function0<?>) this.second).invoke();
                return Unit.INSTANCE;
            case 20:
                // The last pending drawable is loaded: hand over the whole cache.
                ((DrawableCallback) this.second).onLoaded(((DrawableCache) this.first).drawables);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
