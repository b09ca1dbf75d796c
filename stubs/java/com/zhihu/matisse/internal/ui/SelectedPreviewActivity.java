// Stand-in for Matisse's preview of the picked items (not served): pages through them one screen
// each; a video opens in the device's player when tapped.
package com.zhihu.matisse.internal.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;

/**
 * Unlike Matisse's preview, it has no check mark or apply button and sets no result, so nothing
 * can be unpicked or applied from here.
 */
public class SelectedPreviewActivity extends Activity {
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
    public static final String STATE_SELECTION = "state_selection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE);
        ArrayList<Item> items = bundle == null ? null : bundle.getParcelableArrayList(STATE_SELECTION);
        ArrayList<Item> pages = items == null ? new ArrayList<>() : items;

        RecyclerView pager = new RecyclerView(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Item item = pages.get(position);
                ImageView image = (ImageView) holder.itemView;
                int w = getResources().getDisplayMetrics().widthPixels;
                int h = getResources().getDisplayMetrics().heightPixels;
                SelectionSpec.getInstance().imageEngine.loadImage(SelectedPreviewActivity.this, w, h, image, item.getContentUri());
                image.setOnClickListener(item.isVideo() ? v -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(item.getContentUri(), "video/*"));
                    } catch (ActivityNotFoundException ignored) {
                    }
                } : null);
            }
        });
        setContentView(pager);
    }
}
