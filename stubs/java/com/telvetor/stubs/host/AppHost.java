/*
 * Host glue, not a test: drives the app the way Android would, under Robolectric. It starts the
 * launcher activity, follows the activity it starts, lets the main looper and the app's background
 * tasks run, and reads a screen back as its visible texts and as a PNG.
 */
package com.telvetor.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.oneconnect.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public final class AppHost {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppHost() {}

    /**
     * Ends what the last run started, as Android does when the app's process goes: every activity
     * is paused, stopped and destroyed (the app cancels its timers there), and the background
     * tasks still running, and what they post, are let finish.
     */
    public static void endAll() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException | LinkageError e) {
                // already ended, or its state belongs to a run that has gone
            }
        }
        started.clear();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 200; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                continue;
            }
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            sleep(50);
        }
    }

    /** Starts WelcomeActivity, the launcher activity, as Android would. */
    public static ActivityController<WelcomeActivity> startWelcome() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        started.add(welcome);
        run(0);
        return welcome;
    }

    /**
     * From the launcher to the screen after login: the splash passes, the welcome pager is
     * walked with its button where it shows, and PhoneMainActivity runs until it has left the
     * device list.
     */
    public static PhoneMainActivity startMain() {
        WelcomeActivity welcome = startWelcome().get();
        run(1600);
        View start = welcome.findViewById(com.telvetor.multy.oneconnect.R.id.welcome_start_ripple);
        while (shadowOf(welcome).peekNextStartedActivity() == null && start.getVisibility() == View.VISIBLE) {
            tap(start);
        }
        PhoneMainActivity main = follow(welcome, PhoneMainActivity.class).get();
        runUntil(() -> PhoneMainActivity.currentFragment != null
                && !"DeviceListFragment".equals(PhoneMainActivity.currentFragment.getTag()), 20000);
        return main;
    }

    /** Starts the activity that the given one started, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new IllegalStateException(type.getSimpleName() + " was not started");
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        started.add(controller);
        run(300);
        return controller;
    }

    /** Lets the given time pass on the main looper while the app's background threads run. */
    public static void run(long millis) {
        long step = 50;
        for (long done = 0; done < millis; done += step) {
            sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, millis - done)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app until the condition holds, for at most the given app time. What the app waits
     * for in real time (its Timers, its background tasks on a busy machine) gets a quarter of that
     * in real time too, the app's clock standing still meanwhile.
     */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long realEnd = System.currentTimeMillis() + millis / 4;
        for (long done = 0; done < millis; done += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            run(50);
        }
        while (!condition.getAsBoolean() && System.currentTimeMillis() < realEnd) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Taps the view as a person would: a view inside a RippleView runs the ripple, whose end calls
     * its listener; any other view is clicked.
     */
    public static void tap(View view) {
        RippleView ripple = view instanceof RippleView ? (RippleView) view
                : view.getParent() instanceof RippleView ? (RippleView) view.getParent() : null;
        if (ripple == null) {
            view.performClick();
            run(100);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(ripple.getWidth(), 1), Math.max(ripple.getHeight(), 1), Bitmap.Config.ARGB_8888);
        ripple.animateRipple(ripple.getWidth() / 2f, ripple.getHeight() / 2f);
        for (int frame = 0; frame < 100; frame++) {
            // The library restores once more than it saves at the ripple's end; an extra save
            // keeps this software canvas from underflowing where a device's canvas lets it pass.
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            ripple.draw(canvas);
            run(ripple.getFrameRate());
        }
        run(100);
    }

    /** Taps the toolbar's navigation button, the icon at its start. */
    public static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                tap(child);
                return;
            }
        }
        throw new IllegalStateException("the toolbar has no navigation button");
    }

    /** Taps the toolbar's menu item of the given title, as a tap on its action view does. */
    public static void tapMenuItem(Toolbar toolbar, String title) {
        MenuBuilder menu = (MenuBuilder) toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performItemAction(menu.getItem(i), 0);
                run(100);
                return;
            }
        }
        throw new IllegalStateException("the toolbar has no menu item " + title);
    }

    /** Taps the first shown view under the root whose text is the given one. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new IllegalStateException("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RippleView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Whether the view shows on the screen: visible, and not scrolled or paged out of sight. */
    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    private static View find(View view, String text) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!shown(view)) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
