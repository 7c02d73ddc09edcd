/*
 * Names the user actions on music, such as selecting, trimming, collecting and adjusting volume.
 */
package app.feed;

public enum MusicAction {
   SELECT,
   UNSELECT,
   TRIM,
   COLLECT,
   VOLUME,
   SEARCH,
   ORIGINSOUND,
   SWIP,
   TABSWITCH;
}
