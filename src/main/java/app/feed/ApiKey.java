package app.feed;

import java.util.Objects;

/** Identifies one API of a client connection: the API and its options. */
public final class ApiKey<O extends ScopeRoot> {
    public final Api<O> api;
    public final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) o;
        return api == other.api && Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(api, options);
    }
}
