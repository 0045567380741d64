/*
 * Shows a searchable list of games loaded from five JSON assets, with a Unity banner above it and
 * a fallback banner when that banner fails. onCreate wires the views, starts the banner, parses
 * each asset with Gson into one shared games list of string-keyed maps, titles the toolbar with
 * the count and hands the list to a GameAdapter. Two search boxes filter on one map field: the
 * in-layout SearchView on submit through searchGames, and the menu's SearchView on every change
 * through filterGamesByTitle. A task posted for three seconds later picks the loading or offline
 * panel from the network state.
 */
package com.alroto.pspgamesnew;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import adapter.GameAdapter;
import ads.FallbackBannerAd;

public class NewGamesActivity extends AppCompatActivity {
    Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * Raw list of every parsed game map, filled once in onCreate and read by both search methods.
     */
    ArrayList games;
    LinearLayout offlineLayout;
    Button retryButton;
    ShimmerFrameLayout shimmerLayout;

    RelativeLayout loadingLayout;
    SearchView searchView;
    GameAdapter gameAdapter;
    private BannerView bannerView;
    private LinearLayout bannerContainer;

    /**
     * Created only after the Unity banner fails; it stays null otherwise, which onDestroy checks.
     */
    FallbackBannerAd fallbackBanner;
    LinearLayout fallbackContainer;

    /**
     * Returns true only when the active network is connected or connecting and the mobile or Wi-Fi
     * entry also reports so; any other network type, or no active network, gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                =(ConnectivityManager) context.getSystemService(TextDecoder.decode("", ""));

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                return true;
            }
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gamesLayout);
        fallbackContainer = findViewById(ViewIds.adContainerId);
        bannerContainer = findViewById(ViewIds.bannerContainerId);
        // A 320 by 50 banner whose listener decides whether the fallback container is visible;
        // onDestroy releases it.
        bannerView = new BannerView(this, UnityAdsHelper.bannerPlacement, new UnityBannerSize(320, 50));
        // bannerListener is a field initializer, so it is already set when onCreate runs even
        // though it is declared further down.
        bannerView.setListener(bannerListener);
        bannerView.load();
        bannerContainer.addView(bannerView);

        searchView  = findViewById(ViewIds.searchViewId);
        searchView.clearFocus();


        toolbar = findViewById(ViewIds.toolbarId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);





        recyclerView = findViewById(ViewIds.recyclerViewId);
        retryButton = findViewById(ViewIds.retryButtonId);
        offlineLayout = findViewById(ViewIds.offlineLayoutId);
        shimmerLayout = findViewById(ViewIds.shimmerLayoutId);
        loadingLayout = findViewById(ViewIds.loadingLayoutId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying relaunches this activity with its own intent and finishes the current
                // one, so onCreate reruns from scratch, including asset loading and the network
                // check.
                startActivity(getIntent());
                finish();
            }
        });

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));

        games = new ArrayList();

        ActionBar actionbar = getSupportActionBar();

        // Runs once, three seconds after onCreate, on the main thread's looper; the panels reflect
        // the network state only at that moment, and the shimmer is hidden either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNetworkAvailable(NewGamesActivity.this)) {

                    loadingLayout.setVisibility(View.VISIBLE);
                    offlineLayout.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.GONE);


                }else {
                    loadingLayout.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.GONE);
                    offlineLayout.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);

        games.clear();

        try {
            // Each asset is read whole into a buffer sized by available() with a single read, then
            // turned into text with the decoded charset name; if any step throws, the exception is
            // swallowed and the part field keeps its initial value.
            InputStream is = getAssets().open(TextDecoder.decode("", ""));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            gamesJsonPart1 = new String(buffer, TextDecoder.decode("", ""));
        } catch (Exception e) {

        }

        // Read JSON file and parse it to a list of games
        Gson gson = new Gson();
        // The TypeToken keeps the generic type, so each part parses to a list of string-keyed
        // maps, and Gson turns JSON numbers in these maps into Double.
        Type listType = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
        // The five parts are appended in order, so entries from part 1 come first and later
        // searches keep that order.
        games.addAll(gson.fromJson(gamesJsonPart1, listType));

        // Read JSON file and parse it to a list of games
        try {
            InputStream is = getAssets().open(TextDecoder.decode("", ""));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            gamesJsonPart2 = new String(buffer, TextDecoder.decode("", ""));
        } catch (Exception e) {

        }

        games.addAll(gson.fromJson(gamesJsonPart2, listType));

        try {
            InputStream is = getAssets().open(TextDecoder.decode("", ""));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            gamesJsonPart3 = new String(buffer, TextDecoder.decode("", ""));
        } catch (Exception e) {

        }

        games.addAll(gson.fromJson(gamesJsonPart3, listType));

        try {
            InputStream is = getAssets().open(TextDecoder.decode("", ""));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            gamesJsonPart4 = new String(buffer, TextDecoder.decode("", ""));
        } catch (Exception e) {

        }

        games.addAll(gson.fromJson(gamesJsonPart4, listType));

        try {
            InputStream is = getAssets().open(TextDecoder.decode("", ""));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            gamesJsonPart5 = new String(buffer, TextDecoder.decode("", ""));
        } catch (Exception e) {

        }

        games.addAll(gson.fromJson(gamesJsonPart5, listType));


        // Create a message
        String message =  TextDecoder.decode("", "") +
                games.size() +
                TextDecoder.decode("", "");

        // Set the title of the toolbar to display the message
        if (actionbar != null) {
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            // For example, with 250 parsed entries the title is the first decoded piece, then 250,
            // then the second piece.
            actionbar.setTitle(message);
        }
        // showGames must run before the listener below is set, because searchGames calls
        // updateList on the adapter it creates.
        showGames(games);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchGames(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing unfiltered; this box filters only on submit.
                return false;
            }
        });
    }

    /**
     * Each holds the raw JSON text of one asset, set in onCreate.
     */
    private String gamesJsonPart1 = "";
    private String gamesJsonPart2 = "";
    private String gamesJsonPart3 = "";
    private String gamesJsonPart4 = "";
    private String gamesJsonPart5 = "";
    private ArrayList<HashMap<String, Object>> cachedGames = new ArrayList<>();
    /**
     * Matches case-insensitively by substring on one field of each map, so a query of ra matches a
     * value of Racer, and an empty query matches every entry. Unlike searchGames, it builds a new
     * adapter for the result.
     */
    public void filterGamesByTitle(String title) {

        ArrayList<HashMap<String, Object>> filteredGames = new ArrayList<>();

        // filter games and add to new list
        for (int i = 0; i < games.size(); i++) {
            // The value goes through toString before lowercasing, so a number that Gson parsed as
            // 12.0 is matched as the text 12.0.
            if (((HashMap) games.get(i)).get(TextDecoder.decode("", "")).toString().toLowerCase().contains(title.toLowerCase())) {
                filteredGames.add((HashMap) games.get(i));
            }
        }

        // display filtered games
        showGames(filteredGames);
    }
    /**
     * Same match as filterGamesByTitle, but it swaps the list inside the existing adapter instead
     * of creating a new one.
     */
    public void searchGames(String title) {
        ArrayList<HashMap<String, Object>> filteredGames = new ArrayList<>();
        for (int i = 0; i < games.size(); i++) {
            if (((HashMap) games.get(i)).get(TextDecoder.decode("", "")).toString().toLowerCase().contains(title.toLowerCase())) {
                filteredGames.add((HashMap) games.get(i));
            }
        }
        gameAdapter.updateList(filteredGames);
    }

    /**
     * Each call replaces the RecyclerView's adapter, and gameAdapter then refers to the new one.
     */
    public void showGames(ArrayList games) {
        gameAdapter = new GameAdapter(games, this);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.searchMenu, menu);
        // Looks up the action view by the same ID as the in-layout search box; this one filters on
        // every keystroke and on submit.
        MenuItem searchItem = menu.findItem(ViewIds.searchViewId);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterGamesByTitle(query);
                // Returning false from both callbacks lets the SearchView keep its default
                // handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterGamesByTitle(newText);
                return false;
            }
        });
        searchView.setQueryHint(TextDecoder.decode("", ""));

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();

        // The toolbar's up arrow, enabled in onCreate, behaves like the system back button.
        if (id == android.R.id.home) {
            // Navigate back when the home button (toolbar back button) is clicked
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the fallback banner when the Unity banner fails to load
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            // A successful load or show hides the fallback container, so the Unity banner takes
            // its place.
            fallbackContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo bannerErrorInfo) {
            // Each failure creates a fresh fallback banner in the shared container with
            // setInterval(30), and the field keeps only the latest one for onDestroy.
            fallbackContainer.setVisibility(View.VISIBLE);

            fallbackBanner = new FallbackBannerAd(NewGamesActivity.this, TextDecoder.decode("", ""), TextDecoder.decode("", ""), fallbackContainer );

            fallbackBanner.setInterval(30);


        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            // Called when the user's click leaves the application
        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {

            fallbackContainer.setVisibility(View.GONE);


        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }
    // When activity is Resumed
    @Override
    public void onResume() {
        super.onResume();

    }

    // When activity is Destroyed
    @Override
    public void onDestroy() {
        // Both banners are released before super.onDestroy; bannerView is always set by onCreate,
        // the fallback only after a failure.
        bannerView.destroy();
        if (fallbackBanner != null) {
            fallbackBanner.destroy();
        }
        super.onDestroy();

    }
}
