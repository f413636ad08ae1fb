/*
 * Lists the entries of the shared Utils.moreAppsModels list; each row shows an image loaded by
 * Glide and a name, and a tap opens the entry's link. Both AdMob and Facebook interstitials are
 * requested once in the constructor. After the link intent starts, a tap shows whichever
 * interstitial has finished loading.
 */
package com.belvonix.nameGeneratorbinga.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.belvonix.nameGeneratorbinga.R;
import com.belvonix.nameGeneratorbinga.utils.MoreAppsModel;
import com.belvonix.nameGeneratorbinga.utils.Utils;

public class RecyclerAdapterMoreAppsVertical extends RecyclerView.Adapter<RecyclerAdapterMoreAppsVertical.RecyclerHolder> {
    private Context context;
    private com.facebook.ads.InterstitialAd interstitialFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;

    public RecyclerAdapterMoreAppsVertical(Context context) {
        this.context = context;

        setUpInterAdmob();
        setUpInterFacebook();
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_more_apps_vertical, parent, false);
        return new RecyclerHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Reads the shared static list directly, so that list must not shrink between getItemCount
        // and binding without a notify call.
        final MoreAppsModel model = Utils.moreAppsModels.get(position);
        Glide.with(context).load(model.getPicture()).into(holder.imageView);
        holder.textView.setText(model.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink())));
                // Each ad is checked separately, so one tap can show both if both have loaded.
                if (interstitialFB != null && interstitialFB.isAdLoaded()) {
                    interstitialFB.show();
                }
                if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
                    mInterstitialAdmob.show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the same static list that binding indexes by position.
        return Utils.moreAppsModels.size();
    }


    static class RecyclerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view_more_apps);
            textView = itemView.findViewById(R.id.text_view_more_apps_name);
        }
    }

    /**
     * Requested once per adapter instance; no listener is attached here.
     */
    private void setUpInterFacebook() {
        interstitialFB = new com.facebook.ads.InterstitialAd(context, Utils.FACEBOOK_INTERSTITIAL);
        interstitialFB.loadAd();
    }

    /**
     * Like the Facebook setup, this makes a single request per adapter instance, with no reload
     * after the ad is shown.
     */
    private void setUpInterAdmob() {
        mInterstitialAdmob = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAdmob.setAdUnitId(Utils.GOOGLE_INTERSTITIAL);
        mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
    }
}
