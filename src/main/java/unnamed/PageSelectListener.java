/*
 * Callback for a page change; it receives the index of the newly selected page.
 */
package unnamed;

public interface PageSelectListener {
   void onPageSelected(int position);
}
