/*
 * Fetches QR code data through ProfileServiceProxy for one of two scenes, "profile" (the default)
 * or "nearbyTransfer". Any other scene gets code -1. The outcome reaches the caller later through
 * the DbActionLambda and ExposeCallbackHandler objects passed with each fetch.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class LoadQrCodeMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(final MapReader params, final MapListener callback, final BridgeRuntime runtime) {
        String scene = ParamUtils.getString(params, "scene", "profile");
        int hashCode = scene.hashCode();
        // The hash comparison only pre-screens the scene and the equals check that follows
        // decides, so a different string with a colliding hash still gets the unsupported reply.
        if (hashCode != -309425751) {
            if (hashCode != 1204705162 || !scene.equals("nearbyTransfer")) {
                BaseBridgeMethod2.sendResponse(callback, -1, "unsupported scene " + scene, new LinkedHashMap());
                return;
            }
            ProfileServiceProxy.INSTANCE.fetchNearbyTransfer(new DbActionLambda(callback, scene, 5), new ExposeCallbackHandler(callback, 68));
        } else {
            if (!scene.equals("profile")) {
                BaseBridgeMethod2.sendResponse(callback, -1, "unsupported scene " + scene, new LinkedHashMap());
                return;
            }
            String uid = ParamUtils.getString(params, "uid", "");
            String share_url = ParamUtils.getString(params, "shareUrl", "");
            // A profile fetch needs a non-empty uid, else code -2, while shareUrl may stay empty.
            if (uid.length() == 0) {
                BaseBridgeMethod2.sendResponse(callback, -2, "uid is required", new LinkedHashMap());
                return;
            }
            ProfileServiceProxy.INSTANCE.fetchProfile(uid, share_url, new DbActionLambda(callback, scene, 4), new ExposeCallbackHandler(callback, 67));
        }
    }

    @Override
    public final String getName() {
        return "x.loadQRCode";
    }
}
