package app.feed;

/** Starts a ToStringHelper named after the object's class. */
public final class ToStringHelpers {
    private ToStringHelpers() {
    }

    public static ToStringHelper of(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }
}
