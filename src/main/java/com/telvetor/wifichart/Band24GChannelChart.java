package com.telvetor.wifichart;

import android.app.Activity;
import android.content.Context;

/**
 * 2.4 GHz channel chart: channels 1 to 14 in 5 MHz slots, each network spanning 20 MHz.
 */
public class Band24GChannelChart extends ChannelChart {
    public Band24GChannelChart(Context context, Activity activity) {
        super(context, activity, 2);
    }
}
