/*
 * Lists the user's favorite resources in tabs, fetched page by page through requestPage, and lets
 * the user remove one favorite or clear them all. bindItem wires each row: a tap on the row goes
 * to FavoriteItemClickListener, and the delete button goes to FavoriteDeleteClickListener.
 * unfavorite sends a single removal with a FavoriteDeleteListener. The header's right button opens
 * a yes/no dialog about clearing everything. clearFavorites sends the full clear with a
 * ClearFavoriteListener, which hides the progress view and empties the list on success.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

public class MyFavoriteFragment extends TabListFragment<ResourceInfo> {

    void unfavorite(ResourceInfo info) {
        showProgressView();
        // The progress view goes up before the call, and the returned request is handed to
        // setRequest together with 1.
        setRequest(1, ResourceManager.doUnfavorite(new FavoriteDeleteListener(this, info), info.getId()));
    }

    private void bindIcon(KwaiImageView icon, ResourceInfo info) {

        icon.setPlaceholderImage(R.drawable.ic_placeholder_loading_square);
        icon.loadImage(info.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Integer division groups types by hundreds: 305 gives 3 and a circle, 210 gives 2 and
        // corners of 10, and 105 or 5 give square corners. Every branch sets both the circle flag
        // and the radius because row views are reused, so a value left over from an earlier item
        // must be overwritten.
        if (info.getType() / 100 == 3) {
            icon.setRoundAsCircle(true);
        } else if (info.getType() / 100 == 2) {
            icon.setRoundAsCircle(false);
            icon.setCornersRadius(10);
        } else {
            icon.setRoundAsCircle(false);
            icon.setCornersRadius(0);
        }
    }

    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("您是否要清空您所有的收藏?");
        builder.setNegativeButton("否", new FavoriteCancelListener(this));
        builder.setPositiveButton("是", new FavoriteDeleteListener2(this));
        builder.show();
    }

    final void clearFavorites() {
        showProgressView();
        ResourceManager.cleanFavorite(new ClearFavoriteListener(this));
    }

    @Override
    protected void requestPage(int offset, int limit, ResponseListener<ArrayContent<ResourceInfo>> responseListener) {
        // The fetch takes limit before offset, the reverse of this method's parameter order.
        ResourceManager.fetchFavoriteList(responseListener, limit, offset);
    }

    @Override
    public void bindItem(RecyclerFragment.ItemViewHolder holder, ResourceInfo item, int position) {
        // A null item leaves the row's views and listeners as they were.
        if (null != item) {
            MyFavoriteFragment$FavoriteViewHolder favoriteViewHolder = (MyFavoriteFragment$FavoriteViewHolder) holder;
            bindIcon(favoriteViewHolder.icon, item);
            // Listeners are rebuilt on every bind, so a reused row acts on its current item and
            // not on the one it showed earlier.
            favoriteViewHolder.itemView.setOnClickListener(new FavoriteItemClickListener(this, item));
            favoriteViewHolder.name.setText(item.getName());
            favoriteViewHolder.age.setText(item.getAges());
            favoriteViewHolder.delete.setOnClickListener(new FavoriteDeleteClickListener(this, item));
        }
    }

    @Override
    public void doHeaderRight(View view) {
        super.doHeaderRight(view);
        // With an empty list the dialog is skipped, and a tip says nothing has been favorited yet.
        if (!isEmpty()) {
            showClearDialog();
        } else {
            showTip("您还未收藏任何资源");
        }
    }

    @Override
    public int[] getHiddenTabIds() {
        return new int[]{4};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_favorite_item, parent, false);
        return new MyFavoriteFragment$FavoriteViewHolder(view);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Puts the clear label on the header's right button, which doHeaderRight answers; no icon
        // is passed.
        setHeaderRight(null, "清空");
    }

}
