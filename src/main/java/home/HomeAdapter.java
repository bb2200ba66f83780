/*
 * Adapts a list of home sections to a RecyclerView, one row per section. On every bind a section
 * row rebuilds its inner item views, inflating one list row per item and wiring its tap. A podcast
 * opens its episode screen; any other item starts playback of the whole section from that item.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.R;
import com.caltavex.activity.PlayerService;
import com.caltavex.activity.PodcastsByActivity;

import java.util.ArrayList;

import item.ItemHome;
import item.ItemPodcast;
import item.ItemRadio;

/**
 * Home sections: a title over its items; a tap plays the section from that item or opens a podcast.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ItemHome> sections;

    /**
     * The list is kept by reference, so changes to it appear after a notify call.
     */
    public HomeAdapter(Context context, ArrayList sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder that caches nothing; binding looks views up by id each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_home, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHome section = sections.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(section.title);
        LinearLayout rows = holder.itemView.findViewById(R.id.ll_items);
        // Rows are recycled, so item views left from a previous section are cleared before new
        // ones are added.
        rows.removeAllViews();
        for (int i = 0; i < section.podcasts.size(); i++) {
            ItemRadio item = section.podcasts.get(i);
            View row = LayoutInflater.from(context).inflate(R.layout.row_list, rows, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.name);
            ((TextView) row.findViewById(R.id.tv_info)).setText(item.info);
            // An effectively final copy of i for the lambda; a tap on the third row plays from
            // index 2.
            int index = i;
            row.setOnClickListener(v -> {
                // A podcast show has no stream of its own: it opens its episodes
                if (item instanceof ItemPodcast) {
                    context.startActivity(new Intent(context, PodcastsByActivity.class).putExtra("id", item.id).putExtra("name", item.name));
                } else {
                    // The play source is home followed by the section id, so section 5 gives home5
                    // and each section is a distinct source.
                    PlayerService.play(context, section.podcasts, index, "home" + section.id);
                }
            });
            rows.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
