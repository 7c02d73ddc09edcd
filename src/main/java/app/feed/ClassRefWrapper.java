package app.feed;

/** A class reference that can hand out the Java class it stands for. */
public interface ClassRefWrapper {
    Class<?> getJClass();

    default Class<?> getJavaClass() {
        return getJClass();
    }
}
