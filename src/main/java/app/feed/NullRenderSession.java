/*
 * Supplies no session: provideSession always returns null.
 */
package app.feed;

/** 返回 null 的占位实现。 */
public final class NullRenderSession implements SessionProvider {
    @Override
    public final Object provideSession() {
        return null;
    }
}
