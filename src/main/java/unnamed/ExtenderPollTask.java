package unnamed;

import android.os.Handler;

import java.util.TimerTask;

//Timer Task to check if extender service is available
class ExtenderPollTask extends TimerTask {

    final AddExtenderWaitFragment fragment; // inner class to outer class
    final Handler handler;

    ExtenderPollTask(AddExtenderWaitFragment frag, Handler hand) {
        fragment = frag;
        handler = hand;
    }

    @Override
    public void run() {
        // Runs on the Timer thread. The status refresh itself happens later on the UI thread.
        handler.post(new PollRunnable(this));
    }

}
