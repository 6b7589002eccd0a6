/*
 * Lays out Wi-Fi scan results along a screen-scaled channel axis. The constructor derives two
 * pixel spacings from the screen height. groupChannels sorts scan records into per-channel lists
 * for the 2.4 GHz or 5 GHz band, and frequencyToChannel and channelToOffset map frequencies to
 * channel numbers and to axis offsets built from those spacings. Each groupChannels call rebuilds
 * every list field and pads empty channels with a placeholder record whose stored position uses
 * the same spacing multiples as channelToOffset. A 5 GHz call also fills four sub-band groups that
 * getBandGroups hands out, so getBandGroups always reflects the most recent groupChannels call.
 * signalWeight separately turns an RSSI into a size weight that rises 0.075 per 5 dBm.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * Instances keep the results of the last groupChannels call in fields rather than returning
 * independent copies, so a later call replaces what earlier callers and getBandGroups see.
 */
public class ChannelLayout {
    private static final String TAG = ChannelLayout.class.getSimpleName();

    /**
     * Used in the constructor to reach the display metrics through its resources; no other method
     * here reads it.
     */
    private Activity activity;
    private int screenWidth;
    /**
     * Screen height in pixels as passed to the constructor; it is the only input to both spacings.
     */
    private int screenHeight;

    /**
     * Read once from the activity's resources in the constructor and package-private, so other
     * classes in this package can read the same metrics object.
     */
    DisplayMetrics displayMetrics;

    /**
     * Pixel step between neighbouring 2.4 GHz channel slots, set to the screen height divided by
     * 18 with integer truncation.
     */
    private int spacingSmall;
    /**
     * Pixel step between neighbouring 5 GHz channel slots, set to the screen height divided by 6,
     * three times the 2.4 GHz step before truncation.
     */
    private int spacingLarge;

    /**
     * One bucket per 5 GHz channel number, 47 in all, running 36 to 66 and 100 to 142 on even
     * numbers and 149 to 165 on odd numbers. Each groupChannels call replaces them with fresh
     * empty lists and then adds them to channelGroups5 in ascending channel order.
     */
    private ArrayList channel36List;
    private ArrayList channel38List;
    private ArrayList channel40List;
    private ArrayList channel42List;
    private ArrayList channel44List;
    private ArrayList channel46List;
    private ArrayList channel48List;
    private ArrayList channel50List;
    private ArrayList channel52List;
    private ArrayList channel54List;
    private ArrayList channel56List;
    private ArrayList channel58List;
    private ArrayList channel60List;
    private ArrayList channel62List;
    private ArrayList channel64List;
    private ArrayList channel66List;
    private ArrayList channel100List;
    private ArrayList channel102List;
    private ArrayList channel104List;
    private ArrayList channel106List;
    private ArrayList channel108List;
    private ArrayList channel110List;
    private ArrayList channel112List;
    private ArrayList channel114List;
    private ArrayList channel116List;
    private ArrayList channel118List;
    private ArrayList channel120List;
    private ArrayList channel122List;
    private ArrayList channel124List;
    private ArrayList channel126List;
    private ArrayList channel128List;
    private ArrayList channel130List;
    private ArrayList channel132List;
    private ArrayList channel134List;
    private ArrayList channel136List;
    private ArrayList channel138List;
    private ArrayList channel140List;
    private ArrayList channel142List;
    private ArrayList channel149List;
    private ArrayList channel151List;
    private ArrayList channel153List;
    private ArrayList channel155List;
    private ArrayList channel157List;
    private ArrayList channel159List;
    private ArrayList channel161List;
    private ArrayList channel163List;
    private ArrayList channel165List;

    /**
     * The 5 GHz channel lists split into four sub-bands: group 1 holds 36 to 48, group 2 holds 50
     * to 66, group 3 holds 100 to 142 and group 4 holds 149 to 165. Only a wifiType 1 call fills
     * them, and getBandGroups reads them with band numbers 1 to 4.
     */
    private ArrayList populatedGroups1;
    private ArrayList populatedGroups2;
    private ArrayList populatedGroups3;
    private ArrayList populatedGroups4;

    /**
     * Result list for 2.4 GHz: 14 channel lists where index i holds channel i + 1.
     */
    private ArrayList channelGroups24;
    /**
     * Result list for 5 GHz: the 47 channel lists in ascending channel order, so index 0 is
     * channel 36, index 16 is channel 100 and index 46 is channel 165.
     */
    private ArrayList channelGroups5;

    /**
     * One bucket per 2.4 GHz channel from 1 to 14, replaced with a fresh empty list on each
     * groupChannels call.
     */
    private ArrayList channel1List;
    private ArrayList channel2List;
    private ArrayList channel3List;
    private ArrayList channel4List;
    private ArrayList channel5List;
    private ArrayList channel6List;
    private ArrayList channel7List;
    private ArrayList channel8List;
    private ArrayList channel9List;
    private ArrayList channel10List;
    private ArrayList channel11List;
    private ArrayList channel12List;
    private ArrayList channel13List;
    private ArrayList channel14List;

    /**
     * Both spacings depend only on the height argument. The activity must be non-null because
     * getResources is called on it straight away.
     */
    public ChannelLayout(int width, int height, Activity activity) {
        this.activity = activity;
        screenWidth = width;
        screenHeight = height;

        displayMetrics = this.activity.getResources().getDisplayMetrics();
        float displayDensity = displayMetrics.densityDpi / 160f;

        float cWidth = 271f * displayDensity;

        if (AppGlobals.isPhone) {
            // Integer division truncates. A height of 1920 gives 1920 / 18 = 106 (106.67 cut
            // down). A height below 18 gives 0, which collapses every 2.4 GHz offset to 0.
            spacingSmall = (int)(screenHeight/18);
            // A height of 1920 gives 320, so the last 5 GHz slot (index 46) sits at 46 × 320 =
            // 14720 pixels.
            spacingLarge = (int)(screenHeight/6);
        } else {
            spacingSmall = (int)(screenHeight/18);
            spacingLarge = (int)(screenHeight/6);
        }
    }

    /**
     * Method to obtain the weight of a scan record based of the signal strength (RSSI)
     * @param rssi Value to compare the signal strength against
     * @return A weight to be used when calculating the position and size of a Wifi object
     */
    public double signalWeight(int rssi) {
        // Each branch covers a 5 dBm window that is open below and closed above, starting just
        // above -100. The weight climbs 0.075 per window, from 0.15 for (-100, -95] to 1.35 for
        // (-20, -15]. Example: -67 falls in (-70, -65], the range2 + 25 to range2 + 30 branch, so
        // the result is 0.6.
        double weight = 0.15;
        // range1 only bounds the first window from below; every later bound is range2 plus a
        // multiple of 5, so moving range2 shifts the whole ladder.
        int range1 = -100;
        int range2 = -95;

        // The comparisons are strict on the low side and inclusive on the high side, so a boundary
        // value belongs to the lower window: -95 gives 0.15 while -94 gives 0.225.
        if (rssi > range1 && rssi <= range2) {
            weight = 0.15;
        } else if (rssi > range2 && rssi <= (range2 + 5)) {
            weight = 0.225;
        } else if (rssi > (range2 + 5) && rssi <= (range2 + 10)) {
            weight = 0.3;
        } else if (rssi > (range2 + 10) && rssi <= (range2 + 15)) {
            weight = 0.375;
        } else if (rssi > (range2 + 15) && rssi <= (range2 + 20)) {
            weight = 0.45;
        } else if (rssi > (range2 + 20) && rssi <= (range2 + 25)) {
            weight = 0.525;
        } else if (rssi > (range2 + 25) && rssi <= (range2 + 30)) {
            weight = 0.6;
        } else if (rssi > (range2 + 30) && rssi <= (range2 + 35)) {
            weight = 0.675;
        } else if (rssi > (range2 + 35) && rssi <= (range2 + 40)) {
            weight = 0.75;
        } else if (rssi > (range2 + 40) && rssi <= (range2 + 45)) {
            weight = 0.825;
        } else if (rssi > (range2 + 45) && rssi <= (range2 + 50)) {
            weight = 0.9;
        } else if (rssi > (range2 + 50) && rssi <= (range2 + 55)) {
            weight = 0.975;
        } else if (rssi > (range2 + 55) && rssi <= (range2 + 60)) {
            weight = 1.05;
        } else if (rssi > (range2 + 60) && rssi <= (range2 + 65)) {
            weight = 1.125;
        } else if (rssi > (range2 + 65) && rssi <= (range2 + 70)) {
            weight = 1.2;
        } else if (rssi > (range2 + 70) && rssi <= (range2 + 75)) {
            weight = 1.275;
        } else if (rssi > (range2 + 75) && rssi <= (range2 + 80)) {
            // The top window ends at range2 + 80, which is -15.
            weight = 1.35;
        }

        // Inputs at or below -100, or above -15, match no branch and return the initial 0.15, the
        // same weight as the weakest window; -10 and -98 therefore both give 0.15.
        return weight;
    }

    /**
     * Method to categorize scan records into channel groups
     * @param wifiType Type of Wifi Scans to group
     * @param scanRecords List of scan records to go through for grouping
     * @return A list of groups based on the type of band
     */
    public ArrayList groupChannels(int wifiType, ArrayList scanRecords) {
        // Starts empty, so any wifiType other than 0 or 1 returns an empty list even though every
        // field list below has still been reset.
        ArrayList sendGroup = new ArrayList();

        //Initialize 2.4GHz band list variables
        channelGroups24 = new ArrayList();

        //Initialize 5GHz band list variables
        channelGroups5 = new ArrayList();

        //Initialize 2.4GHz channel lists
        channel1List = new ArrayList();
        channel2List = new ArrayList();
        channel3List = new ArrayList();
        channel4List = new ArrayList();
        channel5List = new ArrayList();
        channel6List = new ArrayList();
        channel7List = new ArrayList();
        channel8List = new ArrayList();
        channel9List = new ArrayList();
        channel10List = new ArrayList();
        channel11List = new ArrayList();
        channel12List = new ArrayList();
        channel13List = new ArrayList();
        channel14List = new ArrayList();

        //Initialize 5GHz channel lists
        channel36List = new ArrayList();
        channel38List = new ArrayList();
        channel40List = new ArrayList();
        channel42List = new ArrayList();
        channel44List = new ArrayList();
        channel46List = new ArrayList();
        channel48List = new ArrayList();
        channel50List = new ArrayList();
        channel52List = new ArrayList();
        channel54List = new ArrayList();
        channel56List = new ArrayList();
        channel58List = new ArrayList();
        channel60List = new ArrayList();
        channel62List = new ArrayList();
        channel64List = new ArrayList();
        channel66List = new ArrayList();
        channel100List = new ArrayList();
        channel102List = new ArrayList();
        channel104List = new ArrayList();
        channel106List = new ArrayList();
        channel108List = new ArrayList();
        channel110List = new ArrayList();
        channel112List = new ArrayList();
        channel114List = new ArrayList();
        channel116List = new ArrayList();
        channel118List = new ArrayList();
        channel120List = new ArrayList();
        channel122List = new ArrayList();
        channel124List = new ArrayList();
        channel126List = new ArrayList();
        channel128List = new ArrayList();
        channel130List = new ArrayList();
        channel132List = new ArrayList();
        channel134List = new ArrayList();
        channel136List = new ArrayList();
        channel138List = new ArrayList();
        channel140List = new ArrayList();
        channel142List = new ArrayList();
        channel149List = new ArrayList();
        channel151List = new ArrayList();
        channel153List = new ArrayList();
        channel155List = new ArrayList();
        channel157List = new ArrayList();
        channel159List = new ArrayList();
        channel161List = new ArrayList();
        channel163List = new ArrayList();
        channel165List = new ArrayList();

        //Initialize populated 5GHz sub-band groups
        populatedGroups1 = new ArrayList();
        // Because these lists are recreated on every call, a 2.4 GHz call leaves all four sub-band
        // groups empty, and getBandGroups returns empty lists until the next 5 GHz call.
        populatedGroups2 = new ArrayList();
        populatedGroups3 = new ArrayList();
        populatedGroups4 = new ArrayList();

        // The caller picks the band; the records themselves are not checked against it, so 5 GHz
        // records passed with type 0 only land where their key happens to fall between 1 and 14.
        switch(wifiType) {
            //2.4GHz Band
            case 0:
                // Each element is cast to ScanRecord, so a list holding another type throws
                // ClassCastException, and a null list fails on size(). An empty list leaves every
                // channel list empty, so each one later gets a placeholder.
                for (int i = 0; i < scanRecords.size(); i++) {
                    // The bucket key is the value returned by getRssi(), matched against channel
                    // numbers 1 to 14. A record whose value matches no case is not added anywhere
                    // and does not appear in the result. Example: a record returning 6 lands in
                    // channel6List.
                    switch (((ScanRecord)scanRecords.get(i)).getRssi()) {
                        case 1:
                            // add stores the record reference itself, so the returned lists share
                            // record objects with the caller's scanRecords list.
                            channel1List.add(scanRecords.get(i));
                            break;
                        case 2:
                            channel2List.add(scanRecords.get(i));
                            break;
                        case 3:
                            channel3List.add(scanRecords.get(i));
                            break;
                        case 4:
                            channel4List.add(scanRecords.get(i));
                            break;
                        case 5:
                            channel5List.add(scanRecords.get(i));
                            break;
                        case 6:
                            channel6List.add(scanRecords.get(i));
                            break;
                        case 7:
                            channel7List.add(scanRecords.get(i));
                            break;
                        case 8:
                            channel8List.add(scanRecords.get(i));
                            break;
                        case 9:
                            channel9List.add(scanRecords.get(i));
                            break;
                        case 10:
                            channel10List.add(scanRecords.get(i));
                            break;
                        case 11:
                            channel11List.add(scanRecords.get(i));
                            break;
                        case 12:
                            channel12List.add(scanRecords.get(i));
                            break;
                        case 13:
                            channel13List.add(scanRecords.get(i));
                            break;
                        // 14 is the last key handled here; 15 or higher falls through the switch
                        // without being stored.
                        case 14:
                            channel14List.add(scanRecords.get(i));
                            break;
                    }
                }

                // The order of these adds fixes the index rule used by the placeholder loop: index
                // i holds channel i + 1, so reordering them would mislabel every placeholder.
                channelGroups24.add(channel1List);
                channelGroups24.add(channel2List);
                channelGroups24.add(channel3List);
                channelGroups24.add(channel4List);
                channelGroups24.add(channel5List);
                channelGroups24.add(channel6List);
                channelGroups24.add(channel7List);
                channelGroups24.add(channel8List);
                channelGroups24.add(channel9List);
                channelGroups24.add(channel10List);
                channelGroups24.add(channel11List);
                channelGroups24.add(channel12List);
                channelGroups24.add(channel13List);
                channelGroups24.add(channel14List);

                // Every empty channel gets exactly one placeholder, so after this loop each of the
                // 14 slots holds at least one record. A channel that already has real records gets
                // no placeholder.
                for (int i = 0; i < channelGroups24.size(); i++) {
                    if (((ArrayList)channelGroups24.get(i)).size() == 0) {
                        // A fresh record per empty slot, so no two slots share a placeholder
                        // object.
                        ScanRecord dummyRecord = new ScanRecord();
                        // The placeholder stores its channel number in the same field used as the
                        // bucket key, so it reads back as belonging to channel i + 1.
                        dummyRecord.setRssi(i + 1);
                        // Mode 0 here matches this branch's wifiType of 0; the 5 GHz placeholders
                        // use 1.
                        dummyRecord.setMode(0);
                        // The frequency field receives a pixel offset: spacingSmall × i, equal to
                        // channelToOffset for that channel's real frequency. Example: index 5 is
                        // channel 6, and both this line and channelToOffset(2437) give
                        // spacingSmall × 5, which is 530 for a 1920-pixel height. Index 0 gives 0,
                        // matching the default offset for 2412.
                        dummyRecord.setFrequency(spacingSmall*i);
                        // The empty SSID, zero distance and channel 0 leave the placeholder with
                        // no network data. 0 is also what frequencyToChannel returns for a
                        // frequency it does not know.
                        dummyRecord.setSsid("");
                        dummyRecord.setDistance(0.0);
                        dummyRecord.setChannel(0);
                        ((ArrayList)channelGroups24.get(i)).add(dummyRecord);
                    }
                }

                // Returns the field itself, so the caller and this object hold the same list until
                // the next call assigns a new one.
                sendGroup = channelGroups24;

            // This break also keeps the 5 GHz case from running; without it the 2.4 GHz result
            // would be overwritten by channelGroups5.
            break;
            //5GHz Band
            case 1:

                // Same bucketing as the 2.4 GHz branch, keyed on getRssi() but matched against the
                // 47 listed 5 GHz numbers. Values outside that set, such as 37, 68 or 144, are not
                // added to any list.
                for (int i = 0; i < scanRecords.size(); i++) {
                    // Cast and key lookup work as in the 2.4 GHz loop, so a non-ScanRecord element
                    // throws here too.
                    switch (((ScanRecord)scanRecords.get(i)).getRssi()) {
                        case 36:
                            channel36List.add(scanRecords.get(i));
                            break;
                        case 38:
                            channel38List.add(scanRecords.get(i));
                            break;
                        case 40:
                            channel40List.add(scanRecords.get(i));
                            break;
                        case 42:
                            channel42List.add(scanRecords.get(i));
                            break;
                        case 44:
                            channel44List.add(scanRecords.get(i));
                            break;
                        case 46:
                            channel46List.add(scanRecords.get(i));
                            break;
                        case 48:
                            channel48List.add(scanRecords.get(i));
                            break;
                        case 50:
                            channel50List.add(scanRecords.get(i));
                            break;
                        case 52:
                            channel52List.add(scanRecords.get(i));
                            break;
                        case 54:
                            channel54List.add(scanRecords.get(i));
                            break;
                        case 56:
                            channel56List.add(scanRecords.get(i));
                            break;
                        case 58:
                            channel58List.add(scanRecords.get(i));
                            break;
                        case 60:
                            channel60List.add(scanRecords.get(i));
                            break;
                        case 62:
                            channel62List.add(scanRecords.get(i));
                            break;
                        case 64:
                            channel64List.add(scanRecords.get(i));
                            break;
                        case 66:
                            channel66List.add(scanRecords.get(i));
                            break;
                        // The keys jump from 66 to 100 and from 142 to 149, the same gaps as in
                        // frequencyToChannel's table.
                        case 100:
                            channel100List.add(scanRecords.get(i));
                            break;
                        case 102:
                            channel102List.add(scanRecords.get(i));
                            break;
                        case 104:
                            channel104List.add(scanRecords.get(i));
                            break;
                        case 106:
                            channel106List.add(scanRecords.get(i));
                            break;
                        case 108:
                            channel108List.add(scanRecords.get(i));
                            break;
                        case 110:
                            channel110List.add(scanRecords.get(i));
                            break;
                        case 112:
                            channel112List.add(scanRecords.get(i));
                            break;
                        case 114:
                            channel114List.add(scanRecords.get(i));
                            break;
                        case 116:
                            channel116List.add(scanRecords.get(i));
                            break;
                        case 118:
                            channel118List.add(scanRecords.get(i));
                            break;
                        case 120:
                            channel120List.add(scanRecords.get(i));
                            break;
                        case 122:
                            channel122List.add(scanRecords.get(i));
                            break;
                        case 124:
                            channel124List.add(scanRecords.get(i));
                            break;
                        case 126:
                            channel126List.add(scanRecords.get(i));
                            break;
                        case 128:
                            channel128List.add(scanRecords.get(i));
                            break;
                        case 130:
                            channel130List.add(scanRecords.get(i));
                            break;
                        case 132:
                            channel132List.add(scanRecords.get(i));
                            break;
                        case 134:
                            channel134List.add(scanRecords.get(i));
                            break;
                        case 136:
                            channel136List.add(scanRecords.get(i));
                            break;
                        case 138:
                            channel138List.add(scanRecords.get(i));
                            break;
                        case 140:
                            channel140List.add(scanRecords.get(i));
                            break;
                        case 142:
                            channel142List.add(scanRecords.get(i));
                            break;
                        // From 149 on the keys are odd numbers, two apart, up to 165.
                        case 149:
                            channel149List.add(scanRecords.get(i));
                            break;
                        case 151:
                            channel151List.add(scanRecords.get(i));
                            break;
                        case 153:
                            channel153List.add(scanRecords.get(i));
                            break;
                        case 155:
                            channel155List.add(scanRecords.get(i));
                            break;
                        case 157:
                            channel157List.add(scanRecords.get(i));
                            break;
                        case 159:
                            channel159List.add(scanRecords.get(i));
                            break;
                        case 161:
                            channel161List.add(scanRecords.get(i));
                            break;
                        case 163:
                            channel163List.add(scanRecords.get(i));
                            break;
                        // 165 is the highest key; larger values are not stored.
                        case 165:
                            channel165List.add(scanRecords.get(i));
                            break;
                    }
                }

                // The add order here must stay in step with the index switch in the placeholder
                // loop and with the spacingLarge multiples in channelToOffset. Inserting a channel
                // in only one of those places would shift the channel number and position of every
                // later placeholder.
                channelGroups5.add(channel36List);
                channelGroups5.add(channel38List);
                channelGroups5.add(channel40List);
                channelGroups5.add(channel42List);
                channelGroups5.add(channel44List);
                channelGroups5.add(channel46List);
                channelGroups5.add(channel48List);
                channelGroups5.add(channel50List);
                channelGroups5.add(channel52List);
                channelGroups5.add(channel54List);
                channelGroups5.add(channel56List);
                channelGroups5.add(channel58List);
                channelGroups5.add(channel60List);
                channelGroups5.add(channel62List);
                channelGroups5.add(channel64List);
                channelGroups5.add(channel66List);
                channelGroups5.add(channel100List);
                channelGroups5.add(channel102List);
                channelGroups5.add(channel104List);
                channelGroups5.add(channel106List);
                channelGroups5.add(channel108List);
                channelGroups5.add(channel110List);
                channelGroups5.add(channel112List);
                channelGroups5.add(channel114List);
                channelGroups5.add(channel116List);
                channelGroups5.add(channel118List);
                channelGroups5.add(channel120List);
                channelGroups5.add(channel122List);
                channelGroups5.add(channel124List);
                channelGroups5.add(channel126List);
                channelGroups5.add(channel128List);
                channelGroups5.add(channel130List);
                channelGroups5.add(channel132List);
                channelGroups5.add(channel134List);
                channelGroups5.add(channel136List);
                channelGroups5.add(channel138List);
                channelGroups5.add(channel140List);
                channelGroups5.add(channel142List);
                channelGroups5.add(channel149List);
                channelGroups5.add(channel151List);
                channelGroups5.add(channel153List);
                channelGroups5.add(channel155List);
                channelGroups5.add(channel157List);
                channelGroups5.add(channel159List);
                channelGroups5.add(channel161List);
                channelGroups5.add(channel163List);
                // After this add the list holds 47 entries: 16 from the 36 to 66 run, 22 from 100
                // to 142 and 9 from 149 to 165.
                channelGroups5.add(channel165List);

                // Walks all 47 slots, indices 0 to 46. The inner switch recovers each slot's
                // channel number from its index because the 5 GHz numbers are not evenly spaced
                // across the gaps.
                for (int i = 0; i < channelGroups5.size(); i++) {
                    if (((ArrayList)channelGroups5.get(i)).size() == 0) {
                        ScanRecord dummyRecord = new ScanRecord();
                        // Example: index 16 is the first slot after the 16 channels of the 36 to
                        // 66 run, so it maps to 100; index 38 is the first slot after the 100 to
                        // 142 run and maps to 149.
                        switch(i) {
                            // Index 0 is channel 36, the first list added to channelGroups5.
                            case 0:
                                dummyRecord.setRssi(36);
                                break;
                            case 1:
                                dummyRecord.setRssi(38);
                                break;
                            case 2:
                                dummyRecord.setRssi(40);
                                break;
                            case 3:
                                dummyRecord.setRssi(42);
                                break;
                            case 4:
                                dummyRecord.setRssi(44);
                                break;
                            case 5:
                                dummyRecord.setRssi(46);
                                break;
                            case 6:
                                dummyRecord.setRssi(48);
                                break;
                            case 7:
                                dummyRecord.setRssi(50);
                                break;
                            case 8:
                                dummyRecord.setRssi(52);
                                break;
                            case 9:
                                dummyRecord.setRssi(54);
                                break;
                            case 10:
                                dummyRecord.setRssi(56);
                                break;
                            case 11:
                                dummyRecord.setRssi(58);
                                break;
                            case 12:
                                dummyRecord.setRssi(60);
                                break;
                            case 13:
                                dummyRecord.setRssi(62);
                                break;
                            case 14:
                                dummyRecord.setRssi(64);
                                break;
                            case 15:
                                dummyRecord.setRssi(66);
                                break;
                            // Index 16 jumps to 100 because channels 68 to 98 have no slot.
                            case 16:
                                dummyRecord.setRssi(100);
                                break;
                            case 17:
                                dummyRecord.setRssi(102);
                                break;
                            case 18:
                                dummyRecord.setRssi(104);
                                break;
                            case 19:
                                dummyRecord.setRssi(106);
                                break;
                            case 20:
                                dummyRecord.setRssi(108);
                                break;
                            case 21:
                                dummyRecord.setRssi(110);
                                break;
                            case 22:
                                dummyRecord.setRssi(112);
                                break;
                            case 23:
                                dummyRecord.setRssi(114);
                                break;
                            case 24:
                                dummyRecord.setRssi(116);
                                break;
                            case 25:
                                dummyRecord.setRssi(118);
                                break;
                            case 26:
                                dummyRecord.setRssi(120);
                                break;
                            case 27:
                                dummyRecord.setRssi(122);
                                break;
                            case 28:
                                dummyRecord.setRssi(124);
                                break;
                            case 29:
                                dummyRecord.setRssi(126);
                                break;
                            case 30:
                                dummyRecord.setRssi(128);
                                break;
                            case 31:
                                dummyRecord.setRssi(130);
                                break;
                            case 32:
                                dummyRecord.setRssi(132);
                                break;
                            case 33:
                                dummyRecord.setRssi(134);
                                break;
                            case 34:
                                dummyRecord.setRssi(136);
                                break;
                            case 35:
                                dummyRecord.setRssi(138);
                                break;
                            case 36:
                                dummyRecord.setRssi(140);
                                break;
                            case 37:
                                dummyRecord.setRssi(142);
                                break;
                            // Index 38 jumps to 149 because channels 143 to 148 have no slot.
                            case 38:
                                dummyRecord.setRssi(149);
                                break;
                            case 39:
                                dummyRecord.setRssi(151);
                                break;
                            case 40:
                                dummyRecord.setRssi(153);
                                break;
                            case 41:
                                dummyRecord.setRssi(155);
                                break;
                            case 42:
                                dummyRecord.setRssi(157);
                                break;
                            case 43:
                                dummyRecord.setRssi(159);
                                break;
                            case 44:
                                dummyRecord.setRssi(161);
                                break;
                            case 45:
                                dummyRecord.setRssi(163);
                                break;
                            // Index 46 is the last slot; the loop bound means no index falls
                            // outside this switch.
                            case 46:
                                dummyRecord.setRssi(165);
                                break;
                        }
                        // Mode 1 here matches this branch's wifiType of 1.
                        dummyRecord.setMode(1);
                        // Same pixel-offset rule as the 2.4 GHz placeholders with the wider step.
                        // Index 16 (channel 100) gives spacingLarge × 16, equal to
                        // channelToOffset(5500); for a 1920-pixel height that is 16 × 320 = 5120.
                        dummyRecord.setFrequency(spacingLarge*i);
                        dummyRecord.setSsid("");
                        dummyRecord.setDistance(0.0);
                        dummyRecord.setChannel(0);
                        ((ArrayList)channelGroups5.get(i)).add(dummyRecord);
                    }
                }

                // This grouping runs after the placeholder loop, so each size tested here includes
                // any placeholder added there. Group 1 collects channels 36 to 48 in ascending
                // order.
                if (channel36List.size() > 0) {
                    // The same list object goes into both channelGroups5 and a sub-band group, so
                    // a change made through one is visible through the other.
                    populatedGroups1.add(channel36List);
                }
                if (channel38List.size() > 0) {
                    populatedGroups1.add(channel38List);
                }
                if (channel40List.size() > 0) {
                    populatedGroups1.add(channel40List);
                }
                if (channel42List.size() > 0) {
                    populatedGroups1.add(channel42List);
                }
                if (channel44List.size() > 0) {
                    populatedGroups1.add(channel44List);
                }
                if (channel46List.size() > 0) {
                    populatedGroups1.add(channel46List);
                }
                if (channel48List.size() > 0) {
                    populatedGroups1.add(channel48List);
                }
                // Group 2 starts at 50 and runs through 66, nine channels.
                if (channel50List.size() > 0) {
                    populatedGroups2.add(channel50List);
                }
                if (channel52List.size() > 0) {
                    populatedGroups2.add(channel52List);
                }
                if (channel54List.size() > 0) {
                    populatedGroups2.add(channel54List);
                }
                if (channel56List.size() > 0) {
                    populatedGroups2.add(channel56List);
                }
                if (channel58List.size() > 0) {
                    populatedGroups2.add(channel58List);
                }
                if (channel60List.size() > 0) {
                    populatedGroups2.add(channel60List);
                }
                if (channel62List.size() > 0) {
                    populatedGroups2.add(channel62List);
                }
                if (channel64List.size() > 0) {
                    populatedGroups2.add(channel64List);
                }
                if (channel66List.size() > 0) {
                    populatedGroups2.add(channel66List);
                }
                // Group 3 covers 100 through 142, the longest run at 22 channels.
                if (channel100List.size() > 0) {
                    populatedGroups3.add(channel100List);
                }
                if (channel102List.size() > 0) {
                    populatedGroups3.add(channel102List);
                }
                if (channel104List.size() > 0) {
                    populatedGroups3.add(channel104List);
                }
                if (channel106List.size() > 0) {
                    populatedGroups3.add(channel106List);
                }
                if (channel108List.size() > 0) {
                    populatedGroups3.add(channel108List);
                }
                if (channel110List.size() > 0) {
                    populatedGroups3.add(channel110List);
                }
                if (channel112List.size() > 0) {
                    populatedGroups3.add(channel112List);
                }
                if (channel114List.size() > 0) {
                    populatedGroups3.add(channel114List);
                }
                if (channel116List.size() > 0) {
                    populatedGroups3.add(channel116List);
                }
                if (channel118List.size() > 0) {
                    populatedGroups3.add(channel118List);
                }
                if (channel120List.size() > 0) {
                    populatedGroups3.add(channel120List);
                }
                if (channel122List.size() > 0) {
                    populatedGroups3.add(channel122List);
                }
                if (channel124List.size() > 0) {
                    populatedGroups3.add(channel124List);
                }
                if (channel126List.size() > 0) {
                    populatedGroups3.add(channel126List);
                }
                if (channel128List.size() > 0) {
                    populatedGroups3.add(channel128List);
                }
                if (channel130List.size() > 0) {
                    populatedGroups3.add(channel130List);
                }
                if (channel132List.size() > 0) {
                    populatedGroups3.add(channel132List);
                }
                if (channel134List.size() > 0) {
                    populatedGroups3.add(channel134List);
                }
                if (channel136List.size() > 0) {
                    populatedGroups3.add(channel136List);
                }
                if (channel138List.size() > 0) {
                    populatedGroups3.add(channel138List);
                }
                if (channel140List.size() > 0) {
                    populatedGroups3.add(channel140List);
                }
                if (channel142List.size() > 0) {
                    populatedGroups3.add(channel142List);
                }
                // Group 4 covers the odd channels 149 through 165, nine in all.
                if (channel149List.size() > 0) {
                    populatedGroups4.add(channel149List);
                }
                if (channel151List.size() > 0) {
                    populatedGroups4.add(channel151List);
                }
                if (channel153List.size() > 0) {
                    populatedGroups4.add(channel153List);
                }
                if (channel155List.size() > 0) {
                    populatedGroups4.add(channel155List);
                }
                if (channel157List.size() > 0) {
                    populatedGroups4.add(channel157List);
                }
                if (channel159List.size() > 0) {
                    populatedGroups4.add(channel159List);
                }
                if (channel161List.size() > 0) {
                    populatedGroups4.add(channel161List);
                }
                if (channel163List.size() > 0) {
                    populatedGroups4.add(channel163List);
                }
                // 165 closes group 4; no channel list is left out of the four groups.
                if (channel165List.size() > 0) {
                    populatedGroups4.add(channel165List);
                }

                // Only the full 47-slot list is returned; the sub-band groups stay in fields for
                // getBandGroups.
                sendGroup = channelGroups5;
                break;
        }

        // For wifiType 0 or 1 this is a list also held in a field; for any other value it is the
        // new empty list created at the top.
        return sendGroup;
    }

    /**
     * Maps the frequency to the channel number within the band
     * @param frequency Frequency to compare
     * @return Channel number
     */
    public int frequencyToChannel(int frequency) {
        // Starts at 0, which comes back for any frequency not in the tables below, including
        // values between listed entries and exactly 5000.
        int channel = 0;
        // The 5000 MHz split means only one table is searched for any input; a 2.4 GHz value can
        // never match a 5 GHz entry.
        if(frequency > 5000) {
            switch (frequency) {
                // Every 5 GHz entry follows channel = (frequency − 5000) / 5. For example 5180
                // gives 36 and 5330 gives 66.
                case 5180:
                    channel = 36;
                    break;
                case 5190:
                    channel = 38;
                    break;
                case 5200:
                    channel = 40;
                    break;
                case 5210:
                    channel = 42;
                    break;
                case 5220:
                    channel = 44;
                    break;
                case 5230:
                    channel = 46;
                    break;
                case 5240:
                    channel = 48;
                    break;
                case 5250:
                    channel = 50;
                    break;
                case 5260:
                    channel = 52;
                    break;
                case 5270:
                    channel = 54;
                    break;
                case 5280:
                    channel = 56;
                    break;
                case 5290:
                    channel = 58;
                    break;
                case 5300:
                    channel = 60;
                    break;
                case 5310:
                    channel = 62;
                    break;
                case 5320:
                    channel = 64;
                    break;
                case 5330:
                    channel = 66;
                    break;
                // Per the same formula, 5500 gives 100; frequencies from 5340 to 5490 are not
                // listed and return 0.
                case 5500:
                    channel = 100;
                    break;
                case 5510:
                    channel = 102;
                    break;
                case 5520:
                    channel = 104;
                    break;
                case 5530:
                    channel = 106;
                    break;
                case 5540:
                    channel = 108;
                    break;
                case 5550:
                    channel = 110;
                    break;
                case 5560:
                    channel = 112;
                    break;
                case 5570:
                    channel = 114;
                    break;
                case 5580:
                    channel = 116;
                    break;
                case 5590:
                    channel = 118;
                    break;
                case 5600:
                    channel = 120;
                    break;
                case 5610:
                    channel = 122;
                    break;
                case 5620:
                    channel = 124;
                    break;
                case 5630:
                    channel = 126;
                    break;
                case 5640:
                    channel = 128;
                    break;
                case 5650:
                    channel = 130;
                    break;
                case 5660:
                    channel = 132;
                    break;
                case 5670:
                    channel = 134;
                    break;
                case 5680:
                    channel = 136;
                    break;
                case 5690:
                    channel = 138;
                    break;
                case 5700:
                    channel = 140;
                    break;
                case 5710:
                    channel = 142;
                    break;
                // 5745 gives 149 by the same formula; 5720 to 5740 are not listed and return 0.
                case 5745:
                    channel = 149;
                    break;
                case 5755:
                    channel = 151;
                    break;
                case 5765:
                    channel = 153;
                    break;
                case 5775:
                    channel = 155;
                    break;
                case 5785:
                    channel = 157;
                    break;
                case 5795:
                    channel = 159;
                    break;
                case 5805:
                    channel = 161;
                    break;
                case 5815:
                    channel = 163;
                    break;
                case 5825:
                    channel = 165;
                    break;
            }
        } else {
            // Channels 1 to 13 sit 5 MHz apart from 2412, so channel = (frequency − 2407) / 5;
            // 2437 gives 6.
            switch (frequency) {
                // Only exact matches count; a nearby value such as 2413 returns 0.
                case 2412:
                    channel = 1;
                    break;
                case 2417:
                    channel = 2;
                    break;
                case 2422:
                    channel = 3;
                    break;
                case 2427:
                    channel = 4;
                    break;
                case 2432:
                    channel = 5;
                    break;
                case 2437:
                    channel = 6;
                    break;
                case 2442:
                    channel = 7;
                    break;
                case 2447:
                    channel = 8;
                    break;
                case 2452:
                    channel = 9;
                    break;
                case 2457:
                    channel = 10;
                    break;
                case 2462:
                    channel = 11;
                    break;
                case 2467:
                    channel = 12;
                    break;
                case 2472:
                    channel = 13;
                    break;
                // 2484 breaks the 5 MHz pattern, since the formula would give 15.4, so it is
                // listed separately as channel 14.
                case 2484:
                    channel = 14;
                    break;
            }
        }
        // A result of 0 means no match and lines up with the channel 0 stored in placeholder
        // records.
        return channel;
    }

    /**
     * Maps the frequency to an offset used to position the Wifi objects
     * @param frequency Frequency to compare
     * @return Offset where Wifi object is to be placed
     */
    public int channelToOffset(int frequency) {
        // The argument is a frequency in MHz, the same input frequencyToChannel takes, and the
        // result is a slot index times the band's spacing. The default 0 serves both the first
        // slot in each band (5180 and 2412 have no case of their own) and any unlisted frequency,
        // so an unknown frequency gets the first channel's position.
        int offset = 0;
        // The same 5000 MHz split as frequencyToChannel picks spacingLarge for 5 GHz and
        // spacingSmall for 2.4 GHz.
        if(frequency > 5000) {
            switch (frequency) {
                // The slot index is the channel's position in the 47-channel list: 5190 (channel
                // 38) is slot 1, so its offset is one spacingLarge, 320 pixels for a 1920-pixel
                // height.
                case 5190:
                    offset = spacingLarge*1;
                    break;
                case 5200:
                    offset = spacingLarge*2;
                    break;
                case 5210:
                    offset = spacingLarge*3;
                    break;
                case 5220:
                    offset = spacingLarge*4;
                    break;
                case 5230:
                    offset = spacingLarge*5;
                    break;
                case 5240:
                    offset = spacingLarge*6;
                    break;
                case 5250:
                    offset = spacingLarge*7;
                    break;
                case 5260:
                    offset = spacingLarge*8;
                    break;
                case 5270:
                    offset = spacingLarge*9;
                    break;
                case 5280:
                    offset = spacingLarge*10;
                    break;
                case 5290:
                    offset = spacingLarge*11;
                    break;
                case 5300:
                    offset = spacingLarge*12;
                    break;
                case 5310:
                    offset = spacingLarge*13;
                    break;
                case 5320:
                    offset = spacingLarge*14;
                    break;
                case 5330:
                    offset = spacingLarge*15;
                    break;
                // After 5330 (slot 15) the offsets go straight on to slot 16 for 5500, so the 68
                // to 98 hole in channel numbers takes no extra room on the axis.
                case 5500:
                    offset = spacingLarge*16;
                    break;
                case 5510:
                    offset = spacingLarge*17;
                    break;
                case 5520:
                    offset = spacingLarge*18;
                    break;
                case 5530:
                    offset = spacingLarge*19;
                    break;
                case 5540:
                    offset = spacingLarge*20;
                    break;
                case 5550:
                    offset = spacingLarge*21;
                    break;
                case 5560:
                    offset = spacingLarge*22;
                    break;
                case 5570:
                    offset = spacingLarge*23;
                    break;
                case 5580:
                    offset = spacingLarge*24;
                    break;
                case 5590:
                    offset = spacingLarge*25;
                    break;
                case 5600:
                    offset = spacingLarge*26;
                    break;
                case 5610:
                    offset = spacingLarge*27;
                    break;
                case 5620:
                    offset = spacingLarge*28;
                    break;
                case 5630:
                    offset = spacingLarge*29;
                    break;
                case 5640:
                    offset = spacingLarge*30;
                    break;
                case 5650:
                    offset = spacingLarge*31;
                    break;
                case 5660:
                    offset = spacingLarge*32;
                    break;
                case 5670:
                    offset = spacingLarge*33;
                    break;
                case 5680:
                    offset = spacingLarge*34;
                    break;
                case 5690:
                    offset = spacingLarge*35;
                    break;
                case 5700:
                    offset = spacingLarge*36;
                    break;
                case 5710:
                    offset = spacingLarge*37;
                    break;
                // Likewise 5745 follows 5710 directly as slot 38.
                case 5745:
                    offset = spacingLarge*38;
                    break;
                case 5755:
                    offset = spacingLarge*39;
                    break;
                case 5765:
                    offset = spacingLarge*40;
                    break;
                case 5775:
                    offset = spacingLarge*41;
                    break;
                case 5785:
                    offset = spacingLarge*42;
                    break;
                case 5795:
                    offset = spacingLarge*43;
                    break;
                case 5805:
                    offset = spacingLarge*44;
                    break;
                case 5815:
                    offset = spacingLarge*45;
                    break;
                // 5825 is slot 46, the last one, matching index 46 in channelGroups5.
                case 5825:
                    offset = spacingLarge*46;
                    break;
            }
        } else {
            // For 2.4 GHz the slot index is channel − 1, so 2437 (channel 6) gives spacingSmall ×
            // 5.
            switch (frequency) {
                // 2417 is channel 2 and slot 1, one spacingSmall from the 2412 slot at 0.
                case 2417:
                    offset = spacingSmall*1;
                    break;
                case 2422:
                    offset = spacingSmall*2;
                    break;
                case 2427:
                    offset = spacingSmall*3;
                    break;
                case 2432:
                    offset = spacingSmall*4;
                    break;
                case 2437:
                    offset = spacingSmall*5;
                    break;
                case 2442:
                    offset = spacingSmall*6;
                    break;
                case 2447:
                    offset = spacingSmall*7;
                    break;
                case 2452:
                    offset = spacingSmall*8;
                    break;
                case 2457:
                    offset = spacingSmall*9;
                    break;
                case 2462:
                    offset = spacingSmall*10;
                    break;
                case 2467:
                    offset = spacingSmall*11;
                    break;
                case 2472:
                    offset = spacingSmall*12;
                    break;
                // 2484 (channel 14) is slot 13, one step after 2472, even though their frequencies
                // are 12 MHz apart rather than 5.
                case 2484:
                    offset = spacingSmall*13;
                    break;
            }
        }

        // The offset is in pixels and can exceed the screen size for high slots, for example 13 ×
        // 106 = 1378 for 2484 at a 1920-pixel height.
        return offset;
    }

    /**
     * Gets channel groups within a specific band. Used as a filter when selecting a band
     * @param band Band to be filtered
     * @return Channel groups within the specified band
     */
    public ArrayList getBandGroups(int band) {
        // The initial empty list is returned for any band outside 1 to 4. For 1 to 4 the field
        // itself is returned: null if groupChannels has never run, since object fields default to
        // null, and empty after a 2.4 GHz call.
        ArrayList bandGroups = new ArrayList();
        // Band numbers start at 1, not 0: 1 selects 36 to 48, 2 selects 50 to 66, 3 selects 100 to
        // 142 and 4 selects 149 to 165.
        switch (band) {
            case 1:
                bandGroups = populatedGroups1;
                break;
            case 2:
                bandGroups = populatedGroups2;
                break;
            case 3:
                bandGroups = populatedGroups3;
                break;
            case 4:
                bandGroups = populatedGroups4;
                break;
        }
        // The returned groups are the same list objects held in channelGroups5, so changes made
        // through either are shared.
        return bandGroups;
    }
}
