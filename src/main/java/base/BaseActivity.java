/*
 * Every screen here extends it, so each one inflates menu_main_all as its options menu; returning
 * true lets that menu show.
 */
package base;

import android.app.Activity;
import android.view.Menu;

import app.elradex.cultochrist.R;

/**
 * Gives each screen the options menu, whose action item opens the screen's popup menu.
 */
public class BaseActivity extends Activity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_all, menu);
        return true;
    }
}
