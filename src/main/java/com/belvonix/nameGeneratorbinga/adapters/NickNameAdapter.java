/*
 * Shows a list of Native entries in a RecyclerView. Ad entries become native ad templates, and the
 * other rows show the current text template restyled through each entry's name string. The view
 * type comes from each entry's isNative flag, and onBindViewHolder either starts a native ad
 * request or fills the text and wires a copy button. Tapping copy may first open a rating dialog,
 * then copies and toasts the styled text, then shows any loaded interstitial. changeText swaps the
 * template and rebinds every row. The AdMob interstitial is set up at construction; the Facebook
 * one is set up only after an AdMob load failure.
 */
package com.belvonix.nameGeneratorbinga.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.belvonix.nameGeneratorbinga.R;
import com.belvonix.nameGeneratorbinga.nativetemplates.NativeTemplateStyle;
import com.belvonix.nameGeneratorbinga.nativetemplates.TemplateView;
import com.belvonix.nameGeneratorbinga.utils.Native;
import com.belvonix.nameGeneratorbinga.utils.SharedPref;
import com.belvonix.nameGeneratorbinga.utils.Utils;

import java.util.ArrayList;

public class NickNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Each entry is either a native ad slot or a name string that changeStyle uses as a
     * 52-character lookup table.
     */
    private ArrayList<Native> names;
    private SharedPref sharedPref;
    /**
     * The template restyled for every text row; changeText replaces it.
     */
    private String content = "Nick Name";
    /**
     * Stays null until AdMob reports a load failure, which is why every use checks for null first.
     */
    private com.facebook.ads.InterstitialAd interstitialFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    static final int layout_simple = 0;
    static final int layout_native = 1;


    public NickNameAdapter(Context context, ArrayList<Native> names) {
        this.context = context;
        this.names = names;
        // Read on every copy tap through isSaveExists and updated through setSave from the rating
        // dialog.
        sharedPref = new SharedPref(context);

        // Only the AdMob interstitial is requested here; Facebook setup waits for the AdMob
        // failure callback.
        setUpInterAdmob();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries flagged native get the ad layout and all others the text layout, so the casts in
        // onBindViewHolder match the holder created for that type.
        if (names.get(position).isNative()) {
            return layout_native;
        }
        return layout_simple;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == layout_native) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native, parent, false);
            return new RecyclerHolderNative(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nick_name_list, parent, false);
            return new RecyclerHolderSimple(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == layout_native) {
            RecyclerHolderNative recyclerHolderNative = (RecyclerHolderNative) holder;
            // A fresh ad request starts on every bind, including rebinds after scrolling or
            // changeText, so one slot can load several ads over time.
            AdLoader adLoader = new AdLoader.Builder(context, Utils.GOOGLE_NATIVE)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                            // The template is made visible only once an ad arrives, and the
                            // callback writes into the holder captured at bind time.
                            recyclerHolderNative.template.setVisibility(View.VISIBLE);
                            recyclerHolderNative.template.setStyles(styles);
                            recyclerHolderNative.template.setNativeAd(unifiedNativeAd);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            final RecyclerHolderSimple view_holder = (RecyclerHolderSimple) holder;
            // The styled string is computed at bind time and captured by the click listener, so a
            // later changeText affects what is copied only after the row is rebound.
            final String newString = changeStyle(position);


            view_holder.textView.setText(newString);
            view_holder.button_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog keeps appearing on each copy until the store link or a rating
                    // change calls setSave.
                    if (!sharedPref.isSaveExists()) {
                        showRating();
                    }
                    TopNameAdapter.copyText(context, newString);
                    Toast.makeText(context, newString, Toast.LENGTH_SHORT).show();


                    // Both interstitials are checked independently; the Facebook one is still null
                    // unless AdMob has failed to load.
                    if (interstitialFB != null && interstitialFB.isAdLoaded()) {
                        interstitialFB.show();
                    }
                    if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
                        mInterstitialAdmob.show();
                    }

                }
            });
        }

    }

    /**
     * Substitutes each ASCII letter of the template with a character of the entry's name: 'A' to
     * 'Z' map to name indices 0 to 25, 'a' to 'z' map to 26 to 51, and other characters are kept.
     * The name must be at least as long as the highest index the template's letters need, or
     * charAt throws. Example with "Nick Name": 'N' takes index 13, 'i' 34, 'c' 28, 'k' 36, the
     * space stays, 'a' 26, 'm' 38, 'e' 30.
     */
    private String changeStyle(int position) {
        // Starts as a copy of the template, so unmatched characters survive and the length equals
        // the template's.
        StringBuilder contentNews = new StringBuilder(content);
        String name = names.get(position).getName();
        for (int i = 0; i < content.length(); i++) {
            // This first test runs before any write for position i, so the decision always rests
            // on the original template character and a substituted character is never matched
            // again.
            if (contentNews.charAt(i) == 'A') {
                contentNews.setCharAt(i, name.charAt(0));
            }
            if (content.charAt(i) == 'B') {
                contentNews.setCharAt(i, name.charAt(1));
            }
            if (content.charAt(i) == 'C') {
                contentNews.setCharAt(i, name.charAt(2));
            }
            if (content.charAt(i) == 'D') {
                contentNews.setCharAt(i, name.charAt(3));
            }
            if (content.charAt(i) == 'E') {
                contentNews.setCharAt(i, name.charAt(4));
            }

            if (content.charAt(i) == 'F') {
                contentNews.setCharAt(i, name.charAt(5));
            }

            if (content.charAt(i) == 'G') {
                contentNews.setCharAt(i, name.charAt(6));
            }

            if (content.charAt(i) == 'H') {
                contentNews.setCharAt(i, name.charAt(7));
            }

            if (content.charAt(i) == 'I') {
                contentNews.setCharAt(i, name.charAt(8));
            }

            if (content.charAt(i) == 'J') {
                contentNews.setCharAt(i, name.charAt(9));
            }

            if (content.charAt(i) == 'K') {
                contentNews.setCharAt(i, name.charAt(10));
            }

            if (content.charAt(i) == 'L') {
                contentNews.setCharAt(i, name.charAt(11));
            }

            if (content.charAt(i) == 'M') {
                contentNews.setCharAt(i, name.charAt(12));
            }

            if (content.charAt(i) == 'N') {
                contentNews.setCharAt(i, name.charAt(13));
            }

            if (content.charAt(i) == 'O') {
                contentNews.setCharAt(i, name.charAt(14));
            }

            if (content.charAt(i) == 'P') {
                contentNews.setCharAt(i, name.charAt(15));
            }

            if (content.charAt(i) == 'Q') {
                contentNews.setCharAt(i, name.charAt(16));
            }

            if (content.charAt(i) == 'R') {
                contentNews.setCharAt(i, name.charAt(17));
            }

            if (content.charAt(i) == 'S') {
                contentNews.setCharAt(i, name.charAt(18));
            }

            if (content.charAt(i) == 'T') {
                contentNews.setCharAt(i, name.charAt(19));
            }

            if (content.charAt(i) == 'U') {
                contentNews.setCharAt(i, name.charAt(20));
            }

            if (content.charAt(i) == 'V') {
                contentNews.setCharAt(i, name.charAt(21));
            }

            if (content.charAt(i) == 'W') {
                contentNews.setCharAt(i, name.charAt(22));
            }

            if (content.charAt(i) == 'X') {
                contentNews.setCharAt(i, name.charAt(23));
            }

            if (content.charAt(i) == 'Y') {
                contentNews.setCharAt(i, name.charAt(24));
            }

            if (content.charAt(i) == 'Z') {
                contentNews.setCharAt(i, name.charAt(25));
            }


            // Lowercase letters continue the table after the 26 uppercase slots.
            if (content.charAt(i) == 'a') {
                contentNews.setCharAt(i, name.charAt(26));
            }

            if (content.charAt(i) == 'b') {
                contentNews.setCharAt(i, name.charAt(27));
            }

            if (content.charAt(i) == 'c') {
                contentNews.setCharAt(i, name.charAt(28));
            }

            if (content.charAt(i) == 'd') {
                contentNews.setCharAt(i, name.charAt(29));
            }


            if (content.charAt(i) == 'e') {
                contentNews.setCharAt(i, name.charAt(30));
            }


            if (content.charAt(i) == 'f') {
                contentNews.setCharAt(i, name.charAt(31));
            }


            if (content.charAt(i) == 'g') {
                contentNews.setCharAt(i, name.charAt(32));
            }

            if (content.charAt(i) == 'h') {
                contentNews.setCharAt(i, name.charAt(33));
            }

            if (content.charAt(i) == 'i') {
                contentNews.setCharAt(i, name.charAt(34));
            }

            if (content.charAt(i) == 'j') {
                contentNews.setCharAt(i, name.charAt(35));
            }

            if (content.charAt(i) == 'k') {
                contentNews.setCharAt(i, name.charAt(36));
            }

            if (content.charAt(i) == 'l') {
                contentNews.setCharAt(i, name.charAt(37));
            }

            if (content.charAt(i) == 'm') {
                contentNews.setCharAt(i, name.charAt(38));
            }


            if (content.charAt(i) == 'n') {
                contentNews.setCharAt(i, name.charAt(39));
            }

            if (content.charAt(i) == 'o') {
                contentNews.setCharAt(i, name.charAt(40));
            }


            if (content.charAt(i) == 'p') {
                contentNews.setCharAt(i, name.charAt(41));
            }


            if (content.charAt(i) == 'q') {
                contentNews.setCharAt(i, name.charAt(42));
            }


            if (content.charAt(i) == 'r') {
                contentNews.setCharAt(i, name.charAt(43));
            }


            if (content.charAt(i) == 's') {
                contentNews.setCharAt(i, name.charAt(44));
            }


            if (content.charAt(i) == 't') {
                contentNews.setCharAt(i, name.charAt(45));
            }


            if (content.charAt(i) == 'u') {
                contentNews.setCharAt(i, name.charAt(46));
            }


            if (content.charAt(i) == 'v') {
                contentNews.setCharAt(i, name.charAt(47));
            }

            if (content.charAt(i) == 'w') {
                contentNews.setCharAt(i, name.charAt(48));
            }

            if (content.charAt(i) == 'x') {
                contentNews.setCharAt(i, name.charAt(49));
            }

            if (content.charAt(i) == 'y') {
                contentNews.setCharAt(i, name.charAt(50));
            }


            if (content.charAt(i) == 'z') {
                contentNews.setCharAt(i, name.charAt(51));
            }

        }
        // Each replacement swaps exactly one UTF-16 char, so the result keeps the template's
        // length.
        return contentNews.toString();
    }

    /**
     * Replaces the template for all rows and forces a full rebind, which also restarts the native
     * ad requests for ad rows.
     */
    public void changeText(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Holder for text rows: the styled string and its copy button.
     */
    static class RecyclerHolderSimple extends RecyclerView.ViewHolder {
        TextView textView;
        Button button_copy;

        RecyclerHolderSimple(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view_nick_name);
            button_copy = itemView.findViewById(R.id.button_copy_text);
        }
    }

    /**
     * Holder for ad rows; the template view receives the loaded native ad.
     */
    static class RecyclerHolderNative extends RecyclerView.ViewHolder {
        TemplateView template;

        RecyclerHolderNative(View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
        }
    }

    /**
     * Creates and loads the Facebook interstitial with a listener that reloads it after dismissal.
     * It is called from the AdMob failure callback, and each call replaces the previous instance.
     */
    private void setUpInterFacebook() {
        interstitialFB = new com.facebook.ads.InterstitialAd(context, Utils.FACEBOOK_INTERSTITIAL);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads so another ad can be ready for the next copy tap.
                loadInterFacebook();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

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
        interstitialFB.loadAd(interstitialFB.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void loadInterFacebook() {
        // Reuses the instance created in setUpInterFacebook.
        interstitialFB.loadAd();
    }

    /**
     * Creates the AdMob interstitial and requests the first ad. Its listener reloads after each
     * close and switches to Facebook setup on a load failure.
     */
    private void setUpInterAdmob() {
        mInterstitialAdmob = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAdmob.setAdUnitId(Utils.GOOGLE_INTERSTITIAL);
        loadInterAdmob();
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads after close so isLoaded can become true again before the next copy tap.
                loadInterAdmob();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // AdMob failed, fall back to Facebook
                setUpInterFacebook();
            }
        });
    }

    private void loadInterAdmob() {
        mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the rating dialog, which has three exits. "Later" only dismisses, so the dialog
     * returns on the next copy. The store link and any rating change both open this package's
     * store page and call setSave, which ends further prompts from the copy handler.
     */
    private void showRating() {
        final Dialog dialog_rate = new Dialog(context);
        dialog_rate.setContentView(R.layout.rate_app_dialog);
        // Clears the default window background so only the inflated layout is drawn.
        if (dialog_rate.getWindow() != null)
            dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_rate.setCancelable(true);
        dialog_rate.show();


        TextView text_view_later = dialog_rate.findViewById(R.id.text_view_later);
        text_view_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_rate.isShowing()) {
                    dialog_rate.dismiss();
                }
            }
        });

        dialog_rate.findViewById(R.id.text_view_go_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_rate.isShowing()) {
                    dialog_rate.dismiss();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                // Sets the flag that the copy handler reads through isSaveExists.
                sharedPref.setSave();
            }
        });

        RatingBar rating_bar_simple = dialog_rate.findViewById(R.id.rating_bar_simple);
        rating_bar_simple.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Any rating value is treated the same as tapping the store link.
                if (dialog_rate.isShowing()) {
                    dialog_rate.dismiss();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                sharedPref.setSave();
            }
        });
    }
}
