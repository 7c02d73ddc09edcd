/*
 * Starts at most one network measurement per instance and reports an upload speed value. startTest
 * reads an option flag. Value 1 builds a speed tester, and value 2 builds a router prober using an
 * A/B-test mode. Either tool comes from CreativeToolUploadApi, which may be missing, and gets a
 * listener before start. getSpeedValue prefers the router's value when positive and otherwise
 * returns the measured speed.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

public final class UploadNetworkTester implements UploadSpeedController {
    public boolean started;
    /**
     * Both states are resolved lazily on the first call to the getters below.
     */
    public final LazyValue speedStateLazy = LazyFactory.create(ConstantArrayLookup.get(346));
    public final LazyValue routerStateLazy = LazyFactory.create(ConstantArrayLookup.get(345));

    private final SpeedProbeState getSpeedState() {
        return (SpeedProbeState) this.speedStateLazy.getValue();
    }

    private final NetworkRouter getRouterState() {
        return (NetworkRouter) this.routerStateLazy.getValue();
    }
    @Override
    public final int getSpeedValue() {
        // Example: router value 0 and speed 850 return 850; router value 120 returns 120.
        return getRouterState().value > 0 ? getRouterState().value : getSpeedState().speed;
    }

    @Override
    public final void startTest(UploadAuthKey context) {
        // Nothing happens until the option flag is set; earlier calls leave started false, so a
        // later call can still begin a test.
        if (!this.started) {
            if (LazyOptionFlag.isOptionSet()) {
                boolean statew = LazyOptionFlag.getOption() == 1;
                if (statew) {
                    SpeedProbeState state = getSpeedState();
                    if (state.tester == null) {
                        CreativeToolUploadApi api = CreativeToolUploadApi.Companion.get();
                        state.tester = api != null ? api.genNetWorkSpeedTester(context) : null;
                    }
                    if (state.tester != null) {
                        NetworkSpeedTester tester = state.tester;
                        tester.setListener(new SpeedProbeHolder(state, context));
                        tester.start();
                    }
                    CreativeToolLog.debug("aurora_upload_speed_test_enable_speed");
                } else if (LazyOptionFlag.getOption() == 2) {
                    NetworkRouter router = getRouterState();
                    if (router.router == null) {
                        ABTestManager.getInstance();
                        int optionValue = ABTestManager.getInt(true, "upload_router_test_mode", 0);

                        CreativeToolUploadApi uploadApi = CreativeToolUploadApi.Companion.get();
                        router.router = uploadApi != null ? uploadApi.genNetWorkRouter(context, optionValue) : null;
                    }
                    if (router.router != null) {
                        UploadRouteProber router2 = router.router;
                        router2.init();
                        router2.setListener(new NetworkRouterProbe(router, context));
                        router2.start();
                    }
                    CreativeToolLog.debug("aurora_upload_speed_test_enable_router");
                }
                // Set once the flag exists, even for other option values or when no tool could be
                // created, so later calls never retry.
                this.started = true;
            }
        }
    }
}
