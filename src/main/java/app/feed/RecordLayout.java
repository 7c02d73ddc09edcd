/*
 * Turns touches on a record button into start, stop, reset, cancel and scale callbacks on a
 * RecordListener, driven by a state machine held in status and, in combined mode, combineMode.
 * handleTouch picks the meaning of a press from mode: mode 0 records while the finger is down;
 * mode 3 keeps recording after a short tap until the next press, or stops on release after a
 * longer hold; other modes fall through to the platform click handling that runs clickListener.
 * Steps that depend on time, such as status 2 to 3, 4 back to 1, or finishing a mode switch,
 * happen in dispatchDraw, which keeps invalidating so it runs again on the next frame. setMode
 * changes mode through a transition status that dispatchDraw resolves about 300 ms later.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creativetool.record.view.RecordLayoutIdleRunnable;
import com.ss.android.ugc.aweme.creativetool.record.view.RecordLayoutScaleResetRunnable;

public class RecordLayout extends FrameLayout implements View.OnTouchListener {

    /**
     * downX/downY are view-relative and downRawX/downRawY are screen coordinates of the last
     * press; the combined-mode drag distance uses the raw pair.
     */
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    /**
     * Drag offset from the press point, cleared on reset and eased back to 0 by dispatchDraw while
     * status is 4.
     */
    public float offsetX;
    public float offsetY;

    /**
     * 110 dp in pixels: measureSize falls back to it, and half of it is the drag distance that
     * turns a combined-mode press into a held recording.
     */
    public final int minSize;

    /**
     * Only 0, 1 and 3 are branched on; setMode maps 4 to 3, and dispatchDraw rewrites this field
     * when a 6, 7 or 8 status ends.
     */
    public int mode = 3;
    /**
     * 0 right after start, 2 once a press lasts 350 ms or drags far enough, then 1 after another
     * 200 ms; release stops recording only when it isn't 0.
     */
    public int combineMode;
    /**
     * 1 idle, 2 just started, 3 recording, 4 stopping, and 6, 7 or 8 for a pending switch to mode
     * 1, 3 or 0.
     */
    public int status = 1;
    public int previousStatus = -1;
    public int currentScaleMode;

    /**
     * Raw value last given to setMode, 4 included; previousStatus keeps the one before so that a
     * repeated value skips the switch.
     */
    public int recordStatus = 3;
    /**
     * -1 means nothing is queued for restorePendingMode.
     */
    public int pendingMode = -1;
    public int[] location = new int[]{0, 0};
    /**
     * Set when a combined-mode press ends within 350 ms while recording: recording goes on with no
     * finger down, dispatchDraw won't move combineMode to 2, and the next press stops it.
     */
    public boolean isHoldActive = false;

    public boolean canTouch = true;
    public boolean isFlashOn;
    public boolean isRecordable = true;
    /**
     * When set, a tap from idle plays scaleUp, which calls onCancel, instead of starting a
     * recording.
     */
    public boolean clickEnabled;

    public MediaSession mediaSession;

    public long statusChangeTime;
    public long combineChangeTime;
    public long combineDownTime;
    /**
     * These two use wall-clock time while status and combine times use uptimeMillis, so each is
     * compared only with its own clock.
     */
    public long lastClickTime;
    public long lastUpTime;

    /**
     * Never null: setRecordListener puts an EmptyRecordListener back for null.
     */
    public RecordListener recordListener = new EmptyRecordListener();

    public boolean hasMoveScaled;
    public boolean isTouchBusy = false;
    /** The recording progress the button shows; RecordButtonListener.onReset sets it back to 0. */
    public int progress;
    /** Set by RecordStateDelegate between a passed-on start and its stop. */
    public boolean isRecording;

    /**
     * Installed by setMode, but reached only when mode is neither 0 nor 3, since handleTouch
     * handles those itself; from idle a tap starts unless isReady() returns true, and in 2 or 3 it
     * stops.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (status == 1) {
                if (recordListener.isReady()) return;

                if (clickEnabled) {
                    scaleUp();
                } else {
                    setStatus(2);
                    invalidateSafely(RecordLayout.this);
                    recordListener.onStart();
                }
            } else if (status == 3 || status == 2) {
                if (isRecordable) {
                    setStatus(4);
                    recordListener.onStop();
                }
            }
        }
    };

    public RecordLayout(Context context, AttributeSet attr) {
        this(context, attr, (byte) 0);
    }

    public RecordLayout(Context context, AttributeSet attr, byte b) {
        super(context, attr, 0);
        this.minSize = (int) ScreenUtils.dpToPx(getContext(), 110.0f);
        new RectF();

        // onTouch returns false, so events still reach onTouchEvent and handleTouch.
        setOnTouchListener(this);
    }

    /**
     * forceEvent marks the synthetic events from simulateTap: they skip the canTouch gate and the
     * 200 ms double-press filter and leave lastClickTime alone. Returns true when the event is
     * consumed.
     */
    private boolean handleTouch(MotionEvent motionEvent, boolean forceEvent) {
        int action;

        // With touch turned off the event isn't consumed, so views behind can take it.
        if (!canTouch && !forceEvent) return false;

        if (!isEnabled()) {
            if (recordListener != null) motionEvent.getAction();
            return true;
        }

        action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN && !forceEvent) {
            // A second real press within 200 ms is swallowed: a press at 1000 ms followed by one
            // at 1150 ms is ignored, and lastClickTime stays 1000.
            if (System.currentTimeMillis() - lastClickTime < 200L) return true;
            lastClickTime = System.currentTimeMillis();
        }

        // second pointer going down / up
        if (action == 261) {
            // The scale and reset callbacks below run only for currentScaleMode 0 or 1, so 2 turns
            // them off.
            currentScaleMode = 1;
        } else if (action == 517) {
            currentScaleMode = 2;
        }

        // mode == MODE_COMBINE_SHOOT
        if (mode == 3) {
            long currentTime = SystemClock.uptimeMillis();

            CreativeToolLog.debug("RecordLayout, onTouchEvent , mMode == MODE_COMBINE_SHOOT , action : " +
                    action + " , status : " + status + " , mCombineMode : " + combineMode);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    combineDownTime = SystemClock.uptimeMillis();
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    downRawX = motionEvent.getRawX();
                    downRawY = motionEvent.getRawY();
                    if (status == 1) {
                        isTouchBusy = false;
                        CreativeToolLog.debug("RecordLayout, onTouchEvent , mMode == MODE_COMBINE_SHOOT , idle");
                        getLocationOnScreen(location);
                        // With clicks enabled an idle press doesn't start: a
                        // RecordLayoutIdleRunnable is posted for 500 ms later, and the release may
                        // treat the press as a tap.
                        if (clickEnabled) {
                            getHandler().postDelayed(new RecordLayoutIdleRunnable(this), 500L);
                            return true;
                        }
                        recordListener.onStart();
                        setStatus(2);
                    } else if (status == 4) {
                        CreativeToolLog.debug("RecordLayout, onTouchEvent , mMode == MODE_COMBINE_SHOOT , transition idle");
                        MediaSession session = mediaSession;
                        // A press while stopping restarts at once only when a session exists and
                        // isn't prepared; otherwise it is swallowed and dispatchDraw returns to
                        // idle.
                        if (session != null && !session.isPrepared()) {
                            recordListener.onStart();
                            setStatus(2);
                            setCombineStatus(0);
                            isHoldActive = false;
                            offsetX = 0.0f;
                            offsetY = 0.0f;
                            invalidateSafely(this);
                            return true;
                        }
                        return true;
                    } else if (status == 3 || status == 2) {
                        CreativeToolLog.debug("RecordLayout, onTouchEvent , mMode == MODE_COMBINE_SHOOT , recording");

                        // Only a tap-started recording, with combineMode still 0, is stopped by
                        // the next press; a held recording ends on release instead.
                        if (combineMode == 0) {
                            recordListener.onStop();
                            setStatus(4);
                            invalidateSafely(this);
                            return true;
                        }
                        return true;
                    } else {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (status == 3 || status == 2) {
                        if (combineMode == 0) {
                            double dx = motionEvent.getRawX() - downRawX;
                            double dy = motionEvent.getRawY() - downRawY;
                            double delta = Math.sqrt(dx * dx + dy * dy);
                            // Integer division, so a minSize of 330 gives a 165 px threshold.
                            double response = minSize / 2;
                            if (delta > response && !isHoldActive) {
                                setCombineStatus(2);
                            } else if (isHoldActive) {
                                offsetX = 0.0f;
                                offsetY = 0.0f;
                                setHasBeenMoveScaled(false);
                                recordListener.onReset();
                            }
                        } else if (currentScaleMode == 0 || currentScaleMode == 1) {
                            // Y is negated so moving up gives larger values; it is the
                            // view-relative Y, not a distance from the press point.
                            recordListener.onScaleChanged(-motionEvent.getY());
                        }
                    }

                    invalidateSafely(this);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    long appDelta = System.currentTimeMillis() - lastClickTime;
                    // Wall-clock time since the press; under 400 ms, with clicks enabled and
                    // status still idle because the press didn't start, the press counts as a tap.
                    if (appDelta < 400L && clickEnabled && status == 1) {
                        scaleUp();
                        setStatus(1);
                        return true;
                    }

                    if (combineMode == 0) {
                        // currentTime was taken when this event was handled, so for a press at
                        // 1000 ms and release at 1200 ms uptime, 200 < 350 keeps recording
                        // hands-free; a longer press with combineMode still 0 changes nothing
                        // here.
                        if ((status == 3 || status == 2) && (currentTime - combineDownTime < 350L)) {
                            setHasBeenMoveScaled(false);
                            recordListener.onReset();
                            isHoldActive = true;
                            offsetX = 0F;
                            offsetY = 0F;
                            setCombineStatus(0);
                        }
                    } else {
                        // Reset only if the press changed the scale, then stop.
                        if ((currentScaleMode == 0 || currentScaleMode == 1) && hasMoveScaled) {
                            setHasBeenMoveScaled(false);
                            recordListener.onReset();
                        }
                        recordListener.onStop();
                        setStatus(4);
                    }
                    break;
                default:
                    return true;
            }
            invalidateSafely(this);
            return true;
        }

        // A press within 300 ms of the last mode-0 release is swallowed; forced events are
        // filtered here too.
        if (action == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - lastUpTime < 300L) {
            return true;
        }

        if (mode == 0) {
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (currentScaleMode == 0 || currentScaleMode == 1) {
                        if (hasMoveScaled) {
                            setHasBeenMoveScaled(false);
                            recordListener.onReset();
                        }
                    }
                    recordListener.onStop();
                    lastUpTime = System.currentTimeMillis();
                    setStatus(4);
                    invalidateSafely(this);
                    return true;
                case MotionEvent.ACTION_DOWN:
                    boolean isReady = recordListener.isReady();
                    // When isReady() returns true the press isn't consumed, so the rest of the
                    // gesture isn't delivered to this view.
                    if (!isReady) {
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        recordListener.onStart();
                        setStatus(2);
                        invalidateSafely(this);
                    }
                    return !isReady;
                case MotionEvent.ACTION_MOVE:
                    offsetX = motionEvent.getX() - downX;
                    offsetY = motionEvent.getY() - downY;
                    if (currentScaleMode == 0 || currentScaleMode == 1) {
                        recordListener.onScaleChanged(-motionEvent.getY());
                        motionEvent.getY();
                    }
                    return true;
            }
            return false;
        }

        // Other modes use the platform handling, which raises clicks through clickListener.
        requestFocus();
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Grows the view to 1.2x over 100 ms and runs RecordLayoutScaleResetRunnable when the
     * animation ends; onCancel is called right away, not after the animation.
     */
    public final void scaleUp() {
        animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(100L)
                .withEndAction(new RecordLayoutScaleResetRunnable(this))
                .start();
        recordListener.onCancel();
    }

    private void setCombineStatus(int newCombineMode) {
        CreativeToolLog.log("RecordLayout change statusInCombinedMode from " + combineMode + " to " + newCombineMode);
        combineMode = newCombineMode;
        // dispatchDraw's 200 ms step from combineMode 2 to 1 counts from this stamp.
        combineChangeTime = SystemClock.uptimeMillis();
    }

    public final void setStatus(int newStatus) {
        CreativeToolLog.log("RecordLayout change status from " + status + " to " + newStatus);
        status = newStatus;
        // Every 300 ms and 1000 ms wait in dispatchDraw counts from this stamp, so calling with
        // the current status still restarts it.
        statusChangeTime = SystemClock.uptimeMillis();
    }

    public void setCurrentScaleMode(int scaleMode) {
        currentScaleMode = scaleMode;
    }

    /**
     * Applies a queued mode, then moves a recording status to 4 without calling onStop;
     * dispatchDraw brings it to idle 300 ms later.
     */
    public final void restorePendingMode() {
        if (pendingMode != -1) {
            mode = pendingMode;
            pendingMode = -1;
            invalidateSafely(this);
        }

        if (status == 3 || status == 2) {
            setStatus(4);
            isFlashOn = false;
        }
    }

    /**
     * The fields are updated on every call, but the click listener and transition status change
     * only when mode differs from the previous raw value; setMode(3) then setMode(4) still
     * switches, although both end in mode 3.
     */
    public final void setMode(int mode, boolean clickEnabled) {
        previousStatus = recordStatus;
        recordStatus = mode;
        this.mode = mode == 4
                ? 3
                : mode;
        this.clickEnabled = clickEnabled;
        isRecordable = true;

        if (mode == previousStatus) {
            return;
        }

        if (mode == 1) {
            // super is called because this class's own setOnClickListener throws.
            super.setOnClickListener(clickListener);
            setStatus(6);
        } else if (mode == 0) {
            super.setOnClickListener(null);
            setStatus(8);
        } else if (mode == 3) {
            super.setOnClickListener(clickListener);
            setStatus(7);
        } else if (mode == 4) {
            super.setOnClickListener(clickListener);
            setStatus(7);
        }

        invalidateSafely(this);
    }

    /**
     * Sends a forced press and release at the pivot with event times 500 ms apart, then recycles
     * both. Both are handled back to back, so in mode 3 with combineMode 0 the release sees under
     * 350 ms of uptime and a recording the press started keeps going.
     */
    public final void simulateTap() {
        long eventTime = (long) SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(eventTime, eventTime, 0, getPivotX(), getPivotY(), 0);
        MotionEvent simulated = MotionEvent.obtain(eventTime + 500, eventTime + 500, MotionEvent.ACTION_UP, getPivotX(), getPivotY(), 0);
        handleTouch(motionEvent, true);
        handleTouch(simulated, true);
        motionEvent.recycle();
        simulated.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // Outside callers can't install listeners; the layout sets its own click listener through
        // super in setMode.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        throw new UnsupportedOperationException();
    }

    public void setCanTouch(Boolean canTouch) {
        // Unboxed, so null throws NullPointerException.
        this.canTouch = canTouch;
    }

    public void setHasBeenMoveScaled(boolean hasBeenMoveScaled) {
        this.hasMoveScaled = hasBeenMoveScaled;
        System.currentTimeMillis();
    }

    public void setRecordListener(RecordListener recordListener) {
        RecordListener delegate = new EmptyRecordListener();
        if (recordListener != null) {
            // Every listener is wrapped. null restores the default empty one.
            delegate = new RecordStateDelegate(this, recordListener);
        }

        this.recordListener = delegate;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced to EXACTLY: an exact spec keeps its size, and any other spec
        // gets minSize, even beyond an AT_MOST limit.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(measureSize(widthMeasureSpec),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measureSize(heightMeasureSpec),
                        View.MeasureSpec.EXACTLY));
    }

    private int measureSize(int measureSpec) {
        int size = minSize;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            size = specSize;
        }
        return size;
    }

    /**
     * Acts as the state machine's per-frame clock: in modes 0, 1 and 3 it invalidates on every
     * frame, even when idle, so the timed steps below keep being checked.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        long currentTime = SystemClock.uptimeMillis();

        // Statuses 6, 7 and 8 wait 300 ms, then settle to idle in mode 1, 3 or 0.
        if (status == 6) {
            if ((currentTime - statusChangeTime) > 300L) {
                setStatus(1);
                mode = 1;
            }

            invalidateSafely(this);
            return;
        }

        if (status == 7) {
            if ((currentTime - statusChangeTime) > 300L) {
                setStatus(1);
                mode = 3;
            }
            invalidateSafely(this);
            return;
        }

        if (status == 8) {
            if ((currentTime - statusChangeTime) > 300L) {
                setStatus(1);
                mode = 0;
            }
            invalidateSafely(this);
            return;
        }

        if (mode == 0) {
            if ((status == 2) && (currentTime - statusChangeTime) > 300L) {
                setStatus(3);
            }
            if (status == 4) {
                if ((currentTime - statusChangeTime) > 300L) {
                    setStatus(1);
                    offsetX = 0.0f;
                    offsetY = 0.0f;
                    invalidateSafely(this);
                } else {
                    // The current offset is multiplied each frame, so the shrink compounds: the
                    // factor is 2/3 at 100 ms and 1/3 at 200 ms, and after 300 ms the offset is
                    // cleared.
                    offsetX = ((1.0f - ((float) (currentTime - statusChangeTime) * 1.0f / 300)) * offsetX);
                    offsetY = ((1.0f - ((float) (currentTime - statusChangeTime) * 1.0f / 300)) * offsetY);
                }
            }
            invalidateSafely(this);
            return;
        }

        if (mode == 1) {
            if ((status == 2) && ((currentTime - statusChangeTime) > 300L)) {
                setStatus(3);
            }
            if ((status == 4) && ((currentTime - statusChangeTime) > 300L)) {
                setStatus(1);
            }
            invalidateSafely(this);
            return;
        }

        // mode == MODE_COMBINE_SHOOT
        if (mode == 3) {
            if ((status == 2) && (currentTime - statusChangeTime) > 300L) {
                setStatus(3);
                setCombineStatus(0);
            }

            if (status == 4) {
                if ((currentTime - statusChangeTime) > 300L) {
                    setStatus(1);
                    setCombineStatus(0);
                    isHoldActive = false;
                    offsetX = 0.0f;
                    offsetY = 0.0f;
                } else {
                    offsetX = ((1.0f - ((float) (currentTime - statusChangeTime) * 1.0f / 300)) * offsetX);
                    offsetY = ((1.0f - ((float) (currentTime - statusChangeTime) * 1.0f / 300)) * offsetY);
                }
            }

            if (status == 3) {
                if (combineMode == 0) {
                    // A press held 350 ms without a hold becomes a held recording (2), which
                    // settles to 1 after 200 more ms.
                    if ((currentTime - combineDownTime) > 350L && !isHoldActive) {
                        setCombineStatus(2);
                    }
                } else if (combineMode == 2) {
                    if ((currentTime - combineChangeTime) > 200L) {
                        setCombineStatus(1);
                    }
                }
            }
            invalidateSafely(this);
            return;
        }

        if (status == 1) {
            return;
        }

        // In any other mode a non-idle status falls back to idle after 1000 ms.
        if ((currentTime - statusChangeTime) > 1000L) {
            setStatus(1);
            invalidateSafely(this);
        }

        if (status != 1) {
            invalidateSafely(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event, false);
    }

    public void setCameraView(MediaSession mediaSession) {
        this.mediaSession = mediaSession;
    }

    public static void invalidateSafely(RecordLayout recordLayout) {
        // Any exception from invalidate is printed and dropped, so touch and draw handling carry
        // on.
        try {
            recordLayout.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
