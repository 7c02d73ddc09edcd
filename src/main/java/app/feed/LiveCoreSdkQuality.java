package app.feed;

import java.io.Serializable;

/** One pull quality the live core SDK offers for a stream (LiveCoreSdkData's list and default). */
public class LiveCoreSdkQuality implements Serializable {
}
