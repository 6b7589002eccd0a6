/*
 * On each broadcast, turns the Wi-Fi manager's scan results into ScanRecords and splits them by
 * band into fragment lists: wifiList1 holds all records, wifiList2 the 2.4 GHz ones and wifiList3
 * the 5 GHz ones. Records whose BSSID belongs to the connected network, taken from wifiInfo, are
 * marked as connected. It then builds one chart, chosen by AppGlobals.displayMode, with the
 * fragment's chartRenderer doing the channel math. Either chart branch blocks window touches and
 * shows the loading bar while the chart is built, then clears both.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.util.Log;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.wifichart.Band24GChannelChart;
import com.telvetor.wifichart.Band5GWholeChannelChart;

import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.view.WindowManager;

class WifiStrengthScanResultReceiver extends BroadcastReceiver {
   final WiFiStrengthFragment fragment;

   WifiStrengthScanResultReceiver(WiFiStrengthFragment fragment) {
      this.fragment = fragment;
   }

   public void onReceive(final Context context, Intent intent) {
      // Nothing happens while wifiManager is null. The lists are replaced with new ones, so
      // references taken on an earlier pass keep the old data.
      if(this.fragment.wifiManager != null) {
         AppGlobals.scanning = true;
         List scanResults = this.fragment.wifiManager.getScanResults();
         this.fragment.wifiList1 = new ArrayList();
         this.fragment.wifiList2 = new ArrayList();
         this.fragment.wifiList3 = new ArrayList();

         int i;
         for(i = 0; i < scanResults.size(); ++i) {
            // Record fields are filled as written. The signal level goes to setSecurity and the
            // renderer's weight of that level to setDistance. The channel from frequencyToChannel
            // goes to setRssi and the channel offset to setFrequency. Later reads through getRssi
            // and getFrequency return these values.
            ScanRecord record = new ScanRecord();
            record.setSsid(((ScanResult)scanResults.get(i)).SSID);
            record.setCenterFreq(((ScanResult)scanResults.get(i)).frequency);
            record.setSecurity(((ScanResult)scanResults.get(i)).level);
            record.setDistance(this.fragment.chartRenderer.signalWeight(((ScanResult)scanResults.get(i)).level));
            record.setRssi(this.fragment.chartRenderer.frequencyToChannel(((ScanResult)scanResults.get(i)).frequency));
            record.setBssid(((ScanResult)scanResults.get(i)).BSSID);
            // Above 5000 MHz counts as 5 GHz, mode 1, and sets dialogAllowed. A frequency such as
            // 2437 is mode 0 and sets dialogShown. Neither flag is reset here, so once set it
            // stays true across scans.
            if(((ScanResult)scanResults.get(i)).frequency > 5000) {
               this.fragment.dialogAllowed = true;
               record.setMode(1);
               record.setFrequency(this.fragment.chartRenderer.channelToOffset(((ScanResult)scanResults.get(i)).frequency));
            } else {
               this.fragment.dialogShown = true;
               record.setFrequency(this.fragment.chartRenderer.channelToOffset(((ScanResult)scanResults.get(i)).frequency));
               record.setMode(0);
            }

            this.fragment.wifiList1.add(record);
         }

         // split the results by band: mode 0 is 2.4 GHz, everything else 5 GHz
         for(i = 0; i < this.fragment.wifiList1.size(); ++i) {
            if(((ScanRecord)this.fragment.wifiList1.get(i)).getMode() == 0) {
               this.fragment.wifiList2.add(this.fragment.wifiList1.get(i));
            } else {
               this.fragment.wifiList3.add(this.fragment.wifiList1.get(i));
            }
         }

         for(i = 0; i < this.fragment.wifiList2.size(); ++i) {
            // Only 2.4 GHz records whose BSSID equals the connected one, ignoring case, are
            // marked.
            if(this.fragment.wifiInfo != null && ((ScanRecord)this.fragment.wifiList2.get(i)).getBssid().equalsIgnoreCase(this.fragment.wifiInfo.getBSSID())) {
               ((ScanRecord)this.fragment.wifiList2.get(i)).setConnected(true);
            }
         }

         if(this.fragment.wifiInfo != null) {
            // BSSID of the neighbouring radio: last octet of the connected BSSID plus one
            String nextOctet = Integer.toHexString(1 + Integer.parseInt(this.fragment.wifiInfo.getBSSID().split(":")[5], 16));
            // Values below 0x10 come out as one hex digit and are padded. For example, last octet
            // 09 gives 10, which is hex a and padded 0a; 0f gives 10.
            if(nextOctet.length() == 1) {
               nextOctet = '0' + nextOctet;
            }

            // The first 15 characters are the first five octets with their colons. For example,
            // aa:bb:cc:dd:ee:09 yields aa:bb:cc:dd:ee:0a.
            String neighbourBssid = this.fragment.wifiInfo.getBSSID().substring(0, 15) + nextOctet;
            ArrayList connectedRecords = new ArrayList();

            // Matching records are removed and collected. The --j keeps the index on the element
            // that slid into the freed slot, so none is skipped.
            for(int j = 0; j < this.fragment.wifiList3.size(); ++j) {
               if(((ScanRecord)this.fragment.wifiList3.get(j)).getBssid().equalsIgnoreCase(this.fragment.wifiInfo.getBSSID()) || ((ScanRecord)this.fragment.wifiList3.get(j)).getBssid().equalsIgnoreCase(neighbourBssid)) {
                  ((ScanRecord)this.fragment.wifiList3.get(j)).setConnected(true);
                  Log.d(WiFiStrengthFragment.TAG, "-----------------------------------------");
                  Log.d(WiFiStrengthFragment.TAG, "bssid = " + ((ScanRecord)this.fragment.wifiList3.get(j)).getBssid());
                  Log.d(WiFiStrengthFragment.TAG, "ssid = " + ((ScanRecord)this.fragment.wifiList3.get(j)).getSsid());
                  Log.d(WiFiStrengthFragment.TAG, "channel = " + ((ScanRecord)this.fragment.wifiList3.get(j)).getRssi());
                  Log.d(WiFiStrengthFragment.TAG, "margin = " + ((ScanRecord)this.fragment.wifiList3.get(j)).getFrequency());
                  Log.d(WiFiStrengthFragment.TAG, "rssi = " + ((ScanRecord)this.fragment.wifiList3.get(j)).getSecurity());
                  // With several matches, the last one in the list sets scrollPosition. With none,
                  // scrollPosition keeps its earlier value.
                  this.fragment.scrollPosition = ((ScanRecord)this.fragment.wifiList3.get(j)).getFrequency();
                  connectedRecords.add(this.fragment.wifiList3.get(j));
                  this.fragment.wifiList3.remove(j);
                  --j;
               }
            }

            // the connected network goes last so that it is drawn on top
            if(!connectedRecords.isEmpty()) {
               this.fragment.wifiList3.addAll(connectedRecords);
            }
         }

         // The hidden spinner image is INVISIBLE, so it still keeps its layout space.
         this.fragment.spinnerLayout.setVisibility(View.VISIBLE);
         // Each flag is set only by one band's branch, so the image shows only after networks in
         // both bands have been seen.
         if(this.fragment.dialogShown && this.fragment.dialogAllowed) {
            this.fragment.spinnerImage.setVisibility(View.VISIBLE);
         } else {
            this.fragment.spinnerImage.setVisibility(View.INVISIBLE);
         }

         // Any value other than 0 or 1 skips both branches, leaving the previous chart in the
         // layout.
         if(AppGlobals.displayMode == 0) {
            this.fragment.channelImage.setImageResource(R.drawable.advanced_tools_bg);
            this.fragment.scrollView.setEnabled(true);
            this.fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.fragment.loadingBar.setVisibility(View.VISIBLE);
            // The grouped 2.4 GHz data is kept both as wifiList4 and as dataSet24g.
            this.fragment.wifiList4 = this.fragment.chartRenderer.groupChannels(0, this.fragment.wifiList2);
            this.fragment.dataSet24g = this.fragment.wifiList4;
            // A new chart view is created on every pass and replaces whatever fragmentLayout held.
            this.fragment.chart24g = new Band24GChannelChart(this.fragment.getActivity().getApplicationContext(), this.fragment.activity);
            this.fragment.chart24g.setStartEndPoing(this.fragment.screenWidth, this.fragment.screenHeight);
            // The same scrollX is given as the chart's start offset and used for the scroll below,
            // so the two stay aligned.
            this.fragment.chart24g.setDataSet(this.fragment.wifiList4, this.fragment.scrollX);
            this.fragment.fragmentLayout.removeAllViews();
            this.fragment.fragmentLayout.addView(this.fragment.chart24g);
            this.fragment.scrollView.bringToFront();
            this.fragment.scrollView.scrollTo(this.fragment.scrollX, 0);
            this.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.fragment.loadingBar.setVisibility(View.GONE);
         } else if(AppGlobals.displayMode == 1) {
            // Tablets get the tablet image. Phones with screenWidthDp 600 or more get the 560
            // variant, while a width of 411 gets the plain phone image.
            if(AppGlobals.isPhone) {
               if(AppGlobals.screenWidthDp >= 600) {
                  this.fragment.channelImage.setImageResource(R.drawable.advanced_tools_bg_phone_560);
               } else {
                  this.fragment.channelImage.setImageResource(R.drawable.advanced_tools_bg_phone);
               }
            } else {
               this.fragment.channelImage.setImageResource(R.drawable.advanced_tools_bg_tablet);
            }

            this.fragment.scrollView.setEnabled(true);
            this.fragment.loadingBar.bringToFront();
            this.fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.fragment.loadingBar.setVisibility(View.VISIBLE);
            this.fragment.scrollView.setVisibility(View.VISIBLE);
            // For 5 GHz the return value is unused, and the chart data is read back afterwards
            // through getBandGroups 1 to 4.
            this.fragment.chartRenderer.groupChannels(1, this.fragment.wifiList3);
            ArrayList group1 = this.fragment.chartRenderer.getBandGroups(1);
            ArrayList group2 = this.fragment.chartRenderer.getBandGroups(2);
            ArrayList group3 = this.fragment.chartRenderer.getBandGroups(3);
            ArrayList group4 = this.fragment.chartRenderer.getBandGroups(4);
            // Groups are concatenated in order 1, 2, 3, 4 into a fresh list. For example, group
            // sizes 3, 0, 2 and 1 give six entries, with group 1's three first.
            this.fragment.wifiList5 = new ArrayList();

            for(int j = 0; j < group1.size(); ++j) {
               this.fragment.wifiList5.add(group1.get(j));
            }

            for(int j = 0; j < group2.size(); ++j) {
               this.fragment.wifiList5.add(group2.get(j));
            }

            for(int j = 0; j < group3.size(); ++j) {
               this.fragment.wifiList5.add(group3.get(j));
            }

            for(int j = 0; j < group4.size(); ++j) {
               this.fragment.wifiList5.add(group4.get(j));
            }

            Log.d(WiFiStrengthFragment.TAG, "is initial scan = " + this.fragment.chartVisible);
            this.fragment.dataSet5g = this.fragment.wifiList5;
            this.fragment.chart5g = new Band5GWholeChannelChart(this.fragment.getActivity().getApplicationContext(), this.fragment.activity);
            this.fragment.chart5g.setStartEndPoing(this.fragment.screenWidth, this.fragment.screenHeight);
            // If chartVisible is true, the chart starts at scrollPosition, the offset of the
            // connected 5 GHz network found above. Otherwise it starts at scrollX.
            if(this.fragment.chartVisible) {
               this.fragment.chart5g.setDataSet(this.fragment.wifiList5, this.fragment.scrollPosition);
            } else {
               this.fragment.chart5g.setDataSet(this.fragment.wifiList5, this.fragment.scrollX);
            }

            this.fragment.fragmentLayout.removeAllViews();
            this.fragment.fragmentLayout.addView(this.fragment.chart5g);
            this.fragment.scrollView.bringToFront();
            // The same choice is used here, so the view scrolls to the offset the chart was given.
            if(this.fragment.chartVisible) {
               this.fragment.scrollView.scrollTo(this.fragment.scrollPosition, 0);
            } else {
               this.fragment.scrollView.scrollTo(this.fragment.scrollX, 0);
            }

            this.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.fragment.loadingBar.setVisibility(View.GONE);
         }
      }

   }
}
