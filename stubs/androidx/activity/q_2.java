package androidx.activity;

import android.app.Activity;

/** Stand-in for androidx.activity's edge-to-edge switch: the framework theme keeps drawing the bars. */
public final class q_2 {
    public static void a(Activity activity) {
    }
}
