/*
 * Immutable pair of a success flag and an init time in milliseconds. toString, equals and hashCode
 * all build on the same values() array, so the three stay consistent with each other.
 */
package app.feed;

import java.util.Objects;

public final class EditorInitTimingResult {
 public final boolean success;
 public final long initTimeMs;

 public EditorInitTimingResult(boolean success, long initTimeMs){
   this.success = success;
   this.initTimeMs = initTimeMs;
 }

 private Object[] values(){
   return new Object[]{
     this.success,
     this.initTimeMs
   };
 }

 @Override
 public final String toString(){
   // The printed label is EditorInitResult, not the class name.
   return FormatUtils.format2("EditorInitResult:%s,%s",this.values());
 }

 @Override
 public final boolean equals(Object other){
   if(this == other){
     return true;
   }else{
     // Only another EditorInitTimingResult can be equal; both value arrays are compared element by
     // element.
     return !(other instanceof EditorInitTimingResult)
       ? false
       : FormatUtils.arrayEquals(((EditorInitTimingResult) other).values(), this.values());
   }
 }

 @Override
 public final int hashCode(){
   // The array is passed as the varargs array itself, so the hash combines its elements.
   return Objects.hash(this.values());
 }
}
