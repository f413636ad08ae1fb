/*
 * Robolectric tests for MainActivity. Each test starts the activity and drains the main looper,
 * then reaches list rows by adapter position. The tests check that typed text is restyled, that
 * copy fills the clipboard and shows a toast, the rate dialog's Later and Go store paths, the
 * more-apps rows and the Decorate button.
 */
package com.belvonix.nameGeneratorbinga.activitites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.nameGeneratorbinga.R;
import com.belvonix.nameGeneratorbinga.utils.MoreAppsModel;
import com.belvonix.nameGeneratorbinga.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Returns null for a row that is not laid out, so callers use only positions on the first
        // screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String styled(int position) {
        return ((TextView) row(R.id.recycler_view_nick_name, position).findViewById(R.id.text_view_nick_name))
                .getText().toString();
    }

    @Test
    public void typedTextShowsInEveryStyle() {
        // Before anything is typed, row 0 must already show a default name in its style.
        assertEquals("Ｎｉｃｋ Ｎａｍｅ", styled(0));

        ((EditText) activity.findViewById(R.id.edit_text_nick_name)).setText("Zoe 7b");
        shadowOf(Looper.getMainLooper()).idle();

        // Letters must be swapped for their styled forms while the space and the digit 7 pass
        // through unchanged; row 2 is skipped because it is the ad slot.
        assertEquals("Ｚｏｅ 7ｂ", styled(0));
        assertEquals("Ⓩⓞⓔ 7ⓑ", styled(1));
        assertEquals("ᴢᴏᴇ 7ʙ", styled(3));
    }

    @Test
    public void copyPutsTheRowTextOnTheClipboardAndToastsIt() {
        // The copy button of row 1 must copy that row's styled text, not the raw input.
        row(R.id.recycler_view_nick_name, 1).findViewById(R.id.button_copy_text).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Ⓝⓘⓒⓚ Ⓝⓐⓜⓔ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Ⓝⓘⓒⓚ Ⓝⓐⓜⓔ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogComesBackAfterLaterAndStopsOnceTheStoreOpens() {
        View copy = row(R.id.recycler_view_nick_name, 0).findViewById(R.id.button_copy_text);
        copy.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Later closes the dialog without starting an activity, so the next copy shows the dialog
        // again.
        first.findViewById(R.id.text_view_later).performClick();
        assertFalse(first.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        copy.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // Go store closes the dialog and opens the store page by ACTION_VIEW.
        second.findViewById(R.id.text_view_go_store).performClick();
        assertFalse(second.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belvonix.nameGeneratorbinga",
                store.getDataString());

        copy.performClick();
        // After the store has opened, a further copy creates no new dialog, so the latest dialog
        // is still the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreAppsRowsShowTheirAppAndOpenItsLink() throws InterruptedException {
        for (int i = 0; i < Utils.moreAppsModels.size(); i++) {
            MoreAppsModel model = Utils.moreAppsModels.get(i);
            View row = row(R.id.recycler_view_more_apps, i);
            assertEquals(model.getName(),
                    ((TextView) row.findViewById(R.id.text_view_more_apps_name)).getText().toString());
            ImageView picture = row.findViewById(R.id.image_view_more_apps);
            // The picture may arrive later, so this polls up to 100 times with 50 ms sleeps, about
            // 5 seconds in total, and idles the looper between checks.
            for (int wait = 0; picture.getDrawable() == null && wait < 100; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(picture.getDrawable());

            // A row tap must start ACTION_VIEW with that model's own link.
            row.performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(model.getLink(), open.getDataString());
        }
    }

    @Test
    public void decorateButtonOpensTheDecorateScreen() {
        activity.findViewById(R.id.button_decorate).performClick();

        // Compares class names because the started intent carries only a ComponentName, not the
        // class itself.
        assertEquals(DecorateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
