/*
 * Paged list of resources in one classify category, where position 0 is a hidden placeholder row
 * and every other row shows a resource with brand, rating, comment count and suitable ages. The
 * category code comes from the fragment arguments, with 112 as the default. Each load asks
 * ResourceManager.fetchResourceList for 10 items using the classify URL template, with arguments
 * that line up with its code, from, max, fromAge, toAge and sortType placeholders, and responses
 * go to a ReadShopListener built around this fragment.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.Collections;
import java.util.List;

public class ReadShopFragment extends RecyclerFragment {
    /**
     * Default used only when no arguments bundle is set.
     */
    private int categoryCode = 112;
    /**
     * Package-visible and initially empty; getCount still allows for null.
     */
    List<ResourceInfo> resources = Collections.emptyList();

    private void loadResources(int offset) {
        ReadShopListener l = new ReadShopListener(this);
        ResourceManager.fetchResourceList(l, getUrlTemplate(), categoryCode, offset, 10, 0, 99, 1);
    }

    /**
     * Placeholders sit in double braces; being protected, subclasses may return another template.
     */
    protected String getUrlTemplate() {
        return "api/resource/classify?code={{code}}&from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}";
    }

    @Override
    public int getCount() {
        // One extra row for the placeholder at position 0, which setViewHolder hides.
        return (resources != null ? resources.size() : 0) + 1;
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ItemNormalViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_read_shop, parent, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without this key yields 0 from getInt, which replaces the 112 default.
            categoryCode = bundle.getInt("resource_classify_category_code");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoadData(int offset) {
        super.onLoadData(offset);
        loadResources(offset);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh starts again at offset 0. onLoadData passes its offset through unshifted.
        loadResources(0);
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        ItemNormalViewHolder h = (ItemNormalViewHolder) holder;
        // Position 0 holds no resource, so its row is hidden; rows reused for other positions are
        // made visible again below.
        if (position == 0) {
            h.layout.setVisibility(View.GONE);
            return;
        }
        h.layout.setVisibility(View.VISIBLE);
        // Position n shows resources entry n - 1.
        ResourceInfo resource = resources.get(position - 1);
        if (resource != null) {
            h.name.setText(resource.getName());
            h.thumb.loadImage(resource.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            h.brand.setText(resource.getBrand());
            long comments = resource.getCommentCount();
            // E.g. 95 as the percent and 20 comments give 好评率 95% and 20人, where %% prints a
            // literal percent sign; with no comments the support text is cleared so a reused row
            // keeps no old count.
            if (comments != 0) {
                h.comment.setText(String.format("好评率 %s%%", resource.getGoodCommentPercent()));
                h.support.setText(String.format("%s人", comments));
            } else {
                h.comment.setText("暂无评论");
                h.support.setText("");
            }
            String age = resource.getAges();
            // Null and empty ages both hide the age view.
            if (!TextUtils.isEmpty(age)) {
                h.age.setVisibility(View.VISIBLE);
                h.age.setText("适合:" + age);
            } else {
                h.age.setVisibility(View.GONE);
            }
            // A new listener on each bind ties the click to the resource the row currently shows.
            h.itemView.setOnClickListener(new ReadShopItemClickListener(this, resource));
        }
    }

    static class ItemNormalViewHolder extends ItemViewHolder {
        @Bind(R.id.layout)
        LinearLayout layout;
        @Bind(R.id.thumb)
        KwaiImageView thumb;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.brand)
        TextView brand;
        @Bind(R.id.support)
        TextView support;
        @Bind(R.id.comment)
        TextView comment;
        @Bind(R.id.age)
        TextView age;

        public ItemNormalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
