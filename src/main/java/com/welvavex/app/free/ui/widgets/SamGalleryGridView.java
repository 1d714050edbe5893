/*
 * Shows a list of image ids as a two-column grid of thumbnails and opens a full-screen viewer when
 * one is tapped. setImages wraps each id in a GalleryItem, hands them to a fresh GalleryAdapter
 * and registers the grid itself as click listener. The adapter's getView loads each id through
 * Glide with ContextImageLoader, and onItemClick sends the tapped item's id to FullScreenImage.
 * With the expanded flag set, onMeasure lets the grid take the height of all its rows.
 */
package com.welvavex.app.free.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvavex.app.free.FullScreenImage;
import com.welvavex.app.free.R;
import com.welvavex.app.free.images.ContextImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SamGalleryGridView extends GridView implements AdapterView.OnItemClickListener {

    private static final String TAG = SamGalleryGridView.class.getName();
    private boolean expanded;


    public SamGalleryGridView(Context context) {
        super(context);
        init(context, null);
    }

    public SamGalleryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SamGalleryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setNumColumns(2);
        // Stretch mode widens the columns to share the full width, so each of the two cells gets
        // about half the grid.
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    }

    /**
     * Each call builds a new adapter, so images from an earlier call are replaced, not appended;
     * an empty list gives an empty grid. Every item gets the same title, and only the id is used
     * for loading and clicks.
     */
    public void setImages(ArrayList<String> images) {
        GalleryAdapter galleryAdapter = new GalleryAdapter(getContext());
        for (String image : images) {
            galleryAdapter.addItem(new GalleryItem("Test", image));
        }
        this.setAdapter(galleryAdapter);
        this.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final GalleryItem galleryItem = ((GalleryItem) parent.getAdapter().getItem(position));
        Intent intent = new Intent(getContext(), FullScreenImage.class);
        intent.putExtra("com.welvavex.app.IMAGE.id", galleryItem.id);
        getContext().startActivity(intent);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Measuring against a large AT_MOST height instead of the parent's spec makes GridView
            // report the full height of every row, so the grid can sit inside a scrolling parent
            // without scrolling itself.
            int expandSpec = MeasureSpec.makeMeasureSpec(16777215, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Writing the measured height back into the layout params requires params to be set,
            // which holds once the view has been added to a parent.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        // Only stored; it takes effect the next time the view is measured.
        this.expanded = expanded;
    }

    private class GalleryItem {

        final String title;
        final String id;

        GalleryItem(String title, String id) {
            this.title = title;
            this.id = id;
        }
    }

    private class GalleryAdapter extends BaseAdapter {

        private List<GalleryItem> items = new ArrayList<>();

        private LayoutInflater inflater;

        public GalleryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void addItem(GalleryItem item) {
            items.add(item);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids must be decimal numbers within long range, or Long.parseLong throws
            // NumberFormatException.
            return Long.parseLong(items.get(i).id);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.gridview_item, viewGroup, false);
                // The ImageView is cached on the row view under the R.id.picture key, so recycled
                // views skip findViewById.
                view.setTag(R.id.picture, view.findViewById(R.id.picture));
            }

            ImageView picture = (ImageView) view.getTag(R.id.picture);

            GalleryItem item = (GalleryItem) getItem(i);

            Glide
                    .with(getContext())
                    .using(new ContextImageLoader(getContext()))
                    .load(item.id)
                    .placeholder(R.drawable.placeholder)
                    .crossFade()
                    .into(picture);

            return view;
        }


    }
}
