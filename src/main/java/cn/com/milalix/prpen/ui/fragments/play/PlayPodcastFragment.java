/*
 * Shows either podcasters or podcast albums in a paged recycler list, chosen by the pageType
 * argument: 0 gives podcasters in three columns, 1 gives albums in one column. The list can be
 * limited to the signed-in user's albums or driven by a search keyword. Refresh, load-more and
 * onSearch all go through fetchPage, which records whether the next response replaces or extends
 * the list and requests up to 200 items through one PodcastListListener. That listener fills
 * podcasts, which every adapter callback reads, then calls showEmptyState to pick a login or
 * no-results footer. Rows get click listeners that open the podcaster's or album's resource list.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchListener;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions") public class PlayPodcastFragment extends RecyclerFragment implements SearchListener {

    /**
     * Backing list for getCount and setViewHolder. PodcastListListener appends to it and clears it
     * first when refresh is set.
     */
    List<PodcastInfo> podcasts = new ArrayList<>();
    private int pageType = 0;
    private String keyword;
    private boolean showMine;
    private boolean isSearch;//是否是搜索界面
    /**
     * One listener instance serves every request of this fragment, so all responses land in the
     * same podcasts list.
     */
    private ResponseListener<ArrayContent<PodcastInfo>> listener = new PodcastListListener(this);
    /**
     * Set by fetchPage before each request and read by PodcastListListener to decide whether to
     * clear podcasts first.
     */
    boolean refresh;

    /**
     * 是否应该显示keyword对应的内容为空状态.
     * 通常会在数据加载完成后调用本方法来决定是否显示空状态
     */
    final boolean showEmptyState(boolean fromDownload) {
        // Only the mine and search variants show footers. The plain lists return false without
        // touching the empty view.
        if (showMine || isSearch) {
            removeEmptyView();
            UserInfo user = AccountManager.getInstance().getUser();
            // A missing user or a user id of 0 counts as signed out. The login prompt then wins
            // over any no-results message, even before a download finishes.
            if (user == null || user.getId() == 0) {
                View emptyView = AppUtil.createFooterView(getActivity(), getActivity().getString(R.string.need_login));
                addEmptyView(emptyView);
                return true;
            }
            // fromDownload is false when fetchPage checks before a request, so the no-results hint
            // appears only after a response leaves the list empty. The mine text takes priority
            // over the search texts.
            if (fromDownload && podcasts.isEmpty()) {
                String hintMsg = "";
                if (showMine) {
                    hintMsg = "您还没有创建专辑哦！请登录\nstudio.example创建属于您自己的专辑吧";
                } else if (isSearch && pageType == 0) {
                    hintMsg = "没有找到相应的主播";
                } else if (isSearch && pageType == 1) {
                    hintMsg = "没有找到相应的专辑";
                }
                View emptyView = AppUtil.createFooterView(getActivity(), hintMsg);
                addEmptyView(emptyView);
                return true;
            }
        }
        return false;
    }

    /**
     * from is the server offset. refresh tells the response handler whether to replace or append.
     * Any existing empty footer is removed first.
     */
    private void fetchPage(int from, boolean refresh) {
        removeEmptyView();
        this.refresh = refresh;
        // A search screen without a keyword sends no request and only calls setComplete.
        if (isSearch && TextUtils.isEmpty(keyword)) {
            setComplete();
            return;
        }
        // Any other pageType value sends no request.
        switch (pageType) {
            case 0:
                ResourceManager.fetchPodcasters(listener, keyword, from, 200);
                break;
            case 1:
                // For albums the login check runs before the request, so a signed-out user on the
                // mine or search screens gets the login footer instead of a fetch.
                if (showEmptyState(false)) {
                    setComplete();
                    return;
                }
                // The user id, narrowed from long to int, is sent only for the mine screen with a
                // signed-in user; otherwise 0 is sent.
                int userId = showMine && AccountManager.getInstance().getUser() != null ? (int) AccountManager.getInstance().getUser().getId() : 0;
                ResourceManager.fetchPodcastAlbumCategoryList(listener, userId, keyword, from, 200);
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle. A missing pageType reads as 0, and show_mine and is_search
        // default to false.
        pageType = getArguments().getInt("pageType");
        showMine = getArguments().getBoolean("show_mine", false);
        isSearch = getArguments().getBoolean("is_search", false);
    }

    @Override public int getCount() {
        return podcasts.size();
    }

    /**
     * A new keyword restarts from offset 0 and replaces the list. Before the fragment is added,
     * only the keyword is stored for the next fetch.
     */
    @Override public void onSearch(String kw) {
        this.keyword = kw;
        if (isAdded()) fetchPage(0, true);
    }

    @Override public ItemViewHolder getViewHolder(ViewGroup parent, int type) {
        ItemViewHolder holder;
        // The holder type follows pageType rather than the view type argument, so setViewHolder
        // dispatches on the holder class.
        if (1 == pageType) {
            holder = new PodcastAlbumViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_podcast_album, parent, false));
        } else {
            holder = new PodcastViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_podcast, parent, false));
        }
        return holder;
    }

    @Override public void setViewHolder(ItemViewHolder vh, int position) {
        if (vh instanceof PodcastViewHolder) {
            PodcastViewHolder podcastHolder = (PodcastViewHolder) vh;
            PodcastInfo podcast = podcasts.get(position);
            if (podcast != null) {
                // Uses the avatar first, falls back to the thumbnail, and loads nothing when both
                // are empty.
                if (!TextUtils.isEmpty(podcast.getAvatar())) {
                    podcastHolder.avatar.loadImage(podcast.getAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
                } else if (!TextUtils.isEmpty(podcast.getThumbnail())) {
                    podcastHolder.avatar.loadImage(podcast.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
                }
                podcastHolder.name.setText(podcast.getName());
                podcastHolder.itemView.setOnClickListener(new PodcastClickListener(this, podcast));
            }
        } else if (vh instanceof PodcastAlbumViewHolder) {
            PodcastInfo podcast = podcasts.get(position);
            PodcastAlbumViewHolder playCategoryViewHolder = (PodcastAlbumViewHolder) vh;
            playCategoryViewHolder.name.setText(podcast.getName());
            playCategoryViewHolder.thumb.loadImage(podcast.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            // The publisher line falls back to the album name when no publisher is set.
            playCategoryViewHolder.brand.setText(TextUtils.isEmpty(podcast.getPublisher()) ? podcast.getName() : podcast.getPublisher());
            long resourceNum = podcast.getResourceCount();
            playCategoryViewHolder.support.setVisibility(View.GONE);
            // For example, a count of 12 shows (12个), and a count of 0 shows the no-resources text
            // instead.
            if (resourceNum != 0) {
                playCategoryViewHolder.comment.setText("(" + resourceNum + "个)");
            } else {
                playCategoryViewHolder.comment.setText("暂无资源");
            }
            playCategoryViewHolder.age.setVisibility(View.GONE);
            playCategoryViewHolder.itemView.setOnClickListener(new PodcastAlbumClickListener(this, podcast));
            playCategoryViewHolder.check.setVisibility(View.GONE);
        }
    }

    @Override public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.resource_background);
    }

    @Override protected int getGridCount() {
        // Podcasters are laid out three per row, albums one per row.
        return pageType == 0 ? 3 : 1;
    }

    /**
     * Pull-to-refresh reloads from offset 0 and replaces the list.
     */
    @Override public void onRefresh() {
        super.onRefresh();
        fetchPage(0, true);
    }

    @Override protected void onLoadData(int offset) {
        super.onLoadData(offset);
        // Load-more passes false so the response appends to podcasts instead of replacing it.
        fetchPage(offset, false);
        refresh = false;
    }


    static class PodcastAlbumViewHolder extends ItemViewHolder {
        @Bind(R.id.image_thumb) KwaiImageView thumb;
        @Bind(R.id.text_summary) TextView name;
        @Bind(R.id.text_brand) TextView brand;
        @Bind(R.id.text_support) TextView support;
        @Bind(R.id.text_comment) TextView comment;
        @Bind(R.id.text_age) TextView age;
        @Bind(R.id.image_check) ImageView check;

        public PodcastAlbumViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class PodcastViewHolder extends ItemViewHolder {
        @Bind(R.id.image_avatar) KwaiImageView avatar;
        @Bind(R.id.text_name) TextView name;

        public PodcastViewHolder(View itemView) {
            super(itemView);
        }
    }
}
