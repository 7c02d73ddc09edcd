package com.google.android.play.core.b;

/** Represents the response from the Integrity API. */
public abstract class d {
  /** Returns the integrity token. */
  public abstract String L();
}
