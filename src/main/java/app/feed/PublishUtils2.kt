package app.feed

object PublishUtils2 {
    /**
     * Selecting a silent-share platform stores its key as the share type; deselecting clears it,
     * the same reset the settings page applies when sharing is unavailable.
     */
    @JvmStatic
    fun updateShareSelectedState(platform: String, isSelected: Boolean) {
        PublishPreferences.setShareType(if (isSelected) platform else "")
    }
}
