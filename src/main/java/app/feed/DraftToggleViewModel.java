package app.feed;

import X._0Bn;
import X._0Bu;

import androidx.lifecycle.LiveData;

public final class DraftToggleViewModel extends _0Bu {

    public final _0Bn<Boolean> mutableFlag = new _0Bn<>();
    /**
     * Read-only view of mutableFlag for observers.
     */
    public final LiveData<Boolean> flag = mutableFlag;
}
