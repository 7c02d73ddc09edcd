/*
 * Declares the df_cronet dynamic feature module, aliased df_uploader, which is installed when the
 * main fragment hides. DfCronetAabExperiment controls it: value 0 blocks install, and install is
 * also skipped once KEVA_KEY_CRONET_IS_INSTALL in the persisted KEVA_REPO_NAME_DF_CRONET repo is
 * true. On install it records that flag, passes the current network dispatch config to both Cronet
 * managers, and stores KEVA_KEY_IS_ALWAYS_USE_CRONET, which is true only for experiment value 3.
 */
package app.feed;

import com.bytedance.keva.KevaImpl;

import java.util.Collections;
import java.util.List;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;

public final class CronetDynamicFeatureModule extends EditSession {
    public CronetDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_cronet";
    }

    @Override
    public final String getAlias() {
        return "df_uploader";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return Collections.singletonList(InstallTrigger.MAIN_FRAGMENT_HIDE);
    }

    @Override
    public final boolean shouldInstall() {
        // Example: with experiment value 0 this returns false; with value 2 and the persisted flag
        // still false it returns true.
        if (DfCronetAabExperiment.getValue() == 0) {
            return false;
        }
        return !isCronetInstalled();
    }

    @Override
    public final void onInstalled() {
        // Stored first, so isCronetInstalled reports true on later runs and shouldInstall then
        // returns false.
        KevaImpl.getRepoSync("KEVA_REPO_NAME_DF_CRONET", 1).storeBoolean("KEVA_KEY_CRONET_IS_INSTALL", true);
        CronetDependManager inst = CronetDependManager.inst();
        NetworkServiceConfig config = NetworkConfigHolder.config;
        // When NetworkConfigHolder.config is null, null is passed as the adapter; the same applies
        // to the app-provider manager below.
        inst.setAdapter(config != null ? config.dispatchConfig : null); //set Cronet Adapter
        CronetAppProviderManager inst2 = CronetAppProviderManager.inst();
        NetworkServiceConfig config2 = NetworkConfigHolder.config;
        inst2.setAdapter(config2 != null ? config2.dispatchConfig : null); //set CronetAppProvider Adapter

        if (DfCronetAabExperiment.getValue() == 3) {
            KevaImpl.getRepoSync("KEVA_REPO_NAME_DF_CRONET", 1).storeBoolean(
                    "KEVA_KEY_IS_ALWAYS_USE_CRONET", true);
        } else {
            KevaImpl.getRepoSync("KEVA_REPO_NAME_DF_CRONET", 1).storeBoolean(
                    "KEVA_KEY_IS_ALWAYS_USE_CRONET", false);
        }
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(13));

    /**
     * Null counts as not installed in shouldUseCronet; nothing in this class assigns it.
     */
    public Boolean installCache;

    public static boolean isCronetInstalled() {
        return KevaImpl.getRepoSync("KEVA_REPO_NAME_DF_CRONET", 1).getBoolean("KEVA_KEY_CRONET_IS_INSTALL", false);
    }

    public final boolean shouldUseCronet() {
        // Returns true only when installCache is Boolean.TRUE and the experiment value is exactly
        // 2; value 3 is rejected before the cache is read.
        if (DfCronetAabExperiment.getValue() == 3) {
            return false;
        }
        if (this.installCache == null || !this.installCache.booleanValue() || DfCronetAabExperiment.getValue() != 2) {
            return false;
        } else {
            return true;
        }
    }
}
