/*
 * Turns the comma-separated passport_api_monitoring_filter setting into a list of API path
 * filters, with the token beat path as the fallback text, and caches the list in a volatile static
 * field. The list is built while holding a lock on a shared instance, so concurrent first callers
 * run one at a time. A parse failure returns the default list without caching it.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SettingsKey(L = "passport_api_monitoring_filter")
public final class PassportApiMonitorFilter {
  public static final List<String> defaultFilters = CharSequenceSearchUtils.split(
      "/passport/token/beat/v2/", new String[]{","}
  );
  public static volatile List<String> cachedFilters;
  public static PassportApiMonitorFilter lock = new PassportApiMonitorFilter();

  public static final List<String> getFilters() {
    if (cachedFilters == null) {
      synchronized (lock) {
        try {
          List<String> filters = new ArrayList<>();
          SettingsManager.L();
          String filtersSetting = SettingsManager.L("passport_api_monitoring_filter",
              "/passport/token/beat/v2/");
          Iterator<String> iterator = CharSequenceSearchUtils.split(filtersSetting, new String[]{","}).iterator();

          while (iterator.hasNext()) {
            filters.add(iterator.next());
          }

          cachedFilters = filters;
        } catch (Exception e) {
          return defaultFilters;
        }
      }
    }

    // Reading the volatile field once into a local keeps the null check and the returned list on
    // the same value.
    List<String> result = cachedFilters;
    if (result == null) {
      result = defaultFilters;
    }

    return result;
  }
}
