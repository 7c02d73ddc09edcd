/*
 * Abstract comment-item base on AbstractBaseRecord, built through a one-byte constructor.
 */
package app.feed;

public abstract class AbstractCommentItem extends AbstractBaseRecord {

   public AbstractCommentItem(byte marker) {
   }
}
