/*
 * Update trigger scenes; FEED and METAB ask for a dialog, SETTINGS does not.
 */
package app.feed;

public enum UpdateScene {
  FEED("feed", true),
  METAB("metab",true),
  SETTINGS("settings", false);

  public String scene;
  public boolean showDialog;

  UpdateScene(String scene, boolean showDialog) {
    this.scene = scene;
    this.showDialog = showDialog;
  }
}
