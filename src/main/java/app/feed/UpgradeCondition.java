/*
 * A gate for showing updates; only required conditions that fail block it.
 */
package app.feed;

public interface UpgradeCondition {
  
  boolean isPassed();
  
  boolean isRequired();
}
