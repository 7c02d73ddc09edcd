package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;

import java.util.HashMap;
import java.util.List;

/** The phone-country lists parsed from the settings, by key, kept for the process. */
public final class CountryCodeCache {
    public static final HashMap<String, List<PhoneCountryData>> countryMap = new HashMap<>();
    public static final Gson gson = new Gson();

    private CountryCodeCache() {
    }
}
