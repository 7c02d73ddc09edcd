/*
 * Reads contact items through a lazily created ContactModelLoader, to look up a name by key and to
 * tell whether the item map is empty for a region that passes the check.
 */
package app.feed;

import java.util.Map;

public final class ProfileRecommendHelper {
    public static final LazyFactoryValue settingsLazy ;

    static {
        LazyFactoryValue value = LazyFactory.create(
                _5Cf.get$arr$(476)
        );
        settingsLazy = value;
    }

    public static ContactModelLoader getSettings() {
        return (ContactModelLoader) settingsLazy.getValue();
    }

    public static String getEntryValue(String s) {
        // Returns the matching item's name, or null when the map is empty or has no entry for s.
        Map<String, ContactReadItem> items = getSettings().getItemsMap();
        if (!items.isEmpty()) {
            ContactReadItem item = items.get(s);
            if (item != null) {
                return item.name;
            }
        }
        return null;
    }

    public static boolean isRecommendEmpty () {
        String region = AccountServiceDelegate.instance.getRegionCode();
        if (region == null) {
            return false;
        } else if (RecommendCheckUtil.check(ContactPermissionChecker.INSTANCE, region)) {
            // Reading the map does not start a load, so this stays true until a model with items
            // is present.
            Map<String, ContactReadItem>  items = getSettings().getItemsMap();
            return items.isEmpty();
        } else {
            return false;
        }
    }
}
