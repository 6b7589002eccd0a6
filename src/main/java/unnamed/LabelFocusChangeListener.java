/*
 * Puts the schedule name field back into its idle look on a focus change. The error text is
 * cleared, the length hint is hidden, and the title, hint, text color and background switch to
 * their unselected styles.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Resets the name field of a schedule to its unselected look on a focus change***/
class LabelFocusChangeListener implements View.OnFocusChangeListener
{
    final ScheduleEditingFragment fragment;

    LabelFocusChangeListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // hasFocus is not checked, so gaining focus also resets the look.
        fragment.nameError.setText("");
        fragment.nameHint.setVisibility(View.GONE);

        fragment.nameTitle.setTextColor(fragment.getResources().getColor(R.color.label_unselected));
        fragment.nameHint.setTextColor(fragment.getResources().getColor(R.color.label_unselected));
        fragment.nameEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.nameEditor.setBackgroundResource(R.drawable.shadow_normal);
    }
}
