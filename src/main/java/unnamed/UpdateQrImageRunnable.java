package unnamed;

/**
 * Shows the bitmap built by generateQrCode. It is run from GatewayWifiQrCodeLoadTask.onPostExecute.
 */
class UpdateQrImageRunnable implements Runnable {
    final GatewayWifiQrCodeLoadTask task;

    UpdateQrImageRunnable(GatewayWifiQrCodeLoadTask task1) {
        task = task1;
    }

    @Override
    public void run() {
        task.fragment.qrImageView.setImageBitmap(task.fragment.qrBitmap);
    }
}
