package app.feed;

/**
 * How the network speed is estimated from samples: the default estimator, a plain average, or the
 * intelligent predictor.
 */
public enum SpeedAlgorithm {
    DEFAULT,
    AVERAGE,
    INTELLIGENT
}
