/*
 * Hosts the music selection panel on the edit page. When the editor is not ready,
 * onActivityCreated hands off to runWithPageRigger and builds nothing. Otherwise it creates a
 * MusicPanel, seeds the recommend view model with creative info, mob params and a page name, binds
 * the panel into its container, preselects any music already on the edit preview, and registers
 * three observers. Opening sets the editor to exporting; a back press resets that, requests a
 * clear and consumes the event.
 */
package app.feed

import Y.ChangeObserver
import android.os.Bundle
import android.view.ViewGroup
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.zhiliaoapp.musically.tg.R

class MusicPanelFragment : CreationFragment(R.layout.a05) {
    val musicViewModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Page, 86))

    val playerViewModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Page, 87))

    val detailViewModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Page, 88))

    val playbackViewModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Page, 89))

    val eventViewModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Page, 90))

    val timelineViewModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Page, 91))

    val extraParams = mutableMapOf<String, List<String>>()

    val isPrepared: EditPreviewViewModel get() = musicViewModelLazy.value as EditPreviewViewModel

    val creationViewModel: EditorViewModel get() = detailViewModelLazy.value as EditorViewModel

    val toggleViewModel: ToggleViewModel get() = playbackViewModelLazy.value as ToggleViewModel

    val musicViewModel: MusicViewModel get() = eventViewModelLazy.value as MusicViewModel

    val timelineViewModel: MusicRecommendViewModel get() = playerViewModelLazy.value as MusicRecommendViewModel

    /**
     * The current pick, mirrored into the panel by the setter; it touches musicPanel, so it must
     * not be assigned before that is created.
     */
    var selectedMusic: AVMusic? = null
        set(value) {
            // Picks are compared by musicId: setting a track with the same id, or null over null,
            // returns early. For example, with track id "7" selected, assigning another object
            // with id "7" keeps the old object and skips the panel update.
            if (field?.musicId == value?.musicId) return

            field = value
            if (value == null) {
                musicPanel.clearSelection()
                return
            }
            musicPanel.updateSelectedMusic(value)
        }

    lateinit var musicPanel: MusicPanel

    var musicContainer: ViewGroup? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // On this path musicPanel stays uninitialized and no observers are registered.
        if (!creationViewModel.isEditorReady()) {
            runWithPageRigger(null)
            return
        }

        this.musicContainer = contentView.findViewById(R.id.ccg)

        this.musicPanel = MusicPanel(requireContext())
        timelineViewModel.initParams(
            this.creationViewModel.editContext.creativeInfo,
            this.creationViewModel.editContext.mobParams,
            "video_edit_page"
        )

        val panelViewModel = timelineViewModel
        creationViewModel
        // The !! throws if the layout has no container view with that id.
        musicPanel.bind(this.musicContainer!!, this, panelViewModel, ActionBindingHandler(this, 202) as MusicPanelConfig.() -> Unit)

        contentView.setOnClickListener(SharedViewClickDispatcher(this, 87))

        // Runs after musicPanel exists, because the selectedMusic setter calls into it.
        if (isPrepared.editPreviewInfo.musicSegment != null) {
            this.selectedMusic = isPrepared.editPreviewInfo.musicSegment?.music
        }

        creationViewModel.cardVisible.observe(this, ChangeObserver(this, 136))

        isPrepared.musicEnabled.observe(this, ChangeObserver(this, 137))

        musicViewModel.checked.observe(this, ChangeObserver(this, 138))
        // Set last, after setup succeeds; isInterceptingBack is the place that sets it back to
        // false.
        creationViewModel.setExporting(true)
    }

    override fun isInterceptingBack(): Boolean {
        creationViewModel.setExporting(false)
        creationViewModel.requestClear()
        // Returning true means the back press is consumed here.
        return true
    }

}
