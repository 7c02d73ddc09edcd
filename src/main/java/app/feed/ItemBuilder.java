/*
 * Fluent builder that appends ad actions to a new ItemContainer's items.
 */
package app.feed;

public final class ItemBuilder {
   public ItemContainer container = new ItemContainer();

   public final ItemBuilder add(AdActionBase item) {
      this.container.items.add(item);
      return this;
   }
}
