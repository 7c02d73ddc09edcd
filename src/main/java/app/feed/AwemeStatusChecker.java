/*
 * Sorts aweme type codes into two static sets and decides per aweme whether its type is in the set
 * that typesLazy yields. isUnavailable runs the same test as isNewType.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashSet;
import java.util.Set;

@SettingsKey(key = "lite_new_aweme_type")
public final class AwemeStatusChecker {
    public static final NewAwemeType[] EMPTY = new NewAwemeType[0];
    public static final Set<Integer> newTypes;
    public static final Set<Integer> oldTypes;

    static {
        Set<Integer> newTypesSet = new LinkedHashSet<>();
        newTypesSet.add(9998);
        newTypesSet.add(101);
        newTypesSet.add(201);
        // Code 150 goes into newTypes when ExperimentFlags is enabled and into oldTypes otherwise.
        // The flag is read twice, so it lands in exactly one set only if both reads agree.
        boolean enabled = ExperimentFlags.isEnabled();
        Integer extraType = 150;
        if (enabled) {
            newTypesSet.add(extraType);
        }
        newTypes = newTypesSet;

        Set<Integer> oldTypesSet = new LinkedHashSet<>();
        oldTypesSet.add(9999);
        enabled = ExperimentFlags.isEnabled();
        if (!enabled) {
            oldTypesSet.add(extraType);
        }
        oldTypes = oldTypesSet;
    }

    public static final LazyValue typesLazy = LazyFactory.create(LazyInitializers.get(166));

    public static final boolean isNewType(Aweme aweme) {
        // The lookup uses the lazily built value, not newTypes or oldTypes directly. awemeType is
        // boxed to Integer before the contains check.
        return ((Set) typesLazy.getValue()).contains(aweme.awemeType);
    }

    /**
     * An aweme of a type this version cannot show: the detail pages hide its bottom info and
     * shoot entry.
     */
    public static final boolean isUnavailable(Aweme aweme) {
        return isNewType(aweme);
    }


}
