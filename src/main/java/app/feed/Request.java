/*
 * Carries one capability call: the target type, a scene read only for PRESET_SCENE, and a value
 * used for frequency floors.
 */
package app.feed;

import android.ss.com.vboost.CapabilityType;

public final class Request {
    public Controller controller;

    public CapabilityType capability;

    public SceneInfo scene;

    public long value;

    public Request(CapabilityType capabilityType) {
        this.capability = capabilityType;
    }
}
