/*
 * Classifies gateway model strings by substring match against fixed name lists and picks numeric
 * thresholds per model. Every check uses String.contains, so "VMG4825" matches the "VMG" entry,
 * and a null model throws NullPointerException. Most threshold methods read AppGlobals.deviceName;
 * getModelThreshold takes the name as an argument instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ModelUtil {
    private static List supportedModels = Arrays.asList("XMG",
            "VMG",
            "EMG");

    /**
     * Checked before supportedModels so an exclusion wins: "EMG3425" contains "EMG" but
     * isSupportedModel returns false for it.
     */
    private static List unsupportedModels = Arrays.asList("EMG3425");

    /**
     * Empty, so matchesExtraModel returns false for every model.
     */
    private static List extraModels = Arrays.asList(
    );

    private static List wapModels = Arrays.asList("WAP6405",
            "WAP6804",
            "WAP6906",
            "WAP7205");

    private static List tunedModels = Arrays.asList("EMG3425",
            "VMG4825");

    /**
     * For example, "VMG8924" contains no unsupported name but contains "VMG", so it returns true;
     * "NBG6815" matches neither list, so it returns false.
     */
    public static boolean isSupportedModel(String model) {
        for (int i = 0; i < unsupportedModels.size(); i++)
            if (model.contains((String) unsupportedModels.get(i)))
                return false;

        for (int i = 0; i < supportedModels.size(); i++)
            if (model.contains((String) supportedModels.get(i)))
                return true;

        return false;
    }

    public static boolean matchesExtraModel(String model) {
        for (int i = 0; i < extraModels.size(); i++)
            if (model.contains((String) extraModels.get(i)))
                return true;

        return false;
    }

    public static boolean isWapModel(String model) {
        for (int i = 0; i < wapModels.size(); i++)
            if (model.contains((String) wapModels.get(i)))
                return true;

        return false;
    }

    public static boolean isTunedModel(String model) {
        for (int i = 0; i < tunedModels.size(); i++)
            if (model.contains((String) tunedModels.get(i)))
                return true;

        return false;
    }

    public int getPrimaryThreshold() {
        // Branches are tested in order and the first substring match wins; a name matching none of
        // them gets 220.
        if (AppGlobals.deviceName.contains("VMG")) {
            return 130;
        } else if (AppGlobals.deviceName.contains("WAP6804")) {
            return 110;
        } else if (AppGlobals.deviceName.contains("EMG6765")) {
            return 155;
        } else {
            return 220;
        }
    }

    public int getWapThreshold() {
        // Only a WAP6804 name gets 110; every other name gets 70.
        if (AppGlobals.deviceName.contains("WAP6804")) {
            return 110;
        } else {
            return 70;
        }
    }

    public int getEmgThreshold() {
        if (AppGlobals.deviceName.contains("EMG6765")) {
            return 200;
        } else {
            return 70;
        }
    }

    /**
     * For example, "WAP6906-T" gets 170, and any name without one of the four listed WAP models
     * gets 100.
     */
    public int getModelThreshold(String deviceName) {
        if (deviceName.contains("WAP6405")) {
            return 105;
        } else if (deviceName.contains("WAP6804")) {
            return 110;
        } else if (deviceName.contains("WAP6906")) {
            return 170;
        } else if (deviceName.contains("WAP7205")) {
            return 120;
        } else {
            return 100;
        }
    }
}
