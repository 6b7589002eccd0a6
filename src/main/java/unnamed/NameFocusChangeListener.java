/*
 * On any focus change of the name field, gained or lost alike, shows the counter text in the
 * selected label colour and sets the field's shadow background.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class NameFocusChangeListener implements View.OnFocusChangeListener {
    final L2DeviceInfoFragment fragment;

    NameFocusChangeListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.nameHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.nameEditText.setBackgroundResource(R.drawable.shadow_pass);
        fragment.nameHintText.setVisibility(View.VISIBLE);
    }
}
