/*
 * Presents a list of GatewayProfile objects as rows that show a display name and a model picture.
 * getView builds each row from scratch, picking the alias or the model name and one of three
 * images based on the model name. The list given to the constructor is kept by reference and read
 * on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

public class FoundGatewayListAdapter extends BaseAdapter
{

    public FoundGatewayListAdapter(Context context1, ArrayList arraylist)
    {
        context = context1;
        profiles = arraylist;
    }

    @Override
    public int getCount()
    {
        return profiles.size();
    }

    @Override
    public Object getItem(int i)
    {
        return profiles.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the item id.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        profiles.get(i);
        // Inflates a new row on each call with no parent and stores it and its holder in fields,
        // so those fields only ever hold the last row built.
        cachedView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_gateway_device_item, null);
        holder = new DeviceItemViewHolder(this, cachedView);
        cachedView.setTag(Integer.valueOf(i));
        // An empty alias falls back to the model name, so alias "" with model PLA5236 shows
        // PLA5236 as the row title.
        if(((GatewayProfile)profiles.get(i)).getAliasName().equals(""))
            holder.modelNameView.setText(((GatewayProfile)profiles.get(i)).getModelName());
        else
            holder.modelNameView.setText(((GatewayProfile)profiles.get(i)).getAliasName());
        // ModelUtil.isWapModel is tested first, so its answer wins over the exact PLA5236 match;
        // any other model gets the router image.
        if(ModelUtil.isWapModel(((GatewayProfile)profiles.get(i)).getModelName()))
            holder.modelImageView.setImageResource(R.drawable.info_device_extender);
        else
        if(((GatewayProfile)profiles.get(i)).getModelName().equals("PLA5236"))
            holder.modelImageView.setImageResource(R.drawable.info_device_pla);
        else
            holder.modelImageView.setImageResource(R.drawable.info_device_router);
        return cachedView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    private View cachedView;
    private Context context;
    private DeviceItemViewHolder holder;
    private ArrayList profiles;
}
