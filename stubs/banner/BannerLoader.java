package banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner: a solid bar with the word "Anúncio". */
public final class BannerLoader {
    public static void loadBanner(Activity activity, String unitId, FrameLayout container) {
        TextView banner = new TextView(activity);
        banner.setText("Anúncio");
        banner.setBackgroundColor(Color.rgb(255, 193, 7));
        container.removeAllViews();
        container.addView(banner);
    }
}
