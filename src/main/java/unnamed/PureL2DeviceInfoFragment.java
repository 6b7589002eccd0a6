/*
 * Shows one device profile passed in the fragment arguments (name, type icon, MAC address and link
 * rate) and lets the user rename it in place. onAttach caches the activity, navigator, input
 * method manager, phone toolbar and controller, and builds the name validator. onCreateView reads
 * the arguments, fills the views and attaches the focus, editor-action and text-watcher helpers to
 * the name field. The toolbar helpers switch between a read-only label and the edit field by
 * changing the menu item's title and moving focus. Those helpers read and write the
 * package-private fields here directly, so these fields are the shared state of the editing
 * screen.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;

public class PureL2DeviceInfoFragment extends Fragment {

    public static final String TAG = PureL2DeviceInfoFragment.class.getSimpleName();

    private View rootView;

    /**
     * Set from the host activity in onAttach; used to return to the home network screen.
     */
    ProfileEditCallback navigator;

    private Menu optionsMenu;
    /**
     * The first item of the options menu. Its title text, "Edit" or "Done", is what the menu
     * listener checks, so the titles set here and in the back handlers must match those strings.
     */
    MenuItem editMenuItem;
    /**
     * Set only on phone layouts; setupToolbar skips all wiring when it is null.
     */
    Toolbar toolbar;
    private Bundle args;

    DeviceController mainHolder;
    Activity activity;
    InputMethodManager inputMethodManager;

    /**
     * Both are replaced in onCreateView from the arguments; the empty starting objects only cover
     * the time before that.
     */
    EndDeviceProfile deviceProfile = new EndDeviceProfile();
    ArrayList deviceList = new ArrayList<EndDeviceProfile>();
    int devicePosition;

    private ImageView deviceImage;
    /**
     * Static, so it holds the last text typed in the name field of any instance; the text watcher
     * rewrites it on every change.
     */
    static String currentText;

    EditText nameEdit;
    TextView nameHintText;
    TextView nameErrorText;
    TextView deviceNameText;
    private TextView macText;
    private LinearLayout linkRateLayout;
    private TextView linkRateText;

    InputValidator nameValidator;

    private int hostTypeIndex;

    ProgressBar loadingBar;

    /**
     * Kept as text because it is shown after the slash in the count hint, for example "12/30".
     * onCreateView sets it to 30 or 20 to match the length filter.
     */
    String maxNameLength = "30";

    /**
     * Runs from both onCreateView and onResume, so it looks the views up again each time. It also
     * clears the not-touchable window flag, hides the progress bar, and hides the hint and error
     * labels.
     */
    private void bindViews() {

        loadingBar = (ProgressBar) rootView.findViewById(R.id.pure_l2_info_loading_progressbar);

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        loadingBar.setVisibility(View.GONE);

        deviceNameText = (TextView) rootView.findViewById(R.id.pure_l2_info_device_name);
        deviceImage = (ImageView) rootView.findViewById(R.id.pure_l2_info_device_image);

        macText = (TextView) rootView.findViewById(R.id.pure_l2_info_mac_address);

        linkRateLayout = (LinearLayout) rootView.findViewById(R.id.pure_l2_info_link_rate_linearlayout);
        linkRateText = (TextView) rootView.findViewById(R.id.pure_l2_info_link_rate);

        nameEdit = (EditText) rootView.findViewById(R.id.pure_l2_info_device_edit_name);

        nameHintText = (TextView) rootView.findViewById(R.id.machine_setting_device_name_editor_hint);
        nameErrorText = (TextView) rootView.findViewById(R.id.machine_setting_device_name_editor_error);

        nameHintText.setVisibility(View.GONE);
        nameErrorText.setVisibility(View.GONE);

    }

    /**
     * Also called on every onResume, so this fragment's navigation and menu listeners are
     * installed on the shared toolbar again each time it resumes.
     */
    private void setupToolbar() {

        if (toolbar != null) {

            toolbar.setNavigationIcon(R.drawable.icon_back);

            toolbar.setNavigationOnClickListener(new PureL2NavigationClickListener(this));

            toolbar.setOnMenuItemClickListener(new PureL2MenuItemListener(this));
        }
    }




    @Override
    public void onPause() {

        JoinPoint tjp = Factory.makeJP(pauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(tjp);

        super.onPause();
    }


    @Override
    public void onResume() {
        JoinPoint tjp = Factory.makeJP(resumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(tjp);

        super.onResume();

        // bindViews hides the hint and error again. The block below shows them once more if the
        // name field still has focus, so edit mode looks the same after a pause.
        setupToolbar();
        bindViews();


        if(nameEdit.isFocused()){

            nameEdit.setVisibility(View.VISIBLE);
            nameHintText.setVisibility(View.VISIBLE);
            nameErrorText.setVisibility(View.VISIBLE);
        }

    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart pauseJoinPoint;
    private static JoinPoint.StaticPart resumeJoinPoint;
    private static JoinPoint.StaticPart backJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("PureL2DeviceInfoFragment.java", PureL2DeviceInfoFragment.class);
        pauseJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onPause",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment",
                        "",
                        "",
                        "",
                        "void"),
                134);
        resumeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onResume",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment",
                        "",
                        "",
                        "",
                        "void"),
                139);

        backJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onBackPressed",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment",
                        "",
                        "",
                        "",
                        "void"),
                372);
    }

    /**
     * While editing, back cancels the edit: it restores the back icon, hides the keyboard, resets
     * the menu item to an enabled "Edit", and swaps the field back to the label without saving.
     * Otherwise it returns to the home network screen.
     */
    public void onBackPressed(){
        JoinPoint tjp = Factory.makeJP(backJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(tjp);

        if(nameEdit.isFocused()){

            toolbar.setNavigationIcon(R.drawable.icon_back);

            inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);

            editMenuItem.setIcon(R.drawable.icon_edit);
            editMenuItem.setTitle("Edit");
            editMenuItem.setEnabled(true);

            deviceNameText.setVisibility(View.VISIBLE);
            nameEdit.setVisibility(View.GONE);
            nameHintText.setVisibility(View.GONE);
            nameErrorText.setVisibility(View.GONE);

        }else{

            navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }

    }

    /**
     * context true means the name passed validation: the menu item is enabled with the done icon
     * and the field uses the normal colours. false disables the item with the disabled icon, makes
     * the error label visible in the error colour and gives the field the error background.
     * editMenuItem stays null until onCreateOptionsMenu has run, hence the checks.
     */
    final void showNameValidation(boolean context, String message) {
        if (context) {

            if (editMenuItem != null) {
                editMenuItem.setEnabled(true);


                editMenuItem.setIcon(R.drawable.icon_done);

            }

            // On success the error label's visibility is left as it is; only its text and colour
            // change.
            nameErrorText.setText(message);

            nameErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            nameHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            nameEdit.setBackgroundResource(R.drawable.shadow_pass);
        } else {

            if (editMenuItem != null) {
                editMenuItem.setEnabled(false);


                editMenuItem.setIcon(R.drawable.icon_done_disable);
            }

            nameErrorText.setText(message);

            nameErrorText.setVisibility(View.VISIBLE);
            nameErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            nameHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            nameEdit.setBackgroundResource(R.drawable.shadow_error);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        navigator = (ProfileEditCallback) activity;

        // getActivity() already returns the host during onAttach, so the system service can be
        // fetched here.
        inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // On other layouts mainHolder and toolbar stay null.
        if (AppGlobals.isPhone) {
            mainHolder = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }

        // Created here so it is ready before the text watcher, added in onCreateView, can call it.
        // The pattern is a regex character class of symbols a name may not contain.
        nameValidator = new InputValidator();
        nameValidator.setPattern("['`\"<>^$&]");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_edit, menu);
        optionsMenu = menu;
        // Holding the first item lets the helper classes change its icon, title and enabled state
        // later.
        editMenuItem = optionsMenu.getItem(0);
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pure_l2_device_info, container, false);

        // Views are bound before the arguments are read, because the code below writes the profile
        // into those views.
        setupToolbar();

        bindViews();

        // getArguments must not be null, and it must carry "device_profile", "device_position" and
        // "device_list".
        args = getArguments();

        deviceProfile = (EndDeviceProfile) args.getSerializable("device_profile");
        devicePosition = args.getInt("device_position");
        deviceList = (ArrayList) args.getSerializable("device_list");



        // fall back to the device name when no user-defined name is set
        if(deviceProfile.getUserDefineName() == null || deviceProfile.getUserDefineName().isEmpty()){
            deviceNameText.setText(deviceProfile.getName());
        }else{

            deviceNameText.setText(deviceProfile.getUserDefineName());
        }


        // Host types start at 1, so this is the zero-based form; for example, type 3 gives index
        // 2.
        hostTypeIndex = deviceProfile.getHostType() - 1;

        // Host types 1 to 12 each select an icon; any other value leaves the image from the
        // layout.
        switch (deviceProfile.getHostType()) {
            case 1:
                deviceImage.setImageResource(R.drawable.info_device_pc);
                break;

            case 2:
                deviceImage.setImageResource(R.drawable.info_device_nb);
                break;

            case 3:
                deviceImage.setImageResource(R.drawable.info_device_ap);
                break;

            case 4:
                deviceImage.setImageResource(R.drawable.info_device_nas);
                break;

            case 5:
                deviceImage.setImageResource(R.drawable.info_device_pla);
                break;

            case 6:

                // Only the feature value 2401 selects the extender image; every other value shows
                // the repeater image.
                if(AppGlobals.featureInfo.getAddExtender() == 2401){

                    deviceImage.setImageResource(R.drawable.info_device_extender);
                }else{

                    deviceImage.setImageResource(R.drawable.info_device_repeater);
                }
                break;

            case 7:
                deviceImage.setImageResource(R.drawable.info_device_smartphone);
                break;

            case 8:
                deviceImage.setImageResource(R.drawable.info_device_others);
                break;

            case 9:
                deviceImage.setImageResource(R.drawable.info_device_pad);
                break;

            case 10:
                deviceImage.setImageResource(R.drawable.info_device_router);
                break;

            case 11:
                deviceImage.setImageResource(R.drawable.info_device_watch);
                break;

            case 12:
                deviceImage.setImageResource(R.drawable.info_device_game);
                break;

        }

        macText.setText(deviceProfile.getMAC());

        // The link rate row is shown only for a positive rate; a zero or negative rate hides it.
        if(deviceProfile.getPhyRate() > 0){

            linkRateLayout.setVisibility(View.VISIBLE);
            linkRateText.setText(String.valueOf(deviceProfile.getPhyRate()));

        }else{

            linkRateLayout.setVisibility(View.GONE);
        }

        // 30 or 20
        if(ModelUtil.isSupportedModel(AppGlobals.deviceName)){

            InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(30)};
            nameEdit.setFilters(filterArray);
            maxNameLength = "30";
        }else{

            InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(20)};
            nameEdit.setFilters(filterArray);
            maxNameLength = "20";
        }

        // Makes the keyboard's action key report IME_ACTION_DONE, which the editor-action listener
        // handles.
        nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);


        // On focus the field returns to normal styling, the Done key hides the keyboard, and each
        // text change updates the counter and the validation.
        nameEdit.setOnFocusChangeListener(new PureL2FocusChangeListener(this));

        nameEdit.setOnEditorActionListener(new PureL2EditorActionListener(this));

        nameEdit.addTextChangedListener(new PureL2NameTextWatcher(this));



        return rootView;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }
}
