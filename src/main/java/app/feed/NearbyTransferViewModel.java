/*
 * Holds the state for nearby user pairing, fed by peer scan results. The tracker reports
 * discovered items through onItemsLoaded, which merges them into discoveredUsers and starts a
 * background task for names missing from userMap. refreshUserList pairs discovered items with
 * their userMap entries to set the transfer state. updateButtonState then derives the banner from
 * device support, the session flag and that state. Both values sit in MainThreadValue holders
 * exposed as LiveData. startP2p and stopP2p register and remove the tracker with the shared p2p
 * manager.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;
import Y.AwS0S0100000_1;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NearbyTransferViewModel extends ViewModelBase implements NearbyItemListener {
    public final NearbyQrcodePage sessionRepo;
    public final NearbyUserRepository stateHolder;
    /**
     * Keeps every item reported so far; it is only emptied inside onItemsLoaded, where it is
     * immediately refilled.
     */
    public final List<NearbyItem> discoveredUsers;
    /**
     * Keyed by item name; an item reaches the transfer list only once its name has an entry here.
     */
    public final Map<String, UserTransferInfo> userMap;
    public final MainThreadValue<NearbyTaskBase> transferState;
    /**
     * Yields an empty list for any state other than ReadyListState.
     */
    public final LiveData<List<NearbyPairItem>> transferStateLive;
    public final MainThreadValue<NearbyBannerConfig> buttonState;
    public final LiveData<NearbyBannerConfig> buttonStateLive;
    public final PermissionPromptState permissionState;
    public final RetryPromptState retryState;
    public final LazyValue refreshInterval;
    public final P2pPeerTracker p2pTracker;
    public final ChangeListener<Boolean> networkCallback;
    public WeakReference<Context> contextRef;
    public boolean hasEverConnected;
    public boolean isRefreshing;
    public List<String> pendingUserIds;

    public NearbyTransferViewModel() {
        this.sessionRepo = NearbyTransferUtils.getTransfer();
        this.stateHolder = new NearbyUserRepository();
        this.discoveredUsers = new ArrayList();
        this.userMap = new LinkedHashMap();
        this.transferState = new MainThreadValue(InitialState.INSTANCE);
        this.transferStateLive = LiveDataTransforms.map(this.transferState, StateToListMapper.INSTANCE);
        this.buttonState = new MainThreadValue(LoadingState.INSTANCE);
        // The same object as buttonState, exposed under the read-only LiveData type.
        this.buttonStateLive = this.buttonState;
        this.permissionState = new PermissionPromptState((Function1) new ExposeCallbackHandler(this, 327));
        new ConfirmPromptState((Function1) new ExposeCallbackHandler(this, 329));
        this.retryState = new RetryPromptState((Function1) new ExposeCallbackHandler(this, 328));
        // The tracker reports scan results back to this model as its item listener.
        this.p2pTracker = new P2pPeerTracker(this);
        this.refreshInterval = LazyFactory.create(LambdaPool.getLambda(791));
        this.networkCallback = new AwS0S0100000_1(this, 403);
        // Runs once at construction, so the first banner reflects device support and session state
        // rather than only the LoadingState default.
        updateButtonState();
    }

    public final NearbyTaskBase getTransferState() {
        return transferState.getLatestValue();
    }

    public final void startP2p(Context context) {
        if (context == null) {
            return;
        }
        Function0 fallback = new LazyInitializer(this, 499);
        // Without an active discovery session, the fallback runs at once and nothing is registered
        // or scheduled.
        if (!this.p2pTracker.isSessionActive()) {
            fallback.invoke();
            return;
        }
        if (NearbyTransferUtils.getP2pManager() != null) {
            NearbyP2pManager.addListener(this.p2pTracker);
            // The async start is skipped when the manager already reports an active transfer, but
            // the tracker is still added as a listener.
            if (!NearbyP2pManager.transferActive) {
                LazyInitializer action = new LazyInitializer(context, 498);
                FunctionTaskExecutors.submitAsync(ThreadPools.getDefault(), action);
            }
        }
        // Falls back if no peers were found within 15 seconds.
        this.p2pTracker.handler.postDelayed(new ARunnableS2S0100000_1(fallback, 278), 15000L);
        // Published only as a weak reference, so the static field does not keep the tracker alive.
        P2pPeerTracker.instanceRef = new WeakReference(this.p2pTracker);
    }

    public final long getRefreshInterval() {
        return ((Number) refreshInterval.getValue()).longValue();
    }

    public final void stopP2p() {
        // Stops only when a manager exists and a transfer is active; otherwise the tracker stays
        // registered.
        if (NearbyTransferUtils.getP2pManager() != null && NearbyP2pManager.transferActive) {
            P2pPeerTracker tracker = this.p2pTracker;
            Application application = AppEnvironmentHolder.application;
            if (NearbyTransferUtils.getP2pManager() != null) {
                NearbyP2pManager.removeListener(tracker);
                NearbyP2pManager.stop(application);
            }
        }
    }

    @Override
    public void onItemsLoaded(List<NearbyItem> items) {
        // After the first non-empty batch, hasEverConnected stays true for the model's lifetime.
        if (!this.hasEverConnected && !items.isEmpty()) {
            this.hasEverConnected = true;
        }
        // Previously discovered items are kept: the old list and the new batch are combined, then
        // discoveredUsers is rebuilt from that merged collection.
        Set merged = CollectionReadUtils.toSet(CollectionReadUtils.concat((Iterable) this.discoveredUsers, (Iterable) CollectionReadUtils.snapshot(items)));
        CollectionEditUtils.addAll(merged, items);
        this.discoveredUsers.clear();
        this.discoveredUsers.addAll(merged);
        int capacity = IterableSizes.sizeOrDefault(items, 10);
        Collection<String> names = new ArrayList<>(capacity);
        for (NearbyItem item : items) {
            names.add(item.name);
        }
        List<String> newKeys = new ArrayList<>();
        for (String name : names) {
            if (!userMap.containsKey(name)) {
                newKeys.add(name);
            }
        }
        // Refresh is skipped only while the state is still InitialState and the batch is
        // non-empty. An empty batch refreshes at once, moving an initial model to IdleState when
        // nothing matches.
        if (!(transferState.getLatestValue() instanceof InitialState) || items.isEmpty()) {
            refreshUserList();
        }
        // Only names not yet in userMap are handed to the background task. Each batch with new
        // names replaces pendingUserIds rather than appending to it.
        if (!newKeys.isEmpty()) {
            this.pendingUserIds = newKeys;
            AdWebPanelTask task = new AdWebPanelTask(this, newKeys, 40);
            FunctionTaskExecutors.submitAsync(ThreadPools.getDefault(), task);
        }
    }

    public final void refreshUserList() {
        Collection<NearbyPairItem> matched = new ArrayList<>();
        for (NearbyItem item : this.discoveredUsers) {
            UserTransferInfo info = userMap.get(item.name);
            if (info != null) {
                matched.add(new NearbyPairItem(info, item));
            }
        }
        // At most 100 pairs are kept, in discoveredUsers order. Example: 3 discovered items, 2 of
        // whose names are in userMap, give a ReadyListState with 2 pairs; no matches give
        // IdleState.
        List pairs = CollectionReadUtils.take((Iterable) matched, 100);
        NearbyTaskBase state = pairs.isEmpty() ? IdleState.INSTANCE : new ReadyListState(pairs);
        transferState.updateValue(state);
        updateButtonState();
    }

    public final void updateButtonState() {
        NearbyBannerConfig state;
        // The checks run in priority order, so missing Bluetooth support outranks everything else.
        // Example: with both supports present, an active session and IdleState, every test fails
        // and ErrorState is shown.
        if (!BluetoothSupport.isAvailable()) {
            state = this.permissionState;
        } else if (!LocationSupport.isAvailable()) {
            state = this.retryState;
        } else if (!this.p2pTracker.isSessionActive()) {
            state = OfflineState.INSTANCE;
        } else if (transferState.getLatestValue() instanceof InitialState) {
            state = LoadingState.INSTANCE;
        } else if (transferState.getLatestValue() instanceof ReadyListState) {
            state = NearbyBannerHiddenState.INSTANCE;
        } else {
            state = ErrorState.INSTANCE;
        }
        buttonState.updateValue(state);
    }
}
