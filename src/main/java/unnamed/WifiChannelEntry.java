/*
 * Mutable record of one channel with its BSSID, SSID, margin and a list created empty in the
 * constructor. getItems returns that live list, not a copy. The SSID is stored in the field named
 * items, not in that list.
 */
package unnamed;

import java.util.ArrayList;

public class WifiChannelEntry {
   String bssid;
   ArrayList entries;
   String items;
   int channel;
   int margin;

   public WifiChannelEntry() {
      this.entries = new ArrayList();
   }

   public ArrayList getItems() {
      return this.entries;
   }

   public void setChannel(int channel) {
      this.channel = channel;
   }

   public void setBssid(String bssid) {
      this.bssid = bssid;
   }

   public int getChannel() {
      return this.channel;
   }

   public void setMargin(int margin) {
      this.margin = margin;
   }

   public void setSsid(String ssid) {
      this.items = ssid;
   }

   public String getSsid() {
      return this.items;
   }
}
