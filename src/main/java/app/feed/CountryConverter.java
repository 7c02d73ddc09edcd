package app.feed;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;

/**
 * Turns one entry of the server's phone country list into a picker country.
 */
public final class CountryConverter {
    private CountryConverter() {
    }

    /**
     * groupKey is the list's key in the settings map: the index letter of the group the entry
     * comes in. The region is the entry's key. The name is the display name, else the English
     * name. The dial code is the entry's, else the region's; null when neither is known.
     */
    public static AccountResult convert(PhoneCountryData item, String groupKey) {
        String region = item.key;
        String name = !TextUtils.isEmpty(item.displayname) ? item.displayname : item.en;
        if (TextUtils.isEmpty(name)) {
            name = region;
        }
        int code = item.code;
        if (code <= 0 && !TextUtils.isEmpty(region)) {
            code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
        }
        if (code <= 0 || TextUtils.isEmpty(name)) {
            return null;
        }
        return new AccountResult(name, 0, region, "+" + code, groupKey);
    }
}
