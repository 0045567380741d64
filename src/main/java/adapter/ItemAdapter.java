/*
 * Binds CategoryItem objects to category rows in a RecyclerView. Each row shows the item's title,
 * description and an image loaded by Glide, and a click starts GamesActivity with the item's
 * category and title as extras. ViewHolder looks its three views up once per inflated row, so
 * onBindViewHolder only fills them and sets the click listener.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroto.pspgamesnew.GamesActivity;
import com.alroto.pspgamesnew.LayoutIds;
import com.alroto.pspgamesnew.TextDecoder;
import com.alroto.pspgamesnew.ViewIds;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.CategoryItem;

/**
 * The rows of the categories screen. A tap opens GamesActivity with the category to filter by and
 * the title to show.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CategoryItem> items;

    public ItemAdapter(Context context, ArrayList<CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself; the layout
        // params still come from parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.categoryItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        Glide.with(context).load(item.getImage()).into(holder.image);
        // The listener is replaced on every bind and captures this bind's item, so a recycled row
        // opens the category it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GamesActivity.class);
                intent.putExtra(TextDecoder.decode("", ""), item.getCategory());
                intent.putExtra(TextDecoder.decode("", ""), item.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            // The three ids must exist in categoryItemLayout, or findViewById returns null and the
            // setText and Glide calls in onBindViewHolder fail.
            image = itemView.findViewById(ViewIds.appImageId);
            title = itemView.findViewById(ViewIds.titleAppId);
            description = itemView.findViewById(ViewIds.textMessageId);
        }
    }
}
