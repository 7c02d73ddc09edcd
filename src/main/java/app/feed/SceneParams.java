/*
 * Mutable scene identity: id, business UI form and player engine, with a readable toString.
 */
package app.feed;

public final class SceneParams {
  public String sceneId;
  public String businessUiForm;
  public PlayerEngine scenePlayer;

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("SceneParams{");
    sb.append("sceneID='").append(this.sceneId).append('\'');
    // sceneConfig always prints as null; this class holds no such field.
    sb.append(", sceneConfig=").append((Object) null);
    sb.append(", businessUIForm='").append(this.businessUiForm).append('\'');
    sb.append(", scenePlayer=").append(this.scenePlayer);
    sb.append('}');
    return sb.toString();
  }
}
