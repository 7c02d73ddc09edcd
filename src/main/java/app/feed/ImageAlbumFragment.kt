/*
 * Drives an auto-playing image album page with a page indicator that tracks the current image.
 * onActivityCreated sizes the indicator from the album data, reads the start index and auto-play
 * flag from arguments, registers three view-model observers and, when auto-play is on, builds a
 * repeating animator started 200 ms later on the main looper. Playback state is shared through
 * currentIndex, pausedAutomatically and autoPlayAnimator: pauseAutoPlay sets the flag,
 * resumeAutoPlay requires it before restarting, and playFromIndex re-pauses immediately while it
 * is set. Lifecycle pause and resume, and the AutoPlayer wrapper, route through the same two
 * methods.
 */
package app.feed

import app.lambda.AnimatorStartRunnable
import Y.ChangeObserver
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zhiliaoapp.musically.tg.R

class ImageAlbumFragment : CreationFragment(R.layout.zv) {
    val albumViewModelLazy = LazyFactory.lazy(
        ViewModelLazyFactory(
            this,
            RiggerScope.Page,
            109))

    val imageViewModelLazy = LazyFactory.lazy(
        ViewModelLazyFactory(
            this,
            RiggerScope.Page,
            110))

    val autoPlayViewModelLazy = LazyFactory.lazy(
        ViewModelLazyFactory(
            this,
            RiggerScope.Page,
            111
        ))


    val isPrepared: EditPreviewViewModel get() = albumViewModelLazy.value as EditPreviewViewModel

    val imageViewModel: EditorEventsViewModel get() = imageViewModelLazy.value as EditorEventsViewModel

    /**
     * Bound in onActivityCreated; onDestroy and every index change touch it, so they depend on
     * that having run.
     */
    lateinit var indicatorView: IndexedCountController

    var autoPlayAnimator: ValueAnimator? = null

    @JvmField
    var currentIndex = 0

    var autoPlayEnabled = true

    /**
     * Set only by pauseAutoPlay and cleared only by resumeAutoPlay; it is the gate that lets
     * resume act and makes playFromIndex re-pause.
     */
    var pausedAutomatically = false

    /**
     * Cleared by ActionBindingHandler's pausePlayback and onShowViewAfterLoad. No index
     * dispatches those bodies yet, and nothing in the tree reads the flag.
     */
    var visible = true

    /** The album's auto play as a player: setPlaying(false) pauses it, true resumes it. */
    fun getPlayer(): AutoPlayer = AutoPlayer()

    /**
     * Each getPlayer call creates a new wrapper holding no state of its own; all playback state
     * stays in the fragment.
     */
    inner class AutoPlayer {
        fun setPlaying(playing: Boolean) {
            if (playing) {
                resumeAutoPlay()
            } else {
                pauseAutoPlay(false)
            }
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        this.indicatorView = contentView.findViewById(R.id.bwg)

        this.indicatorView.setLifecycleOwner(this)

        val imageAlbumData = isPrepared.editPreviewInfo.imageAlbumData
        // Falls back to a count of 2 when either the album data or its image list is null.
        indicatorView.setCount(imageAlbumData?.imageList?.size ?: 2)

        this.indicatorView.onAttach()
        playFromIndex(0)
        // Missing arguments or a missing key both give 0.
        this.currentIndex = arguments?.getInt("init_image_index", 0) ?: 0
        this.autoPlayEnabled = arguments?.getBoolean("should_image_auto_play", true) ?: true
        val eventsViewModel = imageViewModel
        // Each observer is bound to this fragment as lifecycle owner, so LiveData stops delivering
        // once it is destroyed.
        eventsViewModel.enabled.observe(this, ChangeObserver(this, 164))

        eventsViewModel.reset.observe(this, ChangeObserver(this, 165))

        eventsViewModel.index.observe(this, ChangeObserver(this, 166))

        if (this.autoPlayEnabled) {
            // One cycle is a 0 to 1 sweep over 2500 ms with a 200 ms start delay, repeated without
            // end because repeatCount is -1.
            val duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(2500)
            duration.startDelay = 200
            duration.repeatCount = -1
            duration.addListener(RepeatPageAnimatorListener(this))
            duration.addUpdateListener(AnimatorUpdateDispatcher(this, 6))
            Handler(Looper.getMainLooper()).postDelayed(AnimatorStartRunnable(duration, 106), 200)
            this.autoPlayAnimator = duration
        }
    }

    /**
     * Cancelling before start resets the sweep, so every index change restarts a full cycle; with
     * no animator only the index and indicator change.
     */
    fun playFromIndex(index: Int) {
        this.currentIndex = index
        indicatorView.setSelectedIndex(index)
        this.autoPlayAnimator?.cancel()
        this.autoPlayAnimator?.start()
        if (this.pausedAutomatically) {
            this.autoPlayAnimator?.pause()
        }
    }

    fun pauseAutoPlay(cancel: Boolean) {
        val animator = this.autoPlayAnimator
        // isRunning is false before the animator starts and during its start delay, so a pause
        // then does nothing and leaves the flag unset.
        if (animator != null && animator.isRunning) {
            this.autoPlayAnimator?.pause()
            this.pausedAutomatically = true
            // Cancelling also drops the animator, after which resumeAutoPlay can never restart
            // auto-play for this fragment.
            if (cancel) {
                this.autoPlayAnimator?.cancel()
                this.autoPlayAnimator = null
                this.indicatorView.setSelectedIndex(this.currentIndex)
            }
        }
    }

    fun resumeAutoPlay() {
        val animator = this.autoPlayAnimator
        // Resume also needs the fragment visible and the loading value not true; a null loading
        // value counts as not loading.
        if (animator != null && animator.isPaused && this.pausedAutomatically && isVisible &&
            (autoPlayViewModelLazy.value as LoadingViewModel).loading.value != true
        ) {
            // Cleared before playFromIndex so that it does not pause the freshly restarted
            // animator again; playback restarts at the start of the cycle, not where it paused.
            this.pausedAutomatically = false
            playFromIndex(this.currentIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel so the cancel does not deliver callbacks into a
        // fragment being destroyed.
        this.autoPlayAnimator?.removeAllListeners()
        this.autoPlayAnimator?.removeAllUpdateListeners()
        this.autoPlayAnimator?.cancel()
        this.autoPlayAnimator = null
        this.indicatorView.onDetach()
    }

    override fun onPause() {
        super.onPause()
        pauseAutoPlay(false)
    }

    override fun onResume() {
        super.onResume()
        resumeAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        // Posts a bare Unit to playData each time the page stops.
        LiveDataUtils.post(this.imageViewModel.playData, Unit)
    }
}
