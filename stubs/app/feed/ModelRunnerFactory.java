// Stand-in for the outside on-device neural-network engine that runs "byte" type models: the
// engine is not part of the build, so the runner handed out fails every model check and
// predicts nothing, and callers treat the model as unavailable.
package app.feed;

public final class ModelRunnerFactory {
    private ModelRunnerFactory() {
    }

    public static ModelRunner create() {
        return new NoOpMlModel();
    }
}
