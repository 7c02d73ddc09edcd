/*
 * Drives one player session from any thread by turning calls into numbered messages for a
 * PlayHandler on the given HandlerThread's looper, or on the main looper when no thread is given.
 * The session owns a core, a SyncedStateCallback that the handler also receives, and copies the
 * current source's key, type and size so callers can match the session against new sources. UI
 * notifications go to a listener that an experiment flag makes weak or strong, and some of them
 * are posted through a separate main-thread handler. Once release has set isReleasing, prepare
 * queues nothing more, because release clears the queue and leaves only message 7.
 */
package app.feed;

import lambdas.PreparePlayRunnable;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.model.PlayerSessionThreadPriorityConfig;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class PlaySession {

	public BaseDialog core;
	public PlayHandler messageHandler;
	public HandlerThread thread;
	public Handler handler;
	public EventPayload source;
	public OnUIPlayListener listener;
	/**
	 * Used in place of listener when useWeakListener is on; setListener and getListener pick
	 * between the two by that same flag.
	 */
	public WeakReference<OnUIPlayListener> weakListener;
	public String key;
	public String tag;
	public volatile int type;
	public int width;
	public int height;
	/**
	 * SessionHandler sets this after its pre-render prepare, so that session is prepared only
	 * once.
	 */
	public boolean isStarted;
	public boolean isLoaded;
	public boolean isReleasing;
	public boolean isReleased;
	public PlayInfo statusListener;
	public volatile boolean isActive = true;
	public AtomicInteger refCount = new AtomicInteger(0);

	/**
	 * The source may be null; key, type and size then keep their defaults until prepare. The
	 * binder reaches the message handler only through SessionStartTask.
	 */
	public PlaySession(DecodeOptions pageType, HandlerThread thread,
			EventPayload source, ThreadBinder binder, PlayerRenderListener config) {
		SyncedStateCallback cb = new SyncedStateCallback(this, pageType);
		cb.config = config;
		this.core = cb;
		this.thread = thread;
		this.source = source;
		this.isStarted = false;
		this.isLoaded = false;
		if (this.source != null) {
			this.key = this.source.key;
			this.type = this.source.type;
			this.width = this.source.width;
			this.height = this.source.height;
		}
		Looper looper;
		// UI callbacks are posted either to the shared FrontOfQueueHandlerHolder.mainExecutor or
		// to a new handler on the main looper, whatever thread the session itself uses.
		if (PlayerExperimentConfigProvider.useSharedMainHandler()) {
			this.handler = FrontOfQueueHandlerHolder.mainExecutor;
		} else {
			this.handler = new LooperHandler(Looper.getMainLooper());
		}

		if (thread == null) {
			looper = Looper.getMainLooper();
		} else {
			looper = thread.getLooper();
		}
		this.messageHandler = new PlayHandler(
				new SessionStartTask(this, binder), looper, this.core);
	}

	/**
	 * Acts only in threadPriorityMode 1, and only on a HandlerThread that has a looper, is not the
	 * main looper and has a positive id; any exception from Process.setThreadPriority is ignored.
	 */
	private void setThreadPriority(int priority) {
		if (1 != PlayerExperimentConfigProvider.threadPriorityMode())
			return;

		HandlerThread ht = this.thread;
		if (ht == null)
			return;
		Looper linkedLooper = ht.getLooper();
		if (linkedLooper == null)
			return;
		if (this.thread.getLooper() == Looper.getMainLooper())
			return;
		int threadId = thread.getThreadId();
		if (threadId <= 0)
			return;
		try {
			android.os.Process.setThreadPriority(threadId, priority);
		} catch (Exception e) {
		}
	}

	private void traceMessage(int msgType, Message msg) {
		HandlerThread linkedThread = thread;
		if (linkedThread == null || linkedThread.getLooper() == null) {
			return;
		}
		if (linkedThread.getLooper() != Looper.getMainLooper()) {
			linkedThread.getThreadId();
		}
	}

	/**
	 * Calls onStopPlay with the current key on the caller's thread, then queues message 6 for the
	 * session handler.
	 */
	private void notifyStop() {
		if (PlayerExperimentConfigProvider.logStackTraces()) {
			android.util.Log.getStackTraceString(new Throwable());
		}
		if (PlayerExperimentConfigProvider.useWeakListener()) {
			WeakReference weakRef = this.weakListener;
			if (weakRef != null) {
				OnUIPlayListener listener = (OnUIPlayListener) weakRef.get();
				if (listener != null) {
					listener.onStopPlay(key);
				}
			}
		} else {
			OnUIPlayListener listener = this.listener;
			if (listener != null) {
				listener.onStopPlay(key);
			}
		}
		this.messageHandler.sendEmptyMessage(6);
	}

	/**
	 * With runOnHandler set, the task is queued as message 255, and get returns at once
	 * without waiting for the handler to run it. Otherwise the task runs on the caller's thread
	 * through core. With no core, only get is returned.
	 */
	public final <T> T runTask(PlayerCommandTask<T> paramBusiness) {
		if (paramBusiness.runOnHandler) {
			Message msg = this.messageHandler.obtainMessage(255, paramBusiness);
			this.messageHandler.sendMessage(msg);
			return paramBusiness.get();
		}
		if (this.core == null) {
			return paramBusiness.get();
		}
		return core.runTask(paramBusiness);
	}

	public void sendStart() {
		this.messageHandler.sendEmptyMessage(16);
	}

	public final void setVolume(float left, float right) {
		// Both channel volumes travel as one Pair in message 9.
		this.messageHandler.obtainMessage(9, new Pair(Float.valueOf(left), Float.valueOf(right))).sendToTarget();
	}

	public final void setPrepareCallback(LogSource callback) {
		this.core.prepareCallback = callback;
	}

	public final void setConfig(ConfigHolder config) {
		this.core.setConfig(config);
	}

	public final void setRenderCallback(PlayerRequest renderCallback) {
		// Stored on core and, when core already has a player, handed to that player at once as
		// well.
		BaseDialogPage core = this.core;
		core.renderCallback = renderCallback;
		if (core.player != null)
			core.player.setRenderCallback(renderCallback);
	}

	public final void setStatusListener(final PlayInfo statusListener) {
		// prepare reads this copy to record its start time; core gets the same listener.
		this.statusListener = statusListener;
		BaseDialogPage core = this.core;
		if (core != null) {
			core.statusListener = statusListener;
		}
	}

	public final void sendMessageTask(MessageTask paramRunnable) {
		// Does nothing when core is null; otherwise the task is queued as message 18 with arg1 set
		// to 2.
		if (this.core != null) {
			Message localMessage = new Message();
			localMessage.what = 18;
			localMessage.arg1 = 2;
			localMessage.obj = paramRunnable;
			this.messageHandler.sendMessage(localMessage);
		}
	}

	public final void setSurfaceConfig(EventBatchSink surfaceConfig) {
		this.core.setSurfaceConfig(surfaceConfig);
	}

	/**
	 * paramVideoInfo must be non-null, since its fields are read as soon as it replaces source.
	 */
	public final void prepare(EventPayload paramVideoInfo) {
		boolean autoplay = false;
		EventPayload currentSource = this.source;
		// Autoplay case: the current source was pre-rendered and the new one has the same key but
		// is not pre-rendered. For example, current key "a" with preRender true and new key "a"
		// with preRender false: preparedState carries over, and autoplay is passed as true to the
		// UI callback.
		if (currentSource != null && currentSource.preRender) {
			if (paramVideoInfo != null && !paramVideoInfo.preRender) {
				if (TextUtils.equals(paramVideoInfo.key, currentSource.key)) {
					paramVideoInfo.preparedState = currentSource.preparedState;
					autoplay = true;
				}
			}
		}
		this.source = paramVideoInfo;
		this.source.isReused = false;
		this.isLoaded = false;
		this.key = paramVideoInfo.key;
		this.type = source.type;
		this.width = source.width;
		this.height = source.height;
		// The source fields above are replaced in every case; the rest of the method, including
		// the prepare message, is skipped once release has begun.
		if (this.source != null && !this.isReleasing && !this.isReleased) {
			// A pre-render with usePrePreparePriority takes the preprepareStory priority; every
			// other prepare takes prepareStory.
			if (this.source.preRender && source.usePrePreparePriority) {
				if (1 == PlayerExperimentConfigProvider.threadPriorityMode()) {
					PlayerSessionThreadPriorityConfig localPlayerSessionThreadPriorityConfig = PlayerExperimentConfigProvider
							.threadPriorityConfig();
					if (localPlayerSessionThreadPriorityConfig != null) {
						setThreadPriority(localPlayerSessionThreadPriorityConfig.preprepareStory);
					}
				} else {
					setThreadPriority(10);
				}
			} else if (1 == PlayerExperimentConfigProvider.threadPriorityMode()) {
				PlayerSessionThreadPriorityConfig localPlayerSessionThreadPriorityConfig = PlayerExperimentConfigProvider
						.threadPriorityConfig();
				if (localPlayerSessionThreadPriorityConfig != null) {
					setThreadPriority(localPlayerSessionThreadPriorityConfig.prepareStory);
				}
			} else {
				setThreadPriority(0);
			}
			long now = System.currentTimeMillis();
			long elapsed = SystemClock.elapsedRealtime();
			String tTPlayerDataLoader;
			if (this.source.dataLoader == null) {
				tTPlayerDataLoader = null;
			} else {
				tTPlayerDataLoader = this.source.dataLoader.getName();
			}
			// Only a non-pre-render prepare with a non-empty key records its wall-clock time,
			// under code 2.
			if (!this.source.preRender) {
				if ((this.statusListener != null)
						&& (!TextUtils.isEmpty(this.key)) && (now > 0L)) {
					this.statusListener.record(this.key, 2, now);
				}
			}
			this.messageHandler.removeCallbacks(null);
			// The UI callback carries the player info, the data loader name and both clock
			// readings; its last argument is 0 on the weak-listener path and 1 on the strong one.
			if (this.source.notifyUiOnPrepare) {
				if (PlayerExperimentConfigProvider.useWeakListener()) {
					if (this.weakListener != null) {
						PlaySessionParams eventCallback = new PlaySessionParams(
								this.key);
						eventCallback.playerInfo = this.core
								.getPlayerInfo();
						eventCallback.setDataLoaderName(tTPlayerDataLoader);
						this.handler.post(new PreparePlayRunnable(this, eventCallback, now,
								elapsed, autoplay, 0));
					}
				} else if (this.listener != null) {
					PlaySessionParams eventCallback = new PlaySessionParams(
							this.key);
					eventCallback.playerInfo = this.core
							.getPlayerInfo();
					eventCallback.setDataLoaderName(tTPlayerDataLoader);
					this.handler.post(new PreparePlayRunnable(this, eventCallback, now,
							elapsed, autoplay, 1));
				}
			}
			// Hands the new source to the session handler as message 1.
			this.messageHandler
					.obtainMessage(1, this.source).sendToTarget();
		}
	}

	public final void setListener(OnUIPlayListener listener) {
		if (PlayerExperimentConfigProvider.useWeakListener())
			this.weakListener = new WeakReference<OnUIPlayListener>(listener);
		else
			this.listener = listener;

		// core always keeps a strong reference, whichever way the session itself holds the
		// listener.
		core.uiPlayListener = listener;
	}

	public final void setSurface(Surface surface) {
		// With asyncSetSurface on, the surface goes through message 21 to the session thread;
		// otherwise core sets it on the caller's thread.
		if (PlayerExperimentConfigProvider.asyncSetSurface())
			this.messageHandler.obtainMessage(21, surface).sendToTarget();
		else
			this.core.setSurface(surface);
	}

	public boolean isSharedThread() {
		return false;
	}

	public final void acquire() {
		this.refCount.incrementAndGet();
	}

	public final void resetRefs() {
		this.refCount.set(0);
	}

	/**
	 * Detaches a pooled session that cannot serve the current play from its UI listener, so it no
	 * longer reports to a view it does not play for. It stays in the pool.
	 */
	public final void detach() {
		setListener(null);
	}

	public final boolean isSourceNull() {
		return this.source == null;
	}

	public final void sendFlush() {
		this.messageHandler.sendEmptyMessage(20);
	}

	public final boolean isInitialized() {
		BaseDialogPage core = this.core;
		// A session whose core has no player yet counts as not initialized.
		if (core.player != null)
			return core.player.isInitialized();
		return false;
	}

	public final void cancelPending() {
		// Drops any message 12 still waiting in the queue.
		this.messageHandler.removeMessages(12);
	}

	public final void stop() {
		// Message 6 from notifyStop is queued before message 17, and pending 12 messages are
		// removed in between.
		notifyStop();
		cancelPending();
		this.messageHandler.sendEmptyMessage(17);
	}

	public final void recycle() {
		Message localMessage = this.messageHandler.obtainMessage(17);
		// In async release mode the message carries Boolean true as its obj.
		if (1 == PlayerExperimentConfigProvider.asyncReleaseMode())
			localMessage.obj = Boolean.valueOf(true);
		// In threadPriorityMode 1 the thread takes the recycleStory priority before the stop work
		// is queued.
		if (1 == PlayerExperimentConfigProvider.threadPriorityMode()) {
			PlayerSessionThreadPriorityConfig localPlayerSessionThreadPriorityConfig = PlayerExperimentConfigProvider
					.threadPriorityConfig();
			if (localPlayerSessionThreadPriorityConfig != null) {
				setThreadPriority(localPlayerSessionThreadPriorityConfig.recycleStory);
			}
		} else {
			traceMessage(4, localMessage);
		}
		notifyStop();
		cancelPending();
		localMessage.sendToTarget();
	}

	public final void release() {
		if (PlayerExperimentConfigProvider.logStackTraces())
			android.util.Log.getStackTraceString(new Throwable());
		Message localMessage = this.messageHandler.obtainMessage(7);
		if (1 == PlayerExperimentConfigProvider.asyncReleaseMode())
			localMessage.obj = Boolean.valueOf(true);
		if (1 == PlayerExperimentConfigProvider.threadPriorityMode()) {
			PlayerSessionThreadPriorityConfig localPlayerSessionThreadPriorityConfig = PlayerExperimentConfigProvider
					.threadPriorityConfig();
			if (localPlayerSessionThreadPriorityConfig != null)
				setThreadPriority(localPlayerSessionThreadPriorityConfig.releaseStory);
		} else {
			traceMessage(3, localMessage);
		}
		// core is marked releasing before the queue is cleared.
		this.core.setReleasing(true);
		// Clears everything still queued, such as messages 6 and 17 from a stop just before, so
		// message 7 is the only one left; isReleasing is set only after that message is sent.
		this.messageHandler.removeCallbacksAndMessages(null);
		localMessage.sendToTarget();
		this.isReleasing = true;
	}

	public final OnUIPlayListener getListener() {
		// Reads the same field that setListener wrote under the same flag; a weak listener that
		// has been collected gives null.
		if (PlayerExperimentConfigProvider.useWeakListener()) {
			WeakReference localWeakReference = this.weakListener;
			if (localWeakReference == null) {
				return null;
			}
			return (OnUIPlayListener) localWeakReference.get();
		}
		return this.listener;
	}

	public String toString() {
		return String.format(
				"PlaySession{this=%s, key=%s, mIsReleasing=%s, mIsReleased=%s}",
				new Object[] { super.toString(), this.key,
						Boolean.valueOf(this.isReleasing),
						Boolean.valueOf(this.isReleased) });
	}
}
