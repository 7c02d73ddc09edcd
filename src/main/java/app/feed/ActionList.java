/*
 * Holds a mutable list of tooltip actions, which starts out empty.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ActionList {
    public final List<TooltipAction> actions = new ArrayList<>();
}
