/*
 * Scrolls the fragment's scroll view vertically to the offset of the extra view's bottom edge,
 * keeping x at 0.
 */
package unnamed;

/**
 * scrollView 捲軸行為
 */
class AdminPasswordScrollRunnable implements Runnable {

    final AdminPasswordFocusListener focusListener;

    AdminPasswordScrollRunnable(AdminPasswordFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.fragment.scrollView.scrollTo(0, focusListener.fragment.extraView.getBottom());
    }
}
