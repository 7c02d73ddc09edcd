package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Presents one option row of the marketplace entry (MarketplaceEntryView): the row's accessory
 * cell shows loading, checked and enabled states, a change of the accessory's checked state goes
 * to onCheckedChange, and a click on the row runs onClick whatever the enabled state (the click
 * action itself answers a click on a disabled row, as KeyboardToggleAction does). panelState
 * records whether the panel the row opens is shown.
 */
public final class SettingItem {
    public final AccessoryBar accessory;
    public final Function1<Object, ?> onCheckedChange;
    public final Function0<?> onClick;
    public boolean enabled = true;
    public final PanelState panelState = new PanelState();

    @SuppressWarnings("unchecked")
    public SettingItem(AccessoryBar accessory, Function1<?, ?> onCheckedChange, Function0<?> onClick) {
        this.accessory = accessory;
        this.onCheckedChange = (Function1<Object, ?>) onCheckedChange;
        this.onClick = onClick;
        accessory.onClick = (Function1<Object, Unit>) rowEnabled -> {
            onClick.invoke();
            return Unit.INSTANCE;
        };
        CellBase cell = accessory.getAccessory();
        if (cell instanceof CheckableCell) {
            ((CheckableCell) cell).setOnCheckedChangeListener((button, checked) -> this.onCheckedChange.invoke(checked));
        }
    }

    public void setLoading(boolean loading) {
        CellBase cell = accessory.getAccessory();
        if (cell != null) {
            cell.setLoading(loading);
        }
    }

    public void setChecked(boolean checked) {
        CellBase cell = accessory.getAccessory();
        if (cell instanceof CheckableCell) {
            ((CheckableCell) cell).setChecked(checked);
        }
    }

    /** The row stays clickable; only the accessory shows the state. */
    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
        CellBase cell = accessory.getAccessory();
        if (cell != null) {
            cell.setEnabledState(enabled);
        }
    }

    public void setShown(boolean shown) {
        panelState.shown = shown;
    }

    /** Whether the row's panel is shown. */
    public static final class PanelState {
        public boolean shown;

        public boolean isShown() {
            return shown;
        }
    }
}
