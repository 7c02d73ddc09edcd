/*
 * Keeps one comment component per context and returns it typed as whichever of four interfaces the
 * caller asks for. It returns null when nothing is registered or the component does not implement
 * that interface.
 */
package app.feed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class CommentPanelRegistry {

   // Components keyed by the hash code of their context
   public static final ConcurrentHashMap<Integer, CommentInputCallbacks> registry = new ConcurrentHashMap<>();

   public static CommentInputCallbacks getComponent(Context context) {
      // A null context throws NullPointerException here.
      int key = context.hashCode();
      return registry.get(key);
   }

   public static CommentPanelController getFeedController(Context context) {
      CommentInputCallbacks cb = getComponent(context);
      return cb instanceof CommentPanelController ? (CommentPanelController) cb : null;
   }

   public static CommentInputController getInputController(Context context) {
      CommentInputCallbacks comp = getComponent(context);
      return comp instanceof CommentInputController ? (CommentInputController) comp : null;
   }

   public static CommentPanelListener getListController(Context context) {
      CommentInputCallbacks comp = getComponent(context);
      return comp instanceof CommentPanelListener ? (CommentPanelListener) comp : null;
   }

   public static CommentPanelDelegate getPanelDelegate(Context context) {
      CommentInputCallbacks comp = getComponent(context);
      return comp instanceof CommentPanelDelegate ? (CommentPanelDelegate) comp : null;
   }
}
