package app.feed

import android.view.View

/** Click listener of the password page; [action] 0 submits the new password. */
class ClickActionHandler(private val fragment: PasswordResetFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.submit()
        }
    }
}
