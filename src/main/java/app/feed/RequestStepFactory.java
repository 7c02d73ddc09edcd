package app.feed;

/** Makes the RequestStep entries of an update-request chain. */
public final class RequestStepFactory {

    public static RequestStep create(Class<?> taskClass) {
        return new RequestStep(taskClass);
    }
}
