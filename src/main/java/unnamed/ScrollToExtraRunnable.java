/*
 * Scrolls the editing view so the description's top edge reaches the top, once layout has run.
 */
package unnamed;

class ScrollToExtraRunnable implements Runnable
{
   final GuestWifiPasswordFocusListener focusListener;
   
   ScrollToExtraRunnable(GuestWifiPasswordFocusListener focusListener)
   {
      this.focusListener = focusListener;
   }
   
   @Override
   public void run()
   {
      focusListener.fragment.editingScrollView.scrollTo(0, focusListener.fragment.descriptionView.getTop());
   } 
}
