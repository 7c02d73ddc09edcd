/*
 * Checked exception type with no fields or messages of its own. InstallTask.getModuleInfo returns
 * it.
 */
package app.feed;

public class InstallException extends Exception {
}
