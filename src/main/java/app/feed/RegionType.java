package app.feed;

/** The privacy-law area a user's region falls in; EU_EEA takes the European consent flow. */
public enum RegionType {
    EU_EEA,
    OTHER
}
