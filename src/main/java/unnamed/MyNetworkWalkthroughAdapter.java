/*
 * Builds the pages of the my-network walkthrough, two or three depending on getAddExtender(), each
 * with a background image and one underlined action link made of an image and a text view.
 * Building the adapter sets AppGlobals.scanning, resets the pager to item 0 and takes the context
 * as the ProfileEditCallback navigator. The link listeners built per page clear that flag and the
 * walkthrough setting, then step the pager forward or open MYHOMENETWORKFRAGMENT. Each page's root
 * view is its key for destroyItem and isViewFromObject.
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

import com.telvetor.multy.oneconnect.R;
import com.viewpagerindicator.IconPagerAdapter;

public class MyNetworkWalkthroughAdapter extends PagerAdapter
    implements IconPagerAdapter
{

    public MyNetworkWalkthroughAdapter(Context context1, ViewPager viewpager)
    {
        // Set first so device-picture clicks are ignored until one of the link listeners clears
        // the flag.
        AppGlobals.scanning = true;
        context = context1;
        viewPager = viewpager;
        // The pager is reset to its first item here; this constructor only stores the pager and
        // does not attach itself to it.
        viewPager.setCurrentItem(0);
        // a third page is shown when getAddExtender() reports 2401
        if(AppGlobals.featureInfo.getAddExtender() == 2401)
            pageResIds = (new int[] {
                R.drawable.walkthrough_02, R.drawable.walkthrough_03, R.drawable.walkthrough_07
            });
        else
            pageResIds = (new int[] {
                R.drawable.walkthrough_02, R.drawable.walkthrough_03
            });
        // The page count set above must agree with the same getAddExtender() check in
        // MyNetworkWalkthroughWifiImageClickListener and Click4, which decide whether page 2 can be reached.
        navigator = (ProfileEditCallback)context1;
    }

    @Override
    public int getCount()
    {
        // Returns 3 or 2 according to the array chosen in the constructor, which bounds the
        // positions instantiateItem is asked for.
        return pageResIds.length;
    }

    @Override
    public int getIconResId(int i)
    {
        // Every page reports icon id 0.
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        // The inflater is fetched on each call and inflates with attachToRoot false, so the view
        // is added to the pager by hand below.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_my_network_walkthrough_pager_item, viewgroup, false);
        pagerImage = (ImageView)view.findViewById(R.id.walthrouth_pager_image);
        // A new label is built on every call, underlined from 0 to its full length with flags 0,
        // and whichever page case runs gets its own copy.
        actionLabel = new SpannableString(context.getResources().getString(R.string.walkthrough_action_text));
        actionLabel.setSpan(new UnderlineSpan(), 0, actionLabel.length(), 0);
        switch(i)
        {
        case 0:
            // Page 0 shows the connected-number views; both of its links clear the walkthrough
            // setting and move the pager to item 1.
            connectedText = (TextView)view.findViewById(R.id.walkthrough_connected_number);
            connectedActionImage = (ImageView)view.findViewById(R.id.walkthrough_connected_number_action_image);
            connectedActionText = (TextView)view.findViewById(R.id.walkthrough_connected_number_action_text);
            // The action views appear only on the page that uses them.
            connectedText.setVisibility(View.VISIBLE);
            connectedActionImage.setVisibility(View.VISIBLE);
            connectedActionText.setVisibility(View.VISIBLE);
            connectedActionText.setText(actionLabel);
            // The parent cast assumes each link view sits inside a View; the image and the text
            // get separate listener classes with the same steps.
            AppGlobals.expandTouchArea((View)connectedActionImage.getParent(), connectedActionImage, 100);
            connectedActionImage.setOnClickListener(new MyNetworkWalkthroughConnectedImageClickListener(this));
            AppGlobals.expandTouchArea((View)connectedActionText.getParent(), connectedActionText, 100);
            connectedActionText.setOnClickListener(new MyNetworkWalkthroughConnectedTextClickListener(this));
            // On phones the background is pageResIds at this index, so page 0 shows walkthrough_02
            // and page 1 walkthrough_03.
            if(AppGlobals.isPhone)
                pagerImage.setBackgroundResource(pageResIds[i]);
            else
                pagerImage.setBackgroundResource(fallbackImages[i]);
            break;

        case 1:
            // Page 1 shows four views, including the signal text. For example, with only two pages
            // a tap on its link opens MYHOMENETWORKFRAGMENT instead of paging, while with three it
            // moves to item 2.
            wifiBlockedText = (TextView)view.findViewById(R.id.walkthrough_wifi_blocked);
            wifiSignalText = (TextView)view.findViewById(R.id.walkthrough_wifi_signal_text);
            wifiActionImage = (ImageView)view.findViewById(R.id.walkthrough_wifi_blocked_action_image);
            wifiActionText = (TextView)view.findViewById(R.id.walkthrough_wifi_blocked_action_text);
            wifiSignalText.setVisibility(View.VISIBLE);
            wifiBlockedText.setVisibility(View.VISIBLE);
            wifiActionImage.setVisibility(View.VISIBLE);
            wifiActionText.setVisibility(View.VISIBLE);
            wifiActionText.setText(actionLabel);
            AppGlobals.expandTouchArea((View)wifiActionImage.getParent(), wifiActionImage, 100);
            wifiActionImage.setOnClickListener(new MyNetworkWalkthroughWifiImageClickListener(this));
            AppGlobals.expandTouchArea((View)wifiActionText.getParent(), wifiActionText, 100);
            wifiActionText.setOnClickListener(new MyNetworkWalkthroughWifiTextClickListener(this));
            if(AppGlobals.isPhone)
                pagerImage.setBackgroundResource(pageResIds[i]);
            else
                pagerImage.setBackgroundResource(fallbackImages[i]);
            break;

        case 2:
            // Page 2 is counted only when three pages were chosen; its image link opens
            // MYHOMENETWORKFRAGMENT, and on phones it shows walkthrough_07.
            unauthorizedText = (TextView)view.findViewById(R.id.walkthrough_unauthorized);
            unauthorizedActionImage = (ImageView)view.findViewById(R.id.walkthrough_unauthorized_action_image);
            unauthorizedActionText = (TextView)view.findViewById(R.id.walkthrough_unauthorized_action_text);
            unauthorizedText.setVisibility(View.VISIBLE);
            unauthorizedActionImage.setVisibility(View.VISIBLE);
            unauthorizedActionText.setVisibility(View.VISIBLE);
            unauthorizedActionText.setText(actionLabel);
            AppGlobals.expandTouchArea((View)unauthorizedActionImage.getParent(), unauthorizedActionImage, 100);
            unauthorizedActionImage.setOnClickListener(new MyNetworkWalkthroughUnauthorizedImageClickListener(this));
            AppGlobals.expandTouchArea((View)unauthorizedActionText.getParent(), unauthorizedActionText, 100);
            unauthorizedActionText.setOnClickListener(new MyNetworkWalkthroughUnauthorizedTextClickListener(this));
            if(AppGlobals.isPhone)
                pagerImage.setBackgroundResource(pageResIds[i]);
            else
                pagerImage.setBackgroundResource(fallbackImages[i]);
            break;

        default:
            break;
        }
        // Adding the view is what places it in the pager, and the same view is returned as the
        // page key.
        viewgroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        // obj is the view returned from instantiateItem, so the cast holds.
        viewgroup.removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        boolean flag;
        // Matches by identity because each page's key is its own root view.
        if(view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }

    private static final String className = MyNetworkWalkthroughAdapter.class.getSimpleName();
    /**
     * context, navigator and viewPager are package-visible so the link listeners can reach them
     * through their owner field.
     */
    Context context;
    private int fallbackImages[];
    LayoutInflater inflater;
    private SpannableString actionLabel;
    /**
     * The view fields below are reassigned whenever their page is built, so each one points at the
     * most recently created instance.
     */
    private TextView connectedActionText;
    private ImageView connectedActionImage;
    private TextView connectedText;
    private ImageView pagerImage;
    private int pageResIds[];
    private TextView unauthorizedActionText;
    private ImageView unauthorizedActionImage;
    private TextView unauthorizedText;
    private TextView wifiActionText;
    private ImageView wifiActionImage;
    private TextView wifiBlockedText;
    private TextView wifiSignalText;
    ProfileEditCallback navigator;
    ViewPager viewPager;
}
