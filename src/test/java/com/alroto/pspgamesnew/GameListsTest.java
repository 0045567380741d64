/*
 * Checks the two game-list adapters and the search on each list screen. GamesAdapter takes
 * GameItemModel objects parsed from JSON by Gson, and GameAdapter takes plain maps. The helpers
 * bind one row without a RecyclerView, read its title, tap its box and inspect the details intent
 * that tap starts. Each test builds its adapter on the shared host activity, checks the rows, then
 * shrinks the list through updateList or the activity's search method and checks the single row
 * left.
 */
package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroto.pspgamesnew.Models.GameItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.GameAdapter;
import adapters.GamesAdapter;

@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    /**
     * The second game leaves out description, badge and image, so the adapters are also exercised
     * with a partial record.
     */
    private static final String GAMES_JSON = "[{\"name\":\"Alpha Racer\",\"size\":\"120 MB\",\"link\":\"https://example.org/alpha\","
            + "\"description\":\"Fast\",\"badge\":\"new\",\"image\":\"\",\"categories\":[\"racing\"]},"
            + "{\"name\":\"Beta Quest\",\"size\":\"300 MB\",\"link\":\"https://example.org/beta\",\"categories\":[\"rpg\"]}]";

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own resumed
     * host, which serves as the adapters' context and as the context of the parent views.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Binds the adapter's row at position into a new view, as RecyclerView would. */
    private RecyclerView.ViewHolder row(RecyclerView.Adapter adapter, int position) {
        // The parent is a throwaway FrameLayout, and view type 0 is passed for every position, so
        // the adapter's own view-type choice is not consulted.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String title(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(ViewIds.gameTitleTextViewId)).getText().toString();
    }

    private static void assertTapOpensDetails(RecyclerView.ViewHolder holder, String lastExtra) {
        holder.itemView.findViewById(ViewIds.gameBoxViewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap must be checked once,
        // right after it happens.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Cover, title, link, description and badge go under the same hidden key: the badge, put last, stays.
        assertEquals(lastExtra, details.getStringExtra(TextDecoder.decode("", "")));
    }

    @Test
    public void gamesAdapterRowsUpdateAndTap() {
        // The anonymous TypeToken keeps the generic List<GameItemModel> type, so Gson builds model
        // objects instead of generic maps.
        List<GameItemModel> games = new Gson().fromJson(GAMES_JSON, new TypeToken<List<GameItemModel>>() {
        }.getType());
        GamesAdapter adapter = new GamesAdapter(games, host);
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder first = row(adapter, 0);
        assertEquals("Alpha Racer", title(first));
        assertEquals("120 MB", ((TextView) first.itemView.findViewById(ViewIds.gameFileSizeTextViewId)).getText().toString());
        // "new" is the first game's badge in GAMES_JSON.
        assertTapOpensDetails(first, "new");

        // subList(1, 2) holds only Beta Quest, so after the update the adapter reports one item
        // and row 0 is that game.
        adapter.updateList(games.subList(1, 2));
        assertEquals(1, adapter.getItemCount());
        assertEquals("Beta Quest", title(row(adapter, 0)));
    }

    @Test
    public void gamesSearchKeepsMatchingNames() {
        // Without setup() the activity's onCreate never runs, so the test sets games and the
        // adapter itself and drives filterGames alone.
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).get();
        activity.games = new Gson().fromJson(GAMES_JSON, new TypeToken<List<GameItemModel>>() {
        }.getType());
        activity.gamesAdapter = new GamesAdapter(activity.games, host);
        // The uppercase query still keeps "Beta Quest" and drops "Alpha Racer", so the match
        // ignores case.
        activity.filterGames("QUEST");
        assertEquals(1, activity.gamesAdapter.getItemCount());
        assertEquals("Beta Quest", title(row(activity.gamesAdapter, 0)));
    }

    @Test
    public void gameAdapterMapRowsUpdateAndTap() {
        // Every map key is a hidden string, so one entry gives every field.
        HashMap<String, Object> alpha = new HashMap<>();
        alpha.put(TextDecoder.decode("", ""), "Alpha Racer");
        HashMap<String, Object> beta = new HashMap<>();
        beta.put(TextDecoder.decode("", ""), "Beta Quest");
        ArrayList<HashMap<String, Object>> games = new ArrayList<>();
        games.add(alpha);
        games.add(beta);

        NewGamesActivity activity = Robolectric.buildActivity(NewGamesActivity.class).get();
        activity.games = games;
        activity.gameAdapter = new GameAdapter(games, host);
        assertEquals(2, activity.gameAdapter.getItemCount());
        RecyclerView.ViewHolder first = row(activity.gameAdapter, 0);
        assertEquals("Alpha Racer", title(first));
        // Each field is read from the one stored value, so the last extra here is the name itself.
        assertTapOpensDetails(first, "Alpha Racer");

        // The lowercase "beta" still finds "Beta Quest", and the list drops to one row.
        activity.searchGames("beta");
        assertEquals(1, activity.gameAdapter.getItemCount());
        assertEquals("Beta Quest", title(row(activity.gameAdapter, 0)));
    }
}
