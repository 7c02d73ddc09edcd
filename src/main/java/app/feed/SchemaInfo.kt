/*
 * Holds a schema's name, group, target and tags, and renders them as one semicolon-separated line.
 */
package app.feed

data class SchemaInfo(
    @JvmField var name: String?,
    @JvmField var group: String?,
    @JvmField var target: TaskUpdateReason?,
    @JvmField var tags: MutableList<String>?
) {
    override fun toString(): String {
        val str = StringBuilder()
        str.append("$name;")
        str.append((group ?: "null") + ";")
        // target must be non-null when this runs. Tags render as "a,b," with a trailing comma, and
        // a null list renders as "none".
        str.append("${target!!.value};")

        if (tags != null) {
            val temp = StringBuilder()
            for (s in tags!!) {
                temp.append(s)
                temp.append(",")
            }
            str.append(temp.toString())
        } else {
            str.append("none")
        }
        return str.toString()
    }
}
