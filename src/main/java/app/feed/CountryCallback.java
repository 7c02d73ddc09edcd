package app.feed;

/** Receives the country the user picked in the country list. */
public interface CountryCallback {
    void onCountrySelected(CountryInfo country);
}
