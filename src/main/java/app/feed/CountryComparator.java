package app.feed;

import java.text.Collator;
import java.util.Comparator;

/** Orders the picker's countries by display name, as the default locale sorts text; no name sorts first. */
public final class CountryComparator implements Comparator<AccountResult> {
    private final Collator collator = Collator.getInstance();

    @Override
    public final int compare(AccountResult a, AccountResult b) {
        return collator.compare(a.name != null ? a.name : "", b.name != null ? b.name : "");
    }
}
