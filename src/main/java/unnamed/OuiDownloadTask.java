/*
 * Downloads a MAC prefix list in the background and saves it as oui.txt in the app files
 * directory. If no saved copy exists, it falls back to a bundled raw resource named oui.
 * AppGlobals.scanning is set true before the download and false after saving, both on the UI
 * thread, so it spans the whole run. doInBackground only fills ouiContent and reports success; all
 * file work happens in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

// Uses AsyncTask to download the oui file from URL as a background task.
class OuiDownloadTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Filled on the worker thread and read in onPostExecute after AsyncTask hands over the result.
     */
    StringBuffer ouiContent = new StringBuffer();

    final OuiManager owner;

    OuiDownloadTask(OuiManager ouiManager) {
        owner = ouiManager;
    }


    // Establishes an HttpUrlConnection to the fixed OUI list URL and retrieves
    // the list as a string.
    // If the connection succeeds, returns true, otherwise false.
    @Override
    protected Boolean doInBackground(String... args) {
        // The args are ignored and the URL is fixed.
        HttpURLConnection urlConnection = null; // the connection

        try {
            URL url = new URL("https://linuxnet.ca/ieee/oui/nmap-mac-prefixes");
            urlConnection = (HttpURLConnection) url.openConnection();
            // Allows up to 20 seconds to connect and 60 seconds to read.
            urlConnection.setConnectTimeout(20000); /* milliseconds */
            urlConnection.setReadTimeout(60000); /* milliseconds */

            urlConnection.connect();

            // Any status other than 200 counts as failure.
            if (urlConnection.getResponseCode() != 200) return false;

            String tempStr;
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            while (( tempStr = br.readLine()) != null) {
                // readLine strips line endings, so each line is rejoined with a newline, including
                // after the last one.
                ouiContent.append(tempStr + "\n");
            }
            br.close();

            return true;

        } catch (IOException e) {
            Log.d(OuiManager.TAG, "Error check HttpURLConnection:" + e);
            return false;
        } finally {
            if (urlConnection != null) {
                // Disconnects on every path, whether the download succeeded or failed.
                urlConnection.disconnect();
            }
        }
    }

    // If the download succeeded, writes the list to oui.txt.
    // If no oui.txt exists afterwards, copies the bundled raw resource there.
    @Override
    protected void onPostExecute(Boolean result) {
        if (result == true) {
            try {
                owner.ensureDirectory(owner.activity.getFilesDir().getAbsolutePath());
                // false means overwrite, so a fresh download replaces the previous copy.
                FileWriter fw = new FileWriter(owner.activity.getFilesDir().getAbsolutePath() + "/oui.txt" , false);
                BufferedWriter bw = new BufferedWriter(fw);
                try {
                    bw.write(ouiContent.toString());
                } finally {
                    bw.close();
                }
            } catch (IOException e) {
                Log.d(OuiManager.TAG, "Error check write oui file:" + e);
                // A partly written file is deleted so that the check below restores the bundled
                // copy instead.
                new File(owner.activity.getFilesDir().getAbsolutePath() + "/oui.txt").delete();
            }
        }

        File file = new File(owner.activity.getFilesDir().getAbsolutePath() + "/oui.txt");
        // Also reached after a failed download; an earlier saved copy is kept, and only a missing
        // file is restored.
        if (!file.exists()) {
            try {
                // The resource is looked up by name at runtime rather than through a generated id.
                int id = owner.activity.getResources().getIdentifier("oui", "raw", owner.activity.getPackageName());
                InputStream ins = owner.activity.getResources().openRawResource(id);
                try {
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        if (ins != null) {
                            byte[] buff = new byte[ins.available()];
                            int len;
                            while ((len = ins.read(buff)) != -1) {
                                out.write(buff, 0, len);
                            }
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    if (ins != null) {
                        ins.close();
                    }
                }
            } catch (IOException e) {
                Log.d(OuiManager.TAG, "Error check copy oui file:" + e);
            }
        }
        // Cleared even when both saving and copying failed.
        AppGlobals.scanning = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        AppGlobals.scanning = true;
    }
}
