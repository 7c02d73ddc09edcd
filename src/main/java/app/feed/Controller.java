package app.feed;

import android.ss.com.vboost.CapabilityType;

/** Carries out boost requests for the capabilities it supports. */
public interface Controller {
    Object execute(Request request);

    boolean isSupported(CapabilityType capabilityType);

    Object release(Request request);
}
