package app.feed;

/**
 * The same lookup as ViewModelLookup, under the name some callers use.
 */
public final class VmProviders extends ViewModelLookup {
}
