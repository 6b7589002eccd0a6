/*
 * Watches edits of the schedule name. It keeps the length hint showing the current length over 17,
 * copies the text into the static scheduleKey, validates it with the fragment's inputValidator and
 * reports the result through updateNameState. When the name becomes empty, it also disables the
 * save menu item and shows the disabled icon.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Updates the length hint of the schedule name and reports unsupported characters**/
class TitleTextWatcher implements TextWatcher
{
    final ScheduleEditingFragment fragment;
    private boolean invalidSymbol;
    private boolean invalidNonAscii;
    private boolean hasText;

    TitleTextWatcher(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Shows the length from before the edit; afterTextChanged then overwrites it with the new
        // length.
        fragment.nameHint.setText(fragment.nameEditor.length() + "/17");
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        fragment.nameHint.setText(String.valueOf(fragment.nameEditor.getText().length()) + "/17");

        if (fragment.nameEditor.getText().toString().length() == 0 && fragment.saveMenuItem != null)
        {
            fragment.saveMenuItem.setEnabled(false);
            fragment.saveMenuItem.setIcon(R.drawable.icon_done_disable);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        fragment.nameHint.setVisibility(View.VISIBLE);

        // Updated on each change, so the static field follows the name as it is typed.
        ScheduleEditingFragment.scheduleKey = fragment.nameEditor.getText().toString();
        // The non-short-circuit | runs both checks, and either finding marks the name invalid.
        invalidSymbol = fragment.inputValidator.hasEmoji(ScheduleEditingFragment.scheduleKey) | fragment.inputValidator.hasInvalidChar(ScheduleEditingFragment.scheduleKey);
        invalidNonAscii = fragment.inputValidator.hasNonAsciiChar(ScheduleEditingFragment.scheduleKey);

        if (fragment.nameEditor.getText().length() >=0)
        {
            hasText = true;
        }
        else
        {
            hasText = false;
        }

        // Invalid symbols are checked before non-ASCII characters. Both cases show the same
        // unsupported-character message, and a name that passes both checks clears the error.
        if (invalidSymbol)
        {

            fragment.updateNameState(false, fragment.getResources().getString(R.string.edittext_no_support_character));

        }
        else if(invalidNonAscii)
        {
            fragment.updateNameState(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        }
        else
        {
            fragment.updateNameState(true, "");
        }


    }
}
