package app.feed;

/**
 * How a Lynx page's template is being loaded: decoded ahead from a bundle, or preloaded from
 * template bytes.
 */
public enum LynxPhase {
    TEMPLATE_BUNDLE_PRE_DECODE,
    TEMPLATE_ARRAY_PRELOAD_TEMPLATE
}
