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
public class IndexedFunction<R> implements Function0<R> {
    public final Object l0;
    public final Object target;
    public final Object capturedTarget;
    public final Object host;
    public final Object manager;
    public final int index;

    public IndexedFunction(Object l0, int index) {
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
            case 0:
                // onCalculateAgeResult with skipVerification: the confirm prompt showing the
                // entered birth date has been answered, so the age is now sent for verification.
            case 1:
                // onCalculateAgeResult with no appeal notice: the calculated-age model has been
                // shown (or there was none), and the flow goes on to verification as
                // onPreCheckResult's does for a response without a dialog.
                ((AgeGatePresenter) this.l0).verifyAge();
                return Unit.INSTANCE;
            case 2:
                // A date dialog from the pre-check or the verify result: onPreCheckResult notes
                // that a dialog response never continues to verification, so nothing follows it
                // (as IndexedLazyValueTable 1-3 for the other feedback models).
            case 3:
                // Status 56004's popup: like the other error popups (IndexedLazyValueTable 2) nothing
                // follows it; loading was already cleared by notifyError.
                return Unit.INSTANCE;
            case 8: {
                // The age gate page's parameters, as PNSAgeGateServiceImpl.openAgeGate puts them in
                // the intent.
                android.app.Activity page = (android.app.Activity) this.l0;
                return (AgeGateParams) page.getIntent().getSerializableExtra("age_gate_params");
            }
            case 9: {
                // The page type the age gate page was opened for: the registries' key.
                AgeGateParams params = ((com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateActivity) this.l0).getAgeGateParams();
                return params == null ? null : params.pageType;
            }
            case 5: {
                // The age gate page's fragment: the view model of the controller opened for it.
                PopupController controller = PopupStateRegistry.get(((com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateActivity) this.l0).getCallbackParams());
                return controller == null ? null : controller.getViewModel();
            }
            case 10: {
                // The popup host opened for the page type (its config and popups).
                AgeGateType type = ((com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateActivity) this.l0).getCallbackParams();
                return type == null ? null : PopupHostRegistry.hosts.get(type);
            }
            case 11:
                // The age gate page's presenter, kept for the activity.
                return new ViewModelProvider((ViewModelStoreOwner) this.l0).get(AgeGatePresenter.class);
            case 6: {
                // The presenter's listener: the page handler opened for the page type answers.
                AgeGateType type = ((com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateActivity) this.l0).getCallbackParams();
                PageHandler handler = type == null ? null : PageHandlerRegistry.handlers.get(type);
                return new AgeGateListener() {
                    @Override
                    public boolean isShown() {
                        return handler != null && handler.isShown();
                    }

                    @Override
                    public boolean isShownFor(AgeGateResult result) {
                        return handler != null && handler.isShownFor(result);
                    }

                    @Override
                    public boolean isBlocking() {
                        return handler != null && handler.isBlocking();
                    }

                    @Override
                    public boolean onResult(AgeGateResult result) {
                        // The presenter hands the age check's result on here (PopupEventTask 1).
                        return isShownFor(result);
                    }
                };
            }
            case 7:
                // The age gate page's formatter of the picked date handed to the page as its popup
                // id, the form the presenter sends the birthday in.
                return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
            case 97:
                // FollowRetryManager's sync task starts by loading the account's stored retry records
                // (auto_retry_follow, AutoRetryFollowTable's columns) into records; the label is
                // derived from params (mask bit 8), params being the Gson map the manager keeps a
                // Gson for.
                return loadFollowRecords((FollowRetryManager) this.l0);
            case 18: {
                // PopupItem.getHost(): the observer the popup queues (PriorityPopupQueue,
                // TaskListTracker) add to the popup's lifecycle while the item is queued and remove
                // with it. When that lifecycle ends, the popup leaves the queue.
                PopupItem item = (PopupItem) this.l0;
                return (androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
                    if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                        PopupManager.INSTANCE.removePopup(item);
                    }
                };
            }
            case 37:
                // CameraFilterFragment's first album load is about to start (requestLoad's prepare,
                // on the caller's thread): the page spinner (isReady, ProfileObserver 16) shows.
                ((ProfileStateViewModel) this.l0).ready.post(Boolean.TRUE);
                return Unit.INSTANCE;
            case 38:
                // That load is done (AlbumLoadTask's callback, after the albums are published):
                // the spinner goes, as the bitmap load's end clears it (DelayedAction 3).
                ((ProfileStateViewModel) this.l0).ready.post(Boolean.FALSE);
                return Unit.INSTANCE;
            case 39:
                // loadMore's next page is done. loadMore shows nothing before it (no prepare), so
                // there is nothing to take down.
                return Unit.INSTANCE;
            case 146:
                // AnimatedCheckView.getUncheckedAnimator(): only ever cancelled; the same swap
                // animation as the checked one.
            case 147:
                // AnimatedCheckView.getCheckedAnimator(): started by setChecked(z, true) after
                // `checked` is set, whichever way it went, so it shows the resource of the state the
                // view is in when it runs.
                return checkSwapAnimator((AnimatedCheckView) this.l0);
            case 28:
                // BaseProfileFragment.relationViewModel: stored but never read, and nothing names
                // its class, so no view model is made.
                return null;
            case 61:
                // ProfileFollowTask: 1.5 s after a follow of the user the profile shows, that profile's
                // user is fetched again (refreshUserInfo, the view model's one re-read of the user),
                // so the header shows the new follow state and counts.
                ((ProfileFollowTask) this.l0).getUserProfile().refreshUserInfo();
                return Unit.INSTANCE;
            case 79: {
                // RecommendViewModel.onAdd (RecUserListener: the list went empty), 400 ms later on
                // the main thread: the emptied card is hidden (status 3), as onComplete and
                // onCardShownInState hide it, keeping its title and reason.
                RecommendViewModel vm = (RecommendViewModel) this.l0;
                RecData state = vm.mStateLiveData.getValue();
                if (state != null && state.count != 3) {
                    MainThreadUtils.setOnMainThread(vm.mStateLiveData, new RecData(state.title, 3, null, state.reason));
                }
                return Unit.INSTANCE;
            }
            case 129:
                // The referral popup's dismissCallback, the precondition SpecActDialogLoadCallback checks
                // before it launches the popup's link (null counts as passed). Nothing in the tree
                // names another condition, so it passes as a null one does.
                return Boolean.TRUE;
            case 82:
                // The "Privacy Policy" link: the policy page opens as LambdaHandler opens it, then
                // the sheet's callback runs (closing the sheet).
                SchemeRouter.INSTANCE.open(RedirectUrlBuilder.buildRedirectUrl("privacy-policy"));
                ((Function0<?>) this.l0).invoke();
                return Unit.INSTANCE;
            case 84:
            case 85:
                // LinkTextSheet's callback, handed to its text links: the sheet closes, as
                // NavSheet's does (case 95).
                ((LinkTextSheet) this.l0).dismiss();
                return Unit.INSTANCE;
            case 136:
                // PageEventDispatcher.notifyPageNew ("onPageNew"): the player controller's page
                // hooks are onPageShown and onPageHidden (DeferredFunction0 steps 2 and 3) and it has
                // none for a new page, so nothing runs.
                return Unit.INSTANCE;
            case 47:
            case 48:
                // OpenUrlClickListener: write-storage access was refused (47 partly, 48 for good),
                // so the url's save (ZeroArgTask 0, run only when granted) does not happen. Nothing
                // in the tree shows a message for this refusal.
                return Unit.INSTANCE;
            case 94:
                // RecUserBigCardViewHolder.stringValue (getStringValue): nothing reads it and no
                // source of the string is in the tree, so there is none to give.
                return null;
            case 117: {
                // The invite page's list controller (getInviteController), over the page's list
                // (R.id.c27) and its empty-state header (R.id.c4m, the page's stateView), the two
                // views the controller is made with; the page sets both up before it first asks.
                android.app.Activity page = (android.app.Activity) this.l0;
                return new RecBigCardController(
                        (CreationRecyclerView) page.findViewById(com.zhiliaoapp.musically.tg.R.id.c27),
                        (ContactsHeaderView) page.findViewById(com.zhiliaoapp.musically.tg.R.id.c4m));
            }
            case 142:
                // ColdBootMdlDegradeScanRunnable builds this callback and drops it: never run.
                return null;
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
            case 62:
                // ProfileHeader's views, looked up in its root on first use: follow (ci2), the
                // chat icon (coc), the status tag, message (d0c), primary (c1i) and airplane (cl9).
                return ((ProfileHeader) this.l0).getRootView().findViewById(com.zhiliaoapp.musically.tg.R.id.ci2);
            case 63:
                return ((ProfileHeader) this.l0).getRootView().findViewById(com.zhiliaoapp.musically.tg.R.id.coc);
            case 64:
                return ((ProfileHeader) this.l0).getRootView().findViewById(com.zhiliaoapp.musically.tg.R.id.profile_status_tag);
            case 65:
                return ((ProfileHeader) this.l0).getRootView().findViewById(com.zhiliaoapp.musically.tg.R.id.d0c);
            case 66:
                return ((ProfileHeader) this.l0).getRootView().findViewById(com.zhiliaoapp.musically.tg.R.id.c1i);
            case 67:
                return ((ProfileHeader) this.l0).getRootView().findViewById(com.zhiliaoapp.musically.tg.R.id.cl9);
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
                return new ViewModelProvider((Fragment) this.l0).get(OthersProfileStateViewModel.class);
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
                // handled (QRCodeScanHandler.handleDecode), as SceneLoadingDialogController shows its own.
                ((Dialog) this.l0).show();
                return Unit.INSTANCE;
            case 98: {
                // The follow manager's timed retry: a sync started by the "interval" trigger,
                // queued on the manager's sync task the way its postTask queues work (see onStop).
                FollowRetryManager manager = (FollowRetryManager) this.l0;
                Function0<Unit> sync = () -> {
                    manager.startSync(IntervalTrigger.INSTANCE);
                    return Unit.INSTANCE;
                };
                manager.getSyncTask().continueWith(new SharedTaskContinuation(sync, 4));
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
                return new CameraPreviewSurfaceCallback(this);
            case 40:
                // The camera state of the preview, kept for the fragment.
                return new ViewModelProvider((Fragment) this.l0).get(ImageStateViewModel.class);
            case 43:
                // Camera events of the session go into the view model's live data.
                return new ImageStateCameraCallback(this);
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
                AvatarHelper.INSTANCE.notifyPermissionRejected((ValueResultCallback<AvatarActionResult>) this.l0);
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
                // The tab's label, made on first use for its context; white, as the top tabs sit
                // over the video.
                TuxTextView tabLabel = new TuxTextView((Context) this.l0);
                tabLabel.setTextColor(android.graphics.Color.WHITE);
                return tabLabel;
            case 152:
                // The zero-rating manager's connect sink (DataFreeManager.getTimingStore), made on
                // first use.
                return new ZeroRatingConnectTimingSink((DataFreeManager) this.l0);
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
                // FollowRetryManager replay their pending work there): the offline hint goes.
                ((QrCodeScanCallback) this.l0).activity.getViewById(com.zhiliaoapp.musically.tg.R.id.cdx).setVisibility(android.view.View.GONE);
                return Unit.INSTANCE;
            case 95:
                // The privacy sheet's close action: NavSheet's close button runs it (case 123), and
                // the privacy text links are handed the same callback (80-82).
                ((NavSheet) this.l0).dismiss();
                return Unit.INSTANCE;
            case 99:
                // The friends list repository's network observer, registered off the main thread
                // (main process only). MafListLifecycle.onDestroyed removes this same snapshot, and
                // nothing else adds it; FollowRetryManager registers its own snapshot the same way.
                com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl.getInstance().addObserver(((MafListRepository) this.l0).requestClient);
                return Unit.INSTANCE;
            case 80:
            case 81:
                // PrivacyTextBuilder's "Learn more" (80) and find-friends (81) links: nothing in
                // the tree names a page for either, so the link only runs the sheet's callback
                // (l0: NavSheet's close, case 95, or LinkTextSheet's, case 84).
            case 83:
                // LinkTextSheet's "Learn more" link wraps the sheet's callback (case 85), as
                // NavSheet's close button wraps its own.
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

    /**
     * A shrink, then the resource of the view's current state (0: none set, the image stays), then
     * a grow back. setChecked without animation swaps the resource the same way.
     */
    private static android.animation.AnimatorSet checkSwapAnimator(AnimatedCheckView view) {
        android.animation.AnimatorSet shrink = new android.animation.AnimatorSet();
        shrink.playTogether(android.animation.ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f),
                android.animation.ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f));
        shrink.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                int res = view.checked ? view.checkedResId : view.uncheckedResId;
                if (res != 0) {
                    view.setImageResource(res);
                }
            }
        });
        android.animation.AnimatorSet grow = new android.animation.AnimatorSet();
        grow.playTogether(android.animation.ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f),
                android.animation.ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f));
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playSequentially(shrink, grow);
        set.setDuration(150L);
        return set;
    }

    /** FollowRetryManager's stored retry records, added to its records list (case 97). */
    private static Unit loadFollowRecords(FollowRetryManager manager) {
        // DelayedAction 15 reads every auto_retry_follow row in id order, or null when the read fails.
        java.util.List<RetryRecord> rows = (java.util.List<RetryRecord>) manager.recordStore.service.query(new DelayedAction((Object) null, 15));
        if (rows == null) {
            return Unit.INSTANCE;
        }
        java.lang.reflect.Type mapType = new StringMapTypeToken().getType();
        for (RetryRecord row : rows) {
            java.util.Map<String, String> params = null;
            if (row.params != null) {
                try {
                    params = manager.getGson().fromJson(row.params, mapType);
                } catch (RuntimeException ignored) {
                    params = null;
                }
            }
            if (params == null) {
                params = new java.util.LinkedHashMap<>();
            }
            manager.getRecords().add(new FollowRecord(row.uid, row.timestamp, params, null,
                    row.times, row.fromLocal != 0, row.launched, 8));
        }
        return Unit.INSTANCE;
    }
}
