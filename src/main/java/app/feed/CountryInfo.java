package app.feed;

/** A country picked from the country list: its calling code and its name. */
public final class CountryInfo {
    public final String countryCode;
    public final String countryName;

    public CountryInfo(String countryCode, String countryName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
    }
}
