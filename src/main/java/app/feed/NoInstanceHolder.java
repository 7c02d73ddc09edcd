/*
 * Holds no state; its byte argument is ignored and finalize only calls the superclass.
 */
package app.feed;

public final class NoInstanceHolder
{

    public NoInstanceHolder(byte param) { }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
