/*
 * Feeds a RecyclerView on the detail screen with a fixed row layout. Position 0 is a content
 * header chosen by the constructor's resource type, position 1 holds the actions and description,
 * then comes one row per loaded comment and a final footer. Each bind method reads the activity's
 * detail object and comment list at bind time, and most return early while detail is null, so rows
 * fill in only when they are bound again after loading. Clicks are handled by small listener
 * classes that keep this adapter and reach the activity through it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.play.PodcastAlbum;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.util.DurationFormatter;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.List;

class DetailAdapter extends RecyclerView.Adapter{
    final DetailActivity activity;
    /**
     * Selects the position-0 header: 1 uses the resource layout and 2 uses the record layout. Any
     * other value makes onCreateViewHolder return null for that row.
     */
    private int contentType = 0;
    public DetailAdapter(DetailActivity context, int resourceType){
        super();
        this.activity = context;
        this.contentType = resourceType;
    }

    /**
     * Formats the title, two tab characters and the category wrapped in a colored font tag as
     * HTML, then parses the result with Html.fromHtml into styled text.
     */
    private Spanned buildStyledLabel(String title, String category){
        return Html.fromHtml(String.format("%s\t\t<font color='#896828' size='small'>%s</font>", title, category));
    }

    /**
     * The viewType argument is a layout resource id. Inflating with attachToRoot false leaves
     * attaching the row to RecyclerView.
     */
    private View inflateItemView(int viewType, ViewGroup parent){
        return activity.getLayoutInflater().inflate(viewType, parent, false);
    }

    /**
     * Any type code other than the three listed gives an empty label, so the styled name then ends
     * with an empty font element.
     */
    private String getCategoryName(int contentType){
        String category = "";
        switch (contentType) {
            case 301:
                category = "故事";
                break;
            case 302:
                category = "儿歌";
                break;
            case 303:
                category = "开机音";
                break;
            default:
                break;
        }
        return category;
    }
    /**
     * Toggles favorite or praise optimistically on the clicked view. The view id picks the
     * endpoint, the counter and the action name. The view's selection flips at once and the
     * request goes out with a FavoritePraiseResponseListener, which applies the precomputed label
     * and count on success or flips the selection back on failure.
     */
    void toggleFavoriteOrPraise(final TextView TextView){
        String method = "";
        String actionName = "";
        long counter = 0;
        // The selected state is read before it is flipped, and it decides both the endpoint and
        // the direction of the count.
        boolean unfavorite = TextView.isSelected();
        if (TextView.getId() == R.id.favorite){
            method = unfavorite ? "api/resource/{{id}}/unfavorite" : "api/resource/{{id}}/favorite";
            counter = activity.detail.getFavoriteCount();
            actionName = "收藏";
        } else if (TextView.getId() == R.id.support){
            // A praise cannot be undone: a selected support view only shows a tip and sends no
            // request.
            if (unfavorite){
                activity.showTip("您已经点过赞啦~");
                return;
            }
            counter = activity.detail.getPraiseCount();
            method = "api/resource/{{id}}/praise";
            actionName = "赞";
        }
        // The count comes from detail, not from the label. Example: a favorite count of 5 on an
        // unselected view gives 6 and the label "action(6)"; on a selected view it gives 4.
        long targetCount = unfavorite ? --counter : ++counter;
        final String text = String.format("%s(%s)", actionName, targetCount);
        // The name gains a prefix only when undoing, and it is used in the success or failure tip.
        actionName = (unfavorite ? "取消" : "") + actionName;
        TextView.setSelected(!unfavorite);
        ResourceManager.doHandlerResource(new FavoritePraiseResponseListener(this, TextView, text, targetCount, actionName),
                method, activity.detail.getId());
    }

    /**
     * Comment rows start at position 2, so position p reads commentList index p - 2. With 3
     * comments, positions 2 to 4 map to indices 0 to 2.
     */
    private void bindCommentItem(DetailActivity$CommentViewHolder holder, int position) {
        final CommentInfo commentInfo = activity.commentList.get(position - 4 + 2);
        // A null entry returns before any view is set, so the recycled row keeps its previous
        // content.
        if (commentInfo == null){
            return;
        }
        holder.avatar.loadImage(commentInfo.getUserAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        holder.dateTime.setText(commentInfo.getCreateTime());
        holder.nickname.setText(commentInfo.getUserName());
        holder.comment.setText(commentInfo.getContent());
        holder.rating.setProgress(commentInfo.getScore());
    }

    private void bindFooter(DetailActivity$FooterViewHolder holder) {
        if (activity.detail == null) return;
        long commentCount = activity.detail.getCommentCount();
        // The item count is the loaded comments plus 3, so this tests whether fewer comments are
        // loaded than detail reports. Example: 3 of 10 loaded gives 6 < 13, so the row links to
        // the full list using commentTotal.
        if (getItemCount() < 4 + commentCount - 1) {
            holder.more.setText(String.format("查看全部%s条评论", activity.commentTotal));
            holder.itemView.setOnClickListener(new MoreCommentsClickListener(this));
        } else {
            if (getItemCount() == 3) {/*没有评论*/
            } else {
                // When every comment is loaded, the footer is disabled so it stops reacting to
                // taps.
                holder.itemView.setEnabled(false);
                holder.more.setText("已显示全部评论");
            }
        }
    }

    private void bindDetailHeader(DetailActivity$HeaderViewHolder2 holder, int position) {
        if (activity.detail == null) return;
        String contnetId = null;
        String contentName = null;
        if (!TextUtils.isEmpty(activity.detail.getBrief())){
            holder.introduce.setText(activity.detail.getBrief());
            // The listener toggles the expand control's visibility as the description's line state
            // changes.
            holder.introduce.setOnTextLineChangeListener(new TextLineChangeListener(this, holder));
        }
        List<String> picURLs = activity.detail.getPictures();
        if (picURLs != null) {
            // Holders are recycled and this runs on every bind, so old image views are removed
            // first. Each picture URL gets a new image view loaded with size 0, 0.
            holder.pictures.removeAllViews();
            for (String photo: picURLs){
                KwaiImageView photoView = new KwaiImageView(activity.getApplicationContext());
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.loadImage(photo, 0, 0);
                holder.pictures.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        }
        holder.favorite.setVisibility(View.VISIBLE);
        // Selection mirrors the server flag, where 1 means set. toggleFavoriteOrPraise later reads
        // it to choose the request.
        holder.favorite.setSelected(activity.detail.getHasFavorite() == 1);
        holder.favorite.setText("收藏"+"("+ activity.detail.getFavoriteCount()+")");
        holder.favorite.setOnClickListener(new SupportClickListener(this));

        holder.support.setVisibility(View.VISIBLE);
        holder.support.setSelected(activity.detail.getHasPraise() == 1);
        holder.support.setText("赞"+"("+ activity.detail.getPraiseCount()+")");
        holder.support.setOnClickListener(new DetailSupportClickListener(this));

        // The download button is shown only for types that isDownloadable accepts.
        if (isDownloadable()) {
            holder.download.setVisibility(View.VISIBLE);
            holder.download.setText("下载到笔");
            holder.download.setOnClickListener(new DetailDownloadClickListener(this, holder));
        }

        // Both branches set visibility and listener, so a recycled holder drops the previous
        // state.
        if (isBuyable()){
            holder.buy.setVisibility(View.VISIBLE);
            holder.buy.setOnClickListener(new BuyClickListener(this));
        } else{
            holder.buy.setVisibility(View.GONE);
            holder.buy.setOnClickListener(null);
        }

        // The distribute target comes from resource info. Record info fills it only when the
        // resource id or name is empty, and the button shows only if both end up non-empty.
        if(activity.detail.getResourceInfo() != null){
            contnetId = "" + activity.detail.getResourceInfo().getId();
            contentName = activity.detail.getResourceInfo().getName();
        }
        if(activity.detail.getRecordInfo() != null){
            if (TextUtils.isEmpty(contnetId) || TextUtils.isEmpty(contentName)){
                contnetId = "" + activity.detail.getRecordInfo().getId();
                contentName = activity.detail.getRecordInfo().getName();
            }
        }
        if (!TextUtils.isEmpty(contnetId) && !TextUtils.isEmpty(contentName)) {
            holder.mDistributeRecord.setVisibility(View.VISIBLE);
            holder.mDistributeRecord.setOnClickListener(new DistributeClickListener(this, contnetId, contentName));
        } else {
            holder.mDistributeRecord.setVisibility(View.GONE);
        }

        int commentRatio = activity.detail.getGoodCommentPercent();
        // With zero comments, the ratio shows 100 whatever the server sent. The %% in the format
        // prints a literal percent sign.
        commentRatio = activity.detail.getCommentCount() == 0 ? 100 : commentRatio;
        holder.comment.setText(String.format("好评率%s%%", commentRatio));
        holder.addComment.setOnClickListener(new CommentClickListener(this));
    }

    private void bindRecordHeader(DetailActivity$HeaderViewHolderRecord holder) {
        if (activity.detail == null) return;
        if (!activity.showThumbnail) {}
        holder.thumb.setVisibility(View.VISIBLE);
        holder.thumb.loadImage(activity.detail.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        // The name line joins the title and the category label for the detail type through
        // buildStyledLabel.
        holder.name.setText(buildStyledLabel(activity.detail.getName(), getCategoryName(activity.detail.getType())));
        // The extra line is the formatted duration and the publish time, separated by " | ".
        holder.extra.setText(String.format("%s | %s", DurationFormatter.format(activity.detail.getDuration()), activity.detail.getPublishTime()));
        if (!TextUtils.isEmpty(activity.detail.getAuthor())){
            holder.author.setVisibility(View.VISIBLE);
            holder.author.setText(activity.detail.getAuthor());
        }
        // The edit button appears only when the logged-in user's name equals the detail's author
        // string.
        if (isCurrentUserAuthor()){
            holder.modify.setVisibility(View.VISIBLE);
            holder.modify.setOnClickListener(new EditRecordClickListener(this));
        }
        // formatShortFileSize turns the byte count into a short size string for the current
        // locale.
        holder.recordSizeView.setText(Formatter.formatShortFileSize(activity, activity.detail.getSize()));
    }

    private void bindResourceHeader(DetailActivity$HeaderViewHolderResource holder) {
        if (activity.detail == null) return;
        holder.thumbnail.loadImage(activity.detail.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        holder.bookName.setText(activity.detail.getName());
        if(activity.detail.getResourceInfo() != null
                && !TextUtils.isEmpty(activity.detail.getResourceInfo().getPublisher())){
            String key = "发布人：";
            String value = activity.detail.getResourceInfo().getPublisher();
            // One specific publisher value is replaced before display. The replacement is also
            // used as the list title when the publisher is tapped.
            if ("临时管理员".equals(value)) {
                value = "匿名";
            }
            SpannableString authKey = new SpannableString(key + value);
            UnderlineSpan keyUnderlineSpan = new UnderlineSpan();
            // The underline covers only the value, from the end of the key to the end of the text.
            // With a 4-character key and a 3-character value, it spans 4 to 7.
            authKey.setSpan(keyUnderlineSpan, key.length(), authKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.bookPress.setText(authKey);
            holder.bookPress.setVisibility(View.VISIBLE);
            final int publisherId = activity.detail.getResourceInfo().getPublisherId();
            holder.bookPress.setOnClickListener(new PublisherClickListener(this, publisherId, value));
        } else {
            holder.bookPress.setText("");
            holder.bookPress.setOnClickListener(null);
            holder.bookPress.setVisibility(View.GONE);
        }
        // This layout may lack the album view, so both branches check it for null.
        if (holder.publisher != null
                && activity.detail.getResourceInfo() != null
                && activity.detail.getResourceInfo().getAlbumInfo() != null){
            String key = "专辑：";
            final PodcastAlbum albumInfo = activity.detail.getResourceInfo().getAlbumInfo();
            SpannableString authKey = new SpannableString(key + albumInfo.getName());
            UnderlineSpan keyUnderlineSpan = new UnderlineSpan();
            authKey.setSpan(keyUnderlineSpan, key.length(), authKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.publisher.setText(authKey);
            holder.publisher.setOnClickListener(new AlbumClickListener(this, albumInfo));
            holder.publisher.setVisibility(View.VISIBLE);
        } else if (holder.publisher != null) {
            holder.publisher.setVisibility(View.GONE);
            holder.publisher.setText("");
            holder.publisher.setOnClickListener(null);
        }
        holder.author.setVisibility(View.GONE);
        holder.suitAge.setText(activity.detail.getAges());
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this));

        // The size is shown only when it is 0 or more, though its text is set in every case.
        holder.bookSize.setVisibility(activity.detail.getSize() >= 0 ? View.VISIBLE : View.GONE);
        holder.bookSize.setText(Formatter.formatShortFileSize(activity, activity.detail.getSize()));
    }

    /**
     * Returns false when no user is logged in, detail is missing or the user name is empty.
     * Otherwise it is an exact string match against the author.
     */
    private boolean isCurrentUserAuthor(){
        boolean authorized = false;
        UserInfo user = AccountManager.getInstance().getUser();
        if (user != null && activity.detail != null
                && !TextUtils.isEmpty(user.getName())
                && user.getName().equals(activity.detail.getAuthor())) {
            authorized = true;
        }
        return  authorized;
    }

    /**
     * Three type codes rule out downloading. A null detail counts as downloadable, though the bind
     * methods have already returned in that case.
     */
    private boolean isDownloadable(){
        if(activity.detail == null){
            return true;
        }
        int type = activity.detail.getType();
        return !(112 == type
                || 114 == type
                || 119 == type);
    }

    /**
     * Requires an activity category other than 2 or 3, a loaded detail, and a buy link that
     * URLUtil accepts as a URL.
     */
    private boolean isBuyable(){
        return 2 != activity.getCategory() && 3 != activity.getCategory()
                && activity.detail != null
                && URLUtil.isValidUrl(activity.detail.getBuyLink());
    }

    // two header rows, the comments and one footer row
    @Override
    public int getItemCount() {
        // Example: 3 loaded comments give 6 rows, and an empty list gives 3.
        return 4 + activity.commentList.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        int TYPE_HEAD_1 = 0;
        int TYPE_HEAD_2 = 1;
        int TYPE_COMMENT = 2;
        int TYPE_FOOT_MORE = 3;
        // The footer test comes after the two header tests, so with no comments position 2 is the
        // footer rather than a comment.
        return position == 0 ? TYPE_HEAD_1 : position == 1 ? TYPE_HEAD_2 :
                position == getItemCount() - 1 ? TYPE_FOOT_MORE : TYPE_COMMENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // contentType must match the one onCreateViewHolder used for type 0, or the cast
                // fails.
                if (contentType == 1) {
                    bindResourceHeader((DetailActivity$HeaderViewHolderResource)holder);
                } else if(contentType == 2) {
                    bindRecordHeader((DetailActivity$HeaderViewHolderRecord)holder);
                }
                break;
            case 1:
                bindDetailHeader((DetailActivity$HeaderViewHolder2)holder, position);
                break;
            case 2:
                bindCommentItem((DetailActivity$CommentViewHolder)holder, position);
                break;
            case 3:
                bindFooter((DetailActivity$FooterViewHolder)holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type1) {
        RecyclerView.ViewHolder holder = null;
        // type1 is the value from getItemViewType, and each value maps to a layout and its holder
        // class.
        switch (type1){
            case 0:
                // A contentType other than 1 or 2 leaves the holder null for row 0.
                if (contentType == 1) {
                    holder =  new DetailActivity$HeaderViewHolderResource(inflateItemView( R.layout.detail_header_resource, parent));
                }else if(contentType == 2){
                    holder =  new DetailActivity$HeaderViewHolderRecord(inflateItemView( R.layout.detail_header_record, parent));
                }
                break;
            case 1:
                holder = new DetailActivity$HeaderViewHolder2(inflateItemView( R.layout.detail_header_1, parent));
                break;
            case 2:
                holder = new DetailActivity$CommentViewHolder(inflateItemView( R.layout.detail_item_comment, parent));
                break;
            case 3:
                holder = new DetailActivity$FooterViewHolder(inflateItemView( R.layout.detail_item_footer_play_count, parent));
                break;
        }
        return holder;
    }
}
