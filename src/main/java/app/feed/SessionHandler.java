/*
 * Runs a single pre-render session from its own HandlerThread using three messages: 1 creates the
 * session, 2 creates it if needed and prepares a video for pre-render, and 3 stops and releases
 * it. Messages 1 and 2 check the owner's accelerating flag and the current session under
 * owner.lock, and both are ignored once message 3 has set isStoppedFlag. The session's player
 * thread is owner.accelerateThread.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public final class SessionHandler extends Handler {

	public final SessionOwner owner;
	public volatile PreRenderSession session;
	public volatile boolean isReleasedFlag;
	public volatile boolean isStoppedFlag;

	public SessionHandler(SessionOwner paramAccelerateHandler,
			HandlerThread paramHandlerThread) {
		super(paramHandlerThread.getLooper());
		this.owner = paramAccelerateHandler;
	}

	private void createSession(PlayerRequest callback) {
		// The experiment flag replaces the owner's context with TT_CONFIG_OPT.
		DecodeOptions pageType = PlayerExperimentConfigProvider.useConfigOptPageType() ? DecodeOptions.TT_CONFIG_OPT
				: this.owner.context;
		PreRenderSession preRenderSession = new PreRenderSession(pageType,
				this.owner.accelerateThread, new SafeThreadQuitter(),
				this.owner.renderConfig);
		this.session = preRenderSession;
		this.session.setRenderCallback(callback);
		// Start is queued before the optional flush on the same session handler, so the two run in
		// that order.
		this.session.sendStart();
		if (PlayerExperimentConfigProvider.preRenderFlushEnabled()) {
			this.session.sendFlush();
		}
	}

	public final PreRenderSession getSession() {
		if (this.isReleasedFlag) {
			return null;
		}
		return this.session;
	}

	/**
	 * Message 3 is sent only while no earlier one has been handled.
	 */
	public final void stopPending() {
		if (!this.isStoppedFlag) {
			sendEmptyMessage(3);
		}
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (this.isStoppedFlag) {
				return;
			}
			synchronized (this.owner.lock) {
				if ((this.isReleasedFlag) || (this.owner.accelerating)
						|| (this.session != null)) {
					return;
				}
				createSession((message.obj instanceof PlayerRequest) ? (PlayerRequest) message.obj
						: null);
			}
			return;
		case 2:
			if (this.isStoppedFlag) {
				return;
			}
			synchronized (this.owner.lock) {
				if ((this.isReleasedFlag) || (this.owner.accelerating)
						|| ((this.session != null) && (this.session.isStarted))) {
					return;
				}
				if (this.session == null) {
					createSession(null);
				}
				if (message.obj instanceof EventPayload) {
					EventPayload video = (EventPayload) message.obj;
					PlayInfo playListener = video.statusListener;
					// Only a session that has not started and whose key differs from the video's
					// takes the prepare; isStarted then makes any later message 2 return early.
					if ((this.session != null)
							&& (!this.session.isReleasing)
							&& (!this.session.isReleased)
							&& (!this.session.isStarted)
							&& (!TextUtils.equals(video.key,
									this.session.key))) {
						if (video.uiPlayListener != null) {
							this.session.setListener(video.uiPlayListener);
						}
						video.preRender = true;
						this.session.setStatusListener(playListener);
						this.session.prepare(video);
						this.session.isStarted = true;
					}
				}
			}
			return;
		// With no session, a main-thread runnable is posted instead; in both cases isStoppedFlag
		// then blocks messages 1 and 2.
		case 3:
			if (this.session != null) {
				this.session.stop();
				this.session.release();
				this.session = null;
			} else {
				new LooperHandler(Looper.getMainLooper())
						.post(new ARunnableS2S0100000_1(this, 289));
			}
			this.isStoppedFlag = true;
			return;
		default:
			return;
		}
	}
}
