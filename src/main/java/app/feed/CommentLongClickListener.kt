/*
 * Handles a long press on a comment row by building dialog options from how the current user
 * relates to the video's author and to the comment's author. It shows a CommentDialog only when
 * that list is non-empty. Options are added only when the feed controller for the row's context
 * has an aweme. Otherwise nothing is shown, but the press is still consumed.
 */
package app.feed

import android.view.View

class CommentLongClickListener(
    var holder: CommentViewHolder,
    var item: CommentItem
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val vh = holder
        val commentItem = item
        val comment = commentItem.comment
        val translation = commentItem.textContent
        val options = ArrayList<DialogOption>()

        val myUid = ConfigCenter.INSTANCE.currentUserId

        CommentPanelRegistry.getFeedController(vh.itemView.context)?.aweme?.let { aweme ->
            val isAwemeOwner = !myUid.isNullOrEmpty() && myUid == aweme.author.uid
            val isCommentOwner = !myUid.isNullOrEmpty() && myUid == comment.user.uid
            val isVideoOwnerOrCommentOwner = isAwemeOwner || isCommentOwner

            //带 aliasAweme 的评论只提供这一项
            if (comment.aliasAweme != null) {
                if (isVideoOwnerOrCommentOwner) {
                    options += CommentDialog.muteOption
                }
                // return@let leaves only the lambda, so the dialog step below still runs; a viewer
                // who owns neither the video nor the comment gets an empty list here and no
                // dialog.
                return@let
            }

            if (!isCommentOwner) {
                // On other users' comments, one showing its translation gets reportOption (back to
                // the original text) and all others get deleteOption (translate).
                if (translation.translator == ReusableFlagTwo.INSTANCE) {
                    options += CommentDialog.reportOption
                } else {
                    options += CommentDialog.deleteOption
                }
            }

            if (isVideoOwnerOrCommentOwner) {
                options += CommentDialog.blockOption
            }
            if (!isCommentOwner) {
                options += CommentDialog.shareOption
            }
            // copyOption is added in every case that reaches here, so a comment without aliasAweme
            // always opens a dialog. Example: the comment's owner who is not the video's owner
            // gets blockOption then copyOption.
            options += CommentDialog.copyOption
        }
        if (options.isNotEmpty()) {
            CommentDialog(vh.itemView.context, commentItem, options).dialog.dialog.create().show()
        }
        // Returning true consumes the press even when no dialog was shown.
        return true
    }
}
