package app.feed;

/**
 * Supplies a handler instance; MethodRegistry stores providers under a string key.
 */
public abstract interface MethodProvider {
  JsEventHandler getMethod();
}
