// Replacement for CarouselView, which is not served here: a pager of image pages (filled by the
// ImageListener, one call per page) with a row of page dots, moving on to the next page every
// slide interval while it is attached, and reporting a tapped page to the ImageClickListener.
package com.synnapps.carouselview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout {
    private static final int SLIDE_INTERVAL = 3500;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
            }
            scheduleSlide();
        }
    };
    private int pageCount;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(6);
        addView(indicator, indicatorParams);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /** The number of pages; each new count asks the ImageListener for the pages again. */
    public void setPageCount(int pageCount) {
        this.pageCount = Math.max(0, pageCount);
        pager.getAdapter().notifyDataSetChanged();
        if (pager.getCurrentItem() >= this.pageCount) {
            pager.setCurrentItem(0, false);
        }
        updateIndicator();
        scheduleSlide();
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    private void scheduleSlide() {
        handler.removeCallbacks(slide);
        if (pageCount > 1 && isAttachedToWindow()) {
            handler.postDelayed(slide, SLIDE_INTERVAL);
        }
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, params);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageListener != null) {
                imageListener.setImageForPosition(position, imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imageClickListener != null) {
                        imageClickListener.onClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt whenever the count changes
            return POSITION_NONE;
        }
    }
}
