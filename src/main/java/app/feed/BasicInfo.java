/*
 * Holds ten profile display and permission values, of which only name and allowDownload can be
 * reassigned. The long constructor takes a bit mask choosing which arguments fall back to
 * defaults. The no-arg constructor passes 1023, all ten bits, so every field takes its default.
 * equals, hashCode and toString all read the same array from getValues, so they agree on which
 * fields count.
 */
package app.feed;

import java.util.Objects;

public final class BasicInfo {
   public final boolean enabled;
   public final String id;
   public String name;
   public final String avatarUrl;
   public final String signature;
   public final boolean isPrivate;
   public final boolean isVerified;
   public final boolean showStats;
   public final boolean allowComment;
   public boolean allowDownload;

   public BasicInfo() {
      this(false, (String)null, (String)null, (String)null, (String)null, false, false, false, false, false, 1023);
   }

   public BasicInfo(boolean enabled, String id, String name, String avatarUrl, String signature, boolean isPrivate, boolean isVerified, boolean showStats, boolean allowComment, boolean allowDownload, int defaultMask) {
      // each set bit of defaultMask replaces the matching argument with its default value
      allowDownload = (defaultMask & 512) != 0 ? EmojiTextProcessor.enabled : allowDownload;
      // Bits map to arguments in order: 1 enabled, 2 id, 4 name, 8 avatarUrl, 16 signature, 32
      // isPrivate, 64 isVerified, 128 showStats, 256 allowComment, 512 allowDownload. A mask of 6
      // keeps every argument except id and name, which become null.
      enabled = (defaultMask & 1) != 0 ? false : enabled;
      id = (defaultMask & 2) != 0 ? null : id;
      name = (defaultMask & 4) != 0 ? null : name;
      avatarUrl = (defaultMask & 8) != 0 ? null : avatarUrl;
      signature = (defaultMask & 16) != 0 ? null : signature;
      isPrivate = (defaultMask & 32) != 0 ? false : isPrivate;
      isVerified = (defaultMask & 64) != 0 ? false : isVerified;
      // showStats and allowComment default to true, unlike the other flags; allowDownload's
      // default is EmojiTextProcessor.enabled as read at construction.
      showStats = (defaultMask & 128) != 0 ? true : showStats;
      allowComment = (defaultMask & 256) != 0 ? true : allowComment;
      this.enabled = enabled;
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.signature = signature;
      this.isPrivate = isPrivate;
      this.isVerified = isVerified;
      this.showStats = showStats;
      this.allowComment = allowComment;
      this.allowDownload = allowDownload;
   }

   private Object[] getValues() {
      return new Object[]{this.enabled, this.id, this.name, this.avatarUrl, this.signature, this.isPrivate, this.isVerified, this.showStats, this.allowComment, this.allowDownload};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BasicInfo)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((BasicInfo)other).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash receives the array as its varargs and hashes the ten elements, so reassigning
      // name or allowDownload changes the hash while the object sits in a hashed collection.
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return StringFormatter.format("BasicInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", this.getValues());
   }
}
