/*
 * Builds the pages of the internet-block walkthrough pager, each an inflated layout whose
 * background and action views are set by page index. Constructing it sets the shared
 * AppGlobals.scanning flag. The four click listeners built in instantiateItem hold this adapter
 * and read its context, pager, navigator and the profile, index and list given here, and each
 * clears the flag again when tapped. The page count comes from pageResIds, which holds one image.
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

public class InternetBlockWalkthroughAdapter extends PagerAdapter
    implements IconPagerAdapter
{

    /**
     * The context must implement ProfileEditCallback or the cast below throws ClassCastException;
     * the profile, index and list are only stored so the open-device listeners can pass them on.
     */
    public InternetBlockWalkthroughAdapter(Context context1, ViewPager viewpager, EndDeviceProfile enddeviceprofile, int i, ArrayList arraylist)
    {
        // Set before anything else so device-picture clicks are ignored until a walkthrough action
        // listener clears the flag.
        AppGlobals.scanning = true;
        context = context1;
        viewPager = viewpager;
        pageResIds = (new int[] {
            R.drawable.walkthrough_06
        });
        navigator = (ProfileEditCallback)context1;
        profile = enddeviceprofile;
        profileIndex = i;
        profiles = arraylist;
    }

    /**
     * One page, because pageResIds holds a single image.
     */
    @Override
    public int getCount()
    {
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
        // The inflater is fetched from the context on each call and inflates with attachToRoot
        // false, so the view is added to the pager by hand further down.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_internet_block_walkthrough_pager_item, viewgroup, false);
        pagerImage = (ImageView)view.findViewById(R.id.walthrouth_pager_image);
        switch(i)
        {
        case 0:
            blockText = (TextView)view.findViewById(R.id.walkthrough_internet_block);
            blockActionImage = (ImageView)view.findViewById(R.id.walkthrough_internet_block_action_image);
            blockActionText = (TextView)view.findViewById(R.id.walkthrough_internet_block_action_text);
            // The action views appear only on the page that uses them.
            blockText.setVisibility(View.VISIBLE);
            blockActionImage.setVisibility(View.VISIBLE);
            blockActionText.setVisibility(View.VISIBLE);
            // The shared action text resource is underlined over its whole length, from 0 to its
            // length with span flags 0, and set on the block action label.
            actionLabel = new SpannableString(context.getResources().getString(R.string.walkthrough_action_text));
            actionLabel.setSpan(new UnderlineSpan(), 0, actionLabel.length(), 0);
            blockActionText.setText(actionLabel);
            // The parent cast assumes each action view sits inside a View; the image and the text
            // get separate listener classes that take the same steps.
            AppGlobals.expandTouchArea((View)blockActionImage.getParent(), blockActionImage, 100);
            blockActionImage.setOnClickListener(new InternetBlockWalkthroughOpenDeviceImageClickListener(this));
            AppGlobals.expandTouchArea((View)blockActionText.getParent(), blockActionText, 100);
            blockActionText.setOnClickListener(new InternetBlockWalkthroughOpenDeviceTextClickListener(this));
            // On phones the background is pageResIds at this index, so page 0 shows
            // walkthrough_06.
            if(AppGlobals.isPhone)
                pagerImage.setBackgroundResource(pageResIds[i]);
            else
                pagerImage.setBackgroundResource(fallbackImages[i]);
            break;

        case 1:
            // Fills the four limit views, including the title, and wires the two limit listeners,
            // which clear the walkthrough setting and move the pager to item 1.
            limitText = (TextView)view.findViewById(R.id.walkthrough_internet_limit);
            limitActionImage = (ImageView)view.findViewById(R.id.walkthrough_internet_limit_action_image);
            limitActionText = (TextView)view.findViewById(R.id.walkthrough_internet_limit_action_text);
            limitTitle = (TextView)view.findViewById(R.id.walkthrough_internet_limit_title);
            limitText.setVisibility(View.VISIBLE);
            limitActionImage.setVisibility(View.VISIBLE);
            limitActionText.setVisibility(View.VISIBLE);
            limitTitle.setVisibility(View.VISIBLE);
            actionLabel = new SpannableString(context.getResources().getString(R.string.walkthrough_action_text));
            actionLabel.setSpan(new UnderlineSpan(), 0, actionLabel.length(), 0);
            limitActionText.setText(actionLabel);
            AppGlobals.expandTouchArea((View)limitActionImage.getParent(), limitActionImage, 100);
            limitActionImage.setOnClickListener(new InternetBlockWalkthroughLimitImageClickListener(this));
            AppGlobals.expandTouchArea((View)limitActionText.getParent(), limitActionText, 100);
            limitActionText.setOnClickListener(new InternetBlockWalkthroughLimitTextClickListener(this));
            if(AppGlobals.isPhone)
                pagerImage.setBackgroundResource(pageResIds[i]);
            else
                pagerImage.setBackgroundResource(fallbackImages[i]);
            break;

        default:
            break;
        }
        // Adding the view is what places it in the pager, and the returned view is also the page
        // key that isViewFromObject and destroyItem expect.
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
        // Matches by identity because each page's key is its own root view.
        boolean flag;
        if(view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }

    private static final String className = InternetBlockWalkthroughAdapter.class.getSimpleName();
    /**
     * context, navigator, profile, profileIndex, profiles and viewPager are package-visible so the
     * click listeners can read them through their owner field.
     */
    Context context;
    private int fallbackImages[];
    LayoutInflater inflater;
    private SpannableString actionLabel;
    /**
     * The view fields below are reassigned whenever their page is built, so each one points at the
     * most recently created instance.
     */
    private TextView blockActionText;
    private ImageView blockActionImage;
    private TextView blockText;
    private TextView limitActionText;
    private ImageView limitActionImage;
    private TextView limitText;
    private TextView limitTitle;
    private ImageView pagerImage;
    private int pageResIds[];
    ProfileEditCallback navigator;
    EndDeviceProfile profile;
    int profileIndex;
    ArrayList profiles;
    ViewPager viewPager;
}
