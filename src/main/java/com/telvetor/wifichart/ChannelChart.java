package com.telvetor.wifichart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

import unnamed.ChannelChartNotifier;
import unnamed.RefreshCallback;
import unnamed.ScanRecord;

/**
 * Draws the scan records ChannelLayout.groupChannels hands over: one list per channel slot, in
 * channel order, each holding at least one record (an empty channel holds a placeholder with
 * zero distance). On a record, getRssi is the channel number, getFrequency the slot's x offset in
 * pixels and getDistance the signal weight (ChannelLayout.signalWeight); every network is a curve
 * over its 20 MHz channel, as high as its level (the weight read back as dBm) on the scale of the
 * level labels beside the chart, with its SSID above. The connected network is
 * drawn last with a thicker line and a bold label. The host activity, when it is a
 * RefreshCallback, hears onRefresh2 once the chart has been drawn.
 */
abstract class ChannelChart extends View {
    // signalWeight gives 0.15 for (-100, -95] dBm and 0.075 more per 5 dB
    private static final double WEIGHT_95_DBM = 0.15;
    private static final double WEIGHT_PER_DB = 0.075 / 5;
    private static final int[] COLORS = {0xFF2196F3, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0,
            0xFFF44336, 0xFF009688, 0xFF795548, 0xFF3F51B5, 0xFFCDDC39, 0xFFE91E63};

    private final int slotsPerSide;
    private final float density;
    private final ChannelChartNotifier notifier;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ArrayList dataSet;
    private int screenWidth;
    private int screenHeight;
    private int scrollX;
    private boolean laidOut;
    private boolean drawn;

    /**
     * @param slotsPerSide how many channel slots a 20 MHz channel reaches to each side of its
     *                     centre: 2 for the 5 MHz slots of 2.4 GHz, 1 for the 10 MHz slots of 5 GHz
     */
    ChannelChart(Context context, Activity activity, int slotsPerSide) {
        super(context);
        this.slotsPerSide = slotsPerSide;
        density = context.getResources().getDisplayMetrics().density;
        notifier = new ChannelChartNotifier(context);
        if (activity instanceof RefreshCallback) {
            notifier.addListener((RefreshCallback) activity);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Screen size in pixels; the chart is as high as its parent lets it be, else half the screen.
     */
    public void setStartEndPoing(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * @param dataSet channel lists from ChannelLayout.groupChannels
     * @param scrollX where the caller scrolls the scroll view that holds the chart; the whole chart
     *                is drawn, and the scroll view is scrolled there again once the chart has its
     *                width (the caller's scrollTo comes before the new chart's first layout)
     */
    public void setDataSet(ArrayList dataSet, int scrollX) {
        this.dataSet = dataSet;
        this.scrollX = scrollX;
    }

    private ScanRecord first(int slot) {
        return (ScanRecord) ((ArrayList) dataSet.get(slot)).get(0);
    }

    // distance between two neighbouring channel slots, read off the records' offsets
    private int spacing() {
        return dataSet.size() > 1 ? first(1).getFrequency() - first(0).getFrequency() : screenWidth / 6;
    }

    // left margin: room for the first channel's curve and half a slot
    private float margin() {
        return (slotsPerSide + 0.5f) * spacing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (first(dataSet.size() - 1).getFrequency() + 2 * margin());
        setMeasuredDimension(width, getDefaultSize(screenHeight / 2, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof HorizontalScrollView) {
                    ((View) parent).scrollTo(scrollX, 0);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float margin = margin();
        float base = getHeight() - 2 * textPaint.getTextSize();
        // the level scale of the -30 to -90 dB labels beside the chart (fragment_strength_scan):
        // seven 12sp labels, each at the top of a seventh of the height less 4dp above and below
        float levelStep = (getHeight() - 8 * density) / 70;
        float minus30 = 4 * density + textPaint.getFontSpacing() / 2;

        // channel axis
        linePaint.setColor(0xFF888888);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(0xFF888888);
        textPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawLine(0, base, getWidth(), base, linePaint);
        for (int i = 0; i < dataSet.size(); i++) {
            canvas.drawText(String.valueOf(first(i).getRssi()), margin + first(i).getFrequency(),
                    base + 1.5f * textPaint.getTextSize(), textPaint);
        }

        // the other networks first, then the connected one on top
        float halfWidth = slotsPerSide * spacing();
        int color = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < dataSet.size(); i++) {
                ArrayList records = (ArrayList) dataSet.get(i);
                for (int j = 0; j < records.size(); j++) {
                    ScanRecord record = (ScanRecord) records.get(j);
                    // placeholders have no weight
                    if (record.getDistance() <= 0 || record.isConnected() != (pass == 1)) {
                        continue;
                    }
                    float x = margin + record.getFrequency();
                    double level = -95 + (record.getDistance() - WEIGHT_95_DBM) / WEIGHT_PER_DB;
                    float peak = Math.min(base, Math.max(2 * textPaint.getTextSize(), minus30 + (float) (-30 - level) * levelStep));
                    path.reset();
                    path.moveTo(x - halfWidth, base);
                    // a quadratic curve peaks halfway to its control point
                    path.quadTo(x, 2 * peak - base, x + halfWidth, base);

                    int rgb = COLORS[color++ % COLORS.length];
                    fillPaint.setColor(rgb & 0x40FFFFFF);
                    linePaint.setColor(rgb);
                    linePaint.setStrokeWidth((record.isConnected() ? 3 : 1.5f) * density);
                    textPaint.setColor(rgb);
                    textPaint.setTypeface(record.isConnected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    canvas.drawPath(path, fillPaint);
                    canvas.drawPath(path, linePaint);
                    canvas.drawText(record.getSsid(), x, peak - 4 * density, textPaint);
                }
            }
        }

        if (!drawn) {
            drawn = true;
            notifier.notifyListeners();
        }
    }
}
