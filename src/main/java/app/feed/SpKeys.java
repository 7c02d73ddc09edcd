package app.feed;

/** The preference stores whose launch flags are set apart; each is stored under its own name. */
public enum SpKeys {
    GeneralSP,
    SplashSP;

    public final String spName = name();
}
