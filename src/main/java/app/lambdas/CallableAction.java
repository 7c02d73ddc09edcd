package app.lambdas;

/** Holds the target a dialog callback acts on (the activity that showed the dialog). */
public final class CallableAction {
    public final Object target;

    public CallableAction(Object target) {
        this.target = target;
    }
}
