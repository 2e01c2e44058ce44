/*
 * Feeds a RecyclerView from the public hymns list, which callers replace and then notify. Each row
 * is a bare TextView tagged with its hymn's key, and the adapter itself handles every row's long
 * press by reading that tag, so favourites follow the key rather than the row's position.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.HymnItem;

/**
 * Shows each hymn as its number and title. A long press adds the hymn to the favourites stored in
 * "Preferences", or removes it when it is there already.
 */
public class HymnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener {
    public List<HymnItem> hymns;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(32, 24, 32, 24);
        row.setOnLongClickListener(this);
        // An empty subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HymnItem hymn = hymns.get(position);
        ((TextView) holder.itemView).setText(hymn.key + " - " + hymn.title);
        // The tag carries the key to onLongClick, which receives only the view.
        holder.itemView.setTag(hymn.key);
    }

    @Override
    public int getItemCount() {
        return hymns == null ? 0 : hymns.size();
    }

    @Override
    public boolean onLongClick(View view) {
        SharedPreferences sp = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // A copy is edited because the set returned by getStringSet must not be changed in place.
        Set<String> favorites = new HashSet<>(sp.getStringSet("favorites", new HashSet<>()));
        String key = (String) view.getTag();
        // add returns false when the key is already there, so one long press on hymn "2" adds it
        // and the next one removes it.
        boolean added = favorites.add(key);
        if (!added) {
            favorites.remove(key);
        }
        sp.edit().putStringSet("favorites", favorites).apply();
        Toast.makeText(context, added ? "Adicionado aos favoritos" : "Removido dos favoritos", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press.
        return true;
    }
}
