/*
 * Opens the extender tip screen through the navigator of the fragment held by the
 * SeeTipClickListener that posted this runnable.
 */
package unnamed;

class OpenTipFragmentRunnable implements Runnable{
    final SeeTipClickListener listener;

    OpenTipFragmentRunnable(SeeTipClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.navigator.showFragment(FragmentId.ADDEXTENDERTIPFRAGMENT);
    }
}
