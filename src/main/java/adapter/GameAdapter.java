/*
 * Shows games held as string-keyed maps in RecyclerView rows. It borrows
 * GamesAdapter.GameViewHolder for the row layout, binding and tap handling, so both lists look and
 * behave alike. updateList swaps the backing list and redraws all rows.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alroto.pspgamesnew.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.GamesAdapter.GameViewHolder;

/**
 * The rows of NewGamesActivity's list, for games held as maps; rows and taps as in GamesAdapter.
 * updateList replaces the rows shown.
 */
public class GameAdapter extends RecyclerView.Adapter<GameViewHolder> {
    private ArrayList<HashMap<String, Object>> games;

    public GameAdapter(ArrayList games, Context context) {
        this.games = games;
    }

    public void updateList(ArrayList<HashMap<String, Object>> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GameViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        HashMap<String, Object> game = games.get(position);
        // Six map values, read with keys from TextDecoder, go to bind in its cover, name, size,
        // link, description, badge order. String.valueOf turns a missing key into the text "null"
        // rather than passing null on.
        holder.bind(String.valueOf(game.get(TextDecoder.decode("", ""))), String.valueOf(game.get(TextDecoder.decode("", ""))),
                String.valueOf(game.get(TextDecoder.decode("", ""))), String.valueOf(game.get(TextDecoder.decode("", ""))),
                String.valueOf(game.get(TextDecoder.decode("", ""))), String.valueOf(game.get(TextDecoder.decode("", ""))));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
