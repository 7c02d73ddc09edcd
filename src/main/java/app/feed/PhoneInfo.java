package app.feed;

/**
 * A phone number as typed: the country's name, its calling code and the national number.
 */
public final class PhoneInfo {
    public final String countryName;
    public final int countryCode;
    public final long phoneNumber;

    private PhoneInfo(String countryName, int countryCode, long phoneNumber) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public static PhoneInfo of(String countryName, int countryCode, long phoneNumber) {
        return new PhoneInfo(countryName, countryCode, phoneNumber);
    }
}
