package feed;

/** The text a survey panel shows about the item it is on. */
public interface SurveyTextProvider {
    CharSequence title();
}
