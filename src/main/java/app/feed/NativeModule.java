package app.feed;

/**
 * The native crash SDK's optional modules; XasanController passes a module's ordinal to
 * NativeBridge when it starts the native address sanitizer (libnpth_xasan.so).
 */
public enum NativeModule {
    XASAN
}
