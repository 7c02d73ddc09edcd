/*
 * Supplies extra request headers that AccountSdk.getHeaders merges over its own; a null result is
 * skipped.
 */
package app.feed;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> getHeaders();

}
