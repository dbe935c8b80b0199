// Working replacement of ConvenientBanner: a support ViewPager with one page per item, a row
// of dots under it, and a timer that turns to the next page (wrapping).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private int[] dotIds;
    private List<T> data = new ArrayList<T>();
    private long turningTime;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 0) {
                // After the last page this stub jumps back to page 0, while the library's looping
                // pager scrolls on to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    public void setPages(final CBViewHolderCreator<? extends Holder<T>> creator, final List<T> data) {
        this.data = data;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDots();
    }

    /** ids: {unselected dot, selected dot}. */
    public void setPageIndicator(int[] ids) {
        dotIds = ids;
        showDots();
    }

    /**
     * The align argument is ignored in this stub, which always centres the dots at the bottom,
     * unlike the library, whose align also offers left and right.
     */
    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        dots.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void startTurning(long time) {
        turningTime = time;
        removeCallbacks(turn);
        postDelayed(turn, time);
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    private void showDots() {
        dots.removeAllViews();
        for (int i = 0; dotIds != null && i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 12);
            dot.setImageResource(i == viewPager.getCurrentItem() ? dotIds[1] : dotIds[0]);
            dots.addView(dot);
        }
    }
}
