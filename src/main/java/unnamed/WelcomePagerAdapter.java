/*
 * Supplies the pages of a welcome tutorial pager. Each page shows a shared logo, a background
 * image from tutorialImages, and a localized title and description chosen by page position.
 * getCount returns the length of tutorialImages, so that array alone sets how many pages appear.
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

public class WelcomePagerAdapter extends PagerAdapter implements IconPagerAdapter {
    private ImageView pageImage, logoImage;
    private TextView titleText, descriptionText;
    Context context;
    LayoutInflater inflater;
    private int[] tutorialImages;                               //!< Images ID

    public WelcomePagerAdapter(Context context) {
        this.context = context;

        // Two images means two pages, at positions 0 and 1.
        tutorialImages = new int[]{R.drawable.tutorial_1, R.drawable.tutorial_2};
    }

    @Override
    public int getCount() {
        return tutorialImages.length;
    }

    @Override
    public int getIconResId(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.adapter_welcome_pager_item, container, false);

        pageImage = (ImageView) itemView.findViewById(R.id.welcome_pager_image);
        logoImage = (ImageView) itemView.findViewById(R.id.welcome_pager_logo);
        titleText = (TextView) itemView.findViewById(R.id.welcome_pager_title);
        descriptionText = (TextView) itemView.findViewById(R.id.welcome_pager_description);

        logoImage.setImageResource(R.drawable.tutorial_bg_logo_c);

        // Both branches set the same image, so the isPhone check changes nothing about this page.
        if (AppGlobals.isPhone) {
            pageImage.setBackgroundResource(tutorialImages[position]);
        } else {
            pageImage.setBackgroundResource(tutorialImages[position]);
        }

        // A position without a case leaves the title and description as the layout defines them.
        switch (position) {
            case 0:
                titleText.setText(context.getResources().getString(R.string.welcome_my_home_network_title));
                descriptionText.setText(context.getResources().getString(R.string.welcome_my_home_network_description));
                break;
            case 1:
                titleText.setText(context.getResources().getString(R.string.welcome_guest_wifi_access_title));
                descriptionText.setText(context.getResources().getString(R.string.welcome_guest_wifi_access_description));
                break;
            // Case 2 is reached only if a third image is added to tutorialImages; with two images
            // the pager never requests position 2.
            case 2:
                titleText.setText(context.getResources().getString(R.string.welcome_auto_configuration_title));
                descriptionText.setText(context.getResources().getString(R.string.welcome_auto_configuration_description));
                break;
        }

        // The view is added to the container, and that same view is returned as the page key,
        // which lets isViewFromObject match pages by identity.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
