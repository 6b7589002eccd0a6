/*
 * Reacts to the keyboard's Done action on the name field by moving focus away from it and hiding
 * the soft keyboard. Any other action is ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/*** Hides the keypad if the done button has been pressed***/
class EditorActionListener implements TextView.OnEditorActionListener
{
    final ScheduleEditingFragment fragment;

    EditorActionListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if(actionId == EditorInfo.IME_ACTION_DONE)
        {
            AppGlobals.applyImmersiveMode();
            // The hidden edit text is enabled only for the focus request and is disabled again
            // right after, so focus leaves the name field.
            fragment.invisibleEditText.setEnabled(true);
            fragment.invisibleEditText.requestFocus();
            fragment.invisibleEditText.setEnabled(false);

            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
        }
        return false;
    }
}
