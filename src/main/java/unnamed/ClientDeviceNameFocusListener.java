/*
 * On any focus change of the name editor, gained or lost, shows its hint and gives the hint the
 * selected colour and the editor the pass shadow.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class ClientDeviceNameFocusListener implements View.OnFocusChangeListener {

    final ClientDeviceInfo fragment;

    ClientDeviceNameFocusListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        fragment.nameEditorHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.deviceNameEditor.setBackgroundResource(R.drawable.shadow_pass);
        fragment.nameEditorHint.setVisibility(View.VISIBLE);
    }
}
