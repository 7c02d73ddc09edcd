package app.feed;

/** Told when a language switch started by SwitchLanguageMethod is over; the method then cleans up. */
public final class LanguageResultCallback {
    public final SwitchLanguageMethod method;

    public LanguageResultCallback(SwitchLanguageMethod method) {
        this.method = method;
    }

    public final void onResult() {
        method.cleanUp();
    }
}
