package app.feed

/** The password-form rule that passes when the text mixes letters, numbers and special characters. */
class PasswordRule : TextValidator {
    override fun validate(text: String): Boolean {
        val hasLetter = text.any { it.isLetter() }
        val hasDigit = text.any { it.isDigit() }
        val hasSpecial = text.any { !it.isLetterOrDigit() && !it.isWhitespace() }
        return hasLetter && hasDigit && hasSpecial
    }
}
