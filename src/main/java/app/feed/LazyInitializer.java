package app.feed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.concurrent.CyclicBarrier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One lambda class for many call sites: each site passes what the lambda captures and the index
 * of its body. invoke() runs the body of that index; an index with no body here yields null.
 */
@SuppressWarnings("rawtypes")
public final class LazyInitializer extends LambdaBase implements Function0 {
    /** The captured object. The other names are the ones the listener classes read it by. */
    public final Object owner;
    public final Object capturedTarget;
    public final Object captured;
    public final Object target;
    public final Object value;
    public final Object receiver;
    public final Object host;
    public final int index;

    public LazyInitializer(Object owner, int index) {
        super(0);
        this.owner = owner;
        this.capturedTarget = owner;
        this.captured = owner;
        this.target = owner;
        this.value = owner;
        this.receiver = owner;
        this.host = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return compute();
    }

    /**
     * One load of the chat feed (kind 0 refresh, 1 the messages after the last one shown, 2 those before the
     * first). The messages come from the list's data source, whose videoUrl is the shared item's id
     * (IMServiceImpl builds them as message id, session id, item id); the items are fetched in one batch and
     * kept in the messages' order. The result, or the error, goes to the list's handler through sendMessage,
     * where DataAdapter hands it on; a refresh starts with the message the chat was opened on.
     */
    private static Object loadChatFeed(DmChatFeedList list, int kind) {
        try {
            DMFeedData current = (DMFeedData) list.data;
            java.util.List<VideoMessage> shown = current != null && current.messages != null
                    ? current.messages : new ArrayList<VideoMessage>();
            java.util.List<VideoMessage> page;
            if (kind == 0) {
                page = list.getDataSource().getAwemes(String.valueOf(list.getConversationId()), DmChatFeedList.pageSize);
            } else if (shown.isEmpty()) {
                page = new ArrayList<>();
            } else if (kind == 1) {
                page = list.getDataSource().getAwemes(shown.get(shown.size() - 1).videoKey, DmChatFeedList.pageSize);
            } else {
                page = list.getDataSource().getCachedAwemes(shown.get(0).videoKey, DmChatFeedList.pageSize);
            }
            java.util.List<VideoMessage> fetched = new ArrayList<>();
            if (kind == 0 && list.getSourceId() != null) {
                fetched.add(new VideoMessage(String.valueOf(list.getConversationId()), list.getSessionId(), list.getSourceId()));
            }
            if (page != null) {
                fetched.addAll(page);
            }
            java.util.List<String> ids = new ArrayList<>();
            for (VideoMessage message : fetched) {
                if (message.videoUrl != null && !ids.contains(message.videoUrl)) {
                    ids.add(message.videoUrl);
                }
            }
            java.util.Map<String, Aweme> byId = new java.util.HashMap<>();
            if (!ids.isEmpty()) {
                com.ss.android.ugc.aweme.main.model.BatchDetailList details = list.fetchBatchDetails(ids);
                java.util.List<Aweme> items = details != null ? details.getItems() : null;
                if (items != null) {
                    for (Aweme aweme : items) {
                        if (aweme != null && aweme.aid != null) {
                            byId.put(aweme.aid, aweme);
                        }
                    }
                }
            }
            java.util.List<Aweme> loaded = new ArrayList<>();
            for (String id : ids) {
                Aweme aweme = byId.get(id);
                if (aweme != null) {
                    loaded.add(aweme);
                }
            }
            java.util.List<VideoMessage> messages = new ArrayList<>();
            java.util.List<Aweme> awemes = new ArrayList<>();
            boolean hasMore;
            if (kind == 0) {
                messages.addAll(fetched);
                awemes.addAll(loaded);
                hasMore = page != null && !page.isEmpty();
            } else if (kind == 1) {
                messages.addAll(shown);
                messages.addAll(fetched);
                if (current != null && current.awemes != null) {
                    awemes.addAll(current.awemes);
                }
                awemes.addAll(loaded);
                hasMore = !fetched.isEmpty();
            } else {
                messages.addAll(fetched);
                messages.addAll(shown);
                awemes.addAll(loaded);
                if (current != null && current.awemes != null) {
                    awemes.addAll(current.awemes);
                }
                hasMore = current != null && current.hasMore;
            }
            list.sendMessage(new DMFeedData(list.queryType, messages, awemes, hasMore, false));
        } catch (Exception e) {
            list.sendMessage(e);
        }
        return Unit.INSTANCE;
    }

    public Object compute() {
        Object o = owner;
        switch (index) {
            case 10: {
                Activity top = ActivityStack.getTopActivity();
                return top == null ? null : new BottomSheetBuilder(top);
            }
            case 28: {
                // The account flow the page belongs to, from its "current_scene" argument.
                Bundle args = ((Fragment) o).getArguments();
                if (args == null) {
                    return null;
                }
                int code = args.getInt("current_scene", -1);
                for (CacheKey key : CacheKey.values()) {
                    if (key.value == code) {
                        return key;
                    }
                }
                return null;
            }
            case 29: {
                // The page, from the "next_page" number the previous page passed on.
                Bundle args = ((Fragment) o).getArguments();
                return args == null ? null : AccountFlowPage.MAP.get(args.getInt("next_page", -1));
            }
            case 45:
                // The login flow activity's own view model, which its pages share.
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(LoginViewModel.class);
            case 48:
            case 50:
                return ViewModelLookup.of(((Fragment) o).requireActivity(), null).get(LoginViewModel.class);
            case 53:
                // The profile-name page's own view model (SetProfileNameFragment.viewModel).
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(ProfileNameViewModel.class);
            case 59:
                // Shared with the host activity, which receives the picked date.
                return ViewModelLookup.of(((Fragment) o).requireActivity(), null).get(PickerEventBus.class);
            case 80:
                StoragePermissionHandler.dispatchNext((ProcessConfig) o);
                return Unit.INSTANCE;
            case 81: {
                // Storage permission refused: the request ends as the user's cancel (status 3, priority -1, as
                // DownloadProcessor.onCancel marks it) and goes on to the next queued handler, as 80 does.
                ProcessConfig config = (ProcessConfig) o;
                config.status = 3;
                config.priority = -1;
                StoragePermissionHandler.dispatchNext(config);
                return Unit.INSTANCE;
            }
            case 76: {
                // EventBusPoster.checkCurrentAweme's timed task: the "current_aweme" page state becomes the
                // aweme as a map, made the way page lists hold awemes (JSON through convertAwemeInfo).
                Aweme aweme = (Aweme) o;
                try {
                    String json = JsonAwemeParser.forKey(null).gson.toJson(aweme);
                    java.util.Map<String, Object> map = new java.util.LinkedHashMap<>(
                            JsonToMapUtils.INSTANCE.toMap(JsonAwemeParser.convertAwemeInfo(new org.json.JSONObject(json))));
                    EventBusPoster.INSTANCE.putPageState("current_aweme", map);
                } catch (org.json.JSONException ignored) {
                }
                return Unit.INSTANCE;
            }
            case 99: {
                // CommentListView's auto-load: the list neared its end, so the panel registered for this context
                // loads the next page of the comments.
                CommentInputCallbacks panel = CommentPanelRegistry.getComponent((Context) o);
                if (panel instanceof AwemeCardDelegate && ((AwemeCardDelegate) panel).secondary instanceof CommentActionHandler) {
                    ((CommentActionHandler) ((AwemeCardDelegate) panel).secondary).commentData.loadMore();
                }
                return Unit.INSTANCE;
            }
            case 101: {
                // The comment list drew its first rows: load stage 3 (HashtagSegment, the first frame that
                // LoadTimeTracker times after stage 2, EmojiSegment, which CommentPanelFragment sends on bind).
                CommentActionHandler handler = (CommentActionHandler) o;
                Aweme aweme = handler.commentData.aweme;
                handler.callback.onStateChanged(new HashtagSegment(aweme != null ? aweme.aid : null));
                return Unit.INSTANCE;
            }
            case 82: {
                // ListDataPresenter's refresh result, shown once the queued init work has run.
                ListDataPresenter presenter = (ListDataPresenter) o;
                if (presenter.viewModel != null && presenter.listView != null) {
                    ListDataSource source = (ListDataSource) presenter.viewModel;
                    ((FeedRefreshView) presenter.listView).onRefreshResult(source.getItems(), source.canLoadMore());
                }
                return Unit.INSTANCE;
            }
            case 86:
                return new GestureDetector(((GestureTouchHandler) o).webView.getContext(), new SingleTapListener(this));
            case 94:
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(CommentPanelViewModel.class);
            case 95: {
                // The emoji bar, made on first use and added to the input panel (its layout holds no stub for it).
                CommentInputBarView panel = (CommentInputBarView) o;
                CommentEmojiBar bar = new CommentEmojiBar(panel.getContext(), null);
                panel.addView(bar);
                return bar;
            }
            case 96: {
                // The mention/emoji pager panel, made on first use and added to the input panel, as 95.
                CommentInputBarView panel = (CommentInputBarView) o;
                EmojiPanelView view = new EmojiPanelView(panel.getContext(), null);
                panel.addView(view);
                return view;
            }
            case 104:
                return (float) ((CommentPanelLayout) o).getViewConfiguration().getScaledMaximumFlingVelocity();
            case 105:
                return (float) ((CommentPanelLayout) o).getViewConfiguration().getScaledMinimumFlingVelocity();
            case 106:
                return ViewConfiguration.get((Context) o);
            case 110:
                // The unban appeal popup's callback: marks its controller as handled.
                ((CompliancePopupHandler) o).reset();
                return Unit.INSTANCE;
            case 116:
                // A policy link marked dismiss (PolicyLinkSpan's onDismiss): the notice hides, as its approve
                // callback (ExposeCallbackHandler 94) hides it.
                ((PolicyBodyView) o).animateHide();
                return Unit.INSTANCE;
            case 131:
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(DraftViewModel.class);
            case 132:
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(DraftToggleViewModel.class);
            case 442:
                // InboxFragment's "im_inbox_group" listener: TypeSwitchedJsEventHandler type 23 reads the fragment as
                // this initializer's target and sets its pageName from the event's inbox_group.
                return new TypeSwitchedJsEventHandler(this, 23);
            case 444: {
                // The login guide is gone once signed in: its account listener is dropped, as onDestroyView does.
                InboxFragment page = (InboxFragment) o;
                if (page.accountListener != null) {
                    com.ss.android.ugc.aweme.mini_account_impl.AccountManager.getAccountService().removeLogoutListener(page.accountListener);
                    page.accountListener = null;
                }
                return Unit.INSTANCE;
            }
            case 443:
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(InboxGroupViewModel.class);
            case 133:
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(AlbumMediaViewFactory.class);
            case 135:
                return new SegmentEditorCallback(this);
            case 137:
            case 138:
            case 139:
                // ClipEditFragment's bottom, top and side margins in px (the tab bar's bottom margin
                // less 20, and the room PreviewScaleOp leaves above and beside the preview, which
                // nothing reads): the tree gives no size for them, 0.
                return 0;
            case 140:
                return new ClipOperationTracker(this);
            case 141: {
                // The toolbar row's click (ToolbarItemDebouncedClickListener passes the item's id and selected flag):
                // the panel's listener gets the item id through its onItemClick.
                ToolPanel panel = (ToolPanel) o;
                return (kotlin.jvm.functions.Function2<Integer, Boolean, Unit>) (itemId, selected) -> {
                    EditToolPanelListener listener = panel.listener;
                    if (listener != null) {
                        listener.onItemClick(itemId);
                    }
                    return Unit.INSTANCE;
                };
            }
            case 142:
                // The segment view's handler, tied to the lifecycle of the owner it was built with.
                return new com.ss.android.ugc.aweme.shortvideo.SafeHandler(((VideoSegmentView) o).lifecycleOwner);
            case 143:
                return new SegmentViewBridge(this);
            case 144: {
                // Each frame cache keeps its files in a folder of its own name under the cache dir.
                FrameDiskCache cache = (FrameDiskCache) o;
                try {
                    return DiskLruCache.open(new File(AppEnvironmentHolder.application.getCacheDir(), cache.cacheName), 1, cache.maxCacheSize);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            case 181:
            case 190:
                return new Handler(Looper.getMainLooper());
            case 186:
            case 199:
            case 200:
                // 200: the publish settings page's "DONE" item (hidden): its settings are applied as they
                // change, so it leaves the page as the back button (199) does.
                ((Fragment) o).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            case 201:
                return new MarketplaceSettingsListener(this);
            case 219:
                return new MainThreadHandler((PriorityPostponeTaskDispatcher) o);
            case 220: {
                PriorityPostponeTaskDispatcher dispatcher = (PriorityPostponeTaskDispatcher) o;
                return new WorkerThreadHandler(dispatcher, ((HandlerThread) dispatcher.auxLazy.getValue()).getLooper());
            }
            case 221: {
                HandlerThread thread = new HandlerThread(((PriorityPostponeTaskDispatcher) o).getTag());
                thread.start();
                return thread;
            }
            case 382:
                // "relation_auth_update" with auth true (TypeSwitchedJsEventHandler type 12, whose target is the friends
                // feed page): the page refreshes, through its public refresh entry.
                ((FriendsFeedFragment) ((TypeSwitchedJsEventHandler) o).target).refresh(0);
                return Unit.INSTANCE;
            case 222:
            case 387: {
                // The sheet's close button: the ref holds the sheet once it is built.
                DialogFragment sheet = (DialogFragment) ((ObjectRef) o).element;
                if (sheet != null) {
                    sheet.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 227:
            case 228:
            case 231: {
                // A media list page's grid config: four columns of square cells a quarter of the
                // screen wide, the album's caps on the whole selection and on its videos (images
                // keep the default cap), and the kinds of media the page offers: images on the
                // image page, both elsewhere.
                BaseListFragment page = (BaseListFragment) o;
                MediaSelectConfig album = page.getAlbumViewModel().mediaConfig;
                int cell = DisplayUtils.getScreenWidth(page.requireContext()) / 4;
                java.util.List<AlbumMediaType> types = index == 228
                        ? java.util.Collections.singletonList(AlbumMediaType.IMAGE)
                        : java.util.Arrays.asList(AlbumMediaType.VIDEO, AlbumMediaType.IMAGE);
                return new MediaSourceAdapterConfig(cell, 1, 4, "", album.getAllMaxSelectCount(),
                        album.getMaxVideoSelectedCount(), 0, types, false, 0x40);
            }
            case 229:
                // The selection rules of a media list page (AlbumSelectionController reads the page
                // as this initializer's owner).
                return new AlbumSelectionController(this);
            case 340:
                // The flash hover indicator's top edge (HoverIndicatorView): its shapes start below
                // the status bar, as its bottom edge sits above the flash margin.
                return DensityHelper.getStatusBarHeight(((HoverIndicatorView) o).getContext());
            case 329:
                // A pair list page's options, built once by the page.
                return ((PairListPage) o).createOptions();
            case 232:
            case 234:
                // The thumbnail strip's start and end margins (MediaThumbnailStrip), 16 dp each.
                return (float) DensityUtil.dpToPx(((MediaThumbnailStrip) o).getContext(), 16f);
            case 236:
                return Runtime.getRuntime().availableProcessors();
            case 237:
                return Runtime.getRuntime().availableProcessors() * 2 + 1;
            case 238:
                // The trim activity observes the segment its fragments set in the same model.
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(MusicSegmentViewModel.class);
            case 163: {
                // VideoEditFragment's sticker model: the presenter of the page's edit entries and
                // filter, on its activity, its view models and its own lifecycle (no separate
                // preview owner); its entries are editable while the creation is not locked.
                VideoEditFragment page = (VideoEditFragment) o;
                EditorViewModel editor = page.isPrepared();
                return new VideoEditPresenter(page.requireActivity(), page, editor, page.getMusicModel(),
                        page.getPlayerModel(), page, () -> !editor.editContext.creativeInfo.isLocked,
                        () -> FilterServiceFactory.getFilterService() != null, null);
            }
            case 268: {
                // ImageEditFragment's presenter of its edit entries and filter, built as case 163
                // builds VideoEditFragment's.
                ImageEditFragment page = (ImageEditFragment) o;
                EditorViewModel editor = page.isPrepared();
                return new VideoEditPresenter(page.requireActivity(), page, editor, page.getImageViewModel(),
                        page.getFilterViewModel(), page, () -> !editor.editContext.creativeInfo.isLocked,
                        () -> FilterServiceFactory.getFilterService() != null, null);
            }
            case 277:
                return new ImageSynthesisPresenter(((ImagePreviewFragment) o).publishContext);
            case 278:
                return new ImagePreviewPageListener((ImagePreviewFragment) o);
            case 274:
                // VideoEditorController's photo pager listener.
                return new PhotoEditPageChangeListener((VideoEditorController) o);
            case 287:
                return new UploadController(((BuiltInFileUploader) o).taskId);
            case 292:
                // MediaEditFragment's shared listener for its confirm and adjust buttons.
                return new EditPageClickListener(this);
            case 304:
                return new DescriptionPanelListener(this);
            case 305:
                return new ToolbarClickListener(this);
            case 309:
                return new TextLimitWatcher(this);
            case 315:
                return new SurfaceCallback(this);
            case 316:
            case 319:
            case 320:
            case 322:
            case 325:
            case 327:
            case 331:
            case 332:
                return ServiceManager.getInstance().getService(CameraManager.class);
            case 47:
                // The age-gate page's own state: the server's answer to the submitted birthday.
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(AgeGateViewModel.class);
            case 49:
                // The age-gate popup page's own state.
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(AgeGateHomeViewModel.class);
            case 103: {
                // The mention list neared its end: the next page of the current keyword's results (from the
                // items already shown), searched on the io pool and applied on the main thread as MentionHandler
                // does for the first page. The default list (no keyword) and an ended search have no next page.
                MentionSearchController controller = ((MentionPanelCallback) o).searchController;
                MentionViewModel model = controller.mentionRepository;
                String keyword = controller.lastKeyword;
                if (keyword == null || keyword.length() == 0 || model.statusSource.getValue() instanceof EndTag) {
                    return Unit.INSTANCE;
                }
                long offset = model.userItems.size();
                ThreadPools.io().execute(() -> {
                    kotlin.Pair<java.util.List<CommentMentionItem>, BaseTag> result;
                    try {
                        result = model.repository.searchMentions(keyword, true, offset);
                    } catch (InterruptedException e) {
                        return;
                    }
                    controller.mainHandler.post(() -> {
                        if (!keyword.equals(controller.lastKeyword)) {
                            return;
                        }
                        java.util.List<CommentMentionItem> items = new ArrayList<>(model.userItems);
                        items.addAll(result.getFirst());
                        model.userItems = items;
                        model.itemsSource.setValue(new ArrayList<ItemComparable>(items));
                        model.statusSource.setValue(result.getSecond());
                    });
                });
                return Unit.INSTANCE;
            }
            case 198:
                // The publish page's TCM state, shared with the activity as VideoPostFragment reads it.
                return ViewModelLookup.of(((Fragment) o).requireActivity(), null).get(TcmPostViewModel.class);
            case 202:
                // The publish page's cover part and (203) its friends part, from the page's service
                // module, which its logic presenter holds (VideoPostFragment, the part's parent), under
                // the keys ActionBindingHandler 183 registers them by.
                return ((ServicePresenter) ((VideoPostFragment) ((Fragment) o).requireParentFragment()).publishController)
                        .serviceModule.getComponent(PublishCoverPageListener.class);
            case 203:
                return ((ServicePresenter) ((VideoPostFragment) ((Fragment) o).requireParentFragment()).publishController)
                        .serviceModule.getComponent(PublishFriendsPresenter.class);
            case 204:
                // The page's publisher, as the publish page resolved it.
                return ((VideoPostFragment) ((Fragment) o).requireParentFragment()).publishViewModel;
            case 205:
                // The page's own title state (ChallengePresenter reads it through getPublishState).
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(PublishTitleViewModel.class);
            case 206:
                // The publish page config, the argument the publish page (the part's parent) is opened with.
                return ((Fragment) o).requireParentFragment().requireArguments().getParcelable("key_publish_page_config");
            case 209:
            case 213:
                // The description (209) and cover (213) panels' publish context: their page's.
                return ((PublishLogicFragment) o).getPublishContext();
            case 217: {
                // The logic presenter's preview config (registered by ExposeCallbackHandler 174, whose
                // captured handler holds the publish page): the page's edit preview, as EditPreviewFactory builds one
                // (its second slot the picture flag).
                PublishContext context = ((VideoPostFragment) ((ExposeCallbackHandler) ((ExposeCallbackHandler) o).captured).captured).publishContext;
                return new CommonPreviewConfig(context.editPreviewInfo, context.editPreviewInfo.isPhotoPreview(), false, 0L, null, false, false, false, false, false, 1020, (byte) 0);
            }
            case 218:
                // Its publish context: the page's.
                return ((VideoPostFragment) ((ExposeCallbackHandler) ((ExposeCallbackHandler) o).captured).captured).publishContext;
            case 240:
                // The pager's first page (the recommend tab, R.string.cut): the recommend list view.
                return ((MusicPanel) o).getRecommendPresenter();
            case 241:
                // The second page (the favorite tab, R.string.cuq): the favorite list view.
                return ((MusicPanel) o).getFavoritePresenter();
            case 247:
            case 250: {
                // The favorite (247) and recommend (250) list views, built in the panel's root (set by bind): a
                // row's action goes to the panel's handleMusicOperation under the tab's label, and a retry
                // reloads the tab through switchTab.
                MusicPanel panel = (MusicPanel) o;
                MusicTabType tab = index == 250 ? MusicTabType.RECOMMEND : MusicTabType.FAVORITE;
                MusicPanelView view = new MusicPanelView(panel.root.getContext());
                view.setMusicOperationListener((action, item) -> {
                    panel.handleMusicOperation(action, item, tab.label);
                    return Unit.INSTANCE;
                });
                view.setRetryListener(() -> {
                    panel.switchTab(tab);
                    return Unit.INSTANCE;
                });
                return view;
            }
            case 326:
                // The record page's context, which its CreativeViewModel holds (as CreationCallback reads it).
                return ((MusicRecommendFragment) o).getRecordViewModel().recordContext;
            case 339:
                // The trim window's length in ms: the record page's maximum duration, the cap the trimmed
                // segment is clamped to (MusicSegmentDurations.clampDurationMs) and that CreativeViewModel fits
                // a music start against.
                return ((MusicTrimPage) o).getCreativeViewModel().getMaxDuration();
            case 284:
            case 285:
                // The publish cancel sheet was answered (284 after the cancel option has reset the publish, 285
                // for the other option, or at once when the sheet is off): the sheet closes and a later click
                // may ask again (finishProgress clears isDialogShowing).
                ((BasePublishProgressFragment) o).finishProgress();
                return Unit.INSTANCE;
            case 260:
                // "Discard" in the editor's "Discard edits?" sheet (ObserverDispatcher 11). The caller does not
                // show how the page is left (the activity finished or only the page closed), so nothing is done.
                return Unit.INSTANCE;
            case 294:
                // Queued on the editor until it is prepared: the thumbnail bar then shows the edit's segments.
                ((MediaEditFragment) o).refreshMediaList();
                return Unit.INSTANCE;
            case 310:
            case 311:
            case 312:
            case 313: {
                // A settings row's click: an enabled row flips its switch, which reports through the row's
                // onCheckedChange (ActionBindingHandler 234-237); a disabled row keeps its state.
                MarketplaceEntryView view = (MarketplaceEntryView) o;
                SettingItem item = index == 310 ? view.firstSettings : index == 311 ? view.secondSettings
                        : index == 312 ? view.thirdSettings : view.saveLocalSettings;
                if (item != null && item.enabled) {
                    CellBase cell = item.accessory.getAccessory();
                    if (cell instanceof CheckableCell) {
                        item.setChecked(!((CheckableCell) cell).isChecked());
                    }
                }
                return Unit.INSTANCE;
            }
            case 226: {
                // The preview pager's page count: the album list getMediaAt pages through (the second of
                // listData's pair; none yet counts 0).
                kotlin.Pair<?, ?> data = ((MediaPreviewFragment) o).getViewModel().listData.getValue();
                Object list = data != null ? data.getSecond() : null;
                return list instanceof java.util.List ? ((java.util.List<?>) list).size() : 0;
            }
            case 432:
            case 433:
            case 434:
                // The chat feed's loads, run on the pool (DmChatFeedList.submitTask): 434 refresh, 433 loadMore,
                // 432 loadLatest.
                return loadChatFeed((DmChatFeedList) o, index == 434 ? 0 : index == 433 ? 1 : 2);
            case 98: {
                // One page of the emoji pager. The tree holds no layout for it, so the views instantiateItem
                // reads are built here: the emoji grid (R.id.byt) and, over it, the close button (R.id.bv4),
                // which gets FrameLayout params there.
                Context context = ((LazyViewHolder) o).parent.getContext();
                android.widget.FrameLayout page = new android.widget.FrameLayout(context);
                androidx.recyclerview.widget.RecyclerView grid = new androidx.recyclerview.widget.RecyclerView(context);
                grid.setId(R.id.byt);
                page.addView(grid, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                android.widget.ImageView close = new android.widget.ImageView(context);
                close.setId(R.id.bv4);
                page.addView(close, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return page;
            }
            case 189:
                // The cover page's preview editor: the one its editor model exposes.
                return ((CoverFrameFragment) o).getEditorModel().getPreviewEditor();
            case 197:
                // The preview page's editor, likewise from its editor model.
                return ((PreviewFragment) o).getEditorModel().getPreviewEditor();
            case 470:
                // The description part of the holder's cell.
                return new DescriptionView(((DescriptionHolder) o).holder);
            case 483: {
                // The restricted-content cell's root. The tree holds no layout for it, so the views init reads
                // are built here: the status view (R.id.crr) in a full-size container (R.id.c3q) whose bottom
                // margin init sets.
                com.ss.android.ugc.aweme.main.homepage.viewholder.restricted.RestrictedModeViewHolder holder =
                        (com.ss.android.ugc.aweme.main.homepage.viewholder.restricted.RestrictedModeViewHolder) o;
                Context context = holder.getActivity() != null ? holder.getActivity() : AppEnvironmentHolder.application;
                android.widget.FrameLayout root = new android.widget.FrameLayout(context);
                android.widget.FrameLayout content = new android.widget.FrameLayout(context);
                content.setId(R.id.c3q);
                StatusView status = new StatusView(context);
                status.setId(R.id.crr);
                content.addView(status, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
                root.addView(content, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return root;
            }
            case 323:
                // The record page's missing-permission dialog was closed without its button. The caller does
                // not show that the page closes then, so nothing is done (the dialog shows again on resume).
                return Unit.INSTANCE;
            case 324:
                // The dialog's button (R.string.ct6): the app's screen in the system settings, where the
                // permissions are granted (the dialog's own fallback without this is the settings screen).
                ActivityFallbacks.openAppSettings(((Fragment) o).requireActivity());
                return Unit.INSTANCE;
            case 291: {
                // The permission sheet's close button: the sheet holding the selector view (its custom view) is
                // dismissed, as the other sheets' exit buttons dismiss theirs.
                Fragment host;
                try {
                    host = androidx.fragment.app.FragmentManager.findFragment((android.view.View) o);
                } catch (IllegalStateException notInFragment) {
                    host = null;
                }
                while (host != null && !(host instanceof DialogFragment)) {
                    host = host.getParentFragment();
                }
                if (host != null) {
                    ((DialogFragment) host).dismiss();
                }
                return Unit.INSTANCE;
            }
            case 460: {
                // ProfilePopupManager.createDismissAction: a profile popup that gives way to the one shown
                // (TypeSwitchedJsEventHandler 28 calls it for the outgoing item and those after the shown one) is dismissed
                // through its dismiss callback.
                Function0<?> dismiss = ((ProfilePopupTask) o).dismissCallback;
                if (dismiss != null) {
                    dismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 374:
                // The share loader found no shared item: settled with an error, as the loader's own onEmpty
                // (SharerCallback) does.
                return new SharerCallback((ShareSheetController) o).invoke();
            case 401:
            case 402:
                // The floating push was tapped (401 a chat push, 402 a promotion one): once it is dismissed, the
                // push's target opens; its tag is the url FloatingPushView.show reads the target from.
                SchemeRouter.INSTANCE.open(((PushClickHandler) o).pushParams.tag);
                return Unit.INSTANCE;
            case 409:
                // The in-app push show event: its name appears nowhere in the tree, so nothing is logged (as
                // PushStatusReporter.report does for the display state).
                return Unit.INSTANCE;
            case 413: {
                // The banner is on screen: the show time, on the offset clock the limits are judged by, joins
                // the stored popup times ("record_popup_limit_strategy_<id>") of each of the message's popup
                // limits, which FrequencyCacheRule and the message pull read back.
                InnerPushMessage message = ((PushPopupWindow) o).pushData;
                PushConfig config = message != null ? message.config : null;
                FreqControlStrategy strategy = config != null ? config.freqControlStrategy : null;
                if (strategy != null && strategy.popupLimitStrategies != null) {
                    long now = System.currentTimeMillis() + StartTime.timestamp;
                    for (PopupLimitStrategy limit : strategy.popupLimitStrategies) {
                        PopupLimitStrategy stored = LocalPrefs.getPopupLimit(limit.id);
                        PopupLimitStrategy record = stored != null ? stored : limit;
                        java.util.List<Long> times = record.records != null
                                ? new ArrayList<>(record.records) : new ArrayList<>();
                        times.add(now);
                        record.records = times;
                        LocalPrefs.put("record_popup_limit_strategy_" + limit.id, record);
                    }
                }
                return Unit.INSTANCE;
            }
            case 410:
                // The banner finished sliding up: the window goes away.
                ((PushPopupWindow) o).dismiss();
                return Unit.INSTANCE;
            case 411:
                // A button of the push card closes it, as the user's action (the timer passes false).
                ((PushPopupWindow) o).hide(true);
                return Unit.INSTANCE;
            case 185:
                // The friend search page's own view model.
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(ChallengeRepository.class);
            case 146:
            case 333:
                // A list page's items, built on first read.
                return ((RecyclerListFragment) o).loadItems();
            case 334:
                // The same items, rebuilt for the list page that owns the refresh observer.
                return ((RecyclerListFragment) ((Y.ObserverDispatcher) o).owner).loadItems();
            case 337: {
                // The record page's upload button, once granted: opens the gallery as the record page's upload
                // entrance does (BaseRecordFragment.openMediaPicker), for the page's creation.
                UploadMediaPage page = ((UploadClickListener) o).page;
                CreativeViewModel creative = ViewModelLookup.of(ViewModelLazyFactory.pageOf(page)).get(CreativeViewModel.class);
                BaseRecordFragment.openMediaPicker(page.requireActivity(), creative);
                return Unit.INSTANCE;
            }
            case 338:
                return ((MusicTrimPage) o).getCreativeViewModel().getMusicSegmentValue();
            case 354:
                return new TypefaceProvider(this);
            case 355:
                // The stickers the sticker page's gesture handler offers each touch to.
                return ((PhotoStickerFragment) o).getStickersAt(((PhotoStickerFragment) o).getCurrentIndex());
            case 356: {
                // The sticker page's repository: per image in photo mode, otherwise one flat list
                // whose models go to the panel's index -1, the index its text queries read.
                PhotoStickerFragment page = (PhotoStickerFragment) o;
                ItemViewModel panel = page.getPanelViewModel();
                return page.getStickerConfig().isPhotoMode() ? panel : new StickerListController(panel);
            }
            case 357:
                return new PhotoStickerClipInfoProvider(this);
            case 358:
                // The sticker page's busy check, handed to its gesture handler.
                return ((PhotoStickerFragment) o).isBusy();
            case 359:
                return new StickerEventListener(this);
            case 361:
            case 362: {
                // The caller sets the float range before each start.
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(400L);
                animator.setInterpolator(((StickerFadeController) o).easeInterpolator);
                animator.addUpdateListener(new AnimatorUpdateDispatcher(this, index == 361 ? 10 : 11));
                return animator;
            }
            case 363: {
                // Fades the view out, then hides it.
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                animator.setDuration(400L);
                animator.addListener(new HideAnimationListener(this));
                animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 12));
                return animator;
            }
            case 364: {
                // The download processor's download, once storage may be written: its url
                // (sourceId) with the address list as backups, into the file path it resolved; kept
                // as the router's task, which cancelAll and retryDownload reach.
                DownloadProcessor processor = (DownloadProcessor) o;
                File file = new File(processor.getFilePath());
                DownloadTask task = DownloadTaskFactory.create(builder -> {
                    builder.url = processor.getSourceId();
                    builder.backupUrls = processor.getUrlList();
                    builder.savePath = file.getParent();
                    builder.fileName = file.getName();
                    builder.listener = processor;
                    builder.extra = processor.getTrackInfo();
                    return Unit.INSTANCE;
                });
                ShareRouter.INSTANCE.setDownloadTask(task);
                DownloadDispatcher.enqueue(task.info);
                return Unit.INSTANCE;
            }
            case 370:
                return new ArrayList<EmojiInfo>();
            case 377:
                ((Function0) o).invoke();
                return Unit.INSTANCE;
            case 389:
                return new LynxViewRef(((LynxView) o).context);
            case 390:
                return new PageLoadListener(this);
            case 391:
                return Uri.parse(((UriLoadTracker) o).url);
            case 397:
                return Keva.getRepo(((DMPermissionState) o).tag);
            case 398:
                return DbStatsProvider.getDbStats(((ContactsFetcher) o).getUserId());
            case 403:
                return new DbTaskHandler(this, Looper.getMainLooper());
            case 404:
                return new ImConfigDao((ImDatabase) o);
            case 405:
                return new ImContactDao((ImDatabase) o);
            case 406:
                return new PeriodicCheck((ImDatabase) o);
            case 407:
                return new ImMessageDao((ImDatabase) o);
            case 414:
                return o;
            case 400:
                // The tracker reports each status change (0, 1, 2) to the controller.
                return new ChannelStatusTracker(((AppStateListener) o)::onChanged);
            case 418:
            case 420:
                return ViewModelLookup.of((ViewModelStoreOwner) o, null).get(LoginViewModel.class);
            case 427:
            case 440:
                HomepageFeedEventReporter.sendShowEvent((Aweme) o);
                return Unit.INSTANCE;
            case 428:
                return ActivityViewModels.getViewModel((FragmentActivity) o);
            case 438: {
                // FeedRefreshCallback's refresh result, held back until the player kit is initialized.
                FeedRefreshCallback<?, ?> presenter = (FeedRefreshCallback<?, ?>) o;
                presenter.callback.onRefreshResult(presenter.source.loadAwemes(), presenter.source.hasMoreItems());
                return Unit.INSTANCE;
            }
            case 441:
                HotCardHelperKt.sendHomepageHotEvent(((Aweme) o).author);
                return Unit.INSTANCE;
            case 453:
                ((DrawableCallback) o).onEmpty();
                return Unit.INSTANCE;
            case 455:
                return ((FeedLoadModel) o).getPreloadIndices();
            case 456:
                return new PanelPresenter((HomeFeedViewModel) o);
            case 457:
                return ((HomeFeedViewModel) o).getDisplayItemProcessors();
            case 458:
                return new FeedRequestCallback((PanelPresenter) o);
            case 459:
                return new FeedLoadCallback((PanelPresenter) o);
            case 461:
                return ((BaseViewHolder) o).new PageLifecycleObserver();
            case 462: {
                // The holder's view is the panel layout it fetched when built; without one (the service has no
                // panel) an empty frame stands in, so the feed still has a page to lay out.
                com.ss.android.ugc.aweme.main.homepage.viewholder.SpecFeedBannerViewHolder holder =
                        (com.ss.android.ugc.aweme.main.homepage.viewholder.SpecFeedBannerViewHolder) o;
                if (holder.bannerView != null) {
                    return holder.bannerView;
                }
                return new android.widget.FrameLayout(holder.getActivity() != null ? holder.getActivity() : AppEnvironmentHolder.application);
            }
            case 463:
                // The feed page's panel controller, from the holder's components (as 484 reads its provider).
                return ((BaseViewHolder) o).getComponent(FeedPanelController.class);
            case 468: {
                // The description's layout helper for this holder; the scene is the page's enter_from.
                DescriptionView view = (DescriptionView) o;
                return new DescriptionLayoutHelper(view.holder, view.getParam("enter_from"));
            }
            case 469: {
                // The activity's translation tracker; null off a FragmentActivity (its reader null-checks).
                Activity activity = ((DescriptionView) o).holder.getActivity();
                return activity instanceof FragmentActivity
                        ? ViewModelLookup.of((FragmentActivity) activity, null).get(TranslationTracker.class)
                        : null;
            }
            case 471:
                // The share button: the view whose id onClick checks (R.id.c_0).
                return ((AnimatedViewHost) o).getRootView().findViewById(R.id.c_0);
            case 472:
                // The banner host's root: the holder's own view.
                return ((BaseViewHolder) o).getView();
            case 484:
                return ((DescriptionLayoutHelper) o).viewHolder.getComponent(FeedAwemeProvider.class);
            case 486:
                // The collapsed description's line cap: the same cap buildLayouts applies (lineLimit, 4).
                return ((DescriptionLayoutHelper) o).lineLimit;
            case 490:
                return new WeakHandler(Looper.getMainLooper(), (NoticeCountManager) o);
            case 491:
            case 494:
                // The login panel was dismissed: the main side's signal to the login barrier (the login
                // flows give the other side's with waitForLogin(false)).
                ((com.ss.android.ugc.aweme.account_api.IAccountService) o).waitForLogin(true);
                return Unit.INSTANCE;
            case 493: {
                CyclicBarrier barrier = ((com.ss.android.ugc.aweme.mini_account_impl.AccountManager) o).loginBarrier;
                if (barrier != null) {
                    try {
                        barrier.await();
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 425:
                // The home activity's launch trace.
                return new LaunchTrace((Activity) o);
            case 495:
                ((Activity) o).finish();
                return Unit.INSTANCE;
            case 496:
                // Discovery starts off the main thread once the connector listens (stopNearby stops it with
                // the same context).
                com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager.start(((NearbyPeerConnector) o).getContext());
                return Unit.INSTANCE;
            case 498:
                // startP2p: the manager is started on the default pool when no transfer is active yet.
                com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager.start((Context) o);
                return Unit.INSTANCE;
            case 499:
                // startP2p's fallback (discovery off, or no peers within 15 s): the list is re-derived, which
                // leaves the initial loading state (IdleState when nothing matched) and updates the banner.
                ((NearbyTransferViewModel) o).refreshUserList();
                return Unit.INSTANCE;
            case 500:
                ((Activity) o).onBackPressed();
                return Unit.INSTANCE;
            case 502:
                return Keva.getRepo(((KevaStore) o).name);
            case 503:
                // The traffic reporter's per-minute counters.
                return new TrafficStatsHandler(this, Looper.getMainLooper());
            case 504: {
                // The traffic reporter's flush loop, on its own thread.
                HandlerThread thread = new HandlerThread("TrafficReport");
                thread.start();
                return new TrafficReportHandler(this, thread.getLooper());
            }
            case 506:
                // The slide loader the page's presenter offers, or null without one.
                return ((PageArgs) o).get(SlidesLoader.class);
            case 507:
                return ((PageArgs) o).get(SizeListener.class);
            default:
                return null;
        }
    }
}
