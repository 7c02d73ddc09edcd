package app.feed;

/** Which camera meters exposure on detected faces: none, the front one, the rear one, or both. */
public enum FaceAEStrategy {
    DISABLE_FACEAE,
    ENABLE_FACEAE_FOR_FRONT,
    ENABLE_FACEAE_FOR_REAR,
    ENABLE_FACEAE_FOR_ALL
}
