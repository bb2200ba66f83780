/*
 * Lists recording files by name, one row each, with no progress row and no ad slots. Binding a row
 * sets a tap handler that wraps the file in a single ItemRadio, built from the file's name, its
 * absolute path and the recorder label. The handler passes that one-item list to
 * PlayerService.play at position 0 under the key "recorder". The adapter keeps the list reference
 * it is given, so a caller that changes the list must notify the adapter itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.R;
import com.caltavex.activity.PlayerService;

import item.ItemRadio;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per recording file. A tap plays the file as a one-item play list.
 */
public class RecorderAdapter extends RecyclerView.Adapter<RecorderAdapter.Holder> {

    public Context context;
    /**
     * This list must hold File objects; the constructor takes a raw list, so any other element
     * fails with ClassCastException only when its row is bound.
     */
    public ArrayList<File> items;

    public RecorderAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = items.get(position);
        holder.name.setText(file.getName());
        // The handler is set again on every bind, so a recycled row always plays the file it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            ArrayList<ItemRadio> list = new ArrayList<>();
            list.add(new ItemRadio(file.getName(), file.getName(), file.getAbsolutePath(), "", context.getString(R.string.recorder)));
            PlayerService.play(context, list, 0, "recorder");
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
        }
    }
}
