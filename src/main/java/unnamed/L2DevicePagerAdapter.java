/*
 * Builds a single-page walkthrough pager for one end device, with an action image and an
 * underlined skip text. Each of those views gets its own click listener. Both listeners hold this
 * adapter and read its listener, profile, position and deviceList fields to report back through
 * ProfileEditCallback.onDeviceListChanged. AppGlobals.scanning is set when the adapter is built
 * and cleared by either listener, so both click paths end the scanning state.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

//! Auto Configuration to Mesh WiFi Feature Walkthrough

public class L2DevicePagerAdapter extends PagerAdapter implements IconPagerAdapter {
    private static final String TAG = L2DevicePagerAdapter.class.getSimpleName();
    /**
     * Walkthrough pager for one device. The hosting Context is used as the ProfileEditCallback listener.
     */
    ProfileEditCallback listener;
    /**
     * These fields are stored only so the click listeners can hand them back unchanged to
     * onDeviceListChanged. They are package-private so those listeners can read them directly.
     */
    EndDeviceProfile profile;
    int position;
    /**
     * Used to inflate pages and load strings. The listeners also pass it to
     * AppSettings.getInstance.
     */
    Context context;
    LayoutInflater inflater;
    ArrayList deviceList;
    private ImageView pageImage, actionImage;
    private TextView featureText, actionText, wifiTitleText;
    private int[] pageImages, fallbackImages;
    private ViewPager viewPager;
    private SpannableString actionSpan;

    /**
     * Sets the global AppGlobals.scanning to true; both click listeners set it back to false. The
     * context must implement ProfileEditCallback, or the cast throws ClassCastException.
     */
    public L2DevicePagerAdapter(Context context, ViewPager viewPager, EndDeviceProfile profile, int position, ArrayList deviceList) {
        AppGlobals.scanning = true;
        this.context = context;
        this.viewPager = viewPager;
        // One drawable means one page, because getCount returns this array's length. Adding a page
        // needs another image here and a matching case in instantiateItem.
        pageImages = new int[]{R.drawable.walkthrough_04};
        listener = (ProfileEditCallback) context;
        this.profile = profile;
        this.position = position;
        this.deviceList = deviceList;
    }

    @Override
    public int getCount() {
        return pageImages.length;
    }

    @Override
    public int getIconResId(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater and the view fields are reassigned on every call, so they always refer to
        // the most recently built page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.adapter_wifi_features_walkthrough_pager_item, container, false);

        pageImage = (ImageView) itemView.findViewById(R.id.walthrouth_pager_image);

        // Only position 0 has a case. With getCount at 1, the pager asks for no other position,
        // but any other page would get only the inflated layout with no text set and no listeners.
        switch (position) {
            case 0:
                featureText = (TextView) itemView.findViewById(R.id.walkthrough_wifi_feature);
                actionImage = (ImageView) itemView.findViewById(R.id.walkthrough_auto_config_action_image);
                actionText = (TextView) itemView.findViewById(R.id.walkthrough_auto_config_action_text);
                wifiTitleText = (TextView) itemView.findViewById(R.id.walkthrough_ap_wifi_title);

                actionImage.setVisibility(View.VISIBLE);
                actionText.setVisibility(View.VISIBLE);
                featureText.setVisibility(View.VISIBLE);
                wifiTitleText.setVisibility(View.VISIBLE);

                actionSpan = new SpannableString(context.getResources().getString(R.string.walkthrough_action_text));
                actionSpan.setSpan(new UnderlineSpan(), 0, actionSpan.length(), 0);
                actionText.setText(actionSpan);

                // Widens the image's tap area inside its parent through AppGlobals.expandTouchArea
                // with 100.
                AppGlobals.expandTouchArea((View) actionImage.getParent(), actionImage, 100);
                // The action image and the skip text get separate listener classes, but their
                // onClick bodies take the same steps: turn the walkthrough setting off, clear
                // scanning and call onDeviceListChanged.
                actionImage.setOnClickListener(new WalkthroughActionListener(this));

                AppGlobals.expandTouchArea((View) actionText.getParent(), actionText, 100);
                actionText.setOnClickListener(new WalkthroughSkipListener(this));

                if(AppGlobals.isPhone)
                    pageImage.setBackgroundResource(pageImages[position]);
                else
                    pageImage.setBackgroundResource(fallbackImages[position]);
                break;
        }

        // The view is added to the container, and that same view is returned as the page key;
        // isViewFromObject relies on this to match pages by identity.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
