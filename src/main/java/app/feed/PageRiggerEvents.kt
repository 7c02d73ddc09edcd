package app.feed

/**
 * Click events of the publish settings panel (PublishSettingsFragment), each reported with the
 * page's node in the rigger tree (the host page's Rigger): a tap on the export-type row, on the
 * panel itself, and on the accessory cell that dismisses the dialog. Nothing in the tree
 * implements it, so the panel has none set and reports nothing.
 */
interface PageRiggerEvents {
    fun clickExportType(node: Rigger?)

    fun clickMainPanel(node: Rigger?)

    fun clickDismissDialog(node: Rigger?)
}
