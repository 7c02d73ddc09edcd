package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;

/**
 * 播放控制器接口
 */
public interface PlayerController {

    /**
     * 带 UI 播放监听的播放
     *
     * @param source           播放源
     * @param onUIPlayListener UI 播放监听
     * @param from             播放来源
     */
    void playWithListener(MediaSource source, OnUIPlayListener onUIPlayListener, PlaySource from);

    /**
     * Plays the source with the given origin, without a UI play listener.
     */
    void play(MediaSource source, PlaySource from);

    /**
     * 预加载视频
     *
     * @param source 播放源
     * @param from   播放来源
     */
    void prepare(MediaSource source, PlaySource from);

    void resume();

    void pause();

    void setMuted(boolean muted);

    void release();

    void setConfig(PlayerConfig playerConfig);

    PlaySession getCurrentPlayer();

    void startCodecWork();

    /**
     * 获取下一个播放器
     *
     * @return 播放器
     */
    PlaySession getNextPlayer();

    /**
     * Returns all player items. getCurrentPlayer and getNextPlayer return single entries.
     */
    List<PlaySession> getPlayerList();

    /**
     * The same play for a session payload, as PlaySessionPlayerDelegate hands it to the controller and
     * SessionOwner takes it.
     */
    void playWithListener(EventPayload info, OnUIPlayListener onUIPlayListener, PlayInfo from);

    /**
     * Plays (pre-renders) a session payload with the given origin.
     */
    void play(EventPayload info, PlayInfo from);

    /**
     * Prepares a session payload with the given origin.
     */
    void prepare(EventPayload info, PlayInfo from);

    /**
     * The render listener the controller hands to each session's core.
     */
    void setConfig(PlayerRenderListener renderConfig);

    /**
     * Page hook of PageEventDispatcher's "onPageScrollStateChanged" event (DeferredFunction0 step
     * 2), with the event's value. A controller that does not follow the pager leaves it as is.
     */
    default void onPageShown(int value) {
    }

    /**
     * Page hook of PageEventDispatcher's "onPageSelected" event (DeferredFunction0 step 3), with
     * the selected position. A controller that does not follow the pager leaves it as is.
     */
    default void onPageHidden(int value) {
    }
}
