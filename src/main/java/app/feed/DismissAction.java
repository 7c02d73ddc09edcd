/*
 * Stateless singleton action that SheetButtonClickListener applies to the parent sheet.
 */
package app.feed;

public final class DismissAction extends SheetAction {
  public static final DismissAction INSTANCE = new DismissAction();
}
