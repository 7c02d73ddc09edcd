package app.feed;

/** Told of each extension created for a host, before the host attaches it. */
public interface CreateListener {
    void onExtensionCreate(BaseExtension extension);
}
