package app.feed

import androidx.fragment.app.Fragment

/**
 * Reads one start argument of a password page lazily; [which] picks the argument:
 * 0 conditional login ticket, 1 whether a password is already set, 2 the scene the page was opened for,
 * 3 the account kind ("email"/"phone"), 4 the account (email address or phone number).
 */
class FragmentArgLoader(private val fragment: Fragment, private val which: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val args = fragment.arguments
        return when (which) {
            0 -> args?.getString("conditional_login_ticket")
            1 -> args?.getBoolean("has_password", false) ?: false
            2 -> args?.getString("current_scene")
            3 -> args?.getString("login_type")
            4 -> args?.getString("account")
            else -> null
        }
    }
}
