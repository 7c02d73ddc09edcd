/*
 * Immutable selection state of a marketplace option list: the selected index and the currency
 * symbol, with mode mirroring the index.
 */
package app.feed;

import java.util.Objects;

public final class MarketplaceSelectionConfig {

    public final int selectedIndex;

    public final String currencySymbol;

    /** The same value as selectedIndex, under the name the click handler reads. */
    public final int mode;

    public MarketplaceSelectionConfig(int selectedIndex, String currencySymbol) {
        this.selectedIndex = selectedIndex;
        this.mode = selectedIndex;
        this.currencySymbol = currencySymbol;
    }

    public String toString() {
        return FormatUtils.format2("MarketplaceSelectionItem$Config:%s,%s", this.getFieldValues());
    }

    public int hashCode() {
        return Objects.hash(this.getFieldValues());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarketplaceSelectionConfig)) {
            return false;
        } else {
            return FormatUtils.arrayEquals(((MarketplaceSelectionConfig) other).getFieldValues(), this.getFieldValues());
        }
    }

    private Object[] getFieldValues() {
        // mode is left out of equality and hashing; because it always equals selectedIndex, the
        // result is the same.
        return new Object[]{this.selectedIndex, this.currencySymbol};
    }

    public MarketplaceSelectionConfig(int selectedIndex, String currencySymbol, int mask) {
        // Bit 0 replaces the index with -1, and bit 1 replaces the symbol with
        // MarketplaceCurrencyStore's default symbol instead of the saved one.
        this((mask & 1) != 0 ? -1 : selectedIndex, (mask & 2) != 0 ? MarketplaceCurrencyStore.getCurrencySymbol() : currencySymbol);
    }

    public MarketplaceSelectionConfig() {
        // Mask 3 sets both bits, so the no-argument config has index -1 and the default symbol;
        // the 0 and null passed here are discarded.
        this(0, (String)null, 3);
    }
}
