/*
 * Turns the read fragment's banner list into view-pager pages, one image view per page stretched
 * to fill its bounds, and routes taps on them. Pages are built on demand from
 * readFragment.banners, so the count and contents come straight from that shared list. Each page
 * gets a BannerClickListener that calls back into openBanner, which picks the destination by the
 * banner's open type alone.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.base.WebViewActivity;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.ui.activitys.ReadBannerDetailActivity;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

/**
 * Banner pager adapter
 */
class BannerPagerAdapter extends PagerAdapter {

    final ReadRecommendFragment readFragment;

    BannerPagerAdapter(ReadRecommendFragment readFragment) {
        this.readFragment = readFragment;
    }

    @Override
    public int getCount() {
        // Reads the fragment's list directly, so the fragment must notify the adapter after it
        // replaces or resizes that list.
        return readFragment.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the page object, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        KwaiImageView kwaiImageView = new KwaiImageView(readFragment.getActivity());
        RecommendInfo recommendInfo = readFragment.banners.get(position);
        // A null entry still gets a page, loaded with an empty URL; its click listener then does
        // nothing.
        kwaiImageView.loadImage(recommendInfo != null ? recommendInfo.getBanner() : "",
                ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        kwaiImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        kwaiImageView.setOnClickListener(new BannerClickListener(this, recommendInfo));
        container.addView(kwaiImageView);
        return kwaiImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Mirrors instantiateItem, which added this view to the container and returned it as the
        // page object.
        container.removeView((View) object);
    }

    final void openBanner(View v, RecommendInfo recommendInfo) {
        // Type 2 goes to AppUtil.openWithFallback, types 1 and 3 take the link path below, type 4
        // opens the banner detail screen by id, and any other type is ignored.
        switch (recommendInfo.getOpenType()) {
            case 2:
                AppUtil.openWithFallback(recommendInfo.getUrl());
                break;
            case 1:
            case 3:
                // AppUtil's link-opening call runs first; a result of 0 ends here, and any other
                // result falls back to showing the URL in WebViewActivity.
                int type = AppUtil.openTaobaoLink(readFragment.getContext(), recommendInfo.getUrl(), new OpenUrlCallback(this));
                if (type != 0) {
                    String realUrl = recommendInfo.getUrl();
                    // Only a result of 2 converts the URL to an http form before it is shown.
                    if (type == 2) {
                        realUrl = AppUtil.toHttpUrl(realUrl);
                    }
                    // URLs that AppUtil's login-URL check accepts are rebuilt by its login-URL
                    // builder and opened with the title 社区 and an extra true flag; all others open
                    // with an empty title.
                    if (AppUtil.isDiscuzLoginUrl(realUrl)) {
                        String discuzLoginUrl = AppUtil.buildDiscuzLoginUrl(realUrl);
                        WebViewActivity.startActivity(readFragment.getContext(), "社区", true, discuzLoginUrl, true);
                    } else {
                        WebViewActivity.startActivity(readFragment.getContext(), "", realUrl, true);
                    }
                }
                break;
            case 4:
                ReadBannerDetailActivity.start(readFragment.getActivity(), recommendInfo.getId());
                break;
            default:
                break;
        }
    }
}
