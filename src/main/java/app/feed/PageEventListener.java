/*
 * Items callback that also receives page selection, scroll offset and scroll-state changes.
 */
package app.feed;

public interface PageEventListener extends ItemsCallback {
   void onPageSelected(int position);

   void onPageScrolled(int position, float positionOffset);

   void onPageScrollStateChanged(int state);
}
