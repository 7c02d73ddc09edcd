/*
 * A Serializable holder of one boolean, so it can be written with Java object streams.
 */
package app.feed;

import java.io.Serializable;

public final class PersistedFlag implements Serializable {
    public boolean enabled;
}
