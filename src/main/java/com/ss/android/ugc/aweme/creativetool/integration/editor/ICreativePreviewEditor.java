/*
 * Marker subtype of ICreativeEditor that adds no members.
 */
package com.ss.android.ugc.aweme.creativetool.integration.editor;

public interface ICreativePreviewEditor extends ICreativeEditor {
}
