/*
 * Declares the df_commercialize_measurement dynamic feature module, aliased df_record_filter,
 * which is installed on main fragment hide or on leaving the feed when OmSdkEnabler allows it. On
 * install it loads MeasurementServiceImpl by reflection and registers it in EmptyRegistryHolder's
 * registry. It then publishes the service and its OM SDK and MRC managers through
 * MeasurementState, applies an experiment config and marks measurement enabled.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;

import java.util.List;

public final class MeasurementDynamicFeatureModule extends EditSession {
    public MeasurementDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_commercialize_measurement";
    }

    @Override
    public final String getAlias() {
        return "df_record_filter";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return MutableListUtils.asList(new InstallTrigger[]{InstallTrigger.MAIN_FRAGMENT_HIDE, InstallTrigger.LEAVE_FEED});
    }

    @Override
    public final boolean shouldInstall() {
        return OmSdkEnabler.isEnabled();
    }

    @Override
    public final void onInstalled() {
        ServiceManager registry = EmptyRegistryHolder.registry;
        // The cache entry is removed even if loading below fails, so in that case no stale service
        // is left cached either.
        registry.serviceCache.remove(IMeasurementService.class);
        Object newInstance;
        try {
            Class<?> serviceImplClass = Class.forName("com.bytedance.ies.ugc.aweme.rich.open_measurement.impl.MeasurementServiceImpl");
            newInstance = serviceImplClass.newInstance();
            // A loaded class that does not implement IMeasurementService becomes null, which the
            // check below treats like a failure.
            IMeasurementService service = newInstance instanceof IMeasurementService ? (IMeasurementService) newInstance : null;
            newInstance = service;
        } catch (Throwable error) {
            // Any Throwable from loading or instantiating is kept as an ErrorResult instead of
            // propagating, and the rest of the install is then skipped.
            newInstance = new ErrorResult(error);
        }

        IMeasurementService service2 = newInstance instanceof ErrorResult ? null : (IMeasurementService) newInstance;
        if (service2 != null) {
            MeasurementState.measurementService = service2;
            registry.bind(IMeasurementService.class, new MeasurementServiceHolder(service2)).get();
            MeasurementState.omSdkManager = service2.getOmSdkManager();
            MeasurementState.mrcManager = service2.getMrcManager();
            // Reads the static field that was just set to service2, so the experiment config is
            // applied to the published service.
            IMeasurementService service3 = MeasurementState.measurementService;
            if (service3 != null) {
                service3.setExperimentConfig(new ExperimentConfigImpl());
            }
            // Set last, so enabled becomes true only after the service and both managers are
            // stored.
            MeasurementState.enabled = true;
        }
    }

    /**
     * Starts the measurement SDK at launch: an installed module was already set up when it was
     * prepared, otherwise its install is requested (which shouldInstall may still refuse).
     */
    public final void initSdk() {
        if (!isAvailable()) {
            install();
        }
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(9));
}
