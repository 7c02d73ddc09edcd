/*
 * Supplies the scope list for options of type O; by default an empty immutable list.
 */
package app.feed;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.List;

public class ApiScopeProvider<T extends Client, O> {
    public List<Scope> getScopes(O o) {
        return Collections.emptyList();
    }
}
