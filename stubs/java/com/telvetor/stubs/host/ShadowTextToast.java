/*
 * Host glue, not a test: Android's text toast as the app was built for it (support library 28,
 * before text toasts moved into the system): Toast.makeText gives the toast the platform's text
 * toast view, which the app restyles through getView(). Robolectric's own ShadowToast leaves that
 * view null. Registered in src/test/resources/robolectric.properties.
 */
package com.telvetor.stubs.host;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
