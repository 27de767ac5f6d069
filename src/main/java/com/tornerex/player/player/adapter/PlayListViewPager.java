/*
 * Supplies ViewPager pages for a playlist region: the constructor stores a list of DOM playlist
 * nodes, the region's width, height, left and top as strings, and a JSON string. instantiateItem
 * inflates viewpager_play_list, stretches its lyt_view_pager layout to fill the container, paints
 * it with the tornerex_red_danger color and adds it to the container. destroyItem removes the object
 * it is handed from the container.
 */
package com.tornerex.player.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.tornerex.player.R;
import com.tornerex.player.player.helper.FunctionLibrary;

import java.util.List;

import org.w3c.dom.Node;

public class PlayListViewPager extends PagerAdapter {
    /**
     * Playlist nodes and region values are stored as given; the shown methods build every page the
     * same way whatever its position.
     */
    public final List<Node> nodePlayLists;
    public final Context context;
    public final String valueWidthRegion;
    public final String valueHeightRegion;
    public final String valueLeftRegion;
    public final String valueTopRegion;
    public final String jsonString;

    public PlayListViewPager(Context context, List<Node> nodePlayLists, String valueWidthRegion,
                             String valueHeightRegion, String valueLeftRegion, String valueTopRegion, String jsonString) {
        this.context = context;
        this.nodePlayLists = nodePlayLists;
        this.valueWidthRegion = valueWidthRegion;
        this.valueHeightRegion = valueHeightRegion;
        this.valueLeftRegion = valueLeftRegion;
        this.valueTopRegion = valueTopRegion;
        this.jsonString = jsonString;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so the layout params come from the container but
        // nothing is added yet; the explicit addView below does that.
        View view = inflater.inflate(R.layout.viewpager_play_list, container, false);

        LinearLayout lyt_view_pager = view.findViewById(R.id.lyt_view_pager);
        // Replaces whatever params the layout file declared, so the page fills the pager in both
        // directions.
        lyt_view_pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        lyt_view_pager.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_red_danger));
        new FunctionLibrary(context);

        container.addView(lyt_view_pager);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }
}
