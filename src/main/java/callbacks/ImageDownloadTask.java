/*
 * doInBackground fetches and decodes the image on a worker thread. AsyncTask then hands the result
 * to onPostExecute on the main thread, the only place where the header view is changed, with null
 * marking a failure across that hand-over.
 */
package callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import app.elradex.cultochrist.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image off the main thread and shows it in the list header (kind 1). A failed
 * download is logged and the header stays as it was.
 */
public final class ImageDownloadTask extends AsyncTask<Void, Void, Bitmap> {
    public final Activity activity;
    public final String address;

    public ImageDownloadTask(Activity activity, String address, int kind) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    protected Bitmap doInBackground(Void... unused) {
        // try-with-resources closes the stream on every path. Any exception, such as a bad address
        // or an unreachable server, ends in null.
        try (InputStream in = new URL(address).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("SplashBibleHarpaVision", "Image download failed: " + address, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap image) {
        if (image != null) {
            ((ImageView) activity.findViewById(R.id.iv_header)).setImageBitmap(image);
        }
    }
}
