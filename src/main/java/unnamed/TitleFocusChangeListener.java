/*
 * Gives the schedule name field its active look on a focus change. The length hint is shown, and
 * the title, hint, text color and background switch to their selected styles.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Shows the name field of a schedule in its selected look on a focus change
 */
class TitleFocusChangeListener implements View.OnFocusChangeListener
{
    final ScheduleEditingFragment fragment;

    TitleFocusChangeListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // hasFocus is ignored, so losing focus also applies this look.
        fragment.nameHint.setVisibility(View.VISIBLE);

        fragment.nameTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.nameHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.nameEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
        fragment.nameEditor.setBackgroundResource(R.drawable.shadow_pass);
    }
}
