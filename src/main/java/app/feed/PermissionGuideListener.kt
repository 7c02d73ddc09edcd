/*
 * Forwards a key-value result to the owner's bindResult with postValue, but only for the
 * "dm_permission_guide" key, a DMPermissionGuide value and the "personal_homepage" source.
 */
package app.feed

class PermissionGuideListener(val owner: PhoneBindViewModel) : KeyValueEventCallback {

    override fun onResult(message: KeyValuePair) {
        if (message.key == "dm_permission_guide") {
            val guide = message.value as? DMPermissionGuide ?: return
            if (guide.source == "personal_homepage") {
                owner.bindResult.postValue(guide)
            }
        }
    }
}
