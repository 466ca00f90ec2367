package app.promo.ads;

import androidx.viewpager.widget.ViewPager;

/**
 * The detail pager's first listener; the title is kept by a second one, so this one ignores paging.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Page changes are answered by the pager's other listener, so nothing happens here.
     */
    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
