package app.feed;

/** A feed playback speed; SPEED100 is normal speed (100%). */
public enum PlaySpeed {
    SPEED100
}
