package app.feed;

import java.util.Date;

/** What the age gate decided for the birth date given, and the server's message about it. */
public class PnsAgeGateResult {
    public final AgeGatePassLevel ageGateMode;
    public final Date date;
    /** The server asks to prompt the user: the date makes them under age. */
    public final boolean hasUnderage;
    public final String statusMsg;
    public final Boolean isMixedAge;

    public PnsAgeGateResult(AgeGatePassLevel ageGateMode, Date date, boolean hasUnderage, String statusMsg, Boolean isMixedAge) {
        this.ageGateMode = ageGateMode;
        this.date = date;
        this.hasUnderage = hasUnderage;
        this.statusMsg = statusMsg;
        this.isMixedAge = isMixedAge;
    }
}
