/*
 * Holds a TCM post page's state: the received TCM data plus submit and reset-title signals that
 * carry no payload. Writes go through MainThreadDispatcher.dispatchOnMainThread into private
 * mutable holders, and observers read them through public LiveData fields that point at the same
 * objects.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;

import kotlin.Unit;

public final class TcmPostViewModel extends ViewModelBase {
    public final MutableLiveValue<TCMReceivedData> _receivedData;
    public final MutableLiveValue<Unit> _resetTitleInputSignal;
    public final MutableLiveValue<Unit> _submitSignal;
    public final LiveData<TCMReceivedData> receivedData;
    public boolean useFallback;
    /** Fired when the TCM post page reports its submit event. */
    public final MutableLiveValue<Unit> submitEvent = new MutableLiveValue<>();

    public TcmPostViewModel() {
        MutableLiveValue<Unit> mutableLiveData = new MutableLiveValue<>();
        this._submitSignal = mutableLiveData;
        this.submitSignal = mutableLiveData;
        MutableLiveValue<Unit> mutableLiveData2 = new MutableLiveValue<>();
        this._resetTitleInputSignal = mutableLiveData2;
        this.resetTitleInputSignal = mutableLiveData2;
        MutableLiveValue<TCMReceivedData> mutableLiveData3 = new MutableLiveValue<>();
        this._receivedData = mutableLiveData3;
        this.receivedData = mutableLiveData3;
    }

    public final void setReceivedData(TCMReceivedData tCMReceivedData) {
        MainThreadDispatcher.dispatchOnMainThread(this._receivedData, tCMReceivedData);
    }

    /**
     * Sends null through both signals on the main thread and leaves the received data as it is.
     */
    public final void reset() {
        MainThreadDispatcher.dispatchOnMainThread(this._submitSignal, null);
        MainThreadDispatcher.dispatchOnMainThread(this._resetTitleInputSignal, null);
    }

    public final TCMReceivedData getReceivedDataCopy() {
        // In fallback mode a new object is built from the current value, or from nulls, zeros and
        // false when nothing has been received. brandedContentType is then forced to 2 when the
        // data is not branded content and the confirm feature flag is on. Otherwise the live value
        // itself is returned, which may be null.
        if (this.useFallback) {
            TCMReceivedData receivedData2 = this.receivedData.getValue();
            TCMReceivedData copy;
            if (receivedData2 != null) {
                copy = new TCMReceivedData(receivedData2.tcmParams, receivedData2.brandOrganicType, receivedData2.brandedContentType, receivedData2.campaignInfo, receivedData2.adsOnly, receivedData2.adsAuthorization, receivedData2.accountAdSettingsOpen, receivedData2.deliverableId, receivedData2.submitText);
            } else {
                copy = new TCMReceivedData(null, 0, 0, null, false, false, false, null, null);
            }
            if (!copy.isBrandedContent() && BrandedContentConfirmFeatureFlags.isEnabled()) {
                copy.brandedContentType = 2;
            }
            return copy;
        }
        return this.receivedData.getValue();
    }

    /**
     * The repository is created on first use by repositoryLazy and cast on each call.
     */
    public final TcmPostRepository getRepository() {
        return (TcmPostRepository) this.repositoryLazy.getValue();
    }

    public final LazyFactoryValue repositoryLazy = LazyFactory.create(StringTable.get(344));
    public final LiveData<Unit> submitSignal;
    public final LiveData<Unit> resetTitleInputSignal;
}
