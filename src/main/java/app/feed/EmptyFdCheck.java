/*
 * IFdCheck implementation whose getFdList returns a new empty ArrayList on every call.
 */
package app.feed;

import com.bytedance.services.apm.api.IFdCheck;

import java.util.ArrayList;
import java.util.List;

public final class EmptyFdCheck implements IFdCheck {
    @Override
    public final List<String> getFdList() {
        return new ArrayList();
    }
}
