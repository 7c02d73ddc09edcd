/*
 * Holds filter-panel state: the chosen filter as an event LiveData, panel visibility with the time
 * it opened, three boolean streams for lighting, another option and dark mode, and plain fields
 * for creative info, segments and mob params. Setters post from any thread, except setDarkMode,
 * which dispatches on the main thread.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams

open class TrimViewModel : ViewModelBase() {
    @JvmField
    val filterItemLiveData: LiveData<FilterItemModel> = MutableEventLiveData()
    /**
     * Returns the same object as filterItemLiveData.
     */
    val filterLiveData: LiveData<FilterItemModel> get() = filterItemLiveData
    private val panelShowData = MutableLiveData<Boolean>()
    val panelShow: LiveData<Boolean> = panelShowData
    var startTimeMillis: Long = -1
    var creativeInfo: CreativeInfo? = null
    var segments: List<VideoSegmentInfo>? = null
    var hasFilter = false
    var mobParams: AVBaseMobParams? = null
    var enableSomething = true
    var enableOther = true
    var filterId: String? = null

    val panelShowLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * setLightingEnabled feeds panelShowLiveData through this cast, a stream separate from
     * panelShow.
     */
    private val lightingData = panelShowLiveData as MutableLiveData

    val anotherLiveData: LiveData<Boolean> = MutableLiveData()

    private val anotherData = anotherLiveData as MutableLiveData

    @JvmField
    val darkModeLiveData: LiveData<Boolean> = MutableLiveData()
    private val darkModeData = darkModeLiveData as MutableLiveData

    fun setFilterItem(filterItem: FilterItemModel) {
        (filterItemLiveData as androidx.lifecycle.MutableLiveData<FilterItemModel>).postValue(filterItem)
    }

    fun showPanel(state: Boolean) {
        if (panelShowData.value != state) {
            // startTimeMillis is set on opening, -1 on closing, and kept when the same state
            // repeats.
            startTimeMillis = if (state) System.currentTimeMillis() else -1
        }
        panelShowData.postValue(state)
        CreativeToolLog.debug("CreativeFilterVM showPanel state:$state")
    }

    /**
     * Whether a usable filter is currently selected.
     */
    fun hasValidFilter(): Boolean {
        // Null until the first posted filter is delivered.
        val filterItem = filterItemLiveData.value ?: return false

        // Under variant two, a filter counts if it has no progress and a valid id, or has progress
        // above 0; for example enableProgress true with filterProgress 0 gives false. Otherwise
        // any non-blank id counts.
        return if (FilterUiOptConfig.isFilterUiOptVariantTwo()) {
            (!filterItem.enableProgress && ValueChecker.INSTANCE.isValid(
                filterItem.filterId
            ))
                    || (filterItem.enableProgress && filterItem.filterProgress > 0)
        } else {
            !filterItem.filterId.isBlank()
        }
    }

    fun setLightingEnabled(enable: Boolean) {
        lightingData.postValue(enable)
    }

    fun setAnotherEnabled(enable: Boolean) {
        anotherData.postValue(enable)
    }

    fun setDarkMode(darkMode: Boolean) {
        MainThreadDispatcher.dispatchOnMainThread(darkModeData, darkMode)
    }
}
