/*
 * Binds GameItemModel objects to game rows in a RecyclerView. The row layout, view lookups,
 * binding and tap handling all live in the nested GameViewHolder, which GameAdapter also uses for
 * its map-based rows, so both lists share one definition. bind fills the title and size texts,
 * loads the cover with Glide, and arms the box view to open GameDetailsActivity with the game's
 * details.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroto.pspgamesnew.GameDetailsActivity;
import com.alroto.pspgamesnew.LayoutIds;
import com.alroto.pspgamesnew.Models.GameItemModel;
import com.alroto.pspgamesnew.TextDecoder;
import com.alroto.pspgamesnew.ViewIds;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The rows of GamesActivity's list. updateList replaces the rows shown.
 */
public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.GameViewHolder> {
    private List<GameItemModel> games;

    public GamesAdapter(List games, Context context) {
        this.games = games;
    }

    /**
     * The new list is kept as given, not copied; notifyDataSetChanged redraws every row because
     * nothing says which rows changed.
     */
    public void updateList(List games) {
        this.games = games;
        notifyDataSetChanged();
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GameViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        GameItemModel game = games.get(position);
        // Argument order must match bind's parameters. All six are Strings, so a swapped pair
        // still compiles but shows or sends the wrong value.
        holder.bind(game.getImage(), game.getName(), game.getSize(), game.getLink(), game.getDescription(), game.getBadge());
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /** A game row; a tap opens GameDetailsActivity with the game's cover, title, link, description and badge. */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView fileSize;
        final View box;

        public GameViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.gameImageViewId);
            title = itemView.findViewById(ViewIds.gameTitleTextViewId);
            fileSize = itemView.findViewById(ViewIds.gameFileSizeTextViewId);
            box = itemView.findViewById(ViewIds.gameBoxViewId);
        }

        /** A new game row (R.layout.games) for the given list. */
        public static GameViewHolder inflate(ViewGroup parent) {
            return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.gamesItemLayout, parent, false));
        }

        public void bind(String cover, String name, String size, String link, String description, String badge) {
            // The context comes from the row view, so no adapter has to hold one; the same context
            // starts the details activity on a tap.
            Context context = itemView.getContext();
            title.setText(name);
            fileSize.setText(size);
            Glide.with(context).load(cover).into(image);
            // Only the box view takes taps. Its listener is replaced on each bind and captures
            // this call's values, so a recycled row opens the game it now shows.
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GameDetailsActivity.class);
                    intent.putExtra(TextDecoder.decode("", ""), cover);
                    intent.putExtra(TextDecoder.decode("", ""), name);
                    intent.putExtra(TextDecoder.decode("", ""), link);
                    intent.putExtra(TextDecoder.decode("", ""), description);
                    intent.putExtra(TextDecoder.decode("", ""), badge);
                    context.startActivity(intent);
                }
            });
        }
    }
}
