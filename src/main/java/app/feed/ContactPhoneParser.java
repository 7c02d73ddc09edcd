/*
 * Parses contact phone numbers with libphonenumber and reads the SIM country, turning each failure
 * into a null or empty result instead of an exception. Parse failures go to ContactErrorReporter,
 * with the region code placed according to the caller's switch.
 */
package app.feed;

import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.regex.Pattern;

public final class ContactPhoneParser {
    /**
     * Matches one or more digits, dots or hyphens, such as "12-34.5".
     */
    public static final Pattern digitsPattern = Pattern.compile("[0-9.-]+");

    public static Phonenumber.PhoneNumber parsePhoneNumber(String sysPhoneNumberFormat, String formatPhoneRegionCode, boolean useSimCodeParsingSwitch) {
        Phonenumber.PhoneNumber phoneNumber = null;
        // Null or empty input returns null with no parse and no report.
        if (sysPhoneNumberFormat != null && sysPhoneNumberFormat.length() != 0) {
            try {
                phoneNumber = PhoneNumberUtil.getInstance().parse(sysPhoneNumberFormat, formatPhoneRegionCode);
            } catch (Exception e) {
                String errorMessage = e.getMessage();
                if (errorMessage == null) {
                    // Fallback text for an exception with no message.
                    errorMessage = "NumberParseException";
                }
                if (useSimCodeParsingSwitch) {
                    ContactErrorReporter.reportError(errorMessage, sysPhoneNumberFormat, formatPhoneRegionCode, "", formatPhoneRegionCode);
                } else {
                    ContactErrorReporter.reportError(errorMessage, sysPhoneNumberFormat, "", formatPhoneRegionCode, formatPhoneRegionCode);
                }
            }
        }
        return phoneNumber;
    }

    public static String getSimCountryCode() {
        String code = "";
        try {
            // "phone" is the telephony service name. A missing service is thrown as an exception
            // so it takes the same fallback path.
            Object systemService = AppEnvironmentHolder.application.getSystemService("phone");
            if (systemService != null) {
                code = ((TelephonyManager) systemService).getSimCountryIso();
            } else {
                throw new NullPointerException("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = "";
        }
        return code;
    }
}
