package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

/**
 * Holds description state. DescriptionTextRunnable mutates textState and posts its results through
 * mainHandler.
 */
public final class DescriptionViewModel {
    
    public String text = "";
    /**
     * Created lazily on first getValue(). DescriptionTextRunnable posts its render results to it.
     */
    public final LazyValue3 mainHandler = LazyFactory.create(StringTable.getArray(737));
    public DescriptionState textState = new DescriptionState();
    public RenderResult renderResult;
    
    public String currentText;
    public final SettableLiveData<DescriptionData> pageData = new SettableLiveData<>();
    /**
     * Observers get the read-only views. Writes go through the settable fields.
     */
    public final LiveData<DescriptionData> pageLiveData;
    public final SettableLiveData<Unit> unitData = new SettableLiveData<>();
    public final LiveData<Unit> unitLiveData;
    public final SettableLiveData<Integer> intData = new SettableLiveData<>();
    public final LiveData<Integer> intLiveData;
    public final SettableLiveData<DescriptionRefreshData> layoutData = new SettableLiveData<>();
    public final LiveData<DescriptionRefreshData> layoutLiveData;
    
    public DescriptionViewModel() {
        this.pageLiveData = this.pageData;
        this.unitLiveData = this.unitData;
        this.intLiveData = this.intData;
        this.layoutLiveData = this.layoutData;
    }

    /**
     * Emits Unit purely as a refresh signal. The value carries nothing.
     */
    public final void notifyRefresh() {
        this.unitData.updateValue(Unit.INSTANCE);
    }

    public final void updatePageData(DescriptionData descriptionData) {
        this.pageData.updateValue(descriptionData);
    }
}
