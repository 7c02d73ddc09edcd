/*
 * Window.Callback that forwards each method it declares to a wrapped callback and returns the
 * wrapped result unchanged. Subclasses override only the calls they need to observe and can still
 * pass them on. Key and touch dispatch are not implemented in this abstract class, so each
 * concrete subclass supplies dispatchKeyEvent and dispatchTouchEvent itself.
 */
package app.feed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public abstract class WindowCallbackWrapper implements Window.Callback {
   /**
    * The callback every forwarded call goes to; it is public, so replacing it redirects all later
    * calls.
    */
   public Window.Callback wrapped;

   /**
    * The callback must be non-null, since every forwarded method dereferences it.
    */
   public WindowCallbackWrapper(Window.Callback callback) {
      this.wrapped = callback;
   }

   /**
    * Generic motion, shortcut, accessibility and trackball dispatch return the wrapped callback's
    * handled flag as it is.
    */
   @Override
   public boolean dispatchGenericMotionEvent(MotionEvent var1) {
      return this.wrapped.dispatchGenericMotionEvent(var1);
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent var1) {
      return this.wrapped.dispatchKeyShortcutEvent(var1);
   }

   @Override
   public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent var1) {
      return this.wrapped.dispatchPopulateAccessibilityEvent(var1);
   }

   @Override
   public boolean dispatchTrackballEvent(MotionEvent var1) {
      return this.wrapped.dispatchTrackballEvent(var1);
   }

   @Override
   public void onActionModeFinished(ActionMode var1) {
      this.wrapped.onActionModeFinished(var1);
   }

   @Override
   public void onActionModeStarted(ActionMode var1) {
      this.wrapped.onActionModeStarted(var1);
   }

   @Override
   public void onAttachedToWindow() {
      this.wrapped.onAttachedToWindow();
   }

   @Override
   public void onContentChanged() {
      this.wrapped.onContentChanged();
   }

   @Override
   public boolean onCreatePanelMenu(int var1, Menu var2) {
      return this.wrapped.onCreatePanelMenu(var1, var2);
   }

   /**
    * A null view from the wrapped callback passes through unchanged.
    */
   @Override
   public View onCreatePanelView(int var1) {
      return this.wrapped.onCreatePanelView(var1);
   }

   @Override
   public void onDetachedFromWindow() {
      this.wrapped.onDetachedFromWindow();
   }

   @Override
   public boolean onMenuItemSelected(int var1, MenuItem var2) {
      return this.wrapped.onMenuItemSelected(var1, var2);
   }

   @Override
   public boolean onMenuOpened(int var1, Menu var2) {
      return this.wrapped.onMenuOpened(var1, var2);
   }

   @Override
   public void onPanelClosed(int var1, Menu var2) {
      this.wrapped.onPanelClosed(var1, var2);
   }

   @Override
   public boolean onPreparePanel(int var1, View var2, Menu var3) {
      return this.wrapped.onPreparePanel(var1, var2, var3);
   }

   @Override
   public boolean onSearchRequested() {
      return this.wrapped.onSearchRequested();
   }

   /**
    * The two search overloads forward separately, so a subclass that overrides one still forwards
    * the other.
    */
   @Override
   public boolean onSearchRequested(SearchEvent var1) {
      return this.wrapped.onSearchRequested(var1);
   }

   @Override
   public void onWindowAttributesChanged(WindowManager.LayoutParams var1) {
      this.wrapped.onWindowAttributesChanged(var1);
   }

   @Override
   public void onWindowFocusChanged(boolean var1) {
      this.wrapped.onWindowFocusChanged(var1);
   }

   /**
    * The action mode, null included, comes straight from the wrapped callback for either overload.
    */
   @Override
   public ActionMode onWindowStartingActionMode(ActionMode.Callback var1) {
      return this.wrapped.onWindowStartingActionMode(var1);
   }

   @Override
   public ActionMode onWindowStartingActionMode(ActionMode.Callback var1, int var2) {
      return this.wrapped.onWindowStartingActionMode(var1, var2);
   }
}
