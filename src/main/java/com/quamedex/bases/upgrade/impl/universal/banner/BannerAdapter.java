/*
 * Supplies one ImageView page per URL to a ViewPager. Each page is inflated from
 * upgrade_item_image, filled by the image loader, tagged with its index and given the shared click
 * listener. The page view itself is the key object the pager tracks.
 */
package com.quamedex.bases.upgrade.impl.universal.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quamedex.bases.upgrade.impl.universal.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * 横幅的图片页，图片由 {@link ImageLoader} 加载
 */
public class BannerAdapter extends PagerAdapter {

    public final RollPagerView rollPagerView;
    public final List<String> imageUrls;
    public final ImageLoader imageLoader;
    public RollPagerView.ItemClickListener itemClickListener;

    public BannerAdapter(RollPagerView rollPagerView, List<String> imageUrls, ImageLoader imageLoader) {
        this.rollPagerView = rollPagerView;
        // A null list becomes an empty one, so getCount and get never meet null. A non-null list
        // is kept as passed.
        this.imageUrls = imageUrls != null ? imageUrls : new ArrayList<String>();
        this.imageLoader = imageLoader;
    }

    public void setItemClickListener(RollPagerView.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int getRealCount() {
        return imageUrls.size();
    }

    @Override
    public int getCount() {
        // The page count equals the URL count, with no extra wrapping pages: three URLs give pages
        // 0 to 2.
        return getRealCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.upgrade_item_image, container, false);
        if (imageLoader != null) {
            // With no loader the page stays an empty image view.
            imageLoader.loadImage(imageView, imageUrls.get(position));
        }
        // The index in the tag lets a click handler tell which image was hit.
        imageView.setTag(position);
        imageView.setOnClickListener(itemClickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the very view it added to the container.
        return view == object;
    }
}
