/*
 * Holds one mutable list of uid strings, empty at creation.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class UidListHolder {
	public final List<String> uids = new ArrayList();
}
