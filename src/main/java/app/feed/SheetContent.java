/*
 * Contract for a sheet body: its content view and its cancel flag.
 */
package app.feed;

import android.view.View;

public interface SheetContent {
  View getContentView();

  boolean isCancelable();
}
