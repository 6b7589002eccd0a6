package unnamed;

import android.os.Handler;

import java.util.TimerTask;

//Timer Task to check if extender service has timed out
class ExtenderTimeoutTask extends TimerTask {

    final AddExtenderWaitFragment fragment; // inner class to outer class
    final Handler handler;

    ExtenderTimeoutTask(AddExtenderWaitFragment frag, Handler hand) {
        fragment = frag;
        handler = hand;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, so it only hands the work off to the handler's thread.
        handler.post(new TimeoutRunnable(this));
    }

}
