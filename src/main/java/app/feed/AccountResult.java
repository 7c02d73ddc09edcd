package app.feed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A country of the phone-number picker: its display name (and the string resource naming it,
 * 0 when none), its ISO region code and its dial code ("+44"). countryCode repeats the dial code
 * and countryName the region code, the names the phone field reads them by. indexLetter is the
 * letter of the server list's group the country came in (the picker's side index scrolls to it);
 * null for countries not from that list.
 */
public final class AccountResult {
    public final String name;
    public final int nameResId;
    public final String regionCode;
    public final String dialCode;
    public final String countryCode;
    public final String countryName;
    public final String indexLetter;

    public static final AccountResult DEFAULT = of("US");
    public static final AccountResult DEFAULT_COUNTRY = DEFAULT;

    /** Every region the phone-number library knows, by region code. */
    public static final List<AccountResult> ALL_COUNTRIES = allCountries();

    /** The countries last loaded from the server's list, sorted for the picker. */
    public static List<AccountResult> cachedList = new ArrayList<>();

    public AccountResult(String name, int nameResId, String regionCode, String dialCode, String indexLetter) {
        this.name = name;
        this.nameResId = nameResId;
        this.regionCode = regionCode;
        this.dialCode = dialCode;
        this.countryCode = dialCode;
        this.countryName = regionCode;
        this.indexLetter = indexLetter;
    }

    /** The country of an ISO region code, named in the default locale. */
    public static AccountResult of(String regionCode) {
        int dial = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
        String name = new Locale("", regionCode).getDisplayCountry();
        return new AccountResult(name, 0, regionCode, "+" + dial, null);
    }

    private static List<AccountResult> allCountries() {
        List<String> regions = new ArrayList<>(PhoneNumberUtil.getInstance().getSupportedRegions());
        Collections.sort(regions);
        List<AccountResult> countries = new ArrayList<>(regions.size());
        for (String region : regions) {
            countries.add(of(region));
        }
        return Collections.unmodifiableList(countries);
    }
}
