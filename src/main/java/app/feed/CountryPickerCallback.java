package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Answers x.choosePhoneArea with the country the user picked: its calling code and its name. */
public final class CountryPickerCallback implements CountryCallback {
    public final MapListener callback;

    public CountryPickerCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCountrySelected(CountryInfo country) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("countryCode", country.countryCode);
        data.put("countryName", country.countryName);
        BaseBridgeMethod2.sendResult(callback, data, "");
    }
}
