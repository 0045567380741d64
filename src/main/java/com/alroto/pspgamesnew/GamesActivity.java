/*
 * Shows the games of one category, read from a bundled JSON asset, with name search, a banner ad
 * that has a fallback, and a delayed connectivity check that swaps the online and offline layouts.
 * onCreate wires the views and starts the banner load. It then parses the asset with Gson, keeps
 * only the items whose category list holds the category from the intent extras, and hands them to
 * showGames. Both search paths filter from the games field, so each query starts from the whole
 * category list, not from the previous result. bannerListener hides the fallback container when
 * the banner arrives and builds a FallbackBannerAd when it fails.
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

import com.alroto.pspgamesnew.Models.GameItemModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import adapters.GamesAdapter;
import ads.FallbackBannerAd;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GamesActivity extends AppCompatActivity {

    /**
     * Hidden when the Unity banner loads or shows; made visible and passed to the FallbackBannerAd
     * when loading fails.
     */
    LinearLayout fallbackContainer;
    /**
     * The category's games as a raw List of GameItemModel; both filter methods cast it and read
     * from it.
     */
    List games;
    /**
     * Stays null unless the banner fails to load, which is why onDestroy checks it before
     * destroying.
     */
    FallbackBannerAd fallbackAd;
    Toolbar toolbar;
    SearchView searchView;
    GamesAdapter gamesAdapter;
    LinearLayout offlineLayout;
    RelativeLayout onlineLayout;
    Button retryButton;
    ShimmerFrameLayout shimmerLayout;
    private RecyclerView recyclerView;
    /**
     * Keeps its empty value if reading the asset throws, since the catch block leaves it
     * untouched.
     */
    private String json = "";
    private ArrayList pendingGames = new ArrayList<>();
    private LinearLayout bannerContainer;
    private BannerView bannerView;

    /**
     * Returns true only when there is an active network that is connected or connecting and the
     * Wi-Fi or mobile network is also connected or connecting, so an active network of any other
     * type yields false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(TextDecoder.decode("", ""));
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        }
        return false;
    }


    /**
     * Matches by case-insensitive substring on the name, so "war" keeps "God of War", and empty
     * text keeps every game because contains("") is true; shows the result through a fresh
     * adapter.
     */
    public void filterGamesAndShow(String newText) {
        ArrayList gamesFiltered = new ArrayList<>();
        for (GameItemModel game : (List<GameItemModel>) games) {
            if (game.getName().toLowerCase().contains(newText.toLowerCase())) {
                gamesFiltered.add(game);
            }
        }
        showGames(gamesFiltered);
    }


    /**
     * Same match as filterGamesAndShow but updates the current adapter in place, so showGames must
     * already have set gamesAdapter, as onCreate does.
     */
    public void filterGames(String newText) {
        ArrayList gamesFiltered = new ArrayList<>();
        for (GameItemModel game : (List<GameItemModel>) games) {
            if (game.getName().toLowerCase().contains(newText.toLowerCase())) {
                gamesFiltered.add(game);
            }
        }
        gamesAdapter.updateList(gamesFiltered);
    }


    /**
     * Each call builds a new adapter and replaces the RecyclerView's, and gamesAdapter then points
     * at the newest one.
     */
    public void showGames(List list) {
        this.gamesAdapter = new GamesAdapter(list, this);
        this.recyclerView.setAdapter(this.gamesAdapter);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gamesLayout);

        this.fallbackContainer = findViewById(ViewIds.adContainerId);
        this.bannerContainer = findViewById(ViewIds.bannerContainerId);
        // The listener is attached before load() so the load result reaches bannerListener.
        this.bannerView = new BannerView(this, UnityAdsHelper.bannerPlacement, new UnityBannerSize(320, 50));
        this.bannerView.setListener(this.bannerListener);
        this.bannerView.load();
        this.bannerContainer.addView(this.bannerView);

        searchView = findViewById(ViewIds.searchViewId);
        searchView.clearFocus();
        this.toolbar = findViewById(ViewIds.toolbarId);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.recyclerView = findViewById(ViewIds.recyclerViewId);

        this.retryButton = findViewById(ViewIds.retryButtonId);
        this.offlineLayout = findViewById(ViewIds.offlineLayoutId);
        this.shimmerLayout = findViewById(ViewIds.shimmerLayoutId);
        this.onlineLayout = findViewById(ViewIds.loadingLayoutId);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Relaunches this activity with its own intent and finishes the current one, so onCreate
        // runs again and repeats the network check and list load.
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GamesActivity.this.startActivity(GamesActivity.this.getIntent());
                GamesActivity.this.finish();
            }
        });
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added just above, for the status bar
        // color to apply.
        window.setStatusBarColor(getResources().getColor(ColorResources.statusBarColor));
        this.games = new ArrayList();
        ActionBar actionBar = getSupportActionBar();
        // Requires the starting intent to carry extras; getExtras() is dereferenced without a
        // check.
        String category = getIntent().getExtras().getString(TextDecoder.decode("", ""));
        String title = getIntent().getExtras().getString(TextDecoder.decode("", "")) + TextDecoder.decode("", "");
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        // After a short delay, show the list when online or the offline view otherwise
        new Handler().postDelayed(new Runnable() {
            // Runs once, 3000 ms after onCreate, and hides the shimmer in both branches; later
            // connectivity changes are not tracked. The list itself comes from assets whatever the
            // network state.
            public void run() {
                if (GamesActivity.this.isNetworkAvailable(GamesActivity.this)) {
                    GamesActivity.this.onlineLayout.setVisibility(View.VISIBLE);
                    GamesActivity.this.offlineLayout.setVisibility(View.GONE);
                    GamesActivity.this.shimmerLayout.setVisibility(View.GONE);
                    return;
                }
                GamesActivity.this.onlineLayout.setVisibility(View.GONE);
                GamesActivity.this.shimmerLayout.setVisibility(View.GONE);
                GamesActivity.this.offlineLayout.setVisibility(View.VISIBLE);
            }
        }, 3000);
        this.games.clear();
        try {
            // Reads the whole asset into one buffer and turns it into text, and any exception is
            // swallowed.
            InputStream stream = getAssets().open(TextDecoder.decode("", ""));
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            this.json = new String(buffer, TextDecoder.decode("", ""));
        } catch (Exception e) {
        }
        // The anonymous TypeToken subclass keeps the generic List<GameItemModel> type, which
        // erasure would otherwise lose, so Gson builds GameItemModel items.
        List allGames = new Gson().fromJson(this.json, new TypeToken<List<GameItemModel>>() {
        }.getType());
        TextDecoder.decode("", "");
        new StringBuilder().append("").append(((GameItemModel) allGames.get(0)).getLink()).toString();
        // Keep only the games that belong to the selected category
        for (int i = 0; i < allGames.size(); i++) {
            // Items with null categories are skipped, and List.contains compares with equals, so
            // the match is exact and case-sensitive: "Action" matches ["Action", "RPG"] but not
            // ["action"].
            List categories = ((GameItemModel) allGames.get(i)).getCategories();
            if (categories != null && categories.contains(category)) {
                this.games.add(allGames.get(i));
            }
        }
        showGames(this.games);
        // The search view in the layout filters only on submit, and returning true marks the
        // submit as handled; onQueryTextChange returns false, so typing alone does not filter
        // here.
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String str) {
                GamesActivity.this.filterGames(str);
                return true;
            }

            public boolean onQueryTextChange(String str) {
                return false;
            }
        });
    }

    /**
     * The menu's search action view filters on every keystroke as well as on submit, rebuilding
     * the adapter each time; returning false lets SearchView also run its default handling.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.searchMenu, menu);
        SearchView actionView = (SearchView) menu.findItem(ViewIds.searchViewId).getActionView();
        actionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String str) {
                GamesActivity.this.filterGamesAndShow(str);
                return false;
            }

            public boolean onQueryTextChange(String str) {
                GamesActivity.this.filterGamesAndShow(str);
                return false;
            }
        });
        actionView.setQueryHint(TextDecoder.decode("", ""));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Treats the toolbar's up arrow as back and leaves every other item to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Releases the banner, and the fallback if one was made, before the superclass teardown.
     */
    public void onDestroy() {
        this.bannerView.destroy();
        if (this.fallbackAd != null) {
            this.fallbackAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * A field initializer, so it exists when onCreate passes it to the BannerView. Its callbacks
     * use fallbackContainer, which onCreate assigns before calling load().
     */
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            GamesActivity.this.fallbackContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerShown(BannerView bannerView) {
            GamesActivity.this.fallbackContainer.setVisibility(View.GONE);
        }


        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            // Each failure shows the fallback container and builds a new FallbackBannerAd with an
            // interval of 30, replacing whatever fallbackAd held before.
            GamesActivity.this.fallbackContainer.setVisibility(View.VISIBLE);
            fallbackAd = new FallbackBannerAd(GamesActivity.this, TextDecoder.decode("", ""), TextDecoder.decode("", ""), fallbackContainer);
            fallbackAd.setInterval(30);
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    };
}
