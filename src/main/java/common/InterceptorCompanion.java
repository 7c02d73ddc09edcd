package common;

/** The companion object of CreativeToolInterceptor; it holds nothing of its own. */
public final class InterceptorCompanion {
}
