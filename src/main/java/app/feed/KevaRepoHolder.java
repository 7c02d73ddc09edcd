/*
 * Creates the single KevaRepoCache that KevaRepoCache.instance exposes.
 */
package app.feed;

public final class KevaRepoHolder {
    public static final KevaRepoCache kevaManager = new KevaRepoCache();
}
