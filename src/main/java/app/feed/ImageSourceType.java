package app.feed;

public enum ImageSourceType {
    RES_ID,
    URL,
    URL_MODEL
}
