package app.feed;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;

import java.lang.reflect.Type;
import java.util.List;

/** The Gson type of a list of phone-country entries. */
public final class CountryListTypeToken extends TypeToken<List<PhoneCountryData>> {
    public final Type type = getType();
}
