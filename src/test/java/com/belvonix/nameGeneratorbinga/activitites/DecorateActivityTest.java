/*
 * Robolectric tests for DecorateActivity. Each test starts the activity through its full lifecycle
 * and drains the main looper, so that ad loads posted there have answered before any assertion.
 * The helpers find a row's view by adapter position. The tests check the decorated names around
 * the ad slot, banner retries while offline, the native ad row, tap-to-copy with card selection,
 * the rate dialog and the options menu.
 */
package com.belvonix.nameGeneratorbinga.activitites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.nameGeneratorbinga.R;
import com.belvonix.nameGeneratorbinga.nativetemplates.TemplateView;
import com.belvonix.nameGeneratorbinga.utils.Utils;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecorateActivityTest {
    private DecorateActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DecorateActivity.class).setup().get();
        // Without this idle the posted ad callbacks have not run yet, so the banner and the native
        // ad row would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_decorate);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws for such a row; every position used here is 0 to 5.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView name(int position) {
        return row(position).findViewById(R.id.text_view_top_name);
    }

    @Test
    public void everyDecorationShowsOnceInOrderAroundTheAdRow() {
        RecyclerView list = activity.findViewById(R.id.recycler_view_decorate);
        assertEquals(Utils.namesDecorates.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < Utils.namesDecorates.size(); i++) {
            // Index 3 is the entry of Utils.namesDecorates flagged true, so its row is a
            // TemplateView instead of a name card.
            if (i == 3) {
                assertTrue(row(i) instanceof TemplateView);
            } else {
                assertEquals(Utils.namesDecorates.get(i).getName(), name(i).getText().toString());
            }
        }
        LinearLayout banner = activity.findViewById(R.id.banner_layout);
        // The device is online by default, so the banner added during setup is the Google view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void offlineEachBannerNetworkIsTriedOnce() {
        // With no active network, every online check returns false, so each banner load reports an
        // error.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.loadBannerAdmob();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 50 tasks one at a time, so an endless chain of retries fails the idle
        // assertion below instead of hanging the test.
        for (int i = 0; i < 50 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }

        assertTrue(looper.isIdle());
        LinearLayout banner = activity.findViewById(R.id.banner_layout);
        // Child 0 is the banner from setup; this reload must add exactly one Google view and then
        // one Facebook view, and no more.
        assertEquals(3, banner.getChildCount());
        assertTrue(banner.getChildAt(1) instanceof AdView);
        assertTrue(banner.getChildAt(2) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void adRowShowsTheLoadedNativeAd() {
        TemplateView template = (TemplateView) row(3);

        assertEquals(View.VISIBLE, template.getVisibility());
        // "Test ad" is the headline the native loader delivers; the white background shows that
        // the style reached the TemplateView.
        assertEquals("Test ad", template.getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) template.getBackground()).getColor());
    }

    @Test
    public void tappedNameIsCopiedAndItsCardSelected() {
        // Position 4 is "『Shadow』", the first name after the ad slot; the idle lets posted work
        // finish before the colors are read.
        name(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("『Shadow』", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("『Shadow』", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < Utils.namesDecorates.size(); i++) {
            if (i != 3) {
                int color = ((CardView) row(i).findViewById(R.id.card_view_top_name))
                        .getCardBackgroundColor().getDefaultColor();
                // Every card except the tapped one must show halfTransparent; index 3 is skipped
                // because the ad row has no card.
                int expected = i == 4 ? R.color.itemSelected : R.color.halfTransparent;
                assertEquals(activity.getResources().getColor(expected), color);
            }
        }
    }

    @Test
    public void aRatingOpensTheStoreAndEndsTheRateDialog() {
        // The tap is expected to show the rate dialog; setting a rating of 4 must close it and
        // open the store page.
        name(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar_simple)).setRating(4);

        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belvonix.nameGeneratorbinga",
                store.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        name(0).performClick();
        // The same dialog object is still the latest one, which shows that a later tap opens no
        // new rate dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyTheHomeArrowLeaves() {
        // Any other item id is still reported as handled, but the activity does not finish.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.banner_layout)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(16908332)));
        assertTrue(activity.isFinishing());
    }
}
