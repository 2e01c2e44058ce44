/*
 * One class serves the list screen's buttons, its search dialog's positive button and the
 * first-launch dialog's buttons, told apart by kind. Every filter goes through show, which
 * rebuilds the adapter's list from the hymns captured at construction, so filters never narrow
 * each other.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.elradex.cultochrist.HymnalApplication;
import app.elradex.cultochrist.vision.view.ListBaseVision;
import app.elradex.cultochrist.vision.view.SubscriptionVision;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import model.HymnItem;

/**
 * List screen buttons. Kind 0 shows the whole list, 1 the about dialog, 2 the favourites, 3 the
 * search dialog; the first-launch dialog's kind 4 opens the subscription screen and kind 5 closes it.
 */
public final class NavClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final ListBaseVision vision;
    /** The whole list as the screen read it; null when the table has no rows. */
    public final List<HymnItem> hymns;
    public EditText searchField;

    public NavClickListener(ListBaseVision listBaseVision, int kind) {
        this.kind = kind;
        this.vision = listBaseVision;
        // Captured here because show replaces the adapter's list. An instance must be made before
        // any filter runs if it is to hold the whole list.
        this.hymns = listBaseVision.hymnAdapter.hymns;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                show(null, "");
                return;
            case 1:
                new AlertDialog.Builder(vision).setTitle(HymnalApplication.appTitle)
                        .setMessage("Hinos, pão diário e quiz bíblico.").setPositiveButton("OK", null).show();
                return;
            case 2:
                show(vision.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getStringSet("favorites", Collections.emptySet()), "");
                return;
            case 3:
                // Kept in a field so the positive button, which calls back into this same
                // listener, can read it.
                searchField = new EditText(vision);
                new AlertDialog.Builder(vision).setTitle("Buscar hino").setView(searchField).setPositiveButton("Buscar", this).show();
                return;
            case 4:
                vision.startActivity(new Intent(vision, SubscriptionVision.class));
                // vision.dialog is the first-launch dialog these kinds are attached to.
                vision.dialog.dismiss();
                return;
            default:
                vision.dialog.dismiss();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        show(null, searchField.getText().toString().trim());
    }

    /** Shows the hymns among the keys (all when null) whose number or title holds the text. */
    public void show(Set<String> keys, String text) {
        List<HymnItem> shown = new ArrayList<>();
        // The key is compared with the query as it is, and the title in lower case: "GRAÇA"
        // becomes "graça" and matches "Graça Sem Igual", while an empty text matches every hymn.
        String query = text.toLowerCase();
        for (HymnItem hymn : hymns == null ? new ArrayList<HymnItem>() : hymns) {
            // Favourite keys that have no hymn in the list simply match nothing.
            if ((keys == null || keys.contains(hymn.key))
                    && (hymn.key.contains(query) || hymn.title.toLowerCase().contains(query))) {
                shown.add(hymn);
            }
        }
        vision.hymnAdapter.hymns = shown;
        vision.hymnAdapter.notifyDataSetChanged();
    }
}
