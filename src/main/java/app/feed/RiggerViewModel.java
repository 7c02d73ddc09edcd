/*
 * ViewModel holding the active Rigger and a backup; when cleared, it logs and forwards onCleared
 * to the active one only.
 */
package app.feed;

import com.bytedance.android.rigger.impl.BaseRigger;

public final class RiggerViewModel extends ViewModelBase {
    public Rigger rigger;
    public Rigger backupRigger;

    @Override
    public final void onCleared() {
        super.onCleared();
        LoggerHolder.logger.info("RiggerViewModel", "onCleared, vm: ".concat(String.valueOf(this)));
        Rigger rigger = this.rigger;
        // The cast requires the active Rigger to be a BaseRigger.
        if (rigger != null) {
            ((BaseRigger) rigger).onCleared();
        }
    }
}
