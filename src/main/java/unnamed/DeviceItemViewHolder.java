/*
 * Holds the model-name text view and model image view found in one inflated gateway row, so
 * FoundGatewayListAdapter.getView can fill them, along with a reference to that adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class DeviceItemViewHolder
{

    public DeviceItemViewHolder(FoundGatewayListAdapter deviceitemsadapter1, View view)
    {
        adapter = deviceitemsadapter1;
        modelNameView = (TextView)view.findViewById(R.id.gateway_device_model_name);
        modelImageView = (ImageView)view.findViewById(R.id.gateway_device_model_image);
    }

    final FoundGatewayListAdapter adapter;
    public ImageView modelImageView;
    public TextView modelNameView;
}
