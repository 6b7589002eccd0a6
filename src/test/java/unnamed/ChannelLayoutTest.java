/*
 * Checks ChannelLayout's mappings and grouping against a layout built for a width of 1800 px, so
 * every expected offset is a slot index times the slot width. The record helper builds scan
 * records through the same mapping methods under test: the channel goes in the rssi field, the x
 * offset in the frequency field and the weight in the distance field. The grouping tests read
 * these fields back from each list's first record, placeholders included.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;

import com.telvetor.oneconnect.AppProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * ChannelLayout's rules, on which the strength chart rests: frequency to channel, channel to the
 * chart's x offset, signal level to weight, and the grouping of scan records by channel and band.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChannelLayoutTest {
    // Rebuilt before every test, because groupChannels leaves per-band groups on the layout and
    // getBandGroups reads them.
    private ChannelLayout layout;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
        // the fragment hands over the screen's width as the second value: slots of 1800 / 18 = 100
        // px on 2.4 GHz and 1800 / 6 = 300 px on 5 GHz
        layout = new ChannelLayout(0, 1800, Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static ScanRecord record(String ssid, int frequency, ChannelLayout layout) {
        ScanRecord record = new ScanRecord();
        record.setSsid(ssid);
        // channelToOffset takes the frequency, not the channel, as the expected values below show.
        record.setRssi(layout.frequencyToChannel(frequency));
        record.setFrequency(layout.channelToOffset(frequency));
        record.setDistance(layout.signalWeight(-60));
        return record;
    }

    // Casts each element to ScanRecord, so a channel list must hold only records.
    private static List<String> ssids(Object channelList) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) channelList) {
            out.add(((ScanRecord) o).getSsid());
        }
        return out;
    }

    @Test
    public void frequenciesMapToChannelsAndOffsets() {
        // The expected values follow 5 MHz steps from 2407 on 2.4 GHz, e.g. (2437 - 2407) / 5 = 6,
        // with 14 as the exception at 2484; 5 GHz follows (f - 5000) / 5, e.g. 5180 gives 36.
        assertEquals(1, layout.frequencyToChannel(2412));
        assertEquals(6, layout.frequencyToChannel(2437));
        assertEquals(13, layout.frequencyToChannel(2472));
        assertEquals(14, layout.frequencyToChannel(2484));
        assertEquals(36, layout.frequencyToChannel(5180));
        assertEquals(44, layout.frequencyToChannel(5220));
        assertEquals(100, layout.frequencyToChannel(5500));
        assertEquals(149, layout.frequencyToChannel(5745));
        assertEquals(165, layout.frequencyToChannel(5825));
        // Frequencies off the known channels give 0: below channel 1, between the bands, and above
        // channel 165.
        assertEquals(0, layout.frequencyToChannel(2400));
        assertEquals(0, layout.frequencyToChannel(5000));
        assertEquals(0, layout.frequencyToChannel(5955));

        // On 2.4 GHz the offset is (channel - 1) times the 100 px slot, so channel 6 gives 500 and
        // channel 14 gives 1300.
        assertEquals(0, layout.channelToOffset(2412));
        assertEquals(500, layout.channelToOffset(2437));
        assertEquals(1300, layout.channelToOffset(2484));
        assertEquals(0, layout.channelToOffset(5180));
        // Within a 5 GHz sub-band one slot covers two channel numbers, so 44 sits (44 - 36) / 2 =
        // 4 slots after 36.
        assertEquals(4 * 300, layout.channelToOffset(5220));
        // 66 and 100 are neighbouring slots, as are 142 and 149
        assertEquals(16 * 300, layout.channelToOffset(5500));
        // 149 follows directly after 142, which is at slot 16 + (142 - 100) / 2 = 37.
        assertEquals(38 * 300, layout.channelToOffset(5745));
        assertEquals(46 * 300, layout.channelToOffset(5825));
    }

    @Test
    public void levelsWeighInFiveDecibelSteps() {
        // Each 5 dB step above the floor of 0.15 at -95 adds 0.075, and a started step counts in
        // full: -94 gives one step and -45 gives 10 steps, 0.9.
        assertEquals(0.15, layout.signalWeight(-99), 1e-9);
        assertEquals(0.15, layout.signalWeight(-95), 1e-9);
        assertEquals(0.225, layout.signalWeight(-94), 1e-9);
        assertEquals(0.9, layout.signalWeight(-45), 1e-9);
        assertEquals(1.125, layout.signalWeight(-30), 1e-9);
        assertEquals(1.35, layout.signalWeight(-16), 1e-9);
        // out of range either way
        assertEquals(0.15, layout.signalWeight(-100), 1e-9);
        assertEquals(0.15, layout.signalWeight(-10), 1e-9);
    }

    @Test
    public void the24GhzRecordsGoToTheirChannelsAndEmptyChannelsGetAWeightlessPlaceholder() {
        // Odd, at 2400, maps to channel 0 and ends up in no channel list.
        ArrayList records = new ArrayList(Arrays.asList(record("Home", 2437, layout),
                record("Cafe", 2412, layout), record("Printer", 2437, layout), record("Odd", 2400, layout)));
        // Band 0 gives 14 lists, one for each 2.4 GHz channel, and each list keeps its records in
        // input order.
        ArrayList channels = layout.groupChannels(0, records);
        assertEquals(14, channels.size());
        assertEquals(List.of("Cafe"), ssids(channels.get(0)));
        assertEquals(List.of("Home", "Printer"), ssids(channels.get(5)));
        // Every list's first record carries its channel and its offset, so an empty channel still
        // has a place on the chart; placeholders have an empty SSID and a weight of zero.
        for (int i = 0; i < 14; i++) {
            ScanRecord first = (ScanRecord) ((List<?>) channels.get(i)).get(0);
            assertEquals(i + 1, first.getRssi());
            assertEquals(i * 100, first.getFrequency());
            if (i != 0 && i != 5) {
                assertEquals(1, ((List<?>) channels.get(i)).size());
                assertEquals("", first.getSsid());
                assertEquals(0.0, first.getDistance(), 0);
            }
        }
    }

    @Test
    public void the5GhzChannelsFallIntoTheFourSubBands() {
        ArrayList records = new ArrayList(Arrays.asList(record("Low", 5180, layout),
                record("Mid", 5300, layout), record("High", 5500, layout), record("Top", 5745, layout)));
        // Band 1 gives 47 slot lists, which getBandGroups splits into four sub-bands of 7, 9, 22
        // and 9.
        ArrayList channels = layout.groupChannels(1, records);
        assertEquals(47, channels.size());
        int[] sizes = {7, 9, 22, 9};
        int[][] ends = {{36, 48}, {50, 66}, {100, 142}, {149, 165}};
        for (int band = 1; band <= 4; band++) {
            ArrayList group = layout.getBandGroups(band);
            assertEquals(sizes[band - 1], group.size());
            assertEquals(ends[band - 1][0], ((ScanRecord) ((List<?>) group.get(0)).get(0)).getRssi());
            assertEquals(ends[band - 1][1], ((ScanRecord) ((List<?>) group.get(group.size() - 1)).get(0)).getRssi());
        }
        assertEquals(List.of("Low"), ssids(layout.getBandGroups(1).get(0)));
        // Mid, at 5300, is channel 60, which is slot (60 - 50) / 2 = 5 in the second group.
        assertEquals(List.of("Mid"), ssids(layout.getBandGroups(2).get(5)));
        assertEquals(List.of("High"), ssids(layout.getBandGroups(3).get(0)));
        assertEquals(List.of("Top"), ssids(layout.getBandGroups(4).get(0)));
        // a placeholder sits at its own slot: channel 104 is the 19th
        ScanRecord placeholder = (ScanRecord) ((List<?>) layout.getBandGroups(3).get(2)).get(0);
        assertEquals(104, placeholder.getRssi());
        assertEquals(18 * 300, placeholder.getFrequency());
        assertEquals(0.0, placeholder.getDistance(), 0);
    }
}
