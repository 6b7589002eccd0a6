/*
 * After each click, sets the enable switch's background drawable to match whether the switch is
 * checked.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Sets the switch background to match its checked state**/
class SwitchClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    SwitchClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // A CompoundButton toggles its state before calling onClick, so this reads the new state,
        // and a switch that was just turned on gets switch_on.
        if (fragment.enableSwitch.isChecked())
        {
            fragment.enableSwitch.setBackgroundResource(R.drawable.switch_on);
        }
        else
        {
            fragment.enableSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }
}
