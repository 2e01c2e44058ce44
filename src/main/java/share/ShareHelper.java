/*
 * Keeps its state in a static field: each constructor call replaces activity, so shareText sends
 * from the activity given last and needs one to have been built before it.
 */
package share;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends plain text through the share sheet of the activity given last.
 */
public final class ShareHelper {
    public static Activity activity;

    public ShareHelper(Activity activity) {
        ShareHelper.activity = activity;
    }

    public static void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
