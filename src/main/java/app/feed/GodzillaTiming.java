package app.feed;

/** The start-up stages at which the crash-protection manager starts its modules. */
public enum GodzillaTiming {
    IMMEDIATE,
    REGISTER_EXCEPTION
}
