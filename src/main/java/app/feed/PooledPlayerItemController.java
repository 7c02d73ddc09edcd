/*
 * Manages the player items behind a feed: one current item that plays, one pending item prepared
 * ahead, an optional pool of paused items kept for reuse, and an optional pre-render handler
 * thread whose prepared item can be adopted at play time. play() picks its item in a fixed order:
 * it drops an invalid current item, then tries the pre-rendered item, then the pending item, then
 * the current item, then the pool, and creates a new item only as a last step. prepare() fills
 * pendingSession, and preRender() posts work to a PlayerHandler on its own HandlerThread. The
 * preparing and ready flags and the handler fields are shared between preRender() and play() under
 * lock. release() frees every item and sets released, and createItem() clears that flag again.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PooledPlayerItemController implements ItemReleaseBinder, ItemPlayerController {

    /**
     * Live controller count: the constructor increments it and each release() call decrements it.
     */
    public static volatile int activeCount;
    /**
     * Source of sessionId values; the first controller gets 1, the next 2, and so on.
     */
    public static int sessionSequence;

    public int sessionId = -1;

    public DecodeOptions context;
    public PreRenderScheduler scheduler;
    public List<PlayerItem> sessions;
    public PlaySessionConfig config;
    /**
     * Null unless the pool is enabled with a positive size, or play() creates it lazily in the
     * zero-size reuse path; recycle() adds to it without a null check.
     */
    public List<PlayerItem> reusePool;
    public HandlerThread handlerThread;
    public PlayerHandler playerHandler;

    public boolean released;
    public PlayerConfig callback;
    /**
     * Becomes true on the first play() that reaches the pre-render block, and from then on
     * preRender() requests are ignored until quitPreRenderThread() or resetPreRenderState() clears
     * it.
     */
    public volatile boolean preparing;
    public volatile boolean ready;
    /**
     * Item prepared by prepare() for an upcoming source; play() promotes it to currentSession when
     * the source id matches or the item is reusable.
     */
    public PlayerItem pendingSession;
    public PlayerItem currentSession;
    public final Object lock = new Object();

    public PooledPlayerItemController(DecodeOptions options, PlaySessionConfig sessionConfig) {

        this.context = options;
        // Copy-on-write lists let play(), release() and onItemReleased() iterate and remove
        // entries without ConcurrentModificationException.
        this.sessions = new CopyOnWriteArrayList<>();
        // A null config is replaced by a default one, so config is never null after this point.
        if ((this.config = sessionConfig) == null) {
            this.config = new PlaySessionConfig();
        }
        if (this.config.enableSessionPool && this.config.sessionPoolSize > 0) {
            this.reusePool = new CopyOnWriteArrayList<>();
        }
        // Single-thread mode forces both pool limits to 1, and the next check then turns session
        // pooling into in-place reuse.
        if (this.config.singleThreadMode) {
            this.config.maxPoolSize = 1;
            this.config.corePoolSize = 1;
        }

        // A sessionPoolSize of 0 selects the in-place reuse branch in play(); reusePool may
        // already exist from the check above and stay empty.
        if (this.config.maxPoolSize == 1 && this.config.corePoolSize == 1 && this.config.enableSessionPool) {
            this.config.sessionPoolSize = 0;
        }

        // Clamping example: maxPoolSize 4, corePoolSize 6 and sessionPoolSize 8 become core 4 and
        // session pool 4; a maxPoolSize of 0 takes the class default, and a corePoolSize of 0 then
        // copies it.
        if (this.config.maxPoolSize <= 0) {
            this.config.maxPoolSize = PlaySessionConfig.defaultMaxPoolSize;
        }

        if (this.config.corePoolSize > this.config.maxPoolSize || this.config.corePoolSize <= 0) {
            this.config.corePoolSize = this.config.maxPoolSize;
        }

        if (this.config.enableSessionPool && this.config.sessionPoolSize > this.config.corePoolSize) {
            this.config.sessionPoolSize = this.config.corePoolSize;
        }

        ++activeCount;
        sessionId = ++sessionSequence;
        scheduler = new PreRenderScheduler();
    }

    private PlayerItem createItem(MediaSource source) {
        // Creating an item makes a released controller usable again, so prepare() stops returning
        // early.
        if (released) {
            released = false;
        }
        ThreadEntry entry = ThreadRegistry.INSTANCE.get("vod");
        // The shared "vod" thread is passed only when its looper exists; otherwise the item gets a
        // null thread and keeps no threadTag.
        HandlerThread thread = entry != null && entry.thread != null && entry.thread.getLooper() != null ? entry.thread : null;
        PlayerItem item = new PlayerItem(context, thread, source, this, callback);
        if (entry != null && entry.thread != null && entry.thread.getLooper() != null) {
            item.threadTag = entry.tag;
        }
        return item;
    }

    private void bindItem(PlayerItem item, MediaSource source, PlayEventListener listener, boolean track) {
        if (item != null && source != null) {
            if (source.playOptions != null) {
                item.applyOptions(source.playOptions);
            }
            item.setPlayEventListener(listener);
            item.setSource(source);
            // track is false when prepare() rebinds the pre-rendered item, so that item is not
            // added to sessions here.
            if (track && !sessions.contains(item)) {
                sessions.add(item);
            }
            if (!source.skipSchedule) {
                schedule();
            }
        }
    }

    // Moves an item into the reuse pool; returns false when it was released instead.
    private boolean recycle(PlayerItem item) {
        // A null item returns false and leaves the pool unchanged. When the poolable check is
        // active, an item not marked poolable is stopped and released instead, and callers must
        // treat it as gone.
        if (item == null) {
            return false;
        }
        if (PlayerExperiments.checkPoolable() && !item.poolable) {
            item.stop();
            item.release();
            return false;
        }
        if (PlayerExperiments.getSettings().disableSRRecycle) {
            item.player.disableSuperResolution();
        }
        PlayerExperiments.recordRecycle();
        reusePool.add(item);
        return true;
    }

    private void quitPreRenderThread() {
        // quitSafely lets messages already due run before the looper stops; the fields are cleared
        // so the next preRender() builds a fresh thread and handler.
        if (PlayerExperiments.shouldQuitPreRenderThread()) {
            playerHandler = null;
            HandlerThread thread = handlerThread;
            if (thread != null) {
                thread.quitSafely();
            }
            handlerThread = null;
            preparing = false;
            ready = false;
        }
    }

    private void resetPreRenderState() {
        // Clears the references without quitting the thread; callers call requestRelease() on the
        // handler first. play() calls it while already holding lock, which is fine because Java
        // monitors are reentrant.
        synchronized (lock) {
            playerHandler = null;
            handlerThread = null;
            preparing = false;
            ready = false;
        }
    }

    @Override
    public final PlayerItem getCurrentItem() {
        return currentSession;
    }

    @Override
    public final void initConfig(PlayerConfig playListener) {
        callback = playListener;
    }

    @Override
    public final void onItemReleased(PlayerItem item, HandlerThread thread) {
        // The item leaves the tracked list at once. For a thread not on the main looper, a
        // runnable holding the item and thread is posted to the main looper.
        sessions.remove(item);
        if (thread.getLooper() == Looper.getMainLooper()) {
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        new LooperHandler(mainLooper).post(new ARunnableS0S0200000_1(item, thread, 80));
    }

    @Override
    public final void preRender(MediaSource source, PlayEventListener listener) {
        synchronized (lock) {
            // Once play() has set preparing, requests are dropped, so at most one pre-render runs
            // before play adopts or discards it.
            if (preparing) {
                return;
            }
            // The thread and handler are built lazily and reused until a reset clears either
            // field.
            if (handlerThread == null || playerHandler == null) {
                (handlerThread = new HandlerThread("acceleratePlayHandlerThread")).start();
                HandlerThread thread = handlerThread;
                playerHandler = new PlayerHandler(this, thread);
            }
            if (!playerHandler.isStopped) {
                Message message = Message.obtain();
                message.what = 2;
                // The listener travels on the source object itself, so the caller's MediaSource is
                // changed as a side effect.
                source.eventListener = listener;
                message.obj = source;
                playerHandler.sendMessage(message);
            }
        }
    }

    @Override
    public final void play(MediaSource source, OnUIPlayListener listener, PlayEventListener eventListener) {
        PlayerItem current = currentSession;
        Object monitor;
        // First step: a current item reported invalid is dropped with reuseType 3 and the
        // pre-render handler is released; the code then goes on to the pending item and the pool.
        if (current != null && current.isInvalid()) {
            source.reuseType = 3;
            currentSession = null;
            PlayerHandler invalidHandler = playerHandler;
            if (invalidHandler != null) {
                invalidHandler.requestRelease();
            }
            if (PlayerExperiments.shouldQuitPreRenderThread()) {
                resetPreRenderState();
            }
        } else if (!preparing) {
            monitor = lock;
            synchronized (monitor) {
                // The first pass sets both flags; later play() calls skip this block while
                // preparing stays true, so the pre-rendered item is checked only once.
                if (!ready) {
                    preparing = true;
                    ready = true;
                }
                PlayerHandler handler = playerHandler;
                if (handler != null && handlerThread != null && !handler.isStopped && !playerHandler.isReleased) {
                    PreRenderItem preRendered = playerHandler.getPreRendered();
                    // Marking the handler released consumes its pre-rendered item, so neither this
                    // method nor prepare() looks at it again.
                    playerHandler.isReleased = true;
                    if (preRendered != null) {
                        // Take over the pre-rendered item when it fits the requested source
                        if ((preRendered.renderDone || preRendered.prepareDone) && TextUtils.equals(source.sourceId, preRendered.sourceId)) {
                            currentSession = preRendered;
                            preRendered.setUIPlayListener(listener);
                            currentSession.setPlayEventListener(eventListener);
                            // reuseType records how far the adopted item got: 2 when it has
                            // rendered, 1 when it is only prepared.
                            if (preRendered.renderDone) {
                                source.reuseType = 2;
                            } else if (preRendered.prepareDone) {
                                source.reuseType = 1;
                            }
                            currentSession.setSource(source);
                            if (!source.skipSchedule) {
                                schedule();
                            }
                            return;
                        }
                        // A pre-rendered item that does not fit is thrown away with reuseType 4,
                        // and the UI listener is told which source id was missed.
                        source.reuseType = 4;
                        playerHandler.requestRelease();
                        if (PlayerExperiments.shouldQuitPreRenderThread()) {
                            resetPreRenderState();
                        }
                        if (listener != null) {
                            listener.onPreRenderSessionMissed(preRendered.sourceId);
                        }
                        new Exception();
                    } else {
                        // The handler had no item yet, so reuseType 5 is set and the thread may be
                        // shut down.
                        source.reuseType = 5;
                        quitPreRenderThread();
                    }
                } else if (preparing && PlayerExperiments.shouldQuitPreRenderThread()) {
                    quitPreRenderThread();
                }
            }
        }
        PlayerItem pending = pendingSession;
        // Second step: a live pending item for the same source id replaces the current item, which
        // is stopped and released first.
        if (pending != null && !pending.detached && !pendingSession.released) {
            String sourceId = source.sourceId;
            monitor = sourceId;
            if (TextUtils.equals(sourceId, pendingSession.sourceId)) {
                PlayerItem previous = currentSession;
                if (previous != null) {
                    previous.stop();
                    currentSession.release();
                    currentSession = null;
                }
                PlayerItem next = currentSession = pendingSession;
                pendingSession = null;
                next.setUIPlayListener(listener);
                currentSession.setPlayEventListener(eventListener);
                currentSession.setSource(source);
                if (!sessions.contains(currentSession)) {
                    sessions.add(currentSession);
                }
                if (!source.skipSchedule) {
                    schedule();
                }
                return;
            }
            // On a source id mismatch the miss is reported. A reusable pending item is still
            // taken, paused and marked 101. Otherwise it is stopped and released and the search
            // goes on.
            if (listener != null) {
                listener.onPreRenderSessionMissed(pendingSession.sourceId);
            }
            PlayerItem stale = pendingSession;
            if (stale != null && stale.isReusable() && !pendingSession.detached && !pendingSession.released) {
                pendingSession.pause();
                PlayerItem next = currentSession = pendingSession;
                pendingSession = null;
                next.setUIPlayListener(listener);
                currentSession.setPlayEventListener(eventListener);
                currentSession.setSource(source);
                if (!sessions.contains(currentSession)) {
                    sessions.add(currentSession);
                }
                source.reuseType = 101;
                if (!source.skipSchedule) {
                    schedule();
                }
                return;
            }
            pendingSession.stop();
            pendingSession.release();
            pendingSession = null;
        }
        // Labeled blocks end resolution: "break resolve" means result is already chosen, and
        // "break reuseCurrent" means use currentSession, or a new item when it is null.
        PlayerItem active = currentSession;
        int needNew = 0;
        PlayerItem result;
        resolve: {
            reuseCurrent: {
                // Third step: a live current item is kept and paused when it plays the same source
                // id or reports itself reusable.
                if (active != null && (TextUtils.equals(source.sourceId, currentSession.sourceId) || currentSession.isReusable()) && !currentSession.detached && !currentSession.released) {
                    currentSession.pause();
                } else {
                    // With pooling off, the old item is released and a new one created;
                    // currentSession is overwritten at the end.
                    if (!config.enableSessionPool) {
                        PlayerItem old = currentSession;
                        if (old != null) {
                            old.release();
                        }
                        result = createItem(source);
                        break resolve;
                    }
                    // Zero-size pool: the paused current item is reused for any source when player
                    // reuse is off or its playerType matches. Otherwise the pool is searched for a
                    // match that takes its place, and the current item is recycled.
                    if (config.sessionPoolSize == 0) {
                        PlayerItem old = currentSession;
                        if (old == null || old.detached || currentSession.released) {
                            result = createItem(source);
                            break resolve;
                        }
                        currentSession.pause();
                        if (!config.enablePlayerReuse) {
                            break reuseCurrent;
                        }
                        if (reusePool == null) {
                            reusePool = new CopyOnWriteArrayList<>();
                        }
                        if (source.playerType == currentSession.playerType) {
                            break reuseCurrent;
                        }
                        Iterator<PlayerItem> iterator = reusePool.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                PlayerItem candidate = iterator.next();
                                if (!SessionMatcher.matches(source, candidate)) {
                                    continue;
                                }
                                // A null match falls through to the no-match path below, which
                                // recycles the current item and requests a new one.
                                if (candidate != null) {
                                    recycle(currentSession);
                                    currentSession = candidate;
                                    reusePool.remove(candidate);
                                    break;
                                }
                            }
                            recycle(currentSession);
                            currentSession = null;
                            needNew = 1;
                            break;
                        }
                        // In this mode the pool keeps at most one item. If swapping leaves more,
                        // every pooled item is released and the pool emptied.
                        if (reusePool.size() > 1) {
                            for (PlayerItem pooled : reusePool) {
                                pooled.release();
                            }
                            reusePool.clear();
                        }
                    } else {
                        // With keepZeroTypeSession, a type-0 current item serving a type-0 source
                        // is stopped and reused, and the pool is left alone.
                        if (config.keepZeroTypeSession && currentSession != null && source.playerType == 0 && currentSession.playerType == 0) {
                            currentSession.stop();
                            break reuseCurrent;
                        }
                        PlayerItem old = currentSession;
                        List<PlayerItem> pool = reusePool;
                        // Empty or missing pool: an existing pool takes the old item, which is
                        // paused only if recycle() kept it, and a new item is created. Without a
                        // pool, a live current item is reused.
                        if (pool == null || pool.size() <= 0) {
                            if (reusePool != null && old != null) {
                                if (recycle(old)) {
                                    old.pause();
                                }
                                result = createItem(source);
                                break resolve;
                            }
                            PlayerItem existing = currentSession;
                            if (existing != null && !existing.detached && !currentSession.released) {
                                break reuseCurrent;
                            }
                            result = createItem(source);
                            break resolve;
                        }
                        String sourceId = source.sourceId;
                        Iterator<PlayerItem> iterator = reusePool.iterator();
                        PlayerItem fallback = null;
                        // An exact source match wins; otherwise the last matching pooled item is taken
                        while (true) {
                            if (iterator.hasNext()) {
                                PlayerItem candidate = iterator.next();
                                // Candidates that neither match the id nor pass SessionMatcher
                                // have their resources recycled but stay in the pool. An empty
                                // source id never counts as an exact match.
                                if (TextUtils.isEmpty(sourceId) || !TextUtils.equals(candidate.sourceId, sourceId)) {
                                    if (SessionMatcher.matches(source, candidate)) {
                                        fallback = candidate;
                                        continue;
                                    }
                                    candidate.recycleResources();
                                    continue;
                                }
                                // An exact match ends the scan at once, so later candidates are
                                // neither checked nor trimmed.
                                candidate.reactivate();
                                currentSession = candidate;
                                reusePool.remove(candidate);
                            } else {
                                if (fallback == null) {
                                    currentSession = null;
                                    needNew = 1;
                                    break;
                                }
                                fallback.reactivate();
                                currentSession = fallback;
                                reusePool.remove(fallback);
                            }
                            needNew = 0;
                            break;
                        }
                        // The old current item is pooled only when there is room or an eviction
                        // makes room. Example with sessionPoolSize 2, pool [type1, type1] and old
                        // type2: the second type1 is a repeat and is evicted, and old is pooled.
                        trimPool: {
                            if (old != null) {
                                if (!reusePool.contains(old)) {
                                    if (reusePool.size() >= config.sessionPoolSize) {
                                        ArrayList<Integer> seenTypes = new ArrayList<>(3);
                                        Iterator<PlayerItem> poolIterator = reusePool.iterator();
                                        while (true) {
                                            if (!poolIterator.hasNext()) {
                                                // A full pool holding a single item with a different
                                                // type swaps that item out for old.
                                                if (1 == reusePool.size()) {
                                                    PlayerItem first = reusePool.get(0);
                                                    if (first != null) {
                                                        first.release();
                                                    }
                                                    reusePool.remove(0);
                                                    old.pause();
                                                    recycle(old);
                                                    break trimPool;
                                                }
                                                break;
                                            }
                                            PlayerItem pooled = poolIterator.next();
                                            // A pooled item of the same playerType as old stops
                                            // the scan, and old is then released instead of
                                            // pooled.
                                            if (pooled.playerType == old.playerType) {
                                                break;
                                            }
                                            if (seenTypes.contains(pooled.playerType)) {
                                                reusePool.remove(pooled);
                                                pooled.release();
                                                old.pause();
                                                recycle(old);
                                                break trimPool;
                                            }
                                            seenTypes.add(Integer.valueOf(pooled.playerType));
                                        }
                                        old.release();
                                    } else {
                                        old.pause();
                                        recycle(old);
                                    }
                                } else {
                                    old.pause();
                                }
                            }
                        }
                    }
                    // needNew is set when the pool search found no candidate, so a fresh item is
                    // built.
                    if (needNew != 0) {
                        result = createItem(source);
                        break resolve;
                    }
                }
            }
            result = currentSession;
            if (result == null) {
                result = createItem(source);
            }
        }
        // Common tail: whichever item was chosen gets the listeners and source, is tracked, and is
        // scheduled unless the source asks to skip.
        currentSession = result;
        if (result != null) {
            result.setUIPlayListener(listener);
            result.setPlayEventListener(eventListener);
            result.setSource(source);
        }
        if (!sessions.contains(result)) {
            sessions.add(result);
        }
        if (!source.skipSchedule) {
            schedule();
        }
    }

    @Override
    public final void setPaused(boolean paused) {
        // Resuming reschedules only when the current item is rendering or prepared; pausing only
        // sets the scheduler flag.
        scheduler.paused = paused;
        if (!paused) {
            PlayerItem current = currentSession;
            if (current != null && (current.player.isRendering() || currentSession.isPrepared())) {
                schedule();
            }
        }
    }

    @Override
    public final PlayerItem createCurrentItem() {
        // Builds an item with no source and makes it current; the previous current item is not
        // touched here.
        return currentSession = createItem((MediaSource) null);
    }

    @Override
    public final void prepare(MediaSource source, PlayEventListener listener) {
        // Ignored after release() until createItem() resets the flag.
        if (released) {
            return;
        }
        if (PlayerExperiments.isPreRenderReuseEnabled()) {
            PlayerHandler handler = playerHandler;
            if (handler != null && handlerThread != null && !handler.isStopped && !playerHandler.isReleased) {
                PlayerItem preRendered = playerHandler.getPreRendered();
                if (preRendered != null) {
                    // The pre-rendered item already serves this source, so nothing is prepared. A
                    // reusable one is rebound to the new source without being tracked in sessions.
                    if (TextUtils.equals(source.sourceId, preRendered.sourceId)) {
                        return;
                    }
                    if (preRendered.isReusable()) {
                        bindItem(preRendered, source, listener, false);
                        return;
                    }
                }
            }
        }
        PlayerItem pending = pendingSession;
        if (pending != null && !pending.detached && !pendingSession.released) {
            // A source already held by the pending or current item needs no new preparation. A
            // non-reusable pending item is stopped and released so it can be replaced.
            if (TextUtils.equals(source.sourceId, pendingSession.sourceId) || currentSession != null && TextUtils.equals(source.sourceId, currentSession.sourceId)) {
                return;
            }
            if (!pendingSession.isReusable()) {
                pendingSession.stop();
                pendingSession.release();
                pendingSession = null;
            }
        }
        PlayerItem candidate = pendingSession;
        // Any pending item that is not reusable is dropped here, including one that was detached
        // or released and so was not freed above.
        if (candidate == null || !candidate.isReusable()) {
            pendingSession = null;
        }
        // reuseType 102 marks a preload that reuses an existing pending item; a new item is
        // created only when none is left.
        if (PreloadChecks.canReuse(pendingSession)) {
            source.reuseType = 102;
        }
        if (pendingSession == null) {
            pendingSession = createItem(source);
        }
        bindItem(pendingSession, source, listener, true);
    }

    @Override
    public final void schedule() {
        // The controller is attached on every call, so scheduling also works after release()
        // detached the scheduler.
        scheduler.attach(this);
        scheduler.schedule();
    }

    @Override
    public final void onDetached() {
        // Each item is freed on detach only when its own experiment flag allows it; otherwise it
        // survives for later reuse.
        if (PlayerExperiments.releaseCurrentOnDetach()) {
            PlayerItem current = currentSession;
            if (current != null) {
                current.pause();
                currentSession.release();
                currentSession = null;
            }
        }
        if (PlayerExperiments.releasePendingOnDetach()) {
            PlayerItem pending = pendingSession;
            if (pending != null) {
                pending.pause();
                pendingSession.release();
                pendingSession = null;
            }
        }
    }

    @Override
    public final void cancelPreload() {
        // Frees only the preload side: the pending item is released and the handler asked to
        // release, but the current item and the pool stay.
        PlayerItem pending = pendingSession;
        if (pending != null) {
            pending.release();
        }
        pendingSession = null;
        PlayerHandler handler = playerHandler;
        if (handler != null) {
            handler.requestRelease();
        }
    }

    @Override
    public final void release() {
        PlayerItem current = currentSession;
        if (current != null) {
            current.release();
        }
        currentSession = null;
        PlayerItem pending = pendingSession;
        if (pending != null) {
            pending.release();
        }
        pendingSession = null;
        PlayerHandler handler = playerHandler;
        if (handler != null) {
            handler.requestRelease();
            if (PlayerExperiments.shouldQuitPreRenderThread()) {
                resetPreRenderState();
            }
        }
        List<PlayerItem> pool = reusePool;
        if (pool != null) {
            if (pool.size() > 0) {
                for (PlayerItem pooled : reusePool) {
                    pooled.release();
                }
            }
            // The pool list is emptied but kept, so later pooling needs no re-creation.
            reusePool.clear();
        }
        sessions.clear();
        released = true;
        System.currentTimeMillis();
        scheduler.stop();
        scheduler.detach();
        activeCount--;
    }

    @Override
    public final List<PlayerItem> getItems() {
        return sessions;
    }
}
