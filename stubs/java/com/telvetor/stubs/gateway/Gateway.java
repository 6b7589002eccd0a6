// Simulated gateway for the Robolectric runs: the stand-in for the native library gl2jni and for the
// home gateway it talks to. The seven Shadow*Lib classes next to this file hand every native method
// of the com.telvetor.android.jni.corelibinterface wrappers to the static method of the same name
// here. The state is seeded from a data file (the resource gateway.properties, or the file named by
// -Dgateway.data=path) and seeded afresh for every test (every new Application). No network.
package com.telvetor.stubs.gateway;

import android.os.SystemClock;

import com.telvetor.android.jni.listener.JNIEventHandler;
import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.android.jni.model.AppFeatureInfoProfile;
import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.android.jni.model.GuestWiFiTimerProfile;
import com.telvetor.android.jni.model.NewDeviceCheckedProfile;
import com.telvetor.android.jni.model.ParentalControlBlockProfile;
import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.android.jni.model.SecurityProfile;
import com.telvetor.android.jni.model.WanInfoProfile;
import com.telvetor.android.jni.model.WiFiAutoConfigApproveProfile;
import com.telvetor.android.jni.model.WiFiRadioProfile;

import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.function.Consumer;

public final class Gateway {

    /** System property naming a data file to use instead of the resource gateway.properties. */
    public static final String DATA_PROPERTY = "gateway.data";
    static final String DEFAULT_DATA = "/gateway.properties";

    /** Error code sent when a call finds the connection to the gateway gone (see JNIEventHandler). */
    static final int CONNECTION_LOST = -5;

    /** A Wi-Fi network: one band of the gateway, or its guest network. */
    static final class WiFi {
        String Enable = "FALSE";
        String SSID = "N/A";
        String Password = "N/A";
        String Security = "N/A";
    }

    /** One gateway: its identity, settings and everything it knows. Field names are data-file keys. */
    static final class Node {
        String Password = "1234";
        String Account = "admin";
        String LanIP = "192.168.1.1";
        int MeshStatus;
        int PCMode;
        int HostnameRelease;
        boolean AutoConfigApprove;
        int RebootSeconds = 60;
        int L2RebootSeconds = 30;

        final GatewayProfile profile = new GatewayProfile();
        final AppFeatureInfoProfile features = new AppFeatureInfoProfile();
        final SecurityProfile security = new SecurityProfile();
        final WanInfoProfile wan = new WanInfoProfile();
        final WiFiRadioProfile radio = new WiFiRadioProfile();
        final Map<Integer, WiFi> bands = new HashMap<>();
        final WiFi guest = new WiFi();
        long guestTimerEnd;                 // elapsed-realtime ms; 0 = no timer
        final List<EndDeviceProfile> devices = new ArrayList<>();
        final Map<String, Long> deviceOfflineUntil = new HashMap<>();
        final List<ParentalControlProfile> rules = new ArrayList<>();
        int nextRuleId = 1;
        final AddExtenderInfoProfile extender = new AddExtenderInfoProfile();
        final List<List<int[]>> pairing = new ArrayList<>(); // attempts: {status, value} reported poll by poll
        int pairingAttempt = -1;            // the attempt the last opening of the preset SSID started
        int pairingStep = -1;               // -1 = no pairing running
        String pairingDevice = "";          // device spec the new extender gets
        long offlineUntil;                  // elapsed-realtime ms; unreachable before that
    }

    private static boolean callbackRegistered;   // library state: outlives the gateway state
    private static Object seededFor;              // the Application the state was seeded for
    private static String seededFrom;             // the data file it was seeded from (null: the resource)
    private static List<Node> nodes;
    private static List<Node> found = new ArrayList<>();
    private static Node current;
    private static boolean loggedIn;
    private static boolean connectionLost;
    private static final List<Consumer<Node>> buffer = new ArrayList<>();

    private Gateway() {
    }

    // ---------------------------------------------------------------- seeding from the data file

    private static void seedIfNewRun() {
        Object app = RuntimeEnvironment.getApplication();
        String path = System.getProperty(DATA_PROPERTY);
        // A run that names another data file after the state was seeded gets that file's state.
        if (nodes != null && app == seededFor && java.util.Objects.equals(path, seededFrom))
            return;
        seededFor = app;
        seededFrom = path;
        Properties p = data();
        nodes = new ArrayList<>();
        for (String id : words(p.getProperty("gateways", "")))
            nodes.add(node(p, id));
        found = new ArrayList<>();
        current = null;
        loggedIn = false;
        connectionLost = false;
        buffer.clear();
    }

    /** The gateway data: the file named by -Dgateway.data, else the resource gateway.properties. */
    public static Properties data() {
        String path = System.getProperty(DATA_PROPERTY);
        Properties p = new Properties();
        try (InputStream in = path != null ? new FileInputStream(path) : Gateway.class.getResourceAsStream(DEFAULT_DATA)) {
            if (in == null)
                throw new IllegalStateException("no gateway data " + DEFAULT_DATA);
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read gateway data " + path, e);
        }
        return p;
    }

    private static Node node(Properties p, String id) {
        Node n = new Node();
        fill(n, p.getProperty(id + ".settings", ""));
        fill(n.profile, p.getProperty(id + ".profile", ""));
        fill(n.features, p.getProperty(id + ".features", ""));
        fill(n.security, p.getProperty(id + ".security", ""));
        fill(n.wan, p.getProperty(id + ".wan", ""));
        fill(n.radio, p.getProperty(id + ".radio", ""));
        for (int band = 1; band <= 2; band++)
            n.bands.put(band, fill(new WiFi(), p.getProperty(id + ".band." + band, "")));
        fill(n.guest, p.getProperty(id + ".guest", ""));
        long guestMinutes = Long.parseLong(p.getProperty(id + ".guest.timer", "0").trim());
        if (guestMinutes > 0)
            n.guestTimerEnd = now() + guestMinutes * 60000;
        for (String d : words(p.getProperty(id + ".devices", "")))
            n.devices.add(newDevice(p.getProperty(id + ".device." + d, "")));
        for (String r : words(p.getProperty(id + ".rules", ""))) {
            ParentalControlProfile rule = fill(new ParentalControlProfile(), p.getProperty(id + ".rule." + r, ""));
            rule.ID = String.valueOf(n.nextRuleId++);
            n.rules.add(rule);
        }
        fill(n.extender, p.getProperty(id + ".extender", ""));
        for (String attempt : p.getProperty(id + ".pairing", "").split("\\|")) {
            List<int[]> steps = new ArrayList<>();
            for (String step : words(attempt)) {
                String[] sv = step.split(":");
                steps.add(new int[] {Integer.parseInt(sv[0]), sv.length > 1 ? Integer.parseInt(sv[1]) : 0});
            }
            n.pairing.add(steps);
        }
        n.pairingDevice = p.getProperty(id + ".pairing.device", "");
        return n;
    }

    /** A device with every String a caller reads set, then the spec applied. */
    private static EndDeviceProfile newDevice(String spec) {
        EndDeviceProfile d = new EndDeviceProfile();
        d.Name = "unknown";
        d.UserDefineName = "";
        d.IPAddress = "N/A";
        d.Manufacturer = "";
        d.CapabilityType = "Client";
        d.DeviceMode = "";
        d.Neighbor = "gateway";
        d.ConnectionType = "WiFi";
        d.InternetAccess = "Non-Blocking";
        d.Blocking = "Non-Blocking";
        d.ParentalControlBlocking = "Non-Blocking";
        d.Active = 1;
        d.ResetDeviceFlag = 1;
        return fill(d, spec);
    }

    private static String[] words(String s) {
        s = s.trim();
        return s.isEmpty() ? new String[0] : s.split("[\\s,]+");
    }

    /** Sets the fields named in "Field=value;Field=value" (ints, longs, booleans 1/true, Strings). */
    public static <T> T fill(T o, String spec) {
        for (String pair : spec.split(";")) {
            if (pair.isBlank())
                continue;
            int eq = pair.indexOf('=');
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            try {
                Field f = o.getClass().getDeclaredField(key);
                f.setAccessible(true);
                Class<?> t = f.getType();
                f.set(o, t == int.class ? Integer.valueOf(value) : t == long.class ? Long.valueOf(value)
                        : t == boolean.class ? Boolean.valueOf(value.equals("1") || value.equalsIgnoreCase("true")) : value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("gateway data: no field " + key + " in " + o.getClass().getSimpleName(), e);
            }
        }
        return o;
    }

    /** A fresh copy, so the app can change what it gets without changing the gateway. */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T o) {
        try {
            T c = (T) o.getClass().getDeclaredConstructor().newInstance();
            for (Field f : o.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                f.set(c, f.get(o));
            }
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> copies(List<?> list) {
        ArrayList<T> out = new ArrayList<>();
        if (list != null)
            for (Object o : list)
                out.add(copy((T) o));
        return out;
    }

    private static <T> ArrayList<T> listOf(T o) {
        ArrayList<T> out = new ArrayList<>();
        out.add(copy(o));
        return out;
    }

    // ---------------------------------------------------------------- connection

    /** Milliseconds on the Android clock, so the app's countdowns and the gateway's agree. */
    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    private static boolean reachable(Node n) {
        return now() >= n.offlineUntil;
    }

    /** The gateway the calls go to; a connection that broke is reported once, as the library does. */
    private static Node connected() {
        seedIfNewRun();
        if (connectionLost) {
            connectionLost = false;
            raise(CONNECTION_LOST);
        }
        return current != null ? current : nodes.get(0);
    }

    private static void raise(int code) {
        if (callbackRegistered)
            JNIEventHandler.getJNIEventHandler().eventFromJNI(code);
    }

    private static void queue(Consumer<Node> change) {
        seedIfNewRun();
        buffer.add(change);
    }

    private static EndDeviceProfile device(Node n, String mac) {
        for (EndDeviceProfile d : n.devices)
            if (d.MAC.equalsIgnoreCase(mac))
                return d;
        return null;
    }

    private static void onDevice(String mac, Consumer<EndDeviceProfile> change) {
        queue(n -> {
            EndDeviceProfile d = device(n, mac);
            if (d != null)
                change.accept(d);
        });
    }

    // ---------------------------------------------------------------- JNILib

    public static synchronized void sendBuffer() {
        Node n = connected();
        List<Consumer<Node>> changes = new ArrayList<>(buffer);
        buffer.clear();
        if (!loggedIn || !reachable(n))
            return;
        for (Consumer<Node> change : changes)
            change.accept(n);
    }

    public static synchronized void closeSocket() {
        seedIfNewRun();
        loggedIn = false;
    }

    // ---------------------------------------------------------------- JNIGatewayLib: search and login

    public static synchronized void registerErrorCodeBackFunction() {
        callbackRegistered = true;
    }

    public static synchronized void search() {
        seedIfNewRun();
        found = new ArrayList<>();
        for (Node n : nodes)
            if (reachable(n))
                found.add(n);
    }

    public static synchronized ArrayList queryGatewayList() {
        seedIfNewRun();
        ArrayList<GatewayProfile> list = new ArrayList<>();
        for (Node n : found)
            list.add(copy(n.profile));
        return list;
    }

    public static synchronized int passPWD(int index, String password, String modelName, String serial, String firmwareVersion) {
        seedIfNewRun();
        return listed(index) != null ? 0 : -1;
    }

    /** The index the app passes is the position in its list, which leaves type-1 gateways out. */
    private static Node listed(int index) {
        List<Node> listed = new ArrayList<>();
        for (Node n : found)
            if (n.profile.Type != 1)
                listed.add(n);
        return index >= 0 && index < listed.size() ? listed.get(index) : null;
    }

    public static synchronized boolean loginDevice(int index, String password) {
        seedIfNewRun();
        Node n = listed(index);
        loggedIn = n != null && reachable(n) && n.Password.equals(password);
        if (loggedIn) {
            current = n;
            connectionLost = false;
        }
        return loggedIn;
    }

    public static synchronized boolean loginDevice2(int index, String password, String account, String modelName,
            String serial, String firmwareVersion) {
        seedIfNewRun();
        Node n = listed(index);
        return n != null && n.Account.equals(account) && loginDevice(index, password);
    }

    // ---------------------------------------------------------------- JNIGatewayLib: status

    public static synchronized ArrayList getAppFeatureList() {
        return listOf(connected().features);
    }

    public static synchronized ArrayList getSecurityStatus() {
        return listOf(connected().security);
    }

    public static synchronized Object getWanInfo() {
        return copy(connected().wan);
    }

    public static synchronized int getGateway2ClientRSSI(String mac) {
        EndDeviceProfile d = device(connected(), mac);
        return d != null ? d.Rssi : 0;
    }

    public static synchronized int getMeshStatus() {
        return connected().MeshStatus;
    }

    public static synchronized int getHostnameReplease() {
        return connected().HostnameRelease;
    }

    public static synchronized String getGatewayLanIP() {
        return connected().LanIP;
    }

    public static synchronized int getPCMode() {
        return connected().PCMode;
    }

    public static synchronized boolean getAutoConfigApprove() {
        return connected().AutoConfigApprove;
    }

    public static synchronized ArrayList getWiFiRadioProfile() {
        return listOf(connected().radio);
    }

    // ---------------------------------------------------------------- JNIGatewayLib: add extender

    /** Opening the preset SSID starts the extender search; its states advance as the app polls. */
    public static synchronized int setOpenPresetSSID(String open, String mode) {
        Node n = connected();
        n.extender.Mode = Integer.parseInt(mode.trim());
        n.extender.Value = 0;
        n.extender.MAC = "";
        n.extender.Model = "";
        n.extender.Status = open.equals("1") ? 1 : 0;
        if (open.equals("1"))
            n.pairingAttempt = Math.min(n.pairingAttempt + 1, n.pairing.size() - 1);
        n.pairingStep = open.equals("1") ? 0 : -1;
        return 0;
    }

    public static synchronized ArrayList getExtenderStatus() {
        Node n = connected();
        List<int[]> steps = n.pairingAttempt >= 0 ? n.pairing.get(n.pairingAttempt) : new ArrayList<>();
        if (n.pairingStep >= 0 && n.pairingStep < steps.size()) {
            int[] step = steps.get(n.pairingStep++);
            n.extender.Status = step[0];
            n.extender.Value = step[1];
            if (step[0] == 3 && step[1] == 1) {
                EndDeviceProfile added = newDevice(n.pairingDevice);
                n.extender.MAC = added.MAC;
                n.extender.Model = added.Name;
                if (device(n, added.MAC) == null)
                    n.devices.add(added);
            }
        }
        return listOf(n.extender);
    }

    public static synchronized boolean setResetSONiQStatus() {
        Node n = connected();
        n.extender.Status = 0;
        n.extender.Value = 0;
        n.pairingStep = -1;
        return true;
    }

    // ---------------------------------------------------------------- JNIGatewayLib: queued changes

    public static synchronized void addDevicePasswordToBuffer(String password) {
        queue(n -> n.Password = password);
    }

    /** The gateway goes away for RebootSeconds; the app's session with it ends. */
    public static synchronized void addRebootToBuffer() {
        queue(n -> {
            n.offlineUntil = now() + n.RebootSeconds * 1000L;
            if (n == current && loggedIn) {
                loggedIn = false;
                connectionLost = true;
            }
        });
    }

    public static synchronized void addAutoConfigApproveProfileListToBuffer(ArrayList list) {
        for (WiFiAutoConfigApproveProfile p : Gateway.<WiFiAutoConfigApproveProfile>copies(list))
            onDevice(p.Mac, d -> d.WiFiAutoConfigApprove = "1".equals(p.Action) ? 1 : 0);
    }

    public static synchronized void setAutoConfigApproveToBuffer(int approve) {
        queue(n -> n.AutoConfigApprove = approve == 1);
    }

    public static synchronized void addNewDeviceCheckedProfileListToBuffer(ArrayList list, boolean allChecked) {
        for (NewDeviceCheckedProfile p : Gateway.<NewDeviceCheckedProfile>copies(list))
            onDevice(p.Mac, d -> d.NewDeviceFlag = 0);
    }

    // ---------------------------------------------------------------- JNIGatewayWiFiLib

    private static WiFi band(int band) {
        WiFi w = connected().bands.get(band);
        return w != null ? w : new WiFi();
    }

    public static synchronized String getWiFiSSIDByBand(int band) {
        return band(band).SSID;
    }

    public static synchronized String getWiFiPasswordByBand(int band) {
        return band(band).Password;
    }

    public static synchronized String getWiFiSecurityByBand(int band) {
        return band(band).Security;
    }

    public static synchronized void addWiFiSSIDByBandToBuffer(int band, String ssid) {
        queue(n -> n.bands.computeIfAbsent(band, b -> new WiFi()).SSID = ssid);
    }

    public static synchronized void addWiFiPasswordByBandToBuffer(int band, String password) {
        queue(n -> n.bands.computeIfAbsent(band, b -> new WiFi()).Password = password);
    }

    public static synchronized void addWiFiSecurityByBandToBuffer(int band, String security) {
        queue(n -> n.bands.computeIfAbsent(band, b -> new WiFi()).Security = security);
    }

    // ---------------------------------------------------------------- JNIGuestWiFiLib

    /** The gateway, with a guest timer that ran out switched off. */
    private static Node guestChecked() {
        Node n = connected();
        if (n.guestTimerEnd > 0 && now() >= n.guestTimerEnd) {
            n.guestTimerEnd = 0;
            n.guest.Enable = "FALSE";
        }
        return n;
    }

    private static WiFi guest() {
        return guestChecked().guest;
    }

    public static synchronized String getGuestWiFiEnable() {
        return guest().Enable;
    }

    public static synchronized String getGuestWiFiSSID() {
        return guest().SSID;
    }

    public static synchronized String getGuestWiFiPassword() {
        return guest().Password;
    }

    public static synchronized String getGuestWiFiSecurity() {
        return guest().Security;
    }

    /** The time left, unpadded; "0"/"0" when no timer runs. */
    public static synchronized Object getGuestWiFiTimer() {
        Node n = guestChecked();
        long minutes = n.guestTimerEnd > 0 ? (n.guestTimerEnd - now() + 59999) / 60000 : 0;
        GuestWiFiTimerProfile t = new GuestWiFiTimerProfile();
        t.Hours = String.valueOf(minutes / 60);
        t.Minutes = String.valueOf(minutes % 60);
        return t;
    }

    public static synchronized void addGuestWiFiEnableToBuffer(String enable) {
        queue(n -> {
            n.guest.Enable = enable.equalsIgnoreCase("TRUE") ? "TRUE" : "FALSE";
            if (n.guest.Enable.equals("FALSE"))
                n.guestTimerEnd = 0;
        });
    }

    public static synchronized void addGuestWiFiSSIDToBuffer(String ssid) {
        queue(n -> n.guest.SSID = ssid);
    }

    public static synchronized void addGuestWiFiPasswordToBuffer(String password) {
        queue(n -> n.guest.Password = password);
    }

    public static synchronized void addGuestWiFiSecurityToBuffer(String security) {
        queue(n -> n.guest.Security = security);
    }

    /** "00"/"00" keeps the guest network on with no timer; any other time turns it on for that long. */
    public static synchronized void addGuestWiFiTimerToBuffer(ArrayList list) {
        for (GuestWiFiTimerProfile t : Gateway.<GuestWiFiTimerProfile>copies(list)) {
            long minutes = Integer.parseInt(t.Hours.trim()) * 60L + Integer.parseInt(t.Minutes.trim());
            queue(n -> {
                n.guestTimerEnd = minutes == 0 ? 0 : now() + minutes * 60000;
                if (minutes > 0)
                    n.guest.Enable = "TRUE";
            });
        }
    }

    // ---------------------------------------------------------------- JNIEndDevicePoolLib

    /** The devices online now, each with the block state its access and rules give it. */
    public static synchronized ArrayList getTotalEndDevice() {
        Node n = connected();
        ArrayList<EndDeviceProfile> list = new ArrayList<>();
        for (EndDeviceProfile d : n.devices) {
            if (now() < n.deviceOfflineUntil.getOrDefault(d.MAC, 0L)
                    || now() < n.deviceOfflineUntil.getOrDefault(d.Neighbor, 0L))
                continue;
            EndDeviceProfile c = copy(d);
            c.ParentalControlBlocking = blocked(n, d, n.PCMode == 1) ? "Blocking" : "Non-Blocking";
            list.add(c);
        }
        return list;
    }

    private static void setAccess(String mac, String access) {
        onDevice(mac, d -> {
            d.InternetAccess = access;
            d.Blocking = access.equals("Blocking") ? "Blocking" : "Non-Blocking";
        });
    }

    public static synchronized void addBlockDeviceToBuffer(String mac) {
        setAccess(mac, "Blocking");
    }

    public static synchronized void addNonBlockDeviceToBuffer(String mac) {
        setAccess(mac, "Non-Blocking");
    }

    public static synchronized void addAlwaysDeviceToBuffer(String mac) {
        setAccess(mac, "Always");
    }

    public static synchronized void addRuleDeviceToBuffer(String mac) {
        setAccess(mac, "Non-Blocking");
    }

    public static synchronized void addNewDeviceNameToBuffer(String mac, String name) {
        onDevice(mac, d -> d.UserDefineName = name);
    }

    public static synchronized void addL2ControlWiFiOnToBuffer(String mac) {
        onDevice(mac, d -> d.L2WifiStatus = 1);
    }

    public static synchronized void addL2ControlWiFiOffToBuffer(String mac) {
        onDevice(mac, d -> d.L2WifiStatus = 0);
    }

    /** The extender, and the clients behind it, drop off the list for L2RebootSeconds. */
    public static synchronized void addL2ControlRebootToBuffer(String mac) {
        queue(n -> {
            EndDeviceProfile d = device(n, mac);
            if (d != null)
                n.deviceOfflineUntil.put(d.MAC, now() + n.L2RebootSeconds * 1000L);
        });
    }

    // ---------------------------------------------------------------- JNIParentalControlLib

    public static synchronized ArrayList getParentalControlProfile() {
        return copies(connected().rules);
    }

    public static synchronized ArrayList getCurrentInternetBlockList(ArrayList devices) {
        return blockList(devices, false);
    }

    public static synchronized ArrayList getCurrentInternetBlockListForPCMode(ArrayList devices) {
        return blockList(devices, true);
    }

    private static ArrayList blockList(ArrayList devices, boolean pcMode) {
        Node n = connected();
        ArrayList<ParentalControlBlockProfile> list = new ArrayList<>();
        for (Object o : devices) {
            EndDeviceProfile d = device(n, ((EndDeviceProfile) o).MAC);
            if (d == null)
                continue;
            ParentalControlBlockProfile b = new ParentalControlBlockProfile();
            b.setDeviceMAC(((EndDeviceProfile) o).MAC);
            b.setInternetAccess(d.InternetAccess);
            b.setBlock(blocked(n, d, pcMode) ? "Blocking" : "Non-Blocking");
            list.add(b);
        }
        return list;
    }

    /**
     * Blocking: blocked; Always: open. Otherwise the device's enabled rules decide: "White" rules
     * (normal mode) are the times it may go online, "Black" rules (PC mode) the times it may not.
     */
    private static boolean blocked(Node n, EndDeviceProfile d, boolean pcMode) {
        if (d.InternetAccess.equals("Blocking"))
            return true;
        if (d.InternetAccess.equals("Always"))
            return false;
        boolean anyRule = false;
        boolean inWindow = false;
        for (ParentalControlProfile r : n.rules) {
            if (!r.EndDeviceMAC.equalsIgnoreCase(d.MAC) || !"1".equals(r.Enable)
                    || !(pcMode ? "Black" : "White").equals(r.attr))
                continue;
            anyRule = true;
            inWindow |= inWindow(r, LocalDateTime.now());
        }
        return pcMode ? inWindow : anyRule && !inWindow;
    }

    private static boolean inWindow(ParentalControlProfile r, LocalDateTime t) {
        String day = t.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
        if (!r.SchedulingDays.contains(day))
            return false;
        int minute = t.getHour() * 60 + t.getMinute();
        int start = Integer.parseInt(r.SchedulingTimeStartHour) * 60 + Integer.parseInt(r.SchedulingTimeStartMin);
        int stop = Integer.parseInt(r.SchedulingTimeStopHour) * 60 + Integer.parseInt(r.SchedulingTimeStopMin);
        return start <= stop ? minute >= start && minute < stop : minute >= start || minute < stop;
    }

    /** A new rule gets the gateway's next ID, whatever ID the app sent. */
    public static synchronized void addNewParentalControlRuleToBuffer(ArrayList rules, boolean mustNeedIpConnectMAC) {
        for (ParentalControlProfile r : Gateway.<ParentalControlProfile>copies(rules))
            queue(n -> {
                r.ID = String.valueOf(n.nextRuleId++);
                n.rules.add(r);
            });
    }

    public static synchronized void addModifyParentalControlRuleToBuffer(ArrayList rules, boolean mustNeedIpConnectMAC) {
        for (ParentalControlProfile r : Gateway.<ParentalControlProfile>copies(rules))
            queue(n -> n.rules.replaceAll(old -> sameRule(old, r) ? r : old));
    }

    public static synchronized void addEliminateParentalControlRuleToBuffer(ArrayList rules) {
        for (ParentalControlProfile r : Gateway.<ParentalControlProfile>copies(rules))
            queue(n -> n.rules.removeIf(old -> sameRule(old, r)));
    }

    private static boolean sameRule(ParentalControlProfile old, ParentalControlProfile r) {
        return old.ID.equals(r.ID) && (r.EndDeviceMAC == null || old.EndDeviceMAC.equalsIgnoreCase(r.EndDeviceMAC));
    }
}
