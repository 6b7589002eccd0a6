package unnamed;

/**
 * Puts the bitmap built by GetWifiInfoTask2 into the QR image view.
 */
class GetWifiInfoUiUpdater implements Runnable {
    final GetWifiInfoTask2 task;

    GetWifiInfoUiUpdater(GetWifiInfoTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.qrImageView.setImageBitmap(task.fragment.bitmap);
    }
}
