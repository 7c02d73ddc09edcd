package app.feed

/** Comment page states that CommentPermissionChecker works out for a video. */

/** Comments are closed for this video. */
object CommentPermissionDenied : CommentStatusBase(0)

/** The viewer must log in before commenting. */
object CommentPermissionLoginRequired : CommentStatusBase(0)

/** Only people the author follows back may comment. */
object CommentPermissionFollowsRequired : CommentStatusBase(0)

/** The author's own private video: comments stay restricted. */
object CommentPermissionOwnerRestricted : CommentStatusBase(0)

/** The viewer may comment. */
class CommentPermissionGranted : CommentStatusBase(0)
