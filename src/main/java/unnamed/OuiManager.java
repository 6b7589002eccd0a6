/*
 * Looks up a vendor name for a MAC address by scanning a tab-separated oui.txt in the app's files
 * directory. loadOuiDatabase starts an OuiDownloadTask that is given this manager. lookupVendor
 * only reads the file.
 */
package unnamed;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class OuiManager {
    static final String TAG = OuiManager.class.getSimpleName();
    Activity activity;

    private OuiDownloadTask ouiTask;

    public OuiManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads lines until the first one whose first tab field equals the MAC's first three octets
     * joined without colons, ignoring case, then joins the remaining fields, each followed by a
     * space. For example, "00:1A:2B:33:44:55" is compared as "001A2B". Returns "" when mac is
     * null, no line matches, or the file can't be read.
     */
    public String lookupVendor(String mac) {
        String vendorStr = "";

        try {
            FileReader frOui = new FileReader(activity.getFilesDir().getAbsolutePath() + "/oui.txt");
            BufferedReader brOui = new BufferedReader(frOui);
            try {
            String[] ouiList;
            String nextLine;

            if (mac != null) {
                ouiList = mac.split(":");
                // Needs at least three colon-separated parts; fewer throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                mac = ouiList[0] + ouiList[1] + ouiList[2];

                while ((nextLine = brOui.readLine()) != null) {
                    int index = 1;
                    ouiList = nextLine.split("\t");

                    if ((ouiList[0]).toLowerCase().equals(mac.toLowerCase())) {

                        while (index < ouiList.length) {
                            vendorStr = vendorStr + ouiList[index] + " ";
                            index++;
                        }
                        break;
                    }
                }
            }

            } finally {
                brOui.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return vendorStr;
    }

    public void loadOuiDatabase() {
        ouiTask = new OuiDownloadTask(this);
        ouiTask.execute(new String[0]);
    }

    public void ensureDirectory(String path) {
        File directory = new File(path);

        if (!directory.exists()) {
            // Creates only the last path element, so the parent directories must already exist.
            directory.mkdir();
        }
    }
}
