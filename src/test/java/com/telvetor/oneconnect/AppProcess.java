package com.telvetor.oneconnect;

import com.telvetor.stubs.host.AppHost;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.stream.Stream;

import unnamed.AppGlobals;

/**
 * Each Robolectric test gets a new Application, but the app's classes stay loaded between tests.
 * reset() ends what the last test started and puts every static field of the app's own classes
 * back to the value it had when the class was first initialized, as a new process would find it.
 */
public final class AppProcess {
    private static final String[] PACKAGES = {"unnamed", "com/telvetor/oneconnect", "com/telvetor/utils", "com/telvetor/wifichart",
            "com/telvetor/android/jni/listener"};
    private static Map<Field, Object> initial;

    private AppProcess() {}

    public static void reset() throws Exception {
        AppHost.endAll();
        if (initial == null) {
            initial = snapshot();
            return;
        }
        for (Map.Entry<Field, Object> entry : initial.entrySet()) {
            Object now = entry.getKey().get(null);
            if (now instanceof Timer) {
                ((Timer) now).cancel();
            }
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** Cancels the Timer in the given field of an app object, where one is set. */
    public static void cancelTimer(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        if (field.get(owner) != null) {
            ((Timer) field.get(owner)).cancel();
        }
    }

    private static Map<Field, Object> snapshot() throws Exception {
        ClassLoader loader = AppGlobals.class.getClassLoader();
        Path root = new File(loader.getResource("unnamed/AppGlobals.class").toURI()).toPath().getParent().getParent();
        Map<Field, Object> values = new HashMap<>();
        for (String pkg : PACKAGES) {
            Path dir = root.resolve(pkg);
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> files = Files.list(dir)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString();
                    if (!name.endsWith(".class") || name.startsWith("com/telvetor/oneconnect/R")) {
                        continue;
                    }
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), true, loader);
                    for (Field field : type.getDeclaredFields()) {
                        int mod = field.getModifiers();
                        if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                            field.setAccessible(true);
                            values.put(field, field.get(null));
                        }
                    }
                }
            }
        }
        return values;
    }
}
