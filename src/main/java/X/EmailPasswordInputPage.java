package X;

import app.feed.CacheKey;

/**
 * The page where the user types an e-mail and a password. Its stay time is logged for the sign-up
 * flow (ExposeCallbackHandler.logEmailPasswordStayTime): the flow it serves and when it was shown.
 */
public interface EmailPasswordInputPage {
    /** The account flow the page is part of (sign-up, log-in ...). */
    CacheKey currentPageType();

    /** When the page was shown, in System.currentTimeMillis() time. */
    long getStartTimestamp();
}
