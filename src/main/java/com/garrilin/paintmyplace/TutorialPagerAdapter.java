/*
 * Builds one ViewPager page per image on demand. instantiateItem inflates tutorial_page, sets the
 * image and the caption at the same position, adds the page to the container and returns the view
 * as its key; destroyItem removes it again. getCount follows the image array alone, so captions
 * must hold at least as many entries, or a later page throws.
 */
package com.garrilin.paintmyplace;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tutorial page per image, captioned with the text at the same index.
 */
public class TutorialPagerAdapter extends PagerAdapter {
    private Context mContext;
    private int[] mImages;
    private String[] mCaptions;

    public TutorialPagerAdapter(Context context, int[] images, String[] captions) {
        mContext = context;
        mImages = images;
        mCaptions = captions;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, since instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.tutorial_page, container, false);
        ((ImageView) page.findViewById(R.id.ivTutorial)).setImageResource(mImages[position]);
        ((TextView) page.findViewById(R.id.tvCaption)).setText(mCaptions[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
