/*
 * Starts one Wi-Fi scan per timer tick on the UI thread. A fresh WifiScanTask replaces the
 * fragment's previous one and runs with no arguments, and any exception is only printed.
 */
package unnamed;

class ScanStartRunnable implements Runnable {

    final ScanPostRunnable parent;

    ScanStartRunnable(ScanPostRunnable scanpostrunnable) {
        this.parent = scanpostrunnable;
    }

    public void run() {
        try {
            // 开始扫描 Wi-Fi
            this.parent.task.fragment.wifiScanTask = new WifiScanTask(this.parent.task.fragment);
            this.parent.task.fragment.wifiScanTask.execute(new String[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


}
