package app.feed;

import android.util.Pair;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;
import java.util.Map;

/**
 * Hears the steps of a resource package update: the check with the server, download, activation
 * and the local package becoming ready. Every step does nothing here; subclasses follow the ones
 * they need.
 */
public abstract class UpdateListener {
    public void onCheckResult(Map<String, List<Pair<String, Long>>> localVersions, Map<String, List<UpdatePackage>> updates) {
    }

    public void onCheckFail(Map<String, List<Pair<String, Long>>> localVersions, Throwable error) {
    }

    public void onCheckServerFail(int code, Map<String, List<Pair<String, Long>>> localVersions, Throwable error) {
    }

    public void onDownloadFail(UpdatePackage updatePackage, Throwable error) {
    }

    public void onActivate(UpdatePackage updatePackage) {
    }

    public void onActivateFail(UpdatePackage updatePackage, Throwable error) {
    }

    public void onUpdateSuccess(UpdatePackage updatePackage, long version) {
    }

    public void onUpdateFail(UpdatePackage updatePackage, Throwable error) {
    }

    public void onPackageUpdated(UpdatePackage updatePackage, long version) {
    }

    /** The channel is already at version; no update is needed. */
    public void onUpdate(UpdatePackage updatePackage, long version) {
    }

    public void onLocalPackageReady(LocalPackageModel model) {
    }

    /** The check of the request ended. */
    public void onFinish() {
    }

    /** The update of the channel finished. */
    public void onSuccess(String channel) {
    }

    public void onSuccess(UpdatePackage updatePackage, long version) {
    }

    public void onError(Throwable error) {
    }

    public void onError(UpdatePackage updatePackage, Throwable error) {
    }
}
