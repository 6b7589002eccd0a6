/*
 * Runs the gateway's resetSonIqStatus call off the UI thread for a DeviceItemsAdapter. It sets
 * AppGlobals.scanning before the work starts and clears it when the work ends, so device-picture
 * clicks are held off in between. The raw AsyncTask callbacks forward to typed helper methods.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class SonIqStatusTask extends AsyncTask
{

    SonIqStatusTask(DeviceItemsAdapter deviceitemsadapter1)
    {
        owner = deviceitemsadapter1;
    }

    protected Boolean updateSoniqStatus(String... as)
    {
        Log.d(DeviceItemsAdapter.TAG, "[SetResetSONiQStatusTask]doInBackground()");
        boolean flag;
        // When the owner has no deviceData, nothing is sent to the gateway and false is returned.
        if(owner.deviceData != null)
        {
            owner.deviceData.getGatewayApi().resetSonIqStatus();
            flag = true;
        } else
        {
            flag = false;
        }
        return Boolean.valueOf(flag);
    }

    protected void handleSoniqResult(Boolean boolean1)
    {
        Log.d(DeviceItemsAdapter.TAG, "[SetResetSONiQStatusTask]onPostExecute()");
        AppGlobals.scanning = false;
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return updateSoniqStatus((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        handleSoniqResult((Boolean)obj);
    }

    @Override
    protected void onPreExecute()
    {
        Log.d(DeviceItemsAdapter.TAG, "[SetResetSONiQStatusTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }

    final DeviceItemsAdapter owner;
}
