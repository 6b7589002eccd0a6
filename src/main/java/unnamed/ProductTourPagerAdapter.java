/*
 * Supplies the pages of the product tour pager, each made of a background picture, a fixed logo, a
 * title and a description chosen by page index. The page count comes from pageResIds, and each
 * page's root view serves as its key for destroyItem and isViewFromObject.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.HashMap;

public class ProductTourPagerAdapter extends PagerAdapter
    implements IconPagerAdapter
{

    public ProductTourPagerAdapter(Context context1)
    {
        cache = new HashMap();
        context = context1;
        // Two images, so getCount returns 2.
        pageResIds = (new int[] {
            R.drawable.tutorial_1, R.drawable.tutorial_2
        });
    }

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
        // The inflater is fetched on each call and inflates with attachToRoot false, so the view
        // is added to the pager by hand below.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_product_tour_pager_item, viewgroup, false);
        backgroundImage = (ImageView)view.findViewById(R.id.welcome_pager_image);
        logoImage = (ImageView)view.findViewById(R.id.welcome_pager_logo);
        titleText = (TextView)view.findViewById(R.id.welcome_pager_title);
        descriptionText = (TextView)view.findViewById(R.id.welcome_pager_description);
        // The logo is the same on every page; only the background and the two texts vary by index.
        logoImage.setImageResource(R.drawable.tutorial_bg_logo_c);
        switch(i)
        {
        case 0:
            // Page 0 shows tutorial_1 with the my-home-network title and description.
            backgroundImage.setBackgroundResource(pageResIds[i]);
            titleText.setText(context.getString(R.string.welcome_my_home_network_title));
            descriptionText.setText(context.getString(R.string.welcome_my_home_network_description));
            break;

        case 1:
            // Page 1 shows tutorial_2 with the guest Wi-Fi access title and description.
            backgroundImage.setBackgroundResource(pageResIds[i]);
            titleText.setText(context.getString(R.string.welcome_guest_wifi_access_title));
            descriptionText.setText(context.getString(R.string.welcome_guest_wifi_access_description));
            break;

        case 2:
            backgroundImage.setBackgroundResource(pageResIds[i]);
            titleText.setText(context.getString(R.string.welcome_auto_configuration_title));
            descriptionText.setText(context.getString(R.string.welcome_auto_configuration_description));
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
        // Matches by identity because each page's key is its own root view.
        boolean flag;
        if(view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }

    private static final String className = ProductTourPagerAdapter.class.getSimpleName();
    Context context;
    private HashMap cache;
    /**
     * These view fields are reassigned each time a page is built, so they refer to the last page
     * instantiated.
     */
    private ImageView backgroundImage;
    private TextView descriptionText;
    LayoutInflater inflater;
    private ImageView logoImage;
    private int pageResIds[];
    private TextView titleText;
}
