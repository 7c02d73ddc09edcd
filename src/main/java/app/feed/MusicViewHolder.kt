/*
 * Binds a row for a sound in a profile list and handles four click targets: the row toggles a
 * preview, the collect button favorites the sound, the share icon routes to an aggregation page,
 * and the create view queries effects for the sound. Preview playback is coordinated through
 * PlaybackTracker, which holds the current (id, state) pair, and MediaPlayerHelper, which holds
 * the one MediaPlayer; onProgress callbacks then drive updatePlayState on the matching row. Clicks
 * are handed to ClickDebouncer, and their handling lives in onDebouncedClick. Collect state lives
 * on the Music item and is mirrored into the check view both on click and when
 * onCollectStatusChanged arrives, possibly off the main thread.
 */
package app.feed

import Y.ACallableS2S0200000_1
import Y.ARunnableS0S0101000_1
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.music.model.Music
import com.zhiliaoapp.musically.tg.R
import java.util.Locale

/**
 * Registers with PlaybackTracker and MusicCollectListenerRegistry only while attached, so only visible holders
 * react to playback and collect changes.
 */
class MusicViewHolder(view: View, var listener: MusicListener) :
    BaseItemViewHolder<Any>(view),
    View.OnAttachStateChangeListener,
    MusicCollectStatusCallback,
    MusicPlaybackStateObserver,
    ClickDebouncerListener {

    lateinit var rootLayout: RelativeLayout
    lateinit var coverImage: CustomViewBase
    lateinit var playIcon: TuxIconView
    lateinit var titleText: TuxTextView
    lateinit var userCountText: TuxTextView
    lateinit var durationText: TuxTextView
    lateinit var collectButton: AnimatedCheckView
    lateinit var shareIcon: TuxIconView
    lateinit var createView: View
    lateinit var userCountFormat: String
    /**
     * Created lazily on the first loading state and reused afterwards.
     */
    var spinAnimator: ObjectAnimator? = null

    init {
        rootLayout = view.findViewById<RelativeLayout>(R.id.clw).apply {
            ViewStyler.setRippleBackground(this)
        }
        coverImage = view.findViewById(R.id.c6e)
        playIcon = view.findViewById(R.id.c6u)
        titleText = view.findViewById(R.id.cxb)
        userCountText = view.findViewById(R.id.cxo)
        durationText = view.findViewById(R.id.cx0)
        collectButton = view.findViewById<AnimatedCheckView>(R.id.c6d).apply {
            this.checkedResId = R.drawable.agg
            this.uncheckedResId = R.drawable.agv
        }
        shareIcon = view.findViewById(R.id.c6g)
        shareIcon = (shareIcon as TuxIconView).apply {
            ViewStyler.setTouchFeedbackLinked(this, null)
        }
        createView = view.findViewById(R.id.cxn)
        // "%d" becomes "%s" because onBind inserts the already formatted string from
        // CountFormatter rather than a number.
        userCountFormat = context.getString(R.string.dsl).replace("%d", "%s", false)
        view.addOnAttachStateChangeListener(this)
    }

    // 0 = stopped, 1 = loading, 2 = playing
    private fun updatePlayState(state: Int) {
        when (state) {
            0 -> {
                createView.visibility = View.GONE
                spinAnimator?.let {
                    if (it.isStarted) it.cancel()
                }
                // cancel leaves the icon at whatever angle it reached, so rotation is reset before
                // the static icon is shown.
                playIcon.rotation = 0f
                playIcon.setIconRes(R.raw.icon_color_play)
            }
            1 -> {
                createView.visibility = View.VISIBLE
                var animator = spinAnimator
                if (animator == null) {
                    // One full turn every 3000 ms, repeating until a stopped or playing state
                    // cancels it.
                    animator = ObjectAnimator.ofFloat(playIcon, "rotation", 0f, 360f).apply {
                        duration = 3000L
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                    }
                    spinAnimator = animator
                }
                // Repeated loading callbacks do not restart the spin from 0 while it is already
                // running.
                if (!animator!!.isStarted) {
                    animator.start()
                }
                playIcon.setIconRes(R.raw.icon_spinner_normal)
            }
            2 -> {
                createView.visibility = View.VISIBLE
                spinAnimator?.let {
                    if (it.isStarted) it.cancel()
                }
                playIcon.rotation = 0f
                playIcon.setIconRes(R.raw.icon_pause_fill)
            }
        }
    }

    /**
     * Every attached holder receives progress for any id, and only the row showing that id
     * updates.
     */
    override fun onProgress(id: Long, state: Int) {
        val item = item as Music? ?: return
        if (id == item.id) {
            updatePlayState(state)
        }
    }

    override fun onCollectStatusChanged(id: Long, status: Int) {
        val item = item as Music? ?: return
        if (item.id != id) return
        // The item's collectStatus is updated before the view, so a later rebind shows the new
        // state too.
        item.collectStatus = status

        // setChecked touches the view, so a callback on another thread is posted to the view's
        // queue instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            collectButton.setChecked(status == 1, false)
        } else {
            collectButton.post(ARunnableS0S0101000_1(this, status, 12))
        }
    }

    override fun onDebouncedClick(v: View) {
        val item = item as Music? ?: return
        when (v.id) {
            R.id.clw -> {
                // Clicking the sound that is already tracked stops it: the state is set to 0, the
                // helper's listener is cleared and the player released.
                val musicId = PlaybackTracker.current.first
                if (musicId.toLong() == item.id) {
                    PlaybackTracker.update(item.id, 0)
                    MediaPlayerHelper.listener = null
                    MediaPlayerHelper.release()
                } else {
                    val currentMusicId = PlaybackTracker.current.first
                    // -1 means no sound is tracked, so there is nothing to stop.
                    if (currentMusicId.toLong() != -1L) {
                        PlaybackTracker.update(currentMusicId.toLong(), 0)
                        MediaPlayerHelper.listener = null
                        MediaPlayerHelper.release()
                    }
                    // The first URL that passes CoverSettings.isValidUrl is used, or null when
                    // none passes.
                    val playUrl: String? = item.playUrl?.urlList?.firstOrNull { url ->
                        CoverSettings.isValidUrl(url)
                    }
                    // The tracker marks this sound as loading before the player is prepared, and
                    // listenerTag records which id later state callbacks belong to.
                    PlaybackTracker.current = Pair(item.id, 1)
                    MediaPlayerHelper.listener = PlaybackTracker.state.value as PlaybackStateListener
                    MediaPlayerHelper.listenerTag = item.id
                    MediaPlayerHelper.release()
                    val player = MediaPlayer()
                    MediaPlayerHelper.player = player
                    // MediaPlayerHelper.instance receives the prepared, completion and error
                    // events of the new player.
                    player.setOnPreparedListener(MediaPlayerHelper.instance)
                    player.setOnCompletionListener(MediaPlayerHelper.instance)
                    player.setOnErrorListener(MediaPlayerHelper.instance)
                    // 3 is AudioManager.STREAM_MUSIC.
                    player.setAudioStreamType(3)
                    try {
                        player.setDataSource(playUrl)
                        player.prepareAsync()
                        // Loading state 1 is reported at once for this id, before preparation
                        // finishes.
                        MediaPlayerHelper.listener?.onStateChanged(1, MediaPlayerHelper.listenerTag)
                    } catch (e: Exception) {
                        // Any exception from setDataSource or prepareAsync stops the helper.
                        MediaPlayerHelper.stop()
                    }
                }
            }
            R.id.c6d -> {
                // A signed-out user only gets a login prompt. When signed in and
                // ConstantsHolder.DEFAULTS.isEnabled() is true (an exception counts as false),
                // CollectTask runs on the default executor while the item and the check view are
                // flipped at once, without waiting for the task; otherwise toast R.string.dpe
                // shows.
                val isChecked = collectButton.checked
                val newState = !isChecked
                val accountService = AccountManager.getAccountService()
                if (accountService.hasUser()) {
                    val isEnabled = try {
                        ConstantsHolder.DEFAULTS.isEnabled()
                    } catch (e: Exception) {
                        false
                    }
                    if (isEnabled) {
                        TaskExecutor.submit(
                            CollectTask(listener, newState, item),
                            ThreadPools.getDefaultExecutor(),
                            null
                        )
                        (this.item as Music?)?.collectStatus = newState.let { if (it) 1 else 0 }
                        // checked still holds the value read above, so this animates to newState.
                        collectButton.setChecked(!collectButton.checked, true)
                        return
                    }
                } else {
                    accountService.login(null, false, null, null)
                    return
                }
                ProfileTabViewModel.showToastOnUi(R.string.dpe)
            }
            R.id.c6g -> {
                // Playback is reset before leaving the list, and any failure while resolving or
                // routing the URL is swallowed, so the task submitted afterwards runs either way.
                PlaybackTracker.reset()
                try {
                    val baseUrl = LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_MUSIC)
                    // collected carries collectStatus as a number, and profile carries the first
                    // medium cover URL, or null when there is none.
                    val url = Uri.parse(baseUrl).buildUpon()
                        .appendQueryParameter("collected", item.collectStatus.toString())
                        .appendQueryParameter("title", item.musicName)
                        .appendQueryParameter("profile", item.coverMedium?.urlList?.let { CollectionReadUtils.getItem(it, 0) })
                        .appendQueryParameter("author", item.authorName)
                        .appendQueryParameter("owner_id", item.ownerId)
                        .appendQueryParameter("music_id", item.id.toString())
                        .appendQueryParameter("jump_from", "profile")
                        .appendQueryParameter("type", "music")
                        .appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
                        .build().toString()
                    SchemeRouter.route(url)
                } catch (e: Exception) {
                }
                TaskExecutor.submit(ACallableS2S0200000_1(listener, item, 67), AppLogEventTracker.getExecutor(), null)
            }
            R.id.cxn -> {
                // A missing or empty play uri shows toast R.string.cfv; otherwise effects are
                // queried and the result is handled by FollowActionCallback on the UI executor,
                // and nothing happens when ToolApiHolder returns no API.
                val uri = item.playUrl?.uri
                if (uri == null || uri.isEmpty()) {
                    ProfileTabViewModel.showToastOnUi(R.string.cfv)
                } else {
                    val idStr = item.id_str
                    val toolApi = ToolApiHolder.getApi(true)
                    if (toolApi != null) {
                        toolApi.queryEffects(uri, idStr, "favorite_sound_collection", true)
                            ?.continueWith(
                                FollowActionCallback(item, idStr, 1),
                                TaskExecutor.uiExecutor,
                                null
                            )
                    }
                }
            }
        }
    }

    override fun onBind(item: Any, payloads: List<Any>?) {
        val music = item as Music
        // Listeners are set on each bind, and all four views route to this holder.
        rootLayout.setOnClickListener(this)
        collectButton.setOnClickListener(this)
        shareIcon.setOnClickListener(this)
        createView.setOnClickListener(this)

        if (listener.isPersonalHomepage()) {
            if (FrescoCacheFlag.isEnabled()) {
                // The thumb cover is used, with the medium cover as fallback when it is null.
                ImageLoader.loadWithTag(coverImage, music.coverThumb ?: music.coverMedium, "profile_fresco_cache")
            } else {
                ImageLoader.loadWithTag(coverImage, music.coverThumb ?: music.coverMedium, "profile_fresco_ab_default")
            }
        } else {
            ImageLoader.loadUrlModel(coverImage, music.coverThumb ?: music.coverMedium)
        }

        titleText.text = music.musicName
        userCountText.text = String.format(userCountFormat, CountFormatter.format(music.userCount))
        val duration = music.duration
        // duration is split as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // "01:02:05", while 125 has no hours and shows as "02:05".
        val seconds = duration % 60
        val minutes = (duration / 60) % 60
        val hours = duration / 3600
        durationText.text = if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        collectButton.setChecked(music.collectStatus == 1, false)
        // The tracked state is shown only when this row holds the tracked id, so a recycled row
        // does not inherit another sound's state.
        val state = if (music.id == PlaybackTracker.current.first.toLong()) {
            PlaybackTracker.current.second
        } else {
            0
        }
        updatePlayState(state)
    }

    override fun onClick(v: View) {
        // Clicks are passed to ClickDebouncer along with this holder as the listener.
        ClickDebouncer.dispatchDebouncedClick(this, v)
    }

    override fun onViewAttachedToWindow(v: View) {
        // Each list is locked while it is checked and changed, and the contains check keeps a
        // repeated attach from adding duplicates.
        synchronized(PlaybackTracker.observers) {
            if (!PlaybackTracker.observers.contains(this)) {
                PlaybackTracker.observers.add(this)
            }
        }
        synchronized(MusicCollectListenerRegistry.listeners) {
            if (!MusicCollectListenerRegistry.listeners.contains(this)) {
                MusicCollectListenerRegistry.listeners.add(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        synchronized(PlaybackTracker.observers) {
            // Matches are copied by identity first and then removed, under the same lock used for
            // registration.
            PlaybackTracker.observers.filter { it === this }.forEach { PlaybackTracker.observers.remove(it) }
        }
        synchronized(MusicCollectListenerRegistry.listeners) {
            MusicCollectListenerRegistry.listeners.filter { it === this }.forEach { MusicCollectListenerRegistry.listeners.remove(it) }
        }
    }
}
