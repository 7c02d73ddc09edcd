package com.ss.android.ugc.aweme;

/** Prepares the in-app web container before the first web page opens. */
public interface IWebInitService {
    void initialize();
}
