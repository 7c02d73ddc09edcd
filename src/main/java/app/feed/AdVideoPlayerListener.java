/*
 * Forwards video player callbacks as named UI events to the Lynx video UI that the owner's
 * viewsById map holds under the same tag. Each handler sends nothing when the tag is unknown, the
 * referenced UI is gone, or the UI has no context or event sender. Play and stop also toggle the
 * UI's disabled flag. Time updates convert position to a percentage of duration. Seek, load start,
 * mute, pre-render, repeat, reset, buffer end, seekable and volume callbacks are ignored.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.videolite.LynxVideoFeedUI;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class AdVideoPlayerListener implements BannerHost {

	/**
	 * Supplies viewsById, which maps player tags to references of the UI objects to notify.
	 */
	public VideoFeedManager owner;

	public AdVideoPlayerListener(VideoFeedManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onStop(String eventTrackTag, JSONObject jSONObject, PlaySessionParams playerParams2) {
		// Looks up the UI by tag; an unknown tag or a cleared reference makes this call a no-op.
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			// Cast to LynxVideoFeedUI because the disabled flag lives there; another UI type under
			// this tag would throw ClassCastException.
			LynxVideoFeedUI lynxVideoFeedUI = (LynxVideoFeedUI) reference.get();
			if (lynxVideoFeedUI != null) {
				// Stop clears disabled and play sets it; pause leaves it unchanged.
				lynxVideoFeedUI.disabled = false;
				HostContext mContext = lynxVideoFeedUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						sender.send(new InputEvent(lynxVideoFeedUI.getSign(), "stop"));
					}
				}
			}
		}
	}

	@Override
	public final void onPlay(String eventTrackTag, PlaySessionParams playerParams2) {
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			LynxVideoFeedUI lynxVideoFeedUI = (LynxVideoFeedUI) reference.get();
			if (lynxVideoFeedUI != null) {
				lynxVideoFeedUI.disabled = true;
				HostContext mContext = lynxVideoFeedUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						sender.send(new InputEvent(lynxVideoFeedUI.getSign(), "play"));
					}
				}
			}
		}
	}

	@Override
	public final void onPause(String eventTrackTag) {
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			// This handler and the later ones accept any LynxBaseUI, since they only need its sign
			// and context.
			LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
			if (baseTextUI != null) {
				HostContext mContext = baseTextUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						sender.send(new InputEvent(baseTextUI.getSign(), "pause"));
					}
				}
			}
		}
	}

	@Override
	public final void onBufferingChange(String eventTrackTag, long playCount, int percent) {
		InputEvent bufferEvent;
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
			if (baseTextUI != null) {
				HostContext mContext = baseTextUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						(bufferEvent = new InputEvent(baseTextUI.getSign(), "bufferingchange")).put("percent", Integer.valueOf(percent));
						// Carries percent as an Integer; for example, 45 means 45 percent
						// buffered.
						sender.send(bufferEvent);
					}
				}
			}
		}
	}

	@Override
	public final void onPlayEnded(String eventTrackTag, int playCount) {
		InputEvent bufferEvent;
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
			if (baseTextUI != null) {
				HostContext mContext = baseTextUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						(bufferEvent = new InputEvent(baseTextUI.getSign(), "ended")).put("playCount", Integer.valueOf(playCount));
						// The ended event carries the player's playCount.
						sender.send(bufferEvent);
					}
				}
			}
		}
	}

	@Override
	public final void onTimeUpdate(String eventTrackTag, long currentPosition, long playDuration) {
		InputEvent sparkTimeUpdateEvent;
		LynxBaseUI capture;
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) capture = (LynxBaseUI) reference.get();
		else capture = null;
		Number progress;
		// A zero duration reports 0 progress instead of dividing by zero.
		if (playDuration == 0) {
			progress = (Number) Integer.valueOf(0);
		} else {
			// Float percentage: position 30000 of duration 120000 gives 30000 * 100 / 120000 =
			// 25.0.
			progress = currentPosition * 100f / ((float) playDuration);
		}
		if (capture != null) {
			HostContext mContext = capture.mContext;
			if (mContext != null) {
				UiEventSender sender = mContext.eventSender;
				if (sender != null) {
					(sparkTimeUpdateEvent = new InputEvent(capture.getSign(), "timeupdate")).put("current", progress);
					// current holds the percentage rather than the raw position, and number holds
					// the duration.
					sparkTimeUpdateEvent.put("number", Long.valueOf(playDuration));
					sender.send(sparkTimeUpdateEvent);
				}
			}
		}
	}

	@Override
	public final void onSeek(long j) {
	}

	@Override
	public final void onError(String videoId, PlayError playError, PlaySessionParams playerParams2) {
		// Null errors are dropped; the lookup happens only for a real error.
		if (playError != null) {
			Reference reference = owner.viewsById.get(videoId);
			if (reference != null) {
				LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
				if (baseTextUI != null) {
					HostContext mContext = baseTextUI.mContext;
					if (mContext != null) {
						UiEventSender sender = mContext.eventSender;
						if (sender != null) {
							InputEvent errorEvent = new InputEvent(baseTextUI.getSign(), "error");
							// The error event sends url as null, the error's code as errorCode and
							// its toString text as errorMsg.
							errorEvent.put("url", null);
							errorEvent.put("errorCode", Integer.valueOf(playError.code));
							errorEvent.put("errorMsg", playError.toString());
							sender.send(errorEvent);
						}
					}
				}
			}
		}
	}

	@Override
	public final void onFirstFrame(String eventTrackTag, CacheInfo firstFrameInfo) {
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
			if (baseTextUI != null) {
				HostContext mContext = baseTextUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						sender.send(new InputEvent(baseTextUI.getSign(), "firstframe"));
					}
				}
			}
		}
	}

	@Override
	public final void onLoadStart(String str, PlaySessionParams playerParams2) {
	}

	@Override
	public final void onMuteChange(String str, boolean z) {
	}

	@Override
	public final void onPreRenderReady(String str) {
	}

	@Override
	public final void onPrepared(String eventTrackTag) {
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
			if (baseTextUI != null) {
				HostContext mContext = baseTextUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						sender.send(new InputEvent(baseTextUI.getSign(), "prepared"));
					}
				}
			}
		}
	}

	@Override
	public final void onRelease(String eventTrackTag) {
		Reference reference = owner.viewsById.get(eventTrackTag);
		if (reference != null) {
			LynxBaseUI baseTextUI = (LynxBaseUI) reference.get();
			if (baseTextUI != null) {
				HostContext mContext = baseTextUI.mContext;
				if (mContext != null) {
					UiEventSender sender = mContext.eventSender;
					if (sender != null) {
						sender.send(new InputEvent(baseTextUI.getSign(), "release"));
					}
				}
			}
		}
	}

	@Override
	public final void onRepeat(String str, PlaySessionParams playerParams2) {
	}

	@Override
	public final void onReset(String str, PlaySessionParams playerParams2) {
	}

	@Override
	public final void onBufferEnd(String str) {
	}

	@Override
	public final void onSeekable(String str, boolean z, PlaySessionParams playerParams2) {
	}

	@Override
	public final void onVolumeChange(String str, PlaySessionParams playerParams2) {
	}
}
