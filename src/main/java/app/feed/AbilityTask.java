package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the login guide's listener to the home page's active action holder once the guide is
 * ready. A missing holder (null) leaves the listener unset.
 */
public final class AbilityTask implements Function1<ActionListener, Unit> {
    public final ActionHolder ability;
    public final int id;

    public AbilityTask(ActionHolder ability, int id) {
        this.ability = ability;
        this.id = id;
    }

    @Override
    public Unit invoke(ActionListener listener) {
        if (ability != null) {
            ability.setListener(listener);
        }
        return Unit.INSTANCE;
    }
}
