package com.google.android.play.core.b;

/** Represents a request for an integrity token. */
public abstract class c {

  /** A builder class for configuring {@link c} requests. */
  public abstract static class a {

    /** Sets the nonce that is included in the request. */
    public abstract a L(String nonce);

    /** Builds the request. */
    public abstract c L();
  }

  /** The nonce that is included in the request. */
  public abstract String L();
}
