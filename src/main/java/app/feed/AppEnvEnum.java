/*
 * Single-instance enum whose INS constant holds one publicly writable tag string.
 */
package app.feed;

public enum AppEnvEnum {
   INS;

   public String tag = "";

}
