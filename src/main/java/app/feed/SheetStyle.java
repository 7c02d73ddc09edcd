package app.feed;

/**
 * The look a ContentSheet is shown with (FriendsIntroDialogObserver sets a default one); the sheet
 * keeps it in its sheetStyle field.
 */
public final class SheetStyle {
}
