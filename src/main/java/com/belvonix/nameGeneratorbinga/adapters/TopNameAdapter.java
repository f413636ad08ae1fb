/*
 * Displays a list that mixes name rows with native ad rows. Tapping a name copies it to the
 * clipboard, shows it in a toast and highlights that row. Until the user reaches the store through
 * the rating dialog, each tap also opens that dialog. After that, the tap shows an interstitial ad
 * if one has loaded. A Google interstitial starts loading when the adapter is built. If it fails
 * to load, a Facebook interstitial is created instead, and each one reloads after it is dismissed.
 */
package com.belvonix.nameGeneratorbinga.adapters;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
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

public class TopNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the last tapped name row, or -1 before any tap. Bind compares rows against it to
     * choose the card colour, and the click handler updates it.
     */
    private int mPosition;
    private Context context;
    private ArrayList<Native> names;
    /**
     * Stays null until the Google interstitial reports a load failure and setUpInterFacebook
     * creates it.
     */
    private InterstitialAd interstitialFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;
    private SharedPref sharedPref;
    /**
     * Starts the Google interstitial loading right away, so an ad may be ready by the first tap.
     */
    public TopNameAdapter(Context context, ArrayList<Native> names){
        this.mPosition = -1;
        this.context = context;
        this.names = names;
        sharedPref = new SharedPref(context);
        setUpInterAdmob();
    }
    @Override
    public int getItemViewType(int position) {
        // Type 1 marks native ad entries and type 0 marks names. onCreateViewHolder and
        // onBindViewHolder both branch on these same two values.
        if (names.get(position).isNative()){
            return 1;
        }
        return 0;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native, parent, false);
            return new RecyclerHolderNative(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_top_name_list, parent, false);
            return new RecyclerHolderSimple(view);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1){
            RecyclerHolderNative holderNative = (RecyclerHolderNative) holder;
            // Each time an ad row is bound, a new native ad is requested with the Google native
            // unit id from Utils.
            AdLoader.Builder builder = new AdLoader.Builder(context,Utils.GOOGLE_NATIVE);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(new
                            ColorDrawable(Color.WHITE)).build();
                    // The template is revealed only inside the load callback, so if no ad arrives
                    // the row keeps the visibility its layout gives it.
                    holderNative.template.setVisibility(View.VISIBLE);
                    holderNative.template.setStyles(styles);
                    holderNative.template.setNativeAd(unifiedNativeAd);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            RecyclerHolderSimple holderSimple = (RecyclerHolderSimple) holder;
            // Example: after row 3 is tapped, mPosition is 3. Row 3 gets itemSelected and every
            // other name row gets halfTransparent. While mPosition is -1, neither colour is set
            // and cards keep their layout colour.
            if(mPosition == position) {
                holderSimple.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.itemSelected));
            }else if(mPosition != -1){
                holderSimple.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.halfTransparent));
            }
            holderSimple.textView.setText(names.get(position).getName());
            holderSimple.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating dialog shows on every tap until setSave has been called, which
                    // happens only from the store button or the rating bar.
                    if(!sharedPref.isSaveExists()){
                        showRating();
                    }
                    // Reads the name from the position captured at bind time. The same text goes
                    // to the clipboard and to the toast.
                    String text = names.get(position).getName();
                    copyText(context,text);
                    Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
                    // Storing the new selection and then rebinding every row recolours both the
                    // newly selected card and the previously selected one.
                    mPosition = position;
                    notifyDataSetChanged();
                    // The two checks are independent, so whichever interstitial has finished
                    // loading is the one shown.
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
    @Override
    public int getItemCount() {
        return names.size();
    }
    static class RecyclerHolderSimple extends RecyclerView.ViewHolder {
        TextView textView;
        CardView cardView;
        RecyclerHolderSimple(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view_top_name);
            cardView = itemView.findViewById(R.id.card_view_top_name);
        }
    }
    static class RecyclerHolderNative extends RecyclerView.ViewHolder{
        TemplateView template ;
        RecyclerHolderNative(@NonNull View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
        }
    }
    /**
     * Copies the text as a plain-text clip. If the clipboard service is unavailable, the copy is
     * silently skipped.
     */
    static void copyText(Context context,String text){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label",text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
    }
    /**
     * Called from the Google listener on each load failure. It builds a new Facebook interstitial
     * and loads it with a listener that reloads after dismissal.
     */
    private void setUpInterFacebook(){
        interstitialFB = new InterstitialAd(context, Utils.FACEBOOK_INTERSTITIAL);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading once the ad is dismissed prepares the next ad for a later tap.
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
    /**
     * Reloads the existing Facebook interstitial with no new config. It is used only after a
     * dismissal.
     */
    private void loadInterFacebook(){
        interstitialFB.loadAd();
    }
    /**
     * Creates the Google interstitial with the unit id from Utils, starts the first load, and
     * attaches the listener that handles reload and fallback.
     */
    private void setUpInterAdmob(){
        mInterstitialAdmob = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAdmob.setAdUnitId(Utils.GOOGLE_INTERSTITIAL);
        loadInterAdmob();
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as the current one is closed.
                loadInterAdmob();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A load failure switches to the Facebook interstitial, which the tap handler also
                // checks.
                setUpInterFacebook();
            }
        });
    }
    private void loadInterAdmob(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdmob.loadAd(adRequest);
    }
    /**
     * Builds and shows the rating dialog. The window background is made transparent so only the
     * layout's own background is visible.
     */
    private void showRating(){
        final Dialog dialog_rate = new Dialog(context);
        dialog_rate.setContentView(R.layout.rate_app_dialog);
        if (dialog_rate.getWindow() != null) {
            dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog_rate.setCancelable(true);
        dialog_rate.show();
        TextView textViewLater = dialog_rate.findViewById(R.id.text_view_later);
        // Dismisses the dialog, opens the store page for this app's package, and records the save
        // flag so the dialog stops appearing on taps.
        dialog_rate.findViewById(R.id.text_view_go_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_rate.isShowing()) {
                    dialog_rate.dismiss();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + context.getPackageName())));
                sharedPref.setSave();
            }
        });
        RatingBar mRatingBar = dialog_rate.findViewById(R.id.rating_bar_simple);
        // Any rating change, whatever its value, does the same as the store button: dismiss, open
        // the store page, and set the save flag.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (dialog_rate.isShowing()) {
                    dialog_rate.dismiss();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + context.getPackageName())));
                sharedPref.setSave();
            }
        });
        // "Later" only dismisses the dialog without setting the flag, so the dialog returns on the
        // next tap.
        textViewLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog_rate.isShowing()){
                    dialog_rate.dismiss();
                }
            }
        });
    }
}
