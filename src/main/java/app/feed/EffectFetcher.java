package app.feed;

/**
 * Checks an effect before recording. The task's result is empty when the effect can be used, else
 * the message to show.
 */
public interface EffectFetcher {
    TaskExecutor<String> fetchEffects(String effectId);
}
