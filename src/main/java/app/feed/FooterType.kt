package app.feed

/**
 * The list view type of the draft footer cell in the profile grid (AwemeListAdapter). The adapter
 * also uses this object's hash code as the footer's stable id.
 */
object FooterType {
    const val type = 2
}
