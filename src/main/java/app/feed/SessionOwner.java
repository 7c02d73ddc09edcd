/*
 * Pools HandlerThreads and PlaySessions and decides which session serves each play or prepare
 * request. allocateSession draws threads from idleThreads and busyThreads and passes this owner as
 * each session's ThreadBinder; releaseThread then returns a thread to the idle pool or quits it.
 * playWithListener tries the accelerate handler's pre-render session, then preparedSession, then
 * currentSession or cachedSessions, and allocates only if none fits; prepare fills preparedSession
 * ahead of time. release() only hands the owner to the PreRenderScheduler. startCodecWork is the
 * full teardown, and the next allocation after it rebuilds the core threads.
 */
package app.feed;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * PlayerController 的实现类。
 * 播放器池管理器：负责创建会话、分配线程、预渲染加速、会话复用、生命周期管理。
 */
public class SessionOwner implements ThreadBinder, PlayerController {

    // ========== 成员字段 ==========
    public DecodeOptions context;
    /**
     * Sessions currently holding a thread. releaseThread scans this list so that a thread another
     * session still uses is kept. It is copy-on-write, so loops over it do not fail when other
     * calls add or remove entries.
     */
    public List<PlaySession> activeSessions;
    /**
     * The constructor normalises this object in place, so a caller's config object is changed too.
     */
    public PlaySessionConfig options;
    /**
     * Started threads with no session. allocateSession takes from index 0, and releaseThread adds
     * threads back while fewer than corePoolSize are idle.
     */
    public List<HandlerThread> idleThreads;
    /**
     * Threads handed to sessions. Once the pool reaches maxPoolSize, one thread here can be shared
     * by several sessions.
     */
    public List<HandlerThread> busyThreads;
    public PlayerRenderListener renderConfig;
    /**
     * release() binds this owner to the scheduler and schedules it; setMuted sets its muted flag.
     */
    public PreRenderScheduler scheduler;
    /**
     * startCodecWork sets this flag. allocateSession clears it after recreating the core threads.
     * While it is set, releaseThread quits every thread handed back.
     */
    public boolean released;

    /** 当前活跃的播放会话。 */
    public PlaySession currentSession;

    /** 可复用的会话池。 */
    public List<PlaySession> cachedSessions;

    /** 预备会话（owner 级，非 currentSession）。 */
    public PlaySession preparedSession;

    // ========== 加速系统（PreRender 模式）==========
    public HandlerThread accelerateThread;
    public SessionHandler accelerateHandler;
    /**
     * Set together with accelerateReady the first time playWithListener consumes the handler.
     * While it is set, play posts nothing and playWithListener skips the handler. stopAccelerate
     * and clearAccelerate reset both flags.
     */
    public volatile boolean accelerating;
    public volatile boolean accelerateReady = false;
    /**
     * Guards creation and teardown of the accelerate thread and handler and of the two flags
     * above.
     */
    public final Object lock = new Object();

    // ========== 线程管理 ==========
    public int threadPriority = ((Number) PlayerPreloadFeatureFlags.playThreadPriority.getValue()).intValue();
    /**
     * Incremented by each constructor call and decremented by startCodecWork.
     */
    public static volatile int sInstanceCount;
    /**
     * Source of threadIndex: each new owner takes the next value, starting at 1.
     */
    public static int sThreadCounter;

    /**
     * 构造函数。初始化渲染上下文、会话池配置、线程池及调度器。
     * 空配置时使用默认 PlaySessionConfig。
     * 自动修正非法配置：单线程模式→池大小=1，核心>最大池→核心=最大池。
     */
    public SessionOwner(DecodeOptions context, PlaySessionConfig options) {
        this.context = context;
        this.activeSessions = new CopyOnWriteArrayList();
        this.options = options;
        if (options == null) {
            this.options = new PlaySessionConfig();
        }

        // 初始化同类型复用缓存池
        if (this.options.enableSessionPool && this.options.sessionPoolSize > 0) {
            // The pool list is created from sessionPoolSize as passed in, before the clamping
            // below. It can therefore exist even when that size ends up 0; otherwise the
            // same-codec branch of playWithListener creates it on demand.
            this.cachedSessions = new CopyOnWriteArrayList();
        }

        // 单线程模式：强制 maxPoolSize = corePoolSize = 1
        if (this.options.singleThreadMode) {
            this.options.maxPoolSize = 1;
            this.options.corePoolSize = 1;
        }
        // 参数合法化
        if (this.options.maxPoolSize == 1 && this.options.corePoolSize == 1 && this.options.enableSessionPool) {
            this.options.sessionPoolSize = 0; // 单线程时会话池大小置 0
        }
        // Order matters: maxPoolSize is settled first so that corePoolSize can be clamped against
        // it, and sessionPoolSize against that. Example: max 4, core 6 and sessionPoolSize 5 end
        // as 4, 4 and 4.
        if (this.options.maxPoolSize <= 0) {
            this.options.maxPoolSize = PlaySessionConfig.defaultMaxPoolSize;
        }
        if (this.options.corePoolSize > this.options.maxPoolSize || this.options.corePoolSize <= 0) {
            this.options.corePoolSize = this.options.maxPoolSize;
        }
        if (this.options.enableSessionPool && this.options.sessionPoolSize > this.options.corePoolSize) {
            this.options.sessionPoolSize = this.options.corePoolSize;
        }

        // 创建闲置线程池
        this.idleThreads = new CopyOnWriteArrayList();
        this.busyThreads = new CopyOnWriteArrayList();
        // Runs after normalisation, so corePoolSize threads are started. A thread whose
        // construction throws is skipped, which leaves fewer idle threads.
        createPlayThreads();

        // 实例计数
        SessionOwner.sInstanceCount += 1;

        // 实例编号
        this.threadIndex = ++SessionOwner.sThreadCounter;

        // 创建调度器
        this.scheduler = new PreRenderScheduler();
    }

    // ========== 从外部调用的方法 ==========

    /**
     * 获取当前用于渲染的会话。
     * 返回 currentSession（非预备会话）。
     */
    @Override
    public PlaySession getCurrentPlayer() {
        // May be a PreRenderSession taken over from the accelerate handler, or null before the
        // first play.
        return currentSession;
    }

    /**
     * 设置渲染配置。
     */
    @Override
    public void setConfig(PlayerRenderListener renderConfig) {
        this.renderConfig = renderConfig;
    }

    /**
     * Starts at -1 from this initialiser, which runs before the constructor body; the constructor
     * then overwrites it with the instance number.
     */
    public int threadIndex = -1;

    /**
     * Sessions here are configured only through the render listener (setConfig(PlayerRenderListener)), so
     * a player config has nothing to set.
     */
    @Override
    public void setConfig(PlayerConfig playerConfig) {
    }

    /**
     * The MediaSource form of play: its key, surface and origin go into a session payload, which
     * is played the same way.
     */
    @Override
    public void play(MediaSource source, PlaySource from) {
        play(toPayload(source), from);
    }

    /** The MediaSource form of playWithListener, through a session payload as in play. */
    @Override
    public void playWithListener(MediaSource source, OnUIPlayListener listener, PlaySource from) {
        playWithListener(toPayload(source), listener, from);
    }

    /** The MediaSource form of prepare, through a session payload as in play. */
    @Override
    public void prepare(MediaSource source, PlaySource from) {
        prepare(toPayload(source), from);
    }

    /** The session payload of a MediaSource: the key, surface and origin both carry; null for null. */
    private static EventPayload toPayload(MediaSource source) {
        if (source == null) return null;
        EventPayload payload = new EventPayload();
        payload.key = source.key;
        payload.surface = source.surface;
        payload.source = source.source;
        return payload;
    }

    /**
     * 释放指定线程到闲置池或销毁。
     * 主 Looper 线程只从池中移除；已整体释放时 quitSafely 并清空两个池；
     * 仍有会话使用该线程时跳过；闲置数未达核心数时归入闲置池，否则 quitSafely。
     */
    @Override
    public void releaseThread(PlaySession session, HandlerThread thread) {
        // The releasing session leaves the active list first, so the shared-thread check below
        // sees only other sessions.
        activeSessions.remove(session);
        Thread.currentThread().getName();

        // 主 Looper 线程只从池中移除
        if (thread.getLooper() == Looper.getMainLooper()) {
            // The main looper is not allowed to quit on Android, so such a thread is only dropped
            // from both pools.
            busyThreads.removeAll(Collections.singleton(thread));
            idleThreads.removeAll(Collections.singleton(thread));
            System.currentTimeMillis();
            return;
        }

        // 已整体释放，直接销毁线程
        if (released) {
            // After teardown, each thread handed back is quit, and both pool lists are emptied
            // entirely, not just this thread's entries.
            thread.quitSafely();
            System.currentTimeMillis();
            busyThreads.clear();
            idleThreads.clear();
            return;
        }

        // 有其他会话仍在使用相同线程，跳过
        for (PlaySession i : activeSessions) {
            // A match keeps the thread alive and in busyThreads; the last session to go frees it.
            if (i.thread == thread) return;
        }

        // 闲置数未达核心数 → 归入闲置池
        if (idleThreads.size() < options.corePoolSize) {
            if (!idleThreads.contains(thread)) {
                idleThreads.add(thread);
            }
            busyThreads.removeAll(Collections.singleton(thread));
            System.currentTimeMillis();
        } else {
            // 闲置数已达上限 → 销毁线程
            thread.quitSafely();
            System.currentTimeMillis();
            busyThreads.removeAll(Collections.singleton(thread));
            idleThreads.removeAll(Collections.singleton(thread));
        }
    }

    /**
     * 向加速 handler 投递预渲染请求，必要时先创建加速线程与 handler。
     */
    @Override
    public void play(final EventPayload info, final PlayInfo playerListener) {
        synchronized (lock) {
            // While playWithListener is taking over a pre-render session, nothing new is posted.
            if (accelerating) return;
            // The accelerate thread and handler are created on first use and reused until
            // stopAccelerate or clearAccelerate drops them.
            if (accelerateThread == null || accelerateHandler == null) {
                accelerateThread = new HandlerThread("acceleratePlayHandlerThread");
                accelerateThread.start();
                accelerateHandler = new SessionHandler(this, accelerateThread);
            }
            if (!accelerateHandler.isStoppedFlag) {
                Message msg = Message.obtain();
                msg.what = 2;
                // The payload's source is overwritten with the listener before posting, so one
                // object carries both to the handler.
                info.source = playerListener;
                msg.obj = info;
                accelerateHandler.sendMessage(msg);
            }
        }

    }

    /**
     * 带监听器的播放方法。
     * <p>依次尝试：</p>
     * <ol>
     *   <li>加速 handler 中的预渲染会话（key 匹配或已 stopped 时复用）</li>
     *   <li>预备会话（key 匹配或未绑定数据源时复用）</li>
     *   <li>当前会话或会话池中的可复用会话</li>
     *   <li>都不可用时分配新会话</li>
     * </ol>
     */
    @Override
    public void playWithListener(EventPayload info, OnUIPlayListener listener, PlayInfo source) {
        if (info != null) {
            System.currentTimeMillis();
        }

        // A pre-render session left as currentSession is dropped here, not stopped or released,
        // and the handler's pending work is stopped. info must be non-null, because every path
        // below dereferences it.
        if (currentSession != null && currentSession.isSharedThread()) {
            // 当前会话是预渲染会话：丢弃并停止加速 handler
            info.preRenderResult = 3;
            currentSession = null;
            accelerateHandler.stopPending();
            if (PlayerPreloadFeatureFlags.clearAccelerateEnabled()) {
                clearAccelerate();
            }
        } else {
            // 尝试取用加速 handler 中的预渲染会话
            if (!accelerating) {
                synchronized (lock) {
                    if (!accelerateReady) {
                        // Only on the first pass are both flags set; later calls then skip this
                        // whole block until the accelerate state is reset.
                        accelerating = true;
                        accelerateReady = true;
                    }
                    // A missing, stopped or already consumed handler offers nothing. accelerating
                    // can only be true here if this call just set it, and teardown also needs the
                    // flag.
                    if (accelerateHandler == null || accelerateThread == null || accelerateHandler.isStoppedFlag
                            || accelerateHandler.isReleasedFlag) {
                        if (accelerating && PlayerPreloadFeatureFlags.clearAccelerateEnabled()) {
                            stopAccelerate();
                        }
                    } else {
                        final PreRenderSession res = accelerateHandler.getSession();
                        // Marks the handler's session as taken, whether or not it is reused below,
                        // so prepare stops looking at it.
                        accelerateHandler.isReleasedFlag = true;
                        if (res != null) {
                            // A stopped session is taken whatever its key; a ready one only for
                            // the same key. Example: a ready session with key a and a request with
                            // key b is rejected unless stopped is also set.
                            if ((res.ready && TextUtils.equals(info.key, res.key)) || res.stopped) {
                                // 预渲染 session 可复用：设置回调和监听器
                                if (currentSession != null) {
                                    currentSession.stop();
                                    currentSession.release();
                                }
                                // Unlike the prepared-session path, the pre-render session is not
                                // added to activeSessions here.
                                currentSession = res;
                                res.setListener(listener);
                                currentSession.setStatusListener(source);
                                // When both flags are set, ready takes precedence and gives code
                                // 2.
                                if (res.ready) {
                                    info.preRenderResult = 2;
                                } else if (res.stopped) {
                                    info.preRenderResult = 1;
                                }
                                currentSession.prepare(info);

                                if (!info.deferRelease) {
                                    release();
                                }
                                return;
                            }

                            // key 不匹配 → 预渲染 key 无效
                            info.preRenderResult = 4;
                            // After this miss the request falls through to the prepared-session
                            // and current-session paths below.
                            accelerateHandler.stopPending();
                            if (PlayerPreloadFeatureFlags.clearAccelerateEnabled()) {
                                // lock is already held here; clearAccelerate enters it again,
                                // which Java's reentrant monitors allow.
                                clearAccelerate();
                            }
                            if (listener != null) {
                                listener.onPreRenderSessionMissed(res.key);
                            }
                            new Exception();
                        } else {
                            // res=null → 无预渲染可用
                            info.preRenderResult = 5;
                            // stopAccelerate acts only when its flag is on. Otherwise the thread
                            // and both flags stay as they are, so later calls skip the handler and
                            // play stops posting.
                            stopAccelerate();
                        }
                    }
                }
            }
        }

        // 预备会话路径
        if (preparedSession != null && !preparedSession.isReleasing && !preparedSession.isReleased) {
            // Only an exact key match hands the prepared session over as it is; the old current
            // session is stopped and released first.
            if (TextUtils.equals(info.key, preparedSession.key)) {
                if (currentSession != null) {
                    currentSession.stop();
                    currentSession.release();
                    currentSession = null;
                }
                currentSession = preparedSession;
                preparedSession = null;
                currentSession.setListener(listener);
                currentSession.setStatusListener(source);
                currentSession.prepare(info);
                if (!activeSessions.contains(currentSession)) {
                    activeSessions.add(currentSession);
                }
                if (!info.deferRelease) {
                    release();
                }
                return;
            }
            // key 不匹配，miss listener
            if (listener != null) {
                listener.onPreRenderSessionMissed(preparedSession.key);
            }
            // preparedSession is non-null here, so this is really the no-source check. A session
            // with no bound source is recycled, given the new payload, and marked with code 101.
            if (preparedSession != null && preparedSession.isSourceNull()
                    && !preparedSession.isReleasing && !preparedSession.isReleased) {
                // 未绑定数据源的预备会话直接复用
                preparedSession.recycle();
                if (currentSession != null) {
                    currentSession.stop();
                    currentSession.release();
                }
                currentSession = preparedSession;
                preparedSession = null;
                currentSession.setListener(listener);
                currentSession.setStatusListener(source);
                currentSession.prepare(info);
                if (!activeSessions.contains(currentSession)) {
                    activeSessions.add(currentSession);
                }
                info.preRenderResult = 101;
                if (!info.deferRelease) {
                    release();
                }
                return;
            }
            // 不可复用 → stop + release 清理
            preparedSession.stop();
            preparedSession.release();
            preparedSession = null;
        }

        PlaySession info1;
        // 当前会话复用路径
        if (currentSession != null && (TextUtils.equals(info.key, currentSession.key)
                || currentSession.isSourceNull()) && !currentSession.isReleasing && !currentSession.isReleased) {
            currentSession.recycle();
            info1 = currentSession;
        }

        // 会话池未启用：释放当前会话并创建新会话
        else if (!options.enableSessionPool) {
            // Without a pool, the old session is released rather than cached before a new one is
            // allocated.
            if (currentSession != null) {
                currentSession.release();
            }
            info1 = allocateSession(info);
        }

        // 会话池启用且池大小为 0：只复用当前会话或按同 codec 取用池中会话
        else if (options.sessionPoolSize == 0) {
            // currentTemp keeps the original current session for the codec comparison after
            // currentSession changes.
            PlaySession currentTemp = currentSession;
            if (currentTemp != null && !currentSession.isReleasing && !currentSession.isReleased) {
                // 直接回收当前会话
                currentSession.recycle();

                // 同 codec 复用
                boolean newSessionNeeded = false;
                if (options.enableSameCodecSessionReuse) {
                    if (cachedSessions == null) {
                        cachedSessions = new CopyOnWriteArrayList();
                    }

                    // 如果 currentSession 类型与请求类型不同，才尝试从池中取出同类型会话复用
                    if (info.codecType != currentTemp.type) {
                        boolean reused = false;
                        for (PlaySession i : cachedSessions) {
                            // The first pool entry that canReuse accepts is taken. The current
                            // session is offered to the pool through recycleSession, which may
                            // release it instead.
                            if (SessionReuseChecker.canReuse(info, i)) {
                                // 回收 currentSession 并从池中取出同类型会话
                                if (i != null) {
                                    recycleSession(currentSession);
                                    currentSession = i;
                                    // Removing while iterating is allowed, because
                                    // CopyOnWriteArrayList iterators walk a snapshot.
                                    cachedSessions.remove(i);
                                    reused = true;
                                }
                                break;
                            }
                        }

                        // 无可复用 → 创建新会话
                        if (!reused) {
                            recycleSession(currentSession);
                            currentSession = null;
                            newSessionNeeded = true;
                        }

                        // 池中多于 1 个会话时全部释放
                        if (cachedSessions.size() > 1) {
                            for (PlaySession i : cachedSessions) {
                                i.release();
                            }
                            cachedSessions.clear();
                        }
                    }
                }

                // With same-codec reuse off, or the codec unchanged, the recycled current session
                // is returned.
                info1 = newSessionNeeded ? allocateSession(info) : currentSession;
            } else {
                // Reached when there is no usable current session.
                info1 = allocateSession(info);
            }
        }

        // 会话池大小不为 0：走完整的池复用路径
        else {
            // 单一 264 类型优化：当前会话 type=0 且新请求 codecType=0，直接复用
            if (options.enableSingleReuseFor264 && currentSession != null
                    && info.codecType == 0 && currentSession.type == 0) {
                // A current session of type 0 serving a request with codecType 0 is only stopped
                // and kept, and the pool is skipped entirely.
                currentSession.stop();
                info1 = currentSession;
            } else {
                PlaySession currentTemp = currentSession;

                // 池为 null 或为空
                if (cachedSessions == null || cachedSessions.size() <= 0) {
                    // 池为空 + currentSession 非 null → 先回收到池再创建
                    if (cachedSessions != null && currentTemp != null) {
                        // The old session enters the pool first and is recycled only if
                        // recycleSession kept it. A new session is allocated in this case
                        // regardless.
                        if (recycleSession(currentTemp)) {
                            currentTemp.recycle();
                        }
                        info1 = allocateSession(info);
                    } else if (currentSession == null || currentSession.isReleasing || currentSession.isReleased) {
                        // No usable current session is available, so a new one is allocated.
                        info1 = allocateSession(info);
                    } else {
                        // 已有 currentSession，直接复用
                        info1 = currentSession;
                    }
                } else {
                    // 遍历池，优先 key 匹配 → 否则取最后一个 canReuse 的会话
                    String key = info.key;
                    boolean newSessionRequired = false;
                    boolean matched = false;
                    PlaySession candidate = null; // canReuse 候选

                    // Walk order matters. A key match stops the walk at once, while canReuse keeps
                    // overwriting candidate, so the last acceptable entry wins. Entries that
                    // canReuse rejects are detached but stay in the pool.
                    for (PlaySession i : cachedSessions) {
                        if (!TextUtils.isEmpty(key) && TextUtils.equals(i.key, key)) {
                            // key 精确匹配，直接取出
                            i.acquire();
                            currentSession = i;
                            cachedSessions.remove(i);
                            matched = true;
                            break;
                        }
                        if (SessionReuseChecker.canReuse(info, i)) {
                            candidate = i;
                        } else {
                            i.detach();
                        }
                    }

                    if (!matched) {
                        // 遍历完毕：使用候选会话
                        if (candidate == null) {
                            // Nothing fits: currentSession is cleared and a fresh session is
                            // allocated below.
                            newSessionRequired = true;
                            currentSession = null;
                        } else {
                            candidate.acquire();
                            currentSession = candidate;
                            cachedSessions.remove(candidate);
                            newSessionRequired = false;
                        }
                    }

                    // 处理原当前会话：回收到池中或释放
                    if (currentTemp != null) {
                        // The old current session is not pooled yet. It is cached if there is
                        // room; otherwise the type scan below decides.
                        if (!cachedSessions.contains(currentTemp)) {
                            // Example with sessionPoolSize 2. Pool types [0, 0] and old type 1:
                            // the second 0 is a repeat, so it is evicted and the old session is
                            // pooled, giving [0, 1]. Pool types [0, 1] and old type 2: nothing
                            // repeats and the size is not 1, so the old session is released.
                            if (cachedSessions.size() >= options.sessionPoolSize) {
                                boolean skipRecycle = false;
                                boolean sameType = false;
                                List<Integer> typeList = new ArrayList(3); // 局部类型跟踪列表
                                for (PlaySession session : cachedSessions) {
                                    // 池中已有同 type 会话 → 释放 currentTemp
                                    if (session.type == currentTemp.type) {
                                        sameType = true;
                                        break;
                                    }
                                    // 池中有重复 type 的会话 → 释放该会话并回收 currentTemp
                                    if (typeList.contains(session.type)) {
                                        // The repeated-type entry is evicted mid-walk, which the
                                        // snapshot iterator allows, and the old session takes its
                                        // place.
                                        cachedSessions.remove(session);
                                        session.release();
                                        currentTemp.recycle();
                                        recycleSession(currentTemp);
                                        skipRecycle = true;
                                        break;
                                    }
                                    typeList.add(session.type);
                                }
                                if (!skipRecycle) {
                                    // Reached with a pool of exactly one session of another type,
                                    // for example when sessionPoolSize is 1: that session is
                                    // released and replaced.
                                    if (!sameType && 1 == cachedSessions.size()) {
                                        // 池中仅 1 个会话 → 替换为 currentTemp
                                        PlaySession oldRemove = cachedSessions.get(0);
                                        if (oldRemove != null) {
                                            oldRemove.release();
                                        }
                                        cachedSessions.remove(0);
                                        currentTemp.recycle();
                                        recycleSession(currentTemp);
                                    } else {
                                        currentTemp.release();
                                    }
                                }
                            } else {
                                currentTemp.recycle();
                                recycleSession(currentTemp);
                            }
                        } else {
                            // Already pooled: the session is only recycled and left in place.
                            currentTemp.recycle();
                        }
                    }

                    info1 = newSessionRequired ? allocateSession(info) : currentSession;
                }
            }
        }

        // 统一收尾
        currentSession = info1;

        if (info1 != null) {
            info1.setListener(listener);
            info1.setStatusListener(source);
            info1.prepare(info);
        }

        // Each served session joins activeSessions once, so releaseThread can see that it holds
        // its thread.
        if (!activeSessions.contains(info1)) {
            activeSessions.add(info1);
        }

        // Unless the payload defers it, release() schedules the owner on the PreRenderScheduler;
        // it frees no sessions.
        if (!info.deferRelease) {
            release();
        }

    }

    /**
     * 设置调度器的静音状态。
     * 取消静音时若 currentSession 正在运行或已初始化，则触发 release。
     */
    @Override
    public void setMuted(boolean muted) {
        scheduler.muted = muted;
        // Only unmuting can trigger scheduling, and only while the current session's core is
        // running or the session is initialised.
        if (!muted && currentSession != null && (currentSession.core.isRunning() || currentSession.isInitialized())) {
            release();
        }
    }

    /**
     * 分配一个新会话并设为 currentSession。
     */
    @Override
    public PlaySession getNextPlayer() {
        // Allocates without a payload and replaces currentSession. The previous session is not
        // stopped, released or pooled here, and the new one is not added to activeSessions.
        currentSession = allocateSession(null);
        return currentSession;
    }

    /**
     * 准备会话。
     * 开关打开时先尝试加速 handler 中的预渲染会话，否则准备预备会话。
     */
    @Override
    public void prepare(EventPayload info, PlayInfo playerListener) {
        // After startCodecWork, prepare does nothing until a play call's allocation revives the
        // owner.
        if (released) return;

        // 预渲染加速路径
        if (PlayerPreloadFeatureFlags.checkPreRenderOnPrepare()) {
            // Only a live handler counts; a stopped handler, or one whose session playWithListener
            // already took, is skipped.
            if (accelerateHandler != null && accelerateThread != null
                    && !accelerateHandler.isStoppedFlag && !accelerateHandler.isReleasedFlag) {
                PlaySession accelSession = accelerateHandler.getSession();
                if (accelSession != null) {
                    // The handler already pre-renders this key, so no prepared session is made.
                    if (TextUtils.equals(info.key, accelSession.key)) {
                        return;
                    }
                    if (accelSession.isSourceNull()) {
                        // A pre-render session with no source is bound to the payload instead, and
                        // it does not join activeSessions.
                        bindSession(accelSession, info, playerListener, false);
                        return;
                    }
                }
            }
        }

        if (preparedSession != null && !preparedSession.isReleasing && !preparedSession.isReleased) {
            // The request is already covered by the prepared session or the current session, so
            // nothing changes.
            if (TextUtils.equals(info.key, preparedSession.key)
                    || (currentSession != null && TextUtils.equals(info.key, currentSession.key))) {
                return;
            }
            // A prepared session holding another source is stopped and released; one with no
            // source is kept so it can be rebound.
            if (!preparedSession.isSourceNull()) {
                preparedSession.stop();
                preparedSession.release();
                preparedSession = null;
            }
        }
        // Drops a releasing or released prepared session that still holds a source, without
        // releasing it again. After this, preparedSession is either null or has no source.
        if (preparedSession != null && !preparedSession.isSourceNull()) {
            preparedSession = null;
        }
        // A kept source-less session that PlaySessionChecks reports as ready marks the payload
        // with code 102 before being rebound.
        if (PlaySessionChecks.isReady(preparedSession)) {
            info.preRenderResult = 102;
        }
        if (preparedSession == null) {
            preparedSession = allocateSession(info);
        }
        // Passing true adds the prepared session to activeSessions, so its thread is held.
        bindSession(preparedSession, info, playerListener, true);

    }

    /**
     * 将自身交给调度器并触发调度。
     */
    @Override
    public void release() {
        // Despite its name, this frees nothing; the full teardown is startCodecWork.
        scheduler.bind(this);
        scheduler.schedule();
    }

    /**
     * 按开关回收并释放当前会话与预备会话。
     */
    @Override
    public void pause() {
        // Each step has its own flag, so either session may survive a pause. Each session is
        // recycled before it is released.
        if (PlayerPreloadFeatureFlags.releaseCurrentOnPause()) {
            if (currentSession != null) {
                currentSession.recycle();
                currentSession.release();
                currentSession = null;
            }
        }
        if (PlayerPreloadFeatureFlags.releasePreparedOnPause() && preparedSession != null) {
            preparedSession.recycle();
            preparedSession.release();
            preparedSession = null;
        }
    }

    /**
     * 释放预备会话，并停止加速 handler 中的待处理任务。
     */
    @Override
    public void resume() {
        if (preparedSession != null) {
            // On resume the prepared session is released, not reused. The accelerate handler and
            // thread are kept; only their pending work stops.
            preparedSession.release();
        }
        preparedSession = null;
        if (accelerateHandler != null) {
            accelerateHandler.stopPending();
        }
    }

    /**
     * 全量释放：会话、加速状态、线程池、会话池，并停止调度器。
     */
    @Override
    public void startCodecWork() {
        if (currentSession != null) {
            currentSession.release();
        }
        currentSession = null;
        if (preparedSession != null) {
            preparedSession.release();
        }
        preparedSession = null;

        if (accelerateHandler != null) {
            accelerateHandler.stopPending();
            if (PlayerPreloadFeatureFlags.clearAccelerateEnabled()) {
                clearAccelerate();
            }
        }

        // Only idle threads are quit here. Busy threads are just dropped from the list, and
        // releaseThread quits them when their sessions hand them back, because released is then
        // set.
        for (HandlerThread thread : idleThreads) {
            thread.quitSafely();
        }
        if (cachedSessions != null) {
            if (cachedSessions.size() > 0) {
                for (PlaySession i : cachedSessions) {
                    i.release();
                }
            }
            cachedSessions.clear();
        }
        idleThreads.clear();
        busyThreads.clear();
        activeSessions.clear();

        // Set last, after all clean-up. allocateSession later restarts the core threads and clears
        // it, so the owner can serve again.
        released = true;
        System.currentTimeMillis();
        Thread.currentThread().getName();
        this.scheduler.cancel();
        this.scheduler.clear();
        sInstanceCount -= 1;

    }

    // ========== Private methods ==========

    /**
     * 分配播放会话。
     * 从线程池复用/创建线程 → 创建 PlaySession。
     */
    private PlaySession allocateSession(EventPayload info) {
        // Revives an owner after startCodecWork by starting corePoolSize fresh idle threads.
        if (released) {
            createPlayThreads();
            released = false;
        }
        HandlerThread threadUse = null;
        // Idle threads are used first. A new thread is started only when none is idle and the
        // total is below maxPoolSize; otherwise the newest busy thread is shared.
        if (idleThreads.size() > 0) {
            threadUse = idleThreads.remove(0);
            busyThreads.add(threadUse);
        } else if (canCreateThread()) {
            if (canCreateThread()) {
                int threadCount = idleThreads.size() + busyThreads.size();
                try {
                    // The suffix is the thread count before this one, so with 3 pooled threads the
                    // new thread is named explay_thread_3.
                    HandlerThread thread = new HandlerThread("explay_thread_" + threadCount, threadPriority);
                    thread.start();
                    idleThreads.add(thread);
                } catch (Exception e) {
                }
            }
            System.currentTimeMillis();
            if (idleThreads.size() > 0) {
                threadUse = idleThreads.remove(0);
                busyThreads.add(threadUse);
            } else if (busyThreads.size() > 0) {
                // Starting the thread failed, so the newest busy thread is shared.
                threadUse = busyThreads.get(busyThreads.size() - 1);
            }
        } else {
            // Example: with maxPoolSize 2, two busy threads and none idle, canCreateThread is
            // false, and the second busy thread also serves the new session.
            threadUse = busyThreads.get(busyThreads.size() - 1);
        }
        idleThreads.size();
        busyThreads.size();
        Looper myLooper = null;
        if (threadUse != null) {
            myLooper = threadUse.getLooper();
            // HandlerThread.getLooper returns null once the thread is no longer alive, so a dead
            // thread falls back to the newest busy thread.
            if (myLooper == null) {
                if (busyThreads.size() > 0) {
                    threadUse = busyThreads.get(busyThreads.size() - 1);
                    if (threadUse == null) {
                        myLooper = Looper.getMainLooper();
                    } else {
                        myLooper = threadUse.getLooper();
                    }
                }
            }
        } else {
            // No thread was found, so the main looper is used and the session is built with a null
            // thread.
            myLooper = Looper.getMainLooper();
        }
        if (myLooper == null) {
            // Still no looper: the dead thread leaves both pools and is replaced by an untracked
            // thread named new_create at default priority.
            busyThreads.removeAll(Collections.singleton(threadUse));
            idleThreads.removeAll(Collections.singleton(threadUse));
            threadUse = new HandlerThread("new_create");
            threadUse.start();
        }
        // This owner is passed as the session's ThreadBinder, the interface that releaseThread
        // implements.
        return new PlaySession(context, threadUse, info, this, renderConfig);
    }

    /**
     * 闲置与忙碌线程总数小于 maxPoolSize 时可再创建线程。
     */
    private boolean canCreateThread() {
        // Example: maxPoolSize 4 with 1 idle and 2 busy threads gives 1, so one more thread may
        // start.
        return options.maxPoolSize - (idleThreads.size() + busyThreads.size()) > 0;
    }

    /**
     * 回收会话到池中。
     * <p>开关打开且会话不活跃时直接停止并释放，返回 false；否则加入池中，返回 true。</p>
     */
    private boolean recycleSession(PlaySession e) {
        if (e == null) return false;

        // 不活跃的会话直接释放（开关控制）
        if (PlayerPreloadFeatureFlags.releaseInactiveOnRecycle() && !e.isActive) {
            // When this flag is on, inactive sessions are not pooled, and the false result tells
            // callers not to recycle the session further.
            e.stop();
            e.release();
            return false;
        }

        // disableSRRecycle → 释放超分
        if (PlayerExperiments.getSettings().disableSRRecycle) {
            // When this setting is on, super-resolution is dropped from sessions entering the
            // pool.
            e.core.releaseSuperResolution();
        }

        PlayerPreloadFeatureFlags.poolRecycleEnabled();
        // cachedSessions must be non-null; this method enforces no size limit.
        cachedSessions.add(e);
        return true;

    }

    /**
     * 按 corePoolSize 创建并启动播放线程，放入闲置池。
     */
    private void createPlayThreads() {
        for (int i = 0; i < options.corePoolSize; i++) {
            try {
                // Names run from play_thread_0 to one below corePoolSize. Each call appends to
                // idleThreads without clearing it first.
                HandlerThread threadUse = new HandlerThread("play_thread_" + i, threadPriority);
                threadUse.start();
                idleThreads.add(threadUse);
            } catch (Exception e) {
            }
        }
        System.currentTimeMillis();
    }

    /**
     * 停止加速系统。清理 handler/thread/flag。
     * 由开关控制。
     */
    private void stopAccelerate() {
        // Like clearAccelerate, this quits the thread. It takes no lock itself; its callers here
        // already hold lock.
        if (PlayerPreloadFeatureFlags.clearAccelerateEnabled()) {
            // While the flag is off, nothing is cleared: the thread keeps running and accelerating
            // stays as it was.
            accelerateHandler = null;
            if (accelerateThread != null) {
                accelerateThread.quitSafely();
            }
            accelerateThread = null;
            accelerating = false;
            accelerateReady = false;
        }
    }

    /**
     * 清除加速状态。synchronized 设置 handler/thread/flag。
     */
    private void clearAccelerate() {
        // The thread is quit with quitSafely and dropped.
        synchronized (lock) {
            // Unlike stopAccelerate, this clears whatever the flag says; callers do the flag check
            // themselves.
            accelerateHandler = null;
            if (accelerateThread != null) {
                accelerateThread.quitSafely();
            }
            accelerateThread = null;
            accelerating = false;
            accelerateReady = false;
        }
    }

    /**
     * 为会话设置 surface、状态监听并 prepare；b 为 true 时加入活跃列表。
     */
    private void bindSession(PlaySession session, EventPayload info, PlayInfo playInfoSource, boolean b) {
        if (session == null || info == null) return;
        // The surface is applied only when the payload has one, so a session keeps any surface it
        // already had.
        if (info.surface != null) {
            session.setSurface(info.surface);
        }
        session.setStatusListener(playInfoSource);
        session.prepare(info);

        if (b && !activeSessions.contains(session)) {
            activeSessions.add(session);
        }
        // As in playWithListener, scheduling happens unless the payload defers it.
        if (!info.deferRelease) {
            release();
        }

    }

    /** 获取活跃会话列表。 */
    @Override
    public List<PlaySession> getPlayerList() {
        // Returns the live list, not a copy, so a caller's changes affect releaseThread's
        // shared-thread check.
        return activeSessions;
    }
}
