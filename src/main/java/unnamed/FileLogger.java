package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The load tracker's logger: logs as ConsoleLogger does, and write() appends a line to the trace
 * file that LoadTracker.init opens in the app's files folder. Lines written before that are dropped.
 */
public class FileLogger extends ConsoleLogger
{
  private static File file;

  void open(Context context)
  {
    file = new File(context.getFilesDir(), "trace.log");
  }

  public static synchronized void write(String line)
  {
    if (file == null) {
      return;
    }
    try (FileWriter writer = new FileWriter(file, true)) {
      writer.write(line + "\n");
    } catch (IOException e) {
      Log.w("FileLogger", "cannot write " + file, e);
    }
  }
}
