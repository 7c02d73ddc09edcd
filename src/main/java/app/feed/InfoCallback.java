package app.feed;

/** Receives the recorder's info notifications; set through LERecorderLite.setInfoCallback. */
public interface InfoCallback {
}
