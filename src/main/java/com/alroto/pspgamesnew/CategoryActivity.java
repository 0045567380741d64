/*
 * Shows a fixed list of eight category entries in a vertical RecyclerView under a Unity banner ad,
 * with an up arrow in the action bar that acts like Back. The banner listener switches between the
 * Unity banner and a fallback banner. The fallback container is shown and a FallbackBannerAd is
 * built only when the Unity banner fails to load, and the container is hidden again when the Unity
 * banner loads or is shown. onDestroy releases the Unity banner and, if one was made, the fallback
 * ad.
 */
package com.alroto.pspgamesnew;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

import adapter.ItemAdapter;

public class CategoryActivity extends AppCompatActivity {

    private RecyclerView categoryList;
    private ItemAdapter categoryAdapter;
    private LinearLayout bannerContainer;
    private BannerView bannerView;
    private ArrayList pendingItems = new ArrayList();

    /**
     * Stays null unless the Unity banner fails to load, so onDestroy null-checks it before
     * destroying.
     */
    ads.FallbackBannerAd fallbackAd;
    LinearLayout fallbackContainer;

    /**
     * These callbacks read fallbackContainer, so that field has to be assigned in onCreate before
     * the banner starts loading.
     */
    private BannerView.IListener bannerListener = new BannerView.IListener() {

        @Override

        public void onBannerLoaded(BannerView bannerAdView) {


            fallbackContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
             // On failure the fallback container is made visible first, and then a fallback ad is
             // created into it and given 30 through setInterval. A later load or show callback
             // hides the container again.
             fallbackContainer.setVisibility(View.VISIBLE);

            fallbackAd = new ads.FallbackBannerAd(CategoryActivity.this,
                    TextDecoder.decode("", ""), TextDecoder.decode("", ""), fallbackContainer);
            fallbackAd.setInterval(30);


        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {

        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {
            fallbackContainer.setVisibility(View.GONE);

        }
    };
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.categoryLayout);

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme has no action bar, so the up arrow and
        // title are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(TextDecoder.decode("", ""));
        }
// This is looked up before load() below, because the banner listener may touch this container as
// soon as loading reports back.
fallbackContainer = findViewById(ViewIds.adContainerId);
        bannerContainer = findViewById(ViewIds.bannerContainerId);
        // A 320 by 50 banner for the shared placement; it is loaded, then added to its container,
        // and destroyed in onDestroy.
        bannerView = new BannerView(this, UnityAdsHelper.bannerPlacement, new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bannerView.load();
        bannerContainer.addView(bannerView);
        categoryList = findViewById(ViewIds.categoryListId);
        categoryList.setLayoutManager(new LinearLayoutManager(this));

        // Eight items, each built from four decoded strings, are collected in this order and
        // handed to ItemAdapter.
        ArrayList<model.CategoryItem> list = new ArrayList<>();
        model.CategoryItem firstCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem secondCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem thirdCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem fourthCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem fifthCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem sixthCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem seventhCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        model.CategoryItem eighthCategory = new model.CategoryItem(TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""), TextDecoder.decode("", ""));

        // إضافة العناصر إلى القائمة
        list.add(firstCategory);
        list.add(secondCategory);
        list.add(thirdCategory);
        list.add(fourthCategory);
        list.add(fifthCategory);
        list.add(sixthCategory);
        list.add(seventhCategory);
        list.add(eighthCategory);

        categoryAdapter = new ItemAdapter(this, list);
        categoryList.setAdapter(categoryAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }
    @Override
    public void onDestroy()
    {
    // The Unity banner always exists after onCreate, while the fallback ad exists only after a
    // banner failure, hence the check.
    bannerView.destroy();
    if (fallbackAd != null)
    {
        fallbackAd.destroy();
    }
    super.onDestroy();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it runs the same path as the Back
        // key and reports the event handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;


        }
        return super.onOptionsItemSelected(item);
    }
}
