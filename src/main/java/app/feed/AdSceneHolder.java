package app.feed;

/**
 * Adds only the activity to BaseSceneHolder.
 */
public final class AdSceneHolder extends BaseSceneHolder {

   public BaseActivity activity;
}
