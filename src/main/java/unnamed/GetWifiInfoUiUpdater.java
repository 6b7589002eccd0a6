package unnamed;

/**
 * Puts the bitmap built by GuestWifiQrCodeLoadTask into the QR image view.
 */
class GetWifiInfoUiUpdater implements Runnable {
    final GuestWifiQrCodeLoadTask task;

    GetWifiInfoUiUpdater(GuestWifiQrCodeLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.qrImageView.setImageBitmap(task.fragment.bitmap);
    }
}
