/*
 * Implements IFdCheck with a getFdList that always returns null, supplying no list.
 */
package app.feed;

import com.bytedance.services.apm.api.IFdCheck;

import java.util.List;

public final class FdListProvider implements IFdCheck {
    @Override
    public final List<String> getFdList() {
        return null;
    }
}
