/*
 * Listener type fixed to f states; at calls its b_ with each parsed state.
 */
package com.google.android.play.core.d;

import com.google.android.play.core.listener.a;

public interface g extends a<f> {
}
