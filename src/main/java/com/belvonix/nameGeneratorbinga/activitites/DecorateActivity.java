/*
 * Shows a vertical list of decorated names with a banner ad in banner_layout. onCreate starts the
 * AdMob banner, turns on the up arrow and binds Utils.namesDecorates through TopNameAdapter. The
 * two banner loaders share banner_layout and the two ad view fields. A failed AdMob load starts
 * the Facebook banner, and a failed Facebook load starts AdMob only while admobAdView is null.
 * onDestroy destroys whichever ad views were created.
 */
package com.belvonix.nameGeneratorbinga.activitites;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.belvonix.nameGeneratorbinga.R;
import com.belvonix.nameGeneratorbinga.adapters.TopNameAdapter;
import com.belvonix.nameGeneratorbinga.utils.Utils;

public class DecorateActivity extends AppCompatActivity {
    private NativeBannerAd nativeBannerAd;
    private boolean isAdsShow = false;

    /**
     * Set only by loadBannerFacebook, so it stays null unless an AdMob load has failed.
     */
    private com.facebook.ads.AdView facebookAdView;
    private LinearLayout adView;
    /**
     * Assigned at the start of loadBannerAdmob, before any result arrives, so non-null means AdMob
     * was tried, not that it loaded.
     */
    private AdView admobAdView;
    private NativeAdLayout nativeAdLayout;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate);
        // The banner request starts before the list is bound, so activity_decorate must contain
        // banner_layout.
        loadBannerAdmob();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is set only when the theme supplies an action bar.
            setTitle("Decorate");
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view_decorate);
        TopNameAdapter adapter = new TopNameAdapter(this, Utils.namesDecorates);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item goes back. Every other item still returns true, so it counts as
        // handled and is never passed to super.
        if (menuItem.getItemId() == android.R.id.home){
            super.onBackPressed();
        }
        return true;
    }

    protected void onDestroy() {
        // Either banner may never have been created, hence the null checks before destroy.
        if (admobAdView != null) {
            admobAdView.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Adds a Facebook banner view to banner_layout and loads it. A load error hands off to the
     * AdMob banner if that has not been tried yet.
     */
    public void loadBannerFacebook() {

        facebookAdView = new com.facebook.ads.AdView(this, Utils.FACEBOOK_BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_layout);
        // Both loaders add to the same container, so after a fallback the failed AdMob view stays
        // in banner_layout alongside the Facebook view.
        adContainer.addView(facebookAdView);
        AdListener fbAdListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the AdMob banner, unless it has been tried already
                if (admobAdView == null) {
                    loadBannerAdmob();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener goes in through the load config, so errors from this load reach onError.
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(fbAdListener).build());


    }


    public void loadBannerAdmob() {

        LinearLayout container = findViewById(R.id.banner_layout);
        admobAdView = new AdView(this);
        admobAdView.setAdUnitId(Utils.GOOGLE_BANNER);
        container.addView(admobAdView);
        // Both the unit id and the size are set before loadAd, as AdMob requires.
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // Because onCreate has already set admobAdView, a Facebook error that follows will
                // not call back here, which ends the fallback after one switch.
                super.onAdFailedToLoad(loadAdError);
                // Fall back to the Facebook banner
                loadBannerFacebook();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
            }
        });

    }


}
