package unnamed;

/**
 * Shows the bitmap built by generateQrCode. It is run from GatewayInfoTask2.onPostExecute.
 */
class UpdateQrImageRunnable implements Runnable {
    final GatewayInfoTask2 task;

    UpdateQrImageRunnable(GatewayInfoTask2 task1) {
        task = task1;
    }

    @Override
    public void run() {
        task.fragment.qrImageView.setImageBitmap(task.fragment.qrBitmap);
    }
}
