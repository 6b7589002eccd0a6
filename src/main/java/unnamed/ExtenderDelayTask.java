package unnamed;

import android.os.Handler;

import java.util.TimerTask;

//Timer Task that opens the success page after a short delay
class ExtenderDelayTask extends TimerTask {

    final AddExtenderWaitFragment fragment; // inner class to outer class
    final Handler handler;

    ExtenderDelayTask(AddExtenderWaitFragment frag, Handler hand) {
        fragment = frag;
        handler = hand;
    }

    @Override
    public void run() {
        handler.post(new DelayRunnable(this));
    }

}
