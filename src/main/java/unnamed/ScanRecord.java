/*
 * A mutable holder of scan values with no checks, conversions or derived fields; each setter
 * stores its argument as given. Nothing is synchronized, so instances shared across threads need
 * outside locking.
 */
package unnamed;

/**
 * Does not override equals or hashCode, so collections compare instances by identity.
 */
public class ScanRecord {
    private String ssid;
    private String bssid;
    private int security;
    private int phyType;
    private int mode;
    /**
     * The three level fields are floats while rssi is an int; each is set separately and none is
     * derived from another.
     */
    private float minLevel;
    private float maxLevel;
    private float avgLevel;
    private float quality;
    /**
     * Stored as a double, unlike the float levels and quality, and set only through setDistance.
     */
    private double distance;
    private int rssi;
    private int channel;
    /**
     * The explicit false matches the default. After the no-argument constructor, numeric fields
     * are zero and the two strings are null.
     */
    private boolean connected = false;
    private int width;
    private int frequency;
    private int centerFreq;

    /**
     * Leaves every field at its default, so callers must set each value they need.
     */
    public ScanRecord() {
    }

    public float getMinLevel() {
        return minLevel;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setMinLevel(float minLevel) {
        this.minLevel = minLevel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public float getAvgLevel() {
        return avgLevel;
    }

    public void setMaxLevel(float maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public float getQuality() {
        return quality;
    }

    public void setAvgLevel(float avgLevel) {
        this.avgLevel = avgLevel;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getChannel() {
        return channel;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setCenterFreq(int centerFreq) {
        this.centerFreq = centerFreq;
    }

    public double getDistance() {
        return distance;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }


    public int getFrequency() {
        return frequency;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public int getRssi() {
        return rssi;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSecurity() {
        return security;
    }

    public void setPhyType(int phyType) {
        this.phyType = phyType;
    }

    public String getSsid() {
        return this.ssid;
    }

    public int getMode() {
        return mode;
    }

    public String getBssid() {
        return this.bssid;
    }

    public int getPhyType() {
        return phyType;
    }

    public boolean isConnected() {
        return connected;
    }
}
