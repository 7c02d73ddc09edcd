/*
 * Friends feed request parameters. The mutable queryType is part of data-class equality.
 */
package app.feed

data class FriendsRequestParams(private var queryType: Int, val refreshSource: String?) : ParamBase {
    override fun getQueryType(): Int = queryType

    override fun setQueryType(queryType: Int) {
        this.queryType = queryType
    }
}
