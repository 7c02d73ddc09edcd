/*
 * An item that carries a single mutable int value.
 */
package app.feed;

public final class CounterItem extends ItemBase {
   public int value;

   public CounterItem(int value) {
      this.value = value;
   }
}
