/*
 * Applies the result of a finished block or unblock task to the profile being viewed. It acts only
 * when the result is non-null and the view model's current user has the uid given at construction.
 * It then updates the loaded user, publishes the result on blockEvent and shows one of two panels.
 */
package app.feed

import com.ss.android.ugc.aweme.profile.model.BlockStruct
import com.zhiliaoapp.musically.tg.R

class BlockUserContinuation(
    val viewModel: OthersProfileViewModel,
    val userId: String,
    val needContinueFollow: Boolean
) : TaskContinuation<Any?, Any?> {

    override fun then(hf: TaskExecutor<Any?>): Any? {
        val blockStruct = hf.getResult() as BlockStruct?
        if (blockStruct != null) {
            val currentUser = viewModel.userData.value
            if (currentUser?.uid == userId) {
                val user1 = viewModel.getUser()
                if (user1 != null) {
                    user1.isBlock = blockStruct.blockStatus == 1
                }
                // Blocking (status 1) also resets both follow directions to 0, because a blocked
                // user can no longer be followed.
                if (blockStruct.blockStatus == 1) {
                    val user2 = viewModel.getUser()
                    if (user2 != null) {
                        user2.setFollowStatus(0)
                        user2.followerStatus = 0
                    }
                }
                // Both fields are copied onto the struct before it is published, so blockEvent
                // observers can tell which user and follow choice it belongs to.
                blockStruct.userId = userId
                blockStruct.needContinueFollow = needContinueFollow
                viewModel.blockEvent.setValue(blockStruct)
                if (blockStruct.blockStatus == 1) {
                    UserHelper.showPanel(R.string.dcc)
                } else {
                    UserHelper.showPanel(R.string.dd7)
                }
            }
        }
        return Unit
    }
}
