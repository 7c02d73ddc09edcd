/*
 * Switches a video's author avatar between a live look and an offline look, and re-checks live
 * status every 3 seconds while the live look is shown. show decides live state from the user and
 * whether live is enabled, then either reveals the live views and starts polling or calls hide.
 * Polling uses message 1 on a main-looper Handler, so handleMessage and its view work run on the
 * UI thread. isShowing, isLive, user and callback are shared between show, hide and handleMessage.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.feed.liveavatar.callback.LiveAvatarCallback;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * 视频头像直播状态辅助类
 */
public final class LiveHeadAvatarHelper implements Handler.Callback {
    public AsyncValueCallback<TimeSpan> callback;
    /**
     * The Handler delivers to this object's handleMessage; only message 1 is used.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public boolean isLive;
    public boolean isShowing;
    public View liveTagView;
    public View liveView;
    public View offlineView;
    public User user;

    /**
     * enterLive seeds isLive, which show keeps when it is given a null user.
     */
    public LiveHeadAvatarHelper(boolean enterLive, View live, View offline, View liveTag) {
        this.liveView = live;
        this.offlineView = offline;
        this.liveTagView = liveTag;
        isLive = enterLive;
    }

    /**
     * VISIBLE shows the live and tag views and hides the offline view; any other value does the
     * reverse. Null views are skipped.
     */
    private void setViewState(int visibility) {
        if (visibility == View.VISIBLE) {
            if (liveView != null) {
                liveView.setVisibility(View.VISIBLE);
            }
            if (liveTagView != null) {
                liveTagView.setVisibility(View.VISIBLE);
            }
            if (offlineView != null) {
                offlineView.setVisibility(View.GONE);
            }
        } else {
            if (liveView != null) {
                liveView.setVisibility(View.GONE);
            }
            if (liveTagView != null) {
                liveTagView.setVisibility(View.GONE);
            }
            if (offlineView != null) {
                offlineView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void hide() {
        // Returns early when not showing, so calling hide on a fresh helper leaves the views
        // untouched.
        if (!isShowing) {
            return;
        }

        isShowing = false;
        // Cancels any pending poll so no further status checks run after hiding.
        handler.removeMessages(1);
        setViewState(View.GONE);
    }

    /**
     * 展示直播头像
     * 如果不满足展示直播头像，则转为静态普通头像
     *
     * @param user     用户，用于判断是否展示直播头像
     * @param callback AsyncValueCallback 直播用户请求结果通知
     */
    public final void show(User user, AsyncValueCallback<TimeSpan> callback) {
        this.user = user;
        this.callback = callback;

        if (LiveServiceProvider.getInstance().isLiveEnabled()) {
            if (user == null) {
                isLive = isLive;
            } else {
                // Live only when the user is live and not blocked, and either not secret or
                // followed with a status other than 0 or 4. Example: a live, secret user with
                // follow status 2 who is not blocked counts as live.
                isLive = user.isLive() && (!user.isSecret() || user.getFollowStatus() != 0 && user.getFollowStatus() != 4)
                        && !user.isBlock;
            }
        } else {
            isLive = false;
        }

        if (isLive) {
            // Re-calling show while already showing neither resets the views nor restarts polling.
            if (!isShowing) {
                setViewState(View.VISIBLE);
                isShowing = true;

                // Polling starts only when a callback was given; the first check fires 3000 ms
                // later.
                if (this.callback != null) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 3000L);
                }
            }
        } else {
            hide();
        }
    }

    /**
     * 展示期间每隔 3 秒查询一次用户的直播状态
     *
     * @param message 收到的消息
     */
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            User user;
            AsyncValueCallback callback = this.callback;

            user = this.user;
            // Long.parseLong requires a numeric uid; any other value throws NumberFormatException
            // here.
            if (user != null && !TextUtils.isEmpty(user.getUid())) {
                long uid = Long.parseLong(user.getUid());
                LiveAvatarLoader loader = LiveServiceProvider.getInstance().getLiveAvatarLoader();
                if (loader != null) {
                    loader.load(user, new LiveAvatarCallback(this, uid, user, callback), "tiktok_video_head");
                }
            }

            // Reschedules only while showing, so after hide clears isShowing the loop ends at the
            // next tick.
            if (isShowing) {
                handler.sendEmptyMessageDelayed(1, 3000L);
            }
            return true;
        } else {
            return false;
        }
    }
}
