package app.feed;

/**
 * Shared listener that ignores all three bind prompt outcomes.
 */
public final class NoopAccountCallback implements BindPromptListener {

   public static final NoopAccountCallback INSTANCE = new NoopAccountCallback();
   public static final NoopAccountCallback instance = INSTANCE;


   @Override
   public final void onAdded() {}

   @Override
   public final void onRemoved() {}

   @Override
   public final void onSkipped() {}
}
