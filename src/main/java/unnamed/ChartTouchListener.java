/*
 * Watches touches on the chart's horizontal scroll view and, when a finger lifts after moving more
 * than 10 pixels vertically, rebuilds the chart for the current band at the current scroll offset.
 * It records the down and up coordinates and the offset in fields of WiFiStrengthFragment. After a
 * rebuild it blocks touches on the whole window and shows the loading bar.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.wifichart.Band24GChannelChart;
import com.telvetor.wifichart.Band5GWholeChannelChart;

class ChartTouchListener implements View.OnTouchListener {
    final WiFiStrengthFragment fragment;

    ChartTouchListener(WiFiStrengthFragment fragment1) {
        this.fragment = fragment1;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        float deltaX = 0.0f;
        float deltaY = 0.0f;
        // The offset is saved on every event, so a rebuilt chart starts where the user left the
        // view.
        int scX = view.getScrollX();
        int scY = view.getScrollY();
        fragment.scrollX = scX;
        Log.d(WiFiStrengthFragment.TAG, "scroll X = " + scX);
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; for moves and all other actions both deltas
        // stay 0, so only a finger lift can trigger a rebuild.
        switch (motionEvent.getAction()) {
            case 0:
                fragment.touchDownX = motionEvent.getX();
                fragment.touchDownY = motionEvent.getY();
                break;
            case 1:
                fragment.touchUpX = motionEvent.getX();
                fragment.touchUpY = motionEvent.getY();
                deltaX = this.fragment.touchDownX - this.fragment.touchUpX;
                deltaY = this.fragment.touchDownY - this.fragment.touchUpY;
                break;
            default:
                break;
        }
        // Example: down at y=200 and up at y=185 gives deltaY=15, which rebuilds; a sideways swipe
        // with 8 pixels of vertical drift does not. Display modes other than 0 and 1 do nothing.
        if (Math.abs(deltaY) > 10.0f) {
            if (AppGlobals.displayMode == 0) {
                AppGlobals.isWpsEnabled = true;
                fragment.chart24g = new Band24GChannelChart(fragment.getActivity().getApplicationContext(), fragment.activity);
                fragment.chart24g.setStartEndPoing(fragment.screenWidth, fragment.screenHeight);
                fragment.chart24g.setDataSet(fragment.dataSet24g, fragment.scrollX);
                fragment.scrollView.scrollTo(fragment.scrollX, 0);
                fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fragment.loadingBar.setVisibility(View.VISIBLE);
            } else if (AppGlobals.displayMode == 1) {
                fragment.chartVisible = false;
                AppGlobals.isWpsEnabled = true;
                fragment.chart5g = new Band5GWholeChannelChart(fragment.getActivity().getApplicationContext(), fragment.activity);
                fragment.chart5g.setStartEndPoing(fragment.screenWidth, fragment.screenHeight);
                fragment.chart5g.setDataSet(fragment.dataSet5g, fragment.scrollX);
                fragment.scrollView.scrollTo(fragment.scrollX, 0);
                fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fragment.loadingBar.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the event to the scroll view, so it keeps scrolling normally.
        return false;
    }

}
