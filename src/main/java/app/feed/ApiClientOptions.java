package app.feed;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/** The options of one API of a client: the scopes it asks for besides the client's own. */
public class ApiClientOptions {
    public final Set<Scope> scopes;

    public ApiClientOptions(Set<Scope> scopes) {
        this.scopes = scopes != null ? scopes : new HashSet<>();
    }
}
