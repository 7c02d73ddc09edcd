package app.device;

/** The device values handed to the security SDK on request, one provider a value. */
public final class Providers {
    private Providers() {
    }

    /** Answers one operation (by id) with its value, as text or an object. */
    public abstract static class Provider {
        public abstract Object execute(int opId, long uid, String action, Object extra);
    }
}
