/*
 * UpdateListener that records a package version per channel in FontSources storage. In both
 * callbacks the superclass runs first, and a null argument then stops the method before anything
 * is stored.
 */
package app.feed;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;

public final class PackageUpdateListener extends UpdateListener {
    @Override
    public final void onLocalPackageReady(LocalPackageModel localPackageModel) {
        super.onLocalPackageReady(localPackageModel);
        if (localPackageModel == null) {
            return;
        }
        // A locally ready package stores its latestVersion under its channel.
        FontSources.getStorage().storeLong(localPackageModel.channel, localPackageModel.latestVersion);
    }

    @Override
    public final void onPackageUpdated(UpdatePackage updatePackage, long version) {
        super.onPackageUpdated(updatePackage, version);
        if (updatePackage == null) {
            return;
        }
        // Here the version argument is stored, not a field read from the package.
        FontSources.getStorage().storeLong(updatePackage.channel, version);
    }
}
