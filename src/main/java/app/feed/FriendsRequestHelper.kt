/*
 * Helpers for friends requests: the follow relation between two users, and error toasts shown from
 * any thread. An ApiException whose code is in noToastErrorCodes shows its own server message;
 * other failures show fixed strings.
 */
package app.feed

import Y.ARunnableS1S1100000_1
import android.app.Activity
import android.os.Looper
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

object FriendsRequestHelper {

	val noToastErrorCodes: List<Int> = MutableListUtils.fromArray<Int>(
		*arrayOf<Int?>(
			Integer.valueOf(5),
			Integer.valueOf(24),
			Integer.valueOf(404),
			Integer.valueOf(2059),
			Integer.valueOf(2065),
			Integer.valueOf(2067),
			Integer.valueOf(2075),
			Integer.valueOf(2149),
			Integer.valueOf(3170)
		)
	)

	fun getFollowRelation(followStatus: Int, followerStatus: Int): String {
		// Traced through: (follow 2, follower 1) gives mutual, (0, 1) single, (4, 0) none, (2, 0)
		// single. Follow status 0 and 4 both count as not following.
		return when {
			followerStatus == 1 -> {
				if (followStatus != 0 && followStatus != 4) "mutual" else "single"
			}
			followerStatus != 1 && (followStatus == 0 || followStatus == 4) -> "none"
			else -> "single"
		}
	}

	fun getUserRelation(user: User): String {
		return getFollowRelation(user.followStatus, user.followerStatus)
	}

	@JvmStatic
	fun showErrorToast(activity: Activity, e: Exception?) {
		when {
			e is FollowException -> showToast(activity, activity.getString(R.string.dq6))
			// isRetryableError is false only for codes in noToastErrorCodes, so only those codes
			// show e.errorMessage; other API errors fall to the generic string.
			e is ApiException && !isRetryableError(e) -> showToast(
				activity,
				e.errorMessage
			)
			else -> showToast(activity, activity.getString(R.string.d9o))
		}
	}

	fun showToast(activity: Activity, message: String) {
		// Toasts must be built on the main thread, so calls from other threads are handed to
		// runOnUiThread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			AnchoredPopupToastBuilder(activity).setText(message).show()
		} else {
			activity.runOnUiThread(ARunnableS1S1100000_1(activity, message, 5))
		}
	}

	fun isRetryableError(e: Exception): Boolean {
		// Anything that is not an ApiException counts as retryable.
		val errorCode = (e as? ApiException)?.errorCode ?: return true
		return !noToastErrorCodes.contains(errorCode)
	}
}
