/*
 * Receives the AccountResult of the country item the user clicked.
 */
package app.feed;

public interface CountrySelectListener {

    void onCountryItemClick(AccountResult country);
}
