/*
 * Declares the two outcomes of a confirmation: cancel and confirm.
 */
package app.feed;

public interface CommentDialogCallback {
   void onCancel();

   void onConfirm();
}
