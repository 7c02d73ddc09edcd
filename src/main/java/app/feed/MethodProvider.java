package app.feed;

/**
 * Supplies a handler instance; MethodRegistry stores providers under a string key.
 */
public abstract interface MethodProvider {
  JsEventHandler getMethod();

  /** A new method instance for one call, as the bridge router asks for it. */
  StatefulMethod provideMethod();
}
