/*
 * Makes two recommended big-card users equal exactly when they are both RecBigCardUser and share a
 * uid.
 */
package com.ss.android.ugc.aweme.relation

import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.profile.model.User

class RecBigCardUser : RecUser() {
    override fun equals(other: Any?): Boolean {
        if (other is RecBigCardUser) {
            if (other.uid == uid) {
                return true
            }
        }
        return false
    }

    /**
     * Hashes only the uid, which matches equals.
     */
    override fun hashCode(): Int = uid.hashCode()
}
