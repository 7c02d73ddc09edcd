package app.feed;

/**
 * Plain stand-in for the effect engine's experiment (AB) callback: VideoEngineInitializer hands
 * it by reflection to the lite effect module, which would ask it for experiment values. That
 * module is outside the build, so the reflective call finds no class and nothing asks this.
 */
public final class EffectAbCallback {
    public static final EffectAbCallback INSTANCE = new EffectAbCallback();
}
