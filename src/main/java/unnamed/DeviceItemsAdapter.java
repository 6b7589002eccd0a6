/*
 * Builds ViewPager pages that each show up to ten device tiles from a list of end-device profiles.
 * instantiateItem inflates a fresh page, which fills the shared per-slot view arrays with that
 * page's views and hides them. bindDeviceItems then fills the slots from the page's device list
 * and the channel group entries. Because the arrays are overwritten on every inflate, binding must
 * follow at once on the same page, and the click listeners capture the list and index so they stay
 * valid afterwards. destroyItem and isViewFromObject treat each page as the object instantiateItem
 * returned.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager calls getCount, instantiateItem, destroyItem and isViewFromObject, and the page
 * indicator calls getIconResId.
 */
public class DeviceItemsAdapter extends PagerAdapter implements IconPagerAdapter {

    LayoutInflater inflater;
    
    /**
     * Slot arrays, indexed 0 to 9 by a device's position in its page list. They hold the views of
     * the page inflated most recently, not of every page.
     */
    View deviceLayouts[] = new View[10];
    ImageView deviceBackgrounds[] = new ImageView[10];
	ImageView masterBackgrounds[] = new ImageView[10];
	ImageView slaveBackgrounds[] = new ImageView[10];
	ImageView blockedIcons[] = new ImageView[10];
	ImageView devicePictures[] = new ImageView[10];
	ImageView signalIcons[] = new ImageView[10];
	ImageView unauthorizedIcons[] = new ImageView[10];
	ImageView addExtenderIcons[] = new ImageView[10];
	
	TextView deviceNames[] = new TextView[10];
	TextView masterCounts[] = new TextView[10];
	String pageSlots[] = new String[10];
	
	private ArrayList devicePages = new ArrayList();
	/**
	 * Channel group entries (WifiChannelEntry), each with a channel number, an ssid that is
	 * compared against device MACs, and a list of member MACs. bindDeviceItems reads them to place
	 * master and slave badges.
	 */
	private ArrayList groupInfos = new ArrayList();
	private ArrayList spareList = new ArrayList();
	/**
	 * Full device list, which DeviceItemClickListener passes to actionHandler with each click.
	 */
	ArrayList deviceList = new ArrayList();
	
	private Context context;
	Fragment fragment;
	private OuiManager nameResolver;
	private PhoneMainActivity activity;
	DeviceController deviceData;
	ProfileEditCallback actionHandler;

	private String machineSettingKey = "machine_setting";
	private String deviceNameKey = "device_name";
	private String devicePicKey = "device_pic";
	
    static final String TAG = DeviceItemsAdapter.class.getSimpleName();

    protected static final int[] wifiIconRes = {
        R.drawable.icon_wifi_2
    };
	
	/**
	 * Keeps the given lists by reference, so changes the caller makes to devicePages appear the
	 * next time pages are rebuilt. actionHandler is the activity itself, and deviceData comes from
	 * PhoneMainActivity's static getter.
	 */
	public DeviceItemsAdapter(Fragment fragment, PhoneMainActivity activity, 
			                  Context context, OuiManager ouiMgr, ArrayList devicePages, ArrayList deviceList, 
			                  ArrayList deviceInfos, ArrayList spareList){
		this.fragment = fragment;
		this.activity = activity;
		this.context = context;
		this.nameResolver = ouiMgr;
		this.devicePages = devicePages;
		this.deviceList = deviceList;
		this.groupInfos = deviceInfos;
		this.spareList = spareList;
		actionHandler = activity;
		deviceData = PhoneMainActivity.getDeviceController();
	}

	@Override
	public int getCount() {
		// One page per entry of devicePages, where each entry is itself a List of
		// EndDeviceProfile.
		return this.devicePages.size();
	}
	
	@Override
	public int getIconResId(int position) {

		// No icon resource is given to the indicator for any position.
		return 0;
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // -2 is PagerAdapter.POSITION_NONE. On notifyDataSetChanged the pager drops every page and
	    // calls instantiateItem again, so each page is rebuilt from current data instead of
	    // keeping stale tiles.
	    return -2;
	}

	/**
	 * Inflates adapter_device_item with attachToRoot false; instantiateItem adds the view to the
	 * pager itself after binding.
	 */
	private View inflateItemView(ViewGroup container){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.adapter_device_item, container, false);
		
		//找出layout file裡面有哪些物件，傳回view
		deviceLayouts[0] = (RelativeLayout) view.findViewById(R.id.device_layout_1);
		deviceLayouts[1] = (RelativeLayout) view.findViewById(R.id.device_layout_2);
		deviceLayouts[2] = (RelativeLayout) view.findViewById(R.id.device_layout_3);
		deviceLayouts[3] = (RelativeLayout) view.findViewById(R.id.device_layout_4);
		deviceLayouts[4] = (RelativeLayout) view.findViewById(R.id.device_layout_5);
		deviceLayouts[5] = (RelativeLayout) view.findViewById(R.id.device_layout_6);
		deviceLayouts[6] = (RelativeLayout) view.findViewById(R.id.device_layout_7);
		deviceLayouts[7] = (RelativeLayout) view.findViewById(R.id.device_layout_8);
		deviceLayouts[8] = (RelativeLayout) view.findViewById(R.id.device_layout_9);
		deviceLayouts[9] = (RelativeLayout) view.findViewById(R.id.device_layout_10);

		deviceBackgrounds[0] = (ImageView) view.findViewById(R.id.device_bg_1);
		deviceBackgrounds[1] = (ImageView) view.findViewById(R.id.device_bg_2);
		deviceBackgrounds[2] = (ImageView) view.findViewById(R.id.device_bg_3);
		deviceBackgrounds[3] = (ImageView) view.findViewById(R.id.device_bg_4);
		deviceBackgrounds[4] = (ImageView) view.findViewById(R.id.device_bg_5);
		deviceBackgrounds[5] = (ImageView) view.findViewById(R.id.device_bg_6);
		deviceBackgrounds[6] = (ImageView) view.findViewById(R.id.device_bg_7);
		deviceBackgrounds[7] = (ImageView) view.findViewById(R.id.device_bg_8);
		deviceBackgrounds[8] = (ImageView) view.findViewById(R.id.device_bg_9);
		deviceBackgrounds[9] = (ImageView) view.findViewById(R.id.device_bg_10);

		masterBackgrounds[0] = (ImageView) view.findViewById(R.id.device_master_bg_1);
		masterBackgrounds[1] = (ImageView) view.findViewById(R.id.device_master_bg_2);
		masterBackgrounds[2] = (ImageView) view.findViewById(R.id.device_master_bg_3);
		masterBackgrounds[3] = (ImageView) view.findViewById(R.id.device_master_bg_4);
		masterBackgrounds[4] = (ImageView) view.findViewById(R.id.device_master_bg_5);
		masterBackgrounds[5] = (ImageView) view.findViewById(R.id.device_master_bg_6);
		masterBackgrounds[6] = (ImageView) view.findViewById(R.id.device_master_bg_7);
		masterBackgrounds[7] = (ImageView) view.findViewById(R.id.device_master_bg_8);
		masterBackgrounds[8] = (ImageView) view.findViewById(R.id.device_master_bg_9);
		masterBackgrounds[9] = (ImageView) view.findViewById(R.id.device_master_bg_10);

		slaveBackgrounds[0] = (ImageView) view.findViewById(R.id.device_slave_bg_1);
		slaveBackgrounds[1] = (ImageView) view.findViewById(R.id.device_slave_bg_2);
		slaveBackgrounds[2] = (ImageView) view.findViewById(R.id.device_slave_bg_3);
		slaveBackgrounds[3] = (ImageView) view.findViewById(R.id.device_slave_bg_4);
		slaveBackgrounds[4] = (ImageView) view.findViewById(R.id.device_slave_bg_5);
		slaveBackgrounds[5] = (ImageView) view.findViewById(R.id.device_slave_bg_6);
		slaveBackgrounds[6] = (ImageView) view.findViewById(R.id.device_slave_bg_7);
		slaveBackgrounds[7] = (ImageView) view.findViewById(R.id.device_slave_bg_8);
		slaveBackgrounds[8] = (ImageView) view.findViewById(R.id.device_slave_bg_9);
		slaveBackgrounds[9] = (ImageView) view.findViewById(R.id.device_slave_bg_10);

		unauthorizedIcons[0] = (ImageView) view.findViewById(R.id.unauthorized_picture_1);
		unauthorizedIcons[1] = (ImageView) view.findViewById(R.id.unauthorized_picture_2);
		unauthorizedIcons[2] = (ImageView) view.findViewById(R.id.unauthorized_picture_3);
		unauthorizedIcons[3] = (ImageView) view.findViewById(R.id.unauthorized_picture_4);
		unauthorizedIcons[4] = (ImageView) view.findViewById(R.id.unauthorized_picture_5);
		unauthorizedIcons[5] = (ImageView) view.findViewById(R.id.unauthorized_picture_6);
		unauthorizedIcons[6] = (ImageView) view.findViewById(R.id.unauthorized_picture_7);
		unauthorizedIcons[7] = (ImageView) view.findViewById(R.id.unauthorized_picture_8);
		unauthorizedIcons[8] = (ImageView) view.findViewById(R.id.unauthorized_picture_9);
		unauthorizedIcons[9] = (ImageView) view.findViewById(R.id.unauthorized_picture_10);
		
		masterCounts[0] = (TextView) view.findViewById(R.id.device_master_count_1);
		masterCounts[1] = (TextView) view.findViewById(R.id.device_master_count_2);
		masterCounts[2] = (TextView) view.findViewById(R.id.device_master_count_3);
		masterCounts[3] = (TextView) view.findViewById(R.id.device_master_count_4);
		masterCounts[4] = (TextView) view.findViewById(R.id.device_master_count_5);
		masterCounts[5] = (TextView) view.findViewById(R.id.device_master_count_6);
		masterCounts[6] = (TextView) view.findViewById(R.id.device_master_count_7);
		masterCounts[7] = (TextView) view.findViewById(R.id.device_master_count_8);
		masterCounts[8] = (TextView) view.findViewById(R.id.device_master_count_9);
		masterCounts[9] = (TextView) view.findViewById(R.id.device_master_count_10);
		
		blockedIcons[0] = (ImageView) view.findViewById(R.id.device_blocked_1);
		blockedIcons[1] = (ImageView) view.findViewById(R.id.device_blocked_2);
		blockedIcons[2] = (ImageView) view.findViewById(R.id.device_blocked_3);
		blockedIcons[3] = (ImageView) view.findViewById(R.id.device_blocked_4);
		blockedIcons[4] = (ImageView) view.findViewById(R.id.device_blocked_5);
		blockedIcons[5] = (ImageView) view.findViewById(R.id.device_blocked_6);
		blockedIcons[6] = (ImageView) view.findViewById(R.id.device_blocked_7);
		blockedIcons[7] = (ImageView) view.findViewById(R.id.device_blocked_8);
		blockedIcons[8] = (ImageView) view.findViewById(R.id.device_blocked_9);
		blockedIcons[9] = (ImageView) view.findViewById(R.id.device_blocked_10);
		
		devicePictures[0] = (ImageView) view.findViewById(R.id.device_picture_1);
		devicePictures[1] = (ImageView) view.findViewById(R.id.device_picture_2);
		devicePictures[2] = (ImageView) view.findViewById(R.id.device_picture_3);
		devicePictures[3] = (ImageView) view.findViewById(R.id.device_picture_4);
		devicePictures[4] = (ImageView) view.findViewById(R.id.device_picture_5);
		devicePictures[5] = (ImageView) view.findViewById(R.id.device_picture_6);
		devicePictures[6] = (ImageView) view.findViewById(R.id.device_picture_7);
		devicePictures[7] = (ImageView) view.findViewById(R.id.device_picture_8);
		devicePictures[8] = (ImageView) view.findViewById(R.id.device_picture_9);
		devicePictures[9] = (ImageView) view.findViewById(R.id.device_picture_10);
		
        signalIcons[0] = (ImageView) view.findViewById(R.id.signal_strength_picture_1);
        signalIcons[1] = (ImageView) view.findViewById(R.id.signal_strength_picture_2);
        signalIcons[2] = (ImageView) view.findViewById(R.id.signal_strength_picture_3);
        signalIcons[3] = (ImageView) view.findViewById(R.id.signal_strength_picture_4);
        signalIcons[4] = (ImageView) view.findViewById(R.id.signal_strength_picture_5);
        signalIcons[5] = (ImageView) view.findViewById(R.id.signal_strength_picture_6);
        signalIcons[6] = (ImageView) view.findViewById(R.id.signal_strength_picture_7);
        signalIcons[7] = (ImageView) view.findViewById(R.id.signal_strength_picture_8);
        signalIcons[8] = (ImageView) view.findViewById(R.id.signal_strength_picture_9);
        signalIcons[9] = (ImageView) view.findViewById(R.id.signal_strength_picture_10);
		
        addExtenderIcons[0] = (ImageView) view.findViewById(R.id.device_add_extender_1);
        addExtenderIcons[1] = (ImageView) view.findViewById(R.id.device_add_extender_2);
        addExtenderIcons[2] = (ImageView) view.findViewById(R.id.device_add_extender_3);
        addExtenderIcons[3] = (ImageView) view.findViewById(R.id.device_add_extender_4);
        addExtenderIcons[4] = (ImageView) view.findViewById(R.id.device_add_extender_5);
        addExtenderIcons[5] = (ImageView) view.findViewById(R.id.device_add_extender_6);
        addExtenderIcons[6] = (ImageView) view.findViewById(R.id.device_add_extender_7);
        addExtenderIcons[7] = (ImageView) view.findViewById(R.id.device_add_extender_8);
        addExtenderIcons[8] = (ImageView) view.findViewById(R.id.device_add_extender_9);
        addExtenderIcons[9] = (ImageView) view.findViewById(R.id.device_add_extender_10);
        
		deviceNames[0] = (TextView) view.findViewById(R.id.device_text_1);
		deviceNames[1] = (TextView) view.findViewById(R.id.device_text_2);
		deviceNames[2] = (TextView) view.findViewById(R.id.device_text_3);
		deviceNames[3] = (TextView) view.findViewById(R.id.device_text_4);
		deviceNames[4] = (TextView) view.findViewById(R.id.device_text_5);
		deviceNames[5] = (TextView) view.findViewById(R.id.device_text_6);
		deviceNames[6] = (TextView) view.findViewById(R.id.device_text_7);
		deviceNames[7] = (TextView) view.findViewById(R.id.device_text_8);
		deviceNames[8] = (TextView) view.findViewById(R.id.device_text_9);
		deviceNames[9] = (TextView) view.findViewById(R.id.device_text_10);
		
		// Hides every slot view except deviceLayouts, so bindDeviceItems only has to show what a
		// device needs and slots past the page's device count stay hidden. Each findViewById above
		// must find its id, or this loop throws NullPointerException.
		for(int i = 0; i < 10; i++){
			deviceBackgrounds[i].setVisibility(View.GONE);
			masterBackgrounds[i].setVisibility(View.GONE);
			slaveBackgrounds[i].setVisibility(View.GONE);
			masterCounts[i].setVisibility(View.GONE);
			blockedIcons[i].setVisibility(View.GONE);
			devicePictures[i].setVisibility(View.GONE);
			unauthorizedIcons[i].setVisibility(View.GONE);
			deviceNames[i].setVisibility(View.GONE);
			signalIcons[i].setVisibility(View.GONE);
			addExtenderIcons[i].setVisibility(View.GONE);
		}
		return view;
	}
	
	/**
	 * Fills slot i from deviceList.get(i), so the list must hold at most ten profiles; an eleventh
	 * would index past the arrays and throw ArrayIndexOutOfBoundsException. It writes into
	 * whichever page inflateItemView produced last.
	 */
	private void bindDeviceItems(List deviceList){
		
		Log.d(TAG, "Page View "+" Device Item = "+deviceList.size());
		
		for(int i = 0; i < deviceList.size(); i++){
			// Only profiles whose capability type is L2Device (case-insensitive) get the
			// add-extender check, the fixed background image and the unauthorized badge.
			if(((EndDeviceProfile)deviceList.get(i)).getCapabilityType().equalsIgnoreCase("L2Device")){
				// When this device's MAC equals AppGlobals.pageTitle and the add-extender feature
				// value is 2401, the add-extender icon is shown and a SonIqStatusTask is started
				// with this adapter. pageTitle is cleared before the start, so rebinding the same
				// page does not match again and start another task.
				if(AppGlobals.pageTitle.equals(((EndDeviceProfile)deviceList.get(i)).getMAC()) && AppGlobals.featureInfo.getAddExtender() == 2401){
					addExtenderIcons[i].setVisibility(View.VISIBLE);
					AppGlobals.has24GNetworks = true;
					if(AppGlobals.has24GNetworks){
						AppGlobals.pageTitle = "";
						SonIqStatusTask statusTask = new SonIqStatusTask(DeviceItemsAdapter.this);
						statusTask.execute(new String[0]);

					}
				}else { 
			        addExtenderIcons[i].setVisibility(View.GONE);
				}
				// Every L2Device tile gets this same background image, set before the host type
				// decides below whether it becomes visible.
				deviceBackgrounds[i].setImageResource(R.drawable.home_device_bg_telvetor);
				
				//unauthorized icon
				if(((EndDeviceProfile)deviceList.get(i)).getNewDeviceFlag() == 1 || ((EndDeviceProfile)deviceList.get(i)).getResetDeviceFlag() == 0){
					if(AppGlobals.featureInfo.getAddExtender() == 2401){
						unauthorizedIcons[i].setVisibility(View.VISIBLE);
					}else {
						unauthorizedIcons[i].setVisibility(View.GONE);
					}
				}else{
					unauthorizedIcons[i].setVisibility(View.GONE);
				}
				
			}
			//device picture
			if(((EndDeviceProfile)deviceList.get(i)).getHostType() == 0){
				deviceLayouts[i].setVisibility(View.GONE);
				blockedIcons[i].setVisibility(View.GONE);
			}else{
				switch(((EndDeviceProfile)deviceList.get(i)).getHostType()){
					case 1:
						devicePictures[i].setBackgroundResource(R.drawable.home_device_pc);
						break;
					case 2:
						devicePictures[i].setBackgroundResource(R.drawable.home_device_nb);
						break;
					case 3:
						devicePictures[i].setBackgroundResource(R.drawable.home_device_ap);
						break;
					case 4:
						devicePictures[i].setBackgroundResource(R.drawable.home_device_nas);
						break;
	                   case 5:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_pla);
	                       break;
	                   case 6:
	                   	// Type 6 uses the extender picture when the feature value is 2401 and the
	                   	// repeater picture otherwise.
	                   	if(AppGlobals.featureInfo.getAddExtender() == 2401){
							devicePictures[i].setBackgroundResource(R.drawable.home_device_extender);
					    }else {
					        devicePictures[i].setBackgroundResource(R.drawable.home_device_repeater);
					    }
	                        break;
	                   case 7:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_smartphone);
	                       break;
	                   case 8:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_others);
	                       break;
	                   case 9:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_pad);
	                       break;
	                   case 10:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_router);
	                       break;
	                   case 11:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_watch);
	                       break;
	                   case 12:
	                       devicePictures[i].setBackgroundResource(R.drawable.home_device_game);
	                       break;
					default:
						devicePictures[i].setBackgroundResource(R.drawable.home_device_pc);
						break;
				}
				
				
				// Background and picture become visible only here, after their images are set.
				deviceBackgrounds[i].setVisibility(View.VISIBLE);
				devicePictures[i].setVisibility(View.VISIBLE);
				
				// Each listener captures this page's list and index i rather than the slot arrays.
				// A click therefore still reaches the right profile after another page is inflated
				// and the arrays are overwritten.
				deviceBackgrounds[i].setOnClickListener(new DeviceItemClickListener( this, deviceList, i));
				devicePictures[i].setOnClickListener(new DevicePictureClickListener( this, deviceList, i));
			}
			
			// ConnectionType is read as a field and must be non-null. Signal strength maps in
			// pairs: 0 and 1 go to wifi_1, 2 and 3 to wifi_2, and 4, 5 or any other value,
			// negative ones included, to wifi_3. For example, strength 3 shows icon_wifi_2.
			if(((EndDeviceProfile)deviceList.get(i)).ConnectionType.contains("WiFi")){
			    signalIcons[i].setVisibility(View.VISIBLE);
		        switch(((EndDeviceProfile)deviceList.get(i)).getSignalStrength()){
	                case 0:
	                    signalIcons[i].setImageResource(R.drawable.icon_wifi_1);
	                    break;
	                case 1:
                        signalIcons[i].setImageResource(R.drawable.icon_wifi_1);
                        break;
	                case 2:
	                    signalIcons[i].setImageResource(R.drawable.icon_wifi_2);
	                    break;
	                case 3:
	                    signalIcons[i].setImageResource(R.drawable.icon_wifi_2);
	                    break;
	                case 4:
	                    signalIcons[i].setImageResource(R.drawable.icon_wifi_3);
	                    break;
	                case 5:
	                    signalIcons[i].setImageResource(R.drawable.icon_wifi_3);
	                    break;
	                default:
	                    signalIcons[i].setImageResource(R.drawable.icon_wifi_3);
	                    break;
	            }
			}else {
			    // Non-WiFi devices only clear the image; the icon keeps the hidden state set in
			    // inflateItemView.
			    signalIcons[i].setImageResource(0);
			}
	        
	        //parental control block
			if(((EndDeviceProfile)deviceList.get(i)).getParentalControlBlocking().equals("Blocking")){
				blockedIcons[i].setVisibility(View.VISIBLE);
			}else{
				blockedIcons[i].setVisibility(View.GONE);
			}
			
			//device name
			deviceNames[i].setVisibility(View.VISIBLE);
			// A non-null, non-empty user-defined name wins over getName(), and the name view is
			// shown even for host type 0. In both branches the literal "unknown" is replaced by
			// the vendor that nameResolver looks up from the MAC, but only while
			// AppGlobals.isDialogShowing is set; otherwise the text is shown as is.
			if(((EndDeviceProfile)deviceList.get(i)).getUserDefineName() == null || ((EndDeviceProfile)deviceList.get(i)).getUserDefineName().equals("")){
				String name = ((EndDeviceProfile)deviceList.get(i)).getName();
				
				if(AppGlobals.isDialogShowing){//resolve "unknown" from the MAC
				    deviceNames[i].setText(
					    name.equals("unknown") ? nameResolver.lookupVendor(((EndDeviceProfile)deviceList.get(i)).getMAC()):name				    
				    );
				}else {
                    deviceNames[i].setText(name);
                }		
			}else{
				String uname = ((EndDeviceProfile)deviceList.get(i)).getUserDefineName();
				
				if(AppGlobals.isDialogShowing){//resolve "unknown" from the MAC
                    deviceNames[i].setText(
                            uname.equals("unknown") ? nameResolver.lookupVendor(((EndDeviceProfile)deviceList.get(i)).getMAC()):uname                 
                    );
				}else {
				    deviceNames[i].setText(uname);
				}
			}
			
			// Scans every channel group for this device. Being listed in a group's items gives the
			// slave badge for that group's channel, and matching the group's ssid makes the device
			// a master. The loop does not stop at a hit, so a later matching group overwrites an
			// earlier one.
			for(int j = 0; j < groupInfos.size(); j++){
				for(int k = 0; k < ((WifiChannelEntry)groupInfos.get(j)).getItems().size(); k++){
					if(((EndDeviceProfile)deviceList.get(i)).getMAC().equalsIgnoreCase((String)((WifiChannelEntry)groupInfos.get(j)).getItems().get(k))){//slave
						// Channel 0 hides the slave badge, 1 to 10 pick s01 to s10, and any other
						// value falls back to s01.
						switch(((WifiChannelEntry)groupInfos.get(j)).getChannel()){
							case 0:
								slaveBackgrounds[i].setVisibility(View.GONE);
								break;
							case 1:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s01);
								break;
							case 2:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s02);
								break;
							case 3:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s03);
								break;
							case 4:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s04);
								break;
							case 5:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s05);
								break;
							case 6:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s06);
								break;
							case 7:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s07);
								break;
							case 8:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s08);
								break;
							case 9:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s09);
								break;
							case 10:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s10);
								break;
							default:
								slaveBackgrounds[i].setVisibility(View.VISIBLE);
								slaveBackgrounds[i].setBackgroundResource(R.drawable.home_device_s01);
								break;
						}
					}
				}
				
				// The master badge is set only for a non-empty group. For example, a group whose
				// ssid equals this MAC, with channel 2 and three items, shows home_device_m02 with
				// the count "3". Channel 0 clears and hides both views, and values outside 0 to 10
				// fall back to m01.
				if(((EndDeviceProfile)deviceList.get(i)).getMAC().equalsIgnoreCase(((WifiChannelEntry)groupInfos.get(j)).getSsid()) && ((WifiChannelEntry)groupInfos.get(j)).getItems().size() > 0){
					switch(((WifiChannelEntry)groupInfos.get(j)).getChannel()){//master
						case 0:
							masterBackgrounds[i].setBackgroundResource(0);
							masterCounts[i].setText("");
							masterBackgrounds[i].setVisibility(View.GONE);
							masterCounts[i].setVisibility(View.GONE);
							break;
						case 1:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m01);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 2:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m02);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 3:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m03);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 4:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m04);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 5:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m05);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 6:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m06);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 7:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m07);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 8:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m08);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 9:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m09);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						case 10:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m10);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
						default:
							masterBackgrounds[i].setBackgroundResource(R.drawable.home_device_m01);
							masterCounts[i].setText(String.valueOf(((WifiChannelEntry)groupInfos.get(j)).getItems().size()));
							masterBackgrounds[i].setVisibility(View.VISIBLE);
							masterCounts[i].setVisibility(View.VISIBLE);
							break;
					}
				}
				
			}
		}
	}

		/**
		 * Inflates a new page first, which points the slot arrays at it, then binds the page list
		 * at position and adds the view to the pager. position must be below devicePages.size(),
		 * or ArrayList.get throws.
		 */
		@Override
		public Object instantiateItem(final ViewGroup collection, final int position) {

			final View view = this.inflateItemView(collection);
				
				// With no pages, it returns null and adds nothing to the pager.
				if(devicePages.size() >= 1){
					// Every position is bound to its own page list before the page is added.
					switch(position){
						case 0:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 1:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 2:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 3:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 4:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 5:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 6:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 7:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 8:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 9:
							bindDeviceItems((List)devicePages.get(position));
							break;
						case 10:
							bindDeviceItems((List)devicePages.get(position));
							break;
						default:
							bindDeviceItems((List)devicePages.get(position));
							break;
					}				
				    ((ViewPager) collection).addView(view);
				}else {
					return null;
				}
				
				return view;

		}
		
		/**
		 * object is the view that instantiateItem returned. The ScrollView cast requires the
		 * inflated layout's root to be a ScrollView, or it throws ClassCastException.
		 */
		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object) {

			((ViewPager) container).removeView((ScrollView) object);
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {

			// Identity comparison: a child view matches only if it is the very instance
			// instantiateItem returned for that page. The cast carries the same ScrollView
			// requirement as destroyItem.
			return view == (ScrollView) object;
		}
	
}
