/*
 * Shows RSS items as rows of a title and an image read from local storage, arranged by a template
 * id and animated by an effect name, both taken from ConfigRssAdapter. The constructor copies the
 * entity's items once, and getItemCount and onBindViewHolder read that copy. onCreateViewHolder
 * builds the FunctionLibrary that binding uses to resolve image paths. Half a second after
 * attachment, the recycler, config and item count go to ConfigRssAdapter.countDown.
 */
package com.tornerex.player.player.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tornerex.player.R;
import com.tornerex.player.online.utils.LogUtils;
import com.tornerex.player.player.helper.ConfigRssAdapter;
import com.tornerex.player.player.helper.FunctionLibrary;
import com.tornerex.player.player.model.RssEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RssAdapter extends RecyclerView.Adapter<RssAdapter.Holder> {
    /**
     * Own copy of the entity's items, filled only in the constructor; it stays empty when the
     * entity or its list is null or empty, so the adapter then reports zero rows.
     */
    public final List<RssEntity.Items> itemsList = new ArrayList<>();
    public final Context context;
    public final RssEntity rssEntity;
    public final ConfigRssAdapter configRssAdapter;
    /**
     * Replaced on every onCreateViewHolder call; onBindViewHolder dereferences it, so binding
     * depends on a holder having been created first.
     */
    public FunctionLibrary functionLibrary;

    public RssAdapter(final Context context, final RssEntity rrsEntity, ConfigRssAdapter configRssAdapter) {
        this.context = context;
        this.rssEntity = rrsEntity;
        this.configRssAdapter = configRssAdapter;

        if (rrsEntity != null && rrsEntity.getItemsList() != null && !rrsEntity.getItemsList().isEmpty()) {
            LogUtils.d("rrsEntity = " + new Gson().toJson(rrsEntity));
            itemsList.addAll(rrsEntity.getItemsList());
        } else {
            LogUtils.d("rrsEntity = null");
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rss, parent, false);
        functionLibrary = new FunctionLibrary(context);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A non-recyclable holder is not returned to the pool, so the template layout changes and
        // animation state applied here stay with this row instead of reaching another position.
        holder.setIsRecyclable(false);
        setAnimation(holder.itemView);

        if (rssEntity != null && rssEntity.getItemsList() != null && !rssEntity.getItemsList().isEmpty()) {
            // The cast truncates: a region 1000 px wide and 201 px high gives widthText 250 and
            // heightText 50 (50.25 cut down).
            int widthText = (int) (configRssAdapter.getWidthRegion() * 0.25); // 25% Width
            int heightText = (int) (configRssAdapter.getHeightRegion() * 0.25); // 25% Height

            // A Java string switch throws NullPointerException on a null template id; any
            // unrecognised id falls to the default case, which matches media-rss-with-title.
            switch (configRssAdapter.getTemplateIdRss()) {
                // Title strip spans the full width at the bottom of the row, wraps its content
                // height and is capped at a quarter of the region height.
                case "media-rss-with-title": {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    holder.lyt_title.setLayoutParams(layoutParams);
                    holder.lyt_title.setGravity(Gravity.CENTER_VERTICAL);
                    holder.img_rss.setVisibility(View.VISIBLE);
                    holder.txt_title.setVisibility(View.VISIBLE);
                    holder.txt_title.setMaxHeight(heightText);
                }
                break;
                case "prominent-title-with-desc-and-name-separator": {

                }
                break;
                // Title strip fills the whole row and the image is GONE, so it takes no space.
                case "title-only": {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    holder.lyt_title.setLayoutParams(layoutParams);
                    holder.img_rss.setVisibility(View.GONE);
                    holder.txt_title.setVisibility(View.VISIBLE);
                }
                break;
                case "media-rss-image-only": {
                    holder.img_rss.setVisibility(View.VISIBLE);
                    holder.txt_title.setVisibility(View.GONE);
                }
                break;
                // Title column sits at the start edge at full height, wrapping its width but
                // capped at a quarter of the region width.
                case "media-rss-with-left-hand-text": {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    holder.lyt_title.setLayoutParams(layoutParams);
                    holder.lyt_title.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.img_rss.setVisibility(View.VISIBLE);
                    holder.txt_title.setVisibility(View.VISIBLE);
                    holder.txt_title.setMaxWidth(widthText);
                }
                break;
                default: {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    holder.lyt_title.setLayoutParams(layoutParams);
                    holder.lyt_title.setGravity(Gravity.CENTER_VERTICAL);
                    holder.img_rss.setVisibility(View.VISIBLE);
                    holder.txt_title.setVisibility(View.VISIBLE);
                    holder.txt_title.setMaxHeight(heightText);
                }
                break;
            }

            RssEntity.Items item = itemsList.get(position);

            String title = item.getTitle();
            holder.txt_title.setText(title);

            // Every item needs an enclosure here; its media file name picks the local image.
            String mediaFileName = item.getEnclosure().getMediaFileName();
            LogUtils.d("rrsEntity pathImage = " + mediaFileName);
            String pathImage;
            // Campaign images come from a fixed library folder; otherwise
            // the configured folder is used, e.g. folder Media and name a.jpg give
            // Media/library/a.jpg, passed to realPath as /Media/library/a.jpg.
            if (configRssAdapter.isCampaign())
                pathImage = "/Tornerex/Campaign/library/" + mediaFileName;
            else
                pathImage = configRssAdapter.getDefaultFolderName() + "/library/" + mediaFileName;

            File path = functionLibrary.realPath("/" + pathImage);
            LogUtils.d("rrsEntity pathImage pathImage = " + pathImage);
            LogUtils.d("rrsEntity pathImage path = " + path);
            // Glide loads the file off the main thread and sets it on img_rss when ready.
            Glide.with(context)
                    .load(path.getPath())
                    .into(holder.img_rss);
        }
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            // The count is read when the delayed task runs, 500 ms after attachment, not when it
            // was posted.
            int countDown = this.getItemCount();
            ConfigRssAdapter.countDown(recyclerView, configRssAdapter, countDown);
        }, 500);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Applies the entrance effect named by the config to a row, each effect running 500 ms from a
     * preset start value to its rest value.
     */
    public final void setAnimation(View viewToAnimate) {
        String effect = configRssAdapter.getEffectRss();

        // Stops any animation still running on the view so it cannot overwrite the start value set
        // next.
        viewToAnimate.animate().cancel();
        // A null effect name throws NullPointerException in this switch; unknown names get the
        // default fade-in.
        switch (effect) {
            case "fade_in":
                viewToAnimate.setAlpha(0f); // Start fully transparent
                viewToAnimate.animate().alpha(1f).setDuration(500).start(); // Animate to fully visible
                break;
            // The row fades to transparent and is then set back to fully visible, its rest state.
            case "fade_out":
                viewToAnimate.setAlpha(1f); // Start fully visible
                viewToAnimate.animate().alpha(0f).setDuration(500).withEndAction(() -> viewToAnimate.setAlpha(1f)).start(); // Animate to fully transparent
                break;
            case "scrollHorz":
                // Starts one region width to the right, e.g. 1920 px for a 1920 px region, and
                // slides back to its place.
                viewToAnimate.setTranslationX(configRssAdapter.getWidthRegion());
                viewToAnimate.animate().translationX(0).setDuration(500).start();
                break;
            case "scrollVert":
                // Start one region height below the view's position
                viewToAnimate.setTranslationY(configRssAdapter.getHeightRegion());
                // Animate to the view's original position (0 translationY)
                viewToAnimate.animate().translationY(0).setDuration(500).start();
                break;
            case "flipHorz":
                // At 90 degrees about the Y axis the row is edge-on and invisible, then turns to
                // face the viewer.
                viewToAnimate.setRotationY(90f);
                viewToAnimate.animate().rotationY(0f).setDuration(500).start();
                break;
            default:
                viewToAnimate.setAlpha(0f); // Default behavior is fade in
                viewToAnimate.animate().alpha(1f).setDuration(500).start(); // Animate to fully visible
                break;
        }
    }

    /**
     * Looks up the row's views once per inflated layout; findViewById returns null for any id
     * absent from adapter_rss.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView img_rss, img_rss_sub;
        public LinearLayout lyt_title;
        public TextView txt_title;

        public Holder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.rrs_adapter);
            img_rss = itemView.findViewById(R.id.img_rss);
            lyt_title = itemView.findViewById(R.id.lyt_title);
            txt_title = itemView.findViewById(R.id.txt_title);
            img_rss_sub = itemView.findViewById(R.id.img_rss_sub);
        }
    }
}
