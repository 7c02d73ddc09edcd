package app.feed;

import android.text.Layout;

import androidx.lifecycle.LiveData;

import kotlin.Pair;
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
    public final LazyFactoryValue mainHandler = LazyFactory.create(StringTable.getArray(737));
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
    /**
     * The alternate (translated) full and ellipsized layouts. DescriptionView stores a new pair as
     * its alternate layouts (ChangeObserver 394).
     */
    public final SettableLiveData<Pair<Layout, Layout>> alternateLayouts = new SettableLiveData<>();
    /** The default full and ellipsized layouts; DescriptionView stores them (ChangeObserver 395). */
    public final SettableLiveData<Pair<Layout, Layout>> defaultLayouts = new SettableLiveData<>();
    /** Signals a switch between the default and the alternate text (ChangeObserver 396). */
    public final SettableLiveData<Unit> switchEvent = new SettableLiveData<>();
    /** The status the view's status indicator shows (ChangeObserver 397). */
    public final SettableLiveData<Integer> statusState = new SettableLiveData<>();
    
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
