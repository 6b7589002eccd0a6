package com.telvetor.wifichart;

import android.app.Activity;
import android.content.Context;

/**
 * 5 GHz channel chart over the whole band: channels 36 to 165 in 10 MHz slots, each network
 * spanning 20 MHz.
 */
public class Band5GWholeChannelChart extends ChannelChart {
    public Band5GWholeChannelChart(Context context, Activity activity) {
        super(context, activity, 1);
    }
}
