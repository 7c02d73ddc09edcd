package app.feed;

/** A step of an update-request chain, named by the class that does its work. */
public final class RequestStep {
    public final Class<?> taskClass;

    public RequestStep(Class<?> taskClass) {
        this.taskClass = taskClass;
    }
}
