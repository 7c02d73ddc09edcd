/*
 * Fluent builder for GoogleApiSettings whose setters reject null and whose unset fields are filled
 * in at build time.
 */
package app.feed;

import android.os.Looper;

public final class Builder
{
    public StatusExceptionMapper mapper;

    public Looper looper;

    /**
     * Sets the mapper responsible for converting statuses to exceptions.
     */
    public final Builder setMapper(StatusExceptionMapper mapper)
    {
        Preconditions.checkNotNull(mapper, "StatusExceptionMapper must not be null.");
        this.mapper = mapper;
        return this;
    }

    /**
     * Sets the looper.
     */
    public final Builder setLooper(Looper looper)
    {
        Preconditions.checkNotNull(looper, "Looper must not be null.");
        this.looper = looper;
        return this;
    }

    /**
     * Creates a {@link GoogleApiSettings} object with the specified options.
     */
    public final GoogleApiSettings build()
    {
        // Defaults are written back into the builder's own fields. An unset mapper becomes a
        // DefaultStatusExceptionMapper and an unset looper becomes the main looper, and any later
        // build reuses those same values.
        if (mapper == null) {
            mapper = new DefaultStatusExceptionMapper();
        }

        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        StatusExceptionMapper statusExceptionMapper = mapper;
        Looper looper = this.looper;

        // The GoogleApiSettings constructor does not read the byte argument.
        return new GoogleApiSettings(statusExceptionMapper, looper, (byte) 0);
    }
}
