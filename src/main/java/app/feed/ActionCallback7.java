package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One function for many owners: l0 is the object the caller captured and index picks the body to
 * run, a lazy initializer handing back its value or a callback returning Unit. An index with no
 * body does nothing and returns null. Some listeners built around it read the capture under the
 * names target, capturedTarget, host or manager: they all hold l0. R is the type the caller
 * expects back.
 */
public class ActionCallback7<R> implements Function0<R> {
    public final Object l0;
    public final Object target;
    public final Object capturedTarget;
    public final Object host;
    public final Object manager;
    public final int index;

    public ActionCallback7(Object l0, int index) {
        this.l0 = l0;
        this.target = l0;
        this.capturedTarget = l0;
        this.host = l0;
        this.manager = l0;
        this.index = index;
    }

    @Override
    public final R invoke() {
        return (R) run();
    }

    private Object run() {
        switch (this.index) {
            case 15:
                // An event reached a shown popup: it leaves the active list.
                PopupQueueUtil.remove(PopupManager.INSTANCE.getActivePopups(), (PopupItem) this.l0);
                return Unit.INSTANCE;
            case 16:
                // The popup waits in the queue, on the main thread.
                PopupQueueUtil.add(PopupManager.popupQueue, (PopupItem) this.l0);
                return Unit.INSTANCE;
            case 17:
                PopupQueueUtil.remove(PopupManager.popupQueue, (PopupItem) this.l0);
                return Unit.INSTANCE;
            case 19:
                // The profile header's user view model: the hosting activity's, which posts the
                // shown user's params.
                return ActivityViewModels.getViewModel(((Fragment) this.l0).requireActivity());
            case 20:
                // Follows the header's tab pages: the header scroll and top detector track the
                // selected page.
                return new HomeFragmentListener(this);
            case 21: {
                // The header goes back to its placeholders: counts "-" and no signature.
                BaseProfileHeaderFragment header = (BaseProfileHeaderFragment) this.l0;
                header.resetCounts();
                header.setSignature("");
                return Unit.INSTANCE;
            }
            case 24:
                // Pull to refresh on the profile page: its header data and the shown tab reload.
                ((BaseProfileFragment<?>) this.l0).openEditPage();
                return Unit.INSTANCE;
            case 25:
                // The profile page's own view model, of the type the page makes.
                return ((BaseProfileFragment<?>) this.l0).createViewModel();
            case 26:
                // Recommended-user actions of the profile page.
                return new ProfileDelegate(this);
            case 27:
                // Recommended users of the profile page, for the page's type.
                return RecViewModels.getViewModel((Fragment) this.l0, ((BaseProfileFragment<?>) this.l0).getPageType());
            case 29:
                return new ViewModelProvider((Fragment) this.l0).get(ProfileViewModel2.class);
            case 69:
                // The crop page's view model, kept for the album activity.
                return new ViewModelProvider((ViewModelStoreOwner) this.l0).get(CropViewModel.class);
            case 118:
                // The invite page's recommended users, kept for the activity.
                return new ViewModelProvider((ViewModelStoreOwner) this.l0).get(RecommendUsersViewModel.class);
            case 30:
                // The profile page's tracker, kept for the fragment.
                return FragmentViewModels.getViewModel((Fragment) this.l0);
            case 34:
                // The gallery's albums and photos, kept for the fragment.
                return new ViewModelProvider((Fragment) this.l0).get(ProfileStateViewModel.class);
            case 36:
            case 41:
                // The camera pages' crop view model, kept for the hosting activity as the album
                // and avatar activities keep theirs (case 69, ProfileViewModelHelper).
                return ProfileViewModelHelper.obtainViewerModel(((Fragment) this.l0).requireActivity());
            case 33:
                // The filter page's album list, fed by the fragment's gallery view model.
                return new FriendSuggestionAdapter(((CameraFilterFragment) this.l0).getGalleryViewModel());
            case 35:
                // The filter page's photo grid; its cells report to the gallery view model.
                return new ImagePagerAdapter(((CameraFilterFragment) this.l0).getGalleryViewModel());
            case 77:
                // The QR scan's loading dialog, shown on the main thread once a link is being
                // handled (QRCodeScanHandler.handleDecode), as DialogController2 shows its own.
                ((Dialog) this.l0).show();
                return Unit.INSTANCE;
            case 98: {
                // The follow manager's timed retry: a sync started by the "interval" trigger,
                // queued on the manager's sync task the way its postTask queues work (see onStop).
                FollowManager2 manager = (FollowManager2) this.l0;
                Function0<Unit> sync = () -> {
                    manager.startSync(IntervalTrigger.INSTANCE);
                    return Unit.INSTANCE;
                };
                manager.getSyncTask().continueWith(new ContinuationTask2(sync, 4));
                return Unit.INSTANCE;
            }
            case 78:
                // The recommend session's shouldRefresh (RecUserRepository.mergeUsers keeps the
                // pool when it answers true): the refreshing task's isExpand, the flag its view
                // model passes as force to buildRecommendState (LambdaDispatcher 13).
                return Boolean.valueOf(((Y.MultiTaskCallable) this.l0).isExpand);
            case 100:
                // The friends cache's first load, run on its refresh task before any queued block.
                ((RecUserCache) this.l0).loadFromStorage();
                return Unit.INSTANCE;
            case 42:
                // The camera preview's surface callback, which reads the fragment back from this
                // callback's capturedTarget.
                return new SurfaceCallback2(this);
            case 40:
                // The camera state of the preview, kept for the fragment.
                return new ViewModelProvider((Fragment) this.l0).get(ImageStateViewModel.class);
            case 43:
                // Camera events of the session go into the view model's live data.
                return new BitmapCallback2(this);
            case 44:
                // The session's recorder listener (CameraSession.lazyHandler): the recorder's
                // ready code opens the session.
                return new CallbackForwarder(this);
            case 52:
                // Photo access granted for a new avatar: the avatar flow opens on the album.
                AvatarFlowLauncher.launch((androidx.fragment.app.FragmentActivity) this.l0, 2);
                return Unit.INSTANCE;
            case 54:
                // Camera access granted for a new avatar: the avatar flow opens on the camera.
                AvatarFlowLauncher.launch((androidx.fragment.app.FragmentActivity) this.l0, 3);
                return Unit.INSTANCE;
            case 53:
            case 55:
                // Photo or camera access refused: the avatar request is answered as rejected.
                AvatarHelper.INSTANCE.notifyPermissionRejected((ResultCallback14<ActionResult2>) this.l0);
                return Unit.INSTANCE;
            case 72:
                // Pairing started: the loading dialog shows on the main thread.
                ((Dialog) this.l0).show();
                return Unit.INSTANCE;
            case 73:
                // Pairing finished: the loading dialog goes away.
                ((Dialog) this.l0).dismiss();
                return Unit.INSTANCE;
            case 115:
            case 116:
                // The Facebook app was opened: the waiting dialog closes.
                ((SafeDialog) this.l0).dismissSafely();
                return Unit.INSTANCE;
            case 135: {
                // The native tracker's page tracker, made on first use over its state machine.
                com.ss.android.ugc.aweme.tracker.native_.UltharNativeTracker tracker = (com.ss.android.ugc.aweme.tracker.native_.UltharNativeTracker) this.l0;
                return new FragmentTracker(tracker.stateMachine, tracker, tracker.coreData);
            }
            case 124:
                // The banner's own player, made on first use.
                return SimKitServiceLocator.getService().createPlayer();
            case 31:
                // The swipe view's vibrator, fetched on first use from its context.
                return ((Context) this.l0).getSystemService(Context.VIBRATOR_SERVICE);
            case 131:
                // The indicator's image view, made on first use for its context.
                return new ImageView((Context) this.l0);
            case 132:
                // The tab item's icon view, made on first use for its context.
                return new ImageView((Context) this.l0);
            case 133:
            case 134:
                // The tab's label, made on first use for its context.
                return new TuxTextView((Context) this.l0);
            case 152:
                // The zero-rating manager's connect sink (DataFreeManager.getTimingStore), made on
                // first use.
                return new TimingStore2((DataFreeManager) this.l0);
            case 153:
                // The zero-rating manager's MSISDN fetch sink (DataFreeManager.lazyHelper), which
                // reads the manager back from this callback.
                return new FetchMsisdnCallback(this);
            case 76:
                // The QR scan page's network observer (NetworkChangeNotifier calls onStart for type
                // 1, the lost connection): the offline hint shows, as onCreate shows it when the
                // page opens offline.
                ((QrCodeScanCallback) this.l0).activity.getViewById(com.zhiliaoapp.musically.tg.R.id.cdx).setVisibility(android.view.View.VISIBLE);
                return Unit.INSTANCE;
            case 75:
                // onStop comes with type 0, the connection back (MafListRepository and
                // FollowManager2 replay their pending work there): the offline hint goes.
                ((QrCodeScanCallback) this.l0).activity.getViewById(com.zhiliaoapp.musically.tg.R.id.cdx).setVisibility(android.view.View.GONE);
                return Unit.INSTANCE;
            case 95:
                // The privacy sheet's close action: NavSheet's close button runs it (case 123), and
                // the privacy text links are handed the same callback (80-82, no body yet).
                ((NavSheet) this.l0).dismiss();
                return Unit.INSTANCE;
            case 99:
                // The friends list repository's network observer, registered off the main thread
                // (main process only). MafListLifecycle.onDestroyed removes this same snapshot, and
                // nothing else adds it; FollowManager2 registers its own snapshot the same way.
                com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl.getInstance().addObserver(((MafListRepository) this.l0).requestClient);
                return Unit.INSTANCE;
            case 123:
                // NavSheet's close button wraps the sheet's close callback (case 95).
                ((Function0<?>) this.l0).invoke();
                return Unit.INSTANCE;
            case 148:
                // The zero-rating in-app push banner is on screen (EntrancePopupWindow.onShow,
                // after its show is reported): the entrance panel is marked shown, the mark its
                // dismissal (case 149) clears.
                PanelTracker.showing = true;
                return Unit.INSTANCE;
            case 149: {
                // The banner goes (EntrancePopupWindow.onDismiss, before the window reports the
                // dismiss to ClientActionReporter): what the bottom toast's dismiss does
                // (DelayedAction 51) apart from that report.
                EntranceInfo entrance = (EntranceInfo) this.l0;
                PanelTracker.reset();
                DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_DISMISS, entrance);
                PlayerStateController.setPaused(false, PanelKeys.keyOf(entrance.scene));
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
