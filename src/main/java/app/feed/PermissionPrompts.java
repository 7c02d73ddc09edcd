package app.feed;

public final class PermissionPrompts {
    public static final void showFirstPrompt(JsEvaluator<?> core) {
        core.evaluate(PromptConstantLookup.get(22));
    }

    public static final void showRetryPrompt(JsEvaluator<?> core) {
        core.evaluate(PromptConstantLookup.get(23));
    }
}
