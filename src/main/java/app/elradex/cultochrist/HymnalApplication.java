/*
 * Reads the three strings once in onCreate, before any screen starts, into static fields that
 * screens and tests read directly; a test may overwrite imageUrl afterwards.
 */
package app.elradex.cultochrist;

import android.app.Application;

/** Reads the app's title, header image address (a setting) and store link from the resources. */
public class HymnalApplication extends Application {
    public static String appTitle;
    public static String imageUrl;
    public static String appLink;

    @Override
    public void onCreate() {
        super.onCreate();
        appTitle = getString(R.string.app_name);
        imageUrl = getString(R.string.image_url);
        appLink = getString(R.string.app_link);
    }
}
