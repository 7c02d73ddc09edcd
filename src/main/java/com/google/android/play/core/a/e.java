/*
 * Component whose single method returns the update manager b; aa implements it.
 */
package com.google.android.play.core.a;

public interface e {

  b L();

}
