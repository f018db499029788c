/*
 * Shows one resource's detail as a tabbed list under a header with cover, name, ages, favorite,
 * praise and buy controls. initData reads the arguments and requests the resource and terminal
 * info. initView builds the header and selects the first tab. requestPage fills each tab either
 * from resourceInfo or from the server, and handleContent stores the results. getCount,
 * getItemViewType, getViewHolder and bindItem agree on leading rows: two on the comment tab and
 * one on the download and related tabs. Download actions change an item's status locally and set
 * downloading, so handleContent skips download-tab results while downloading is set.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 资源详情页, TabFragment
 */
public class ResourceDetailFragment extends TabListFragment<Object> {
    // 详情ID
    long detailId;
    // 详情类型
    int detailType;

    private boolean noThumbnail;
    /**
     * These header views are found in initView. fillHeader and updateBuyButton write to them, so
     * both may only run after initView.
     */
    private KwaiImageView thumbImage;
    private TextView nameText;
    private TextView agesText;
    private TextView favoriteButton;
    private TextView praiseButton;
    /**
     * Set to true by cancelTerminalDownload and downloadToTerminal. While it is true,
     * handleContent ignores download-tab results, so a server answer cannot overwrite a status
     * that was just set locally.
     */
    boolean downloading = false;
    /**
     * Read from the application's terminal manager in initData and passed to every resource,
     * terminal and download request made here.
     */
    long terminalId;
    TerminalInfo terminalInfo;
    /**
     * Most methods here skip their work while this is null.
     */
    ResourceInfo resourceInfo;
    private TextView buyButton;

    /**
     * Comes from the from_where argument and defaults to 1; a value of 0 makes initView open the
     * download tab.
     */
    private int fromWhere;
    ResponseListener<TerminalInfo> terminalInfoListener = new TerminalInfoListener(this);
    ResponseListener<ResourceInfo> reloadListener = new ResourceInfoListener(this);
    /**
     * Passed to fetchResourceInfo both in initData and in onActivityResult.
     */
    ResponseListener<ResourceInfo> resourceInfoListener = new ResourceInfoRefreshListener(this);
    /**
     * Replaced in onStart and cancelled in onStop, so at most one refresh timer runs while the
     * fragment is started.
     */
    private Timer refreshTimer = null;
    Handler handler = new DownloadProgressHandler(this);

    /**
     * 笔端删除下载的文件
     * @param resourceId
     * @param terminalId
     * @param catcategoryId
     * @param fileType
     */
    final void cancelTerminalDownload(long terminalId, long resourceId, long catcategoryId, int fileType, ResourceDetailFragment$DownloadViewHolder holder, CloudReadInfo cloudReadInfo) {
        // The TerminalResourceInfo constructor takes resourceId first, while this method's
        // parameters start with terminalId; keep the order when editing. The row is updated before
        // the request is sent, so the new state shows at once.
        TerminalResourceInfo terminalResourceInfo = new TerminalResourceInfo(resourceId, terminalId, fileType, catcategoryId);
        showProgressView();
        downloading = true;             // 设置为正在笔端删除订阅,避免被刷新
        // Status 7 is the case in bindDownloadItem that enables the action button and gives it a
        // click listener.
        cloudReadInfo.setStatus(7);
        notifyDataSetChanged();         // refresh & highlight status
        // The request is stored under the same REQUEST_ID_TERMINAL_DOWNLOAD used by the other two
        // download methods.
        setRequest(REQUEST_ID_TERMINAL_DOWNLOAD, DownloadManager.cancelDownloadToTerminal(new CancelDownloadListener(this,cloudReadInfo), terminalResourceInfo));
    }

    /**
     * Flips the favorite or praise state of the tapped header button and sends the matching
     * request. The button's selected state counts as the current state. Example: a favorite count
     * of 10 on an unselected button gives the favorite API, n 11, label 收藏(11) and event action
     * 收藏, and the button turns selected before the request goes out. Praise can only be added,
     * never removed.
     */
    private void toggleFavoriteOrPraise(TextView button) {

        String API = "";
        String type = "";
        long n = 0;
        // 获取当前值
        boolean dontAction = button.isSelected();
        if (button.getId() == R.id.viewFavorite) {
            API = dontAction ? "api/resource/{{id}}/unfavorite" : "api/resource/{{id}}/favorite";
            n = resourceInfo.getFavoriteCount();
            type = "收藏";
        } else if (button.getId() == R.id.viewPraise) {
            if (dontAction) {
                showTip("您已经点过赞啦~");
                return;
            }
            API = "api/resource/{{id}}/praise";
            n = resourceInfo.getPraiseCount();
            type = "赞";
        }
        // The base count comes from resourceInfo, not from the label, so repeated taps before
        // resourceInfo is updated all start from the same number.
        n += dontAction ? -1 : 1;
        String text1 = String.format("%s(%s)", type, n);
        String eventAction = (dontAction ? "取消" : "") + type;
        // The button changes before the server answers. The listener receives the button, the new
        // label, the count and the event action.
        button.setSelected(dontAction ? false : true);
        ResponseListener listener = new FavoriteToggleListener(this,button, text1, n, eventAction);
        ResourceManager.doHandlerResource(listener, API, resourceInfo.getId());
    }

    private void bindCommentHeader(RecyclerFragment.ItemViewHolder holder) {
        ResourceDetailFragment$CommentHeaderViewHolder viewHolder = (ResourceDetailFragment$CommentHeaderViewHolder) holder;
        if (resourceInfo != null) {
            // 设置好评率
            int n = resourceInfo.getGoodCommentPercent();
            // With zero comments the rate reads 100 whatever the server sent, for example 好评率100%.
            // The %% in the format prints a literal percent sign.
            n = resourceInfo.getCommentCount() == 0 ? 100 : n;
            viewHolder.comment.setText(String.format("好评率%s%%", n));
            // 评论点击
            viewHolder.addComment.setOnClickListener(new CommentClickListener(this));
        }
    }

    /**
     * 提醒笔优先下载
     * @param resourceId
     * @param terminalId
     * @param catcategoryId
     * @param fileType
     */
    final void downloadFirstToTerminal(long terminalId, long resourceId, long catcategoryId, int fileType, ResourceDetailFragment$DownloadViewHolder holder, CloudReadInfo cloudReadInfo) {
        // Unlike the other two download methods, this leaves the row's status and the downloading
        // flag as they are and only sends the request.
        TerminalResourceInfo terminalResourceInfo = new TerminalResourceInfo(resourceId, terminalId, fileType, catcategoryId);
        showProgressView();
        setRequest(REQUEST_ID_TERMINAL_DOWNLOAD, DownloadManager.firstDownloadToTerminal(new PriorityDownloadListener(this), terminalResourceInfo));
    }

    /**
     * Sizes the leading row of the download and related tabs. That row is the empty-hint view, so
     * it wraps its content when the tab has no items and is set to zero height otherwise. As a
     * result the hint shows only for an empty list.
     */
    private void bindSpacer(RecyclerFragment.ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // A view that is not yet attached may have no layout params, so defaults are created
        // before the height is set.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = currentItems.isEmpty() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.requestLayout();
    }

    private void bindBriefItem(RecyclerFragment.ItemViewHolder holder, Object item, int index) {
        ResourceDetailFragment$BriefViewHolder viewHolder = (ResourceDetailFragment$BriefViewHolder) holder;
        ResourceInfo resourceInfo = (ResourceInfo) item;
        if (resourceInfo != null) {
            // TextUtils.isEmpty also treats null as empty. Either way only the no-introduction
            // label stays visible.
            if (TextUtils.isEmpty(resourceInfo.getBrief())) {
                viewHolder.noIntroduce.setText("暂无简介");
                viewHolder.introduce.setVisibility(View.GONE);
                viewHolder.expand.setVisibility(View.GONE);
                viewHolder.pictures.setVisibility(View.GONE);
            } else {
                viewHolder.noIntroduce.setText("简介");
                viewHolder.introduce.setVisibility(View.VISIBLE);
                viewHolder.expand.setVisibility(View.GONE);     // 默认状态,不显示展开按钮
                viewHolder.introduce.setText(resourceInfo.getBrief());
                viewHolder.introduce.setOnTextLineChangeListener(new ExpandStateListener(this,viewHolder));

                // 读取简介图片
                List<String> pictures = resourceInfo.getPictures();
                if (pictures != null) {
                    viewHolder.pictures.setVisibility(View.VISIBLE);
                    // Holders are reused, so images from an earlier bind are removed first;
                    // otherwise pictures would stack up.
                    viewHolder.pictures.removeAllViews();
                    for (String picture : pictures) {
                        KwaiImageView imageView = new KwaiImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.loadImage(picture, 0, 0);
                        viewHolder.pictures.addView(imageView);
                    }
                } else {
                    // INVISIBLE keeps the picture area's space, unlike the GONE used for an empty
                    // brief.
                    viewHolder.pictures.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 下载到笔
     * @param resourceId
     * @param terminalId
     * @param catcategoryId
     * @param fileType
     */
    final void downloadToTerminal(long terminalId, long resourceId, long catcategoryId, int fileType, ResourceDetailFragment$DownloadViewHolder holder, CloudReadInfo cloudReadInfo) {
        // Sends a one-item batch. Before the request, downloading is raised and the row is set to
        // status 0, which bindDownloadItem draws with the 待下载 label, both text controls visible
        // and the action image disabled.
        List<TerminalResourceInfo> terminalResourceInfos = new ArrayList<>();
        terminalResourceInfos.add(new TerminalResourceInfo(resourceId, terminalId, fileType, catcategoryId));
        if (terminalResourceInfos.size() > 0) {
            showProgressView();
            downloading = true;             // 设置为正在下载,避免被刷新
            cloudReadInfo.setStatus(0);
            notifyDataSetChanged();         // refresh & highlight status
            setRequest(REQUEST_ID_TERMINAL_DOWNLOAD, DownloadManager.downloadResourceToTerminal(new SubmitDownloadListener(this,cloudReadInfo), terminalResourceInfos));
        }
    }

    /**
     * Maps list positions on the comment tab. Position 0 is the brief built from this fragment's
     * resourceInfo rather than the item passed in, and position 1 is the comment header. Position
     * p shows comment p-2 of currentItems. Example: with three comments, positions 2 to 4 show
     * comments 0 to 2, which matches getCount's base count plus two.
     */
    private void bindCommentItem(RecyclerFragment.ItemViewHolder holder, Object item, int index) {
        if (index == 0) {
            bindBriefItem(holder, resourceInfo, index);
        } else if (index == 1) {
            bindCommentHeader(holder);
        } else {
            CommentInfo commentInfo = (CommentInfo) currentItems.get(index - 2);
            ResourceDetailFragment$CommentViewHolder viewHolder = (ResourceDetailFragment$CommentViewHolder) holder;
            if (commentInfo != null) {
                viewHolder.avatar.loadImage(commentInfo.getUserAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
                viewHolder.dateTime.setText(commentInfo.getCreateTime());
                viewHolder.nickname.setText(commentInfo.getUserName());
                viewHolder.comment.setText(commentInfo.getContent());
                // 设置评分
                viewHolder.rating.setProgress(commentInfo.getScore());
            }
        }
    }

    /**
     * Position 0 is the spacer; position p shows item p-1 of currentItems.
     */
    private void bindDownloadItem(RecyclerFragment.ItemViewHolder holder, Object item, int index) {
        if (index == 0) {
            bindSpacer(holder);
        } else {
            CloudReadInfo cloudReadInfo = (CloudReadInfo) currentItems.get(index - 1);
            ResourceDetailFragment$DownloadViewHolder viewHolder = (ResourceDetailFragment$DownloadViewHolder) holder;
            if (cloudReadInfo != null) {
                viewHolder.subName.setText(cloudReadInfo.getAliasname());
                viewHolder.downloadCount.setText(Formatter.formatShortFileSize(PrpenApplication.getAppContext(), cloudReadInfo.getSize()));
                // Every control is reset before the switch because a recycled holder keeps
                // whatever the previous row set.
                viewHolder.downloadCancel.setVisibility(View.GONE);
                viewHolder.downloadFirst.setVisibility(View.GONE);
                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.downloadStatus.setTextColor(getResources().getColor(R.color.terminal_blue));
                int n;
                switch (cloudReadInfo.getStatus()) {
                    // The percentage is floored and capped at 100. Example: 512 of 2048 bytes
                    // gives 25%, and a downloaded size above the total still reads 100%.
                    case 6:
                        n = (int) (cloudReadInfo.getDownloadedSize() * 100 / cloudReadInfo.getSize());
                        n = n > 100 ? 100 : n;
                        viewHolder.downloadCancel.setVisibility(View.VISIBLE);
                        viewHolder.downloadCancel.setOnClickListener(new DownloadCheckClickListener(this,cloudReadInfo,viewHolder));
                        viewHolder.downloadFirst.setVisibility(View.INVISIBLE);
                        viewHolder.downloadButton.setVisibility(View.GONE);
                        viewHolder.downloadStatus.setTextColor(getResources().getColor(R.color.prpen_orange));
                        viewHolder.downloadStatus.setText(n + "%");
                        break;

                    // The action image shows the clock drawable but is disabled; only the two text
                    // controls get listeners.
                    case 0:
                        viewHolder.downloadCancel.setVisibility(View.VISIBLE);
                        viewHolder.downloadFirst.setVisibility(View.VISIBLE);
                        viewHolder.downloadButton.setVisibility(View.VISIBLE);
                        viewHolder.downloadButton.setImageDrawable(getResources().getDrawable(R.drawable.download_clock));
                        viewHolder.downloadButton.setEnabled(false);
                        viewHolder.downloadStatus.setText("待下载");
                        viewHolder.downloadCancel.setOnClickListener(new DownloadClickListener(this,cloudReadInfo,viewHolder));
                        viewHolder.downloadFirst.setOnClickListener(new DownloadResumeClickListener(this,cloudReadInfo,viewHolder));
                        break;

                    case 1:
                        viewHolder.downloadButton.setVisibility(View.GONE);
                        viewHolder.downloadStatus.setTextColor(getResources().getColor(R.color.prpen_orange));
                        viewHolder.downloadStatus.setText("已下载");
                        break;

                    // This is the only case that enables the action button, and it attaches the
                    // row's click listener there.
                    case 7:
                        viewHolder.downloadButton.setVisibility(View.VISIBLE);
                        viewHolder.downloadButton.setImageDrawable(getResources().getDrawable(R.drawable.download_cancel));
                        viewHolder.downloadButton.setEnabled(true);
                        viewHolder.downloadButton.setOnClickListener(new DownloadCancelClickListener(this,cloudReadInfo,viewHolder));
                        viewHolder.downloadStatus.setText("下载");
                        break;

                    // Any other status keeps the defaults set above. The status text is not set
                    // here, so a recycled holder keeps the text it showed last.
                    default:
                }
            }
        }
    }

    /**
     * Fills a related-resource row using the category page's holder type, after the spacer at
     * position 0. The item is used as passed rather than looked up by index.
     */
    private void bindNormalItem(RecyclerFragment.ItemViewHolder holder, Object item, int index) {
        if (index == 0) {
            bindSpacer(holder);
        } else {
            index = index - 1;
            if (item != null) {
                ResourceInfo resourceInfo = (ResourceInfo) item;
                CategoryDetailFragment$ItemNormalViewHolder itemViewHolder = (CategoryDetailFragment$ItemNormalViewHolder) holder;
                // NAME
                itemViewHolder.name.setText(resourceInfo.getName());
                // THUMBNAIL
                itemViewHolder.thumb.loadImage(resourceInfo.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
                // BRAND
                itemViewHolder.brand.setText(resourceInfo.getBrand());

                // COMMENT_COUNT    好评率及评论人数, 无评论
                long cn = resourceInfo.getCommentCount();
                // A zero comment count shows the no-comment label and blanks the people count
                // instead of printing a rate.
                if (cn != 0) {
                    itemViewHolder.comment.setText(String.format("好评率 %s%%", resourceInfo.getGoodCommentPercent()));
                    itemViewHolder.support.setText(String.format("%s人", cn));
                } else {
                    itemViewHolder.comment.setText("暂无评论");
                    itemViewHolder.support.setText("");
                }

                // AGES
                if (!TextUtils.isEmpty(resourceInfo.getAges())) {
                    itemViewHolder.age.setText("适合:" + resourceInfo.getAges());
                } else {
                    itemViewHolder.age.setText("");
                }

                // Each bind attaches a new click listener for this row's resource, replacing the
                // one from the holder's previous row. The check view is always hidden.
                itemViewHolder.itemView.setOnClickListener(new DetailOpenClickListener(this,resourceInfo));
                itemViewHolder.check.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: detailType 114 gives false, so getTabIds leaves out DOWNLOAD and initView opens the
     * detail tab. A value of 0, or any value outside the three listed, gives true.
     */
    private boolean isSupportedType() {
        // 类型112, 114, 119不显示下载Tab
        return detailType == 0 || 112 != detailType && 114 != detailType && 119 != detailType;
    }

    /**
     * 填充头部
     */
    final void fillHeader() {
        // Writes the loaded resource into the header views and refreshes the buy button. It does
        // nothing while resourceInfo is null and needs initView to have found the views.
        if (resourceInfo != null) {
            // 没有封面使用默认图片
            thumbImage.setPlaceholderImage(R.drawable.category_grid_item_thumb_default_bg);
            thumbImage.loadImage(resourceInfo.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            nameText.setText(resourceInfo.getName());
            nameText.setHorizontallyScrolling(true);
            nameText.setSelected(true);
            if (!TextUtils.isEmpty(resourceInfo.getAges())) {
                agesText.setText(resourceInfo.getAges());
            } else {
                agesText.setVisibility(View.GONE);
            }
            // The right title shows the oid only when oidFlag is 1 and the oid is not the fixed
            // value that also empties the download tab.
            if (resourceInfo.getOidFlag() == 1 && !"200000000".equals(resourceInfo.getOid())) {
                setRightTitle(resourceInfo.getOid());
            }

            favoriteButton.setText("收藏(" + resourceInfo.getFavoriteCount() + ")");
            // The selected states mirror the server flags; toggleFavoriteOrPraise later reads them
            // as the current state.
            favoriteButton.setSelected(resourceInfo.getHasFavorite() == 1);
            praiseButton.setText("赞(" + resourceInfo.getPraiseCount() + ")");
            praiseButton.setSelected(resourceInfo.getHasPraise() == 1);
            updateBuyButton();
        }
    }

    /**
     * The detail tab holds the single resourceInfo object as its only item.
     */
    final void loadDetailItem() {
        if (resourceInfo != null) {
            List objects = new ArrayList();
            objects.add(resourceInfo);
            this.setTabItems(DETAIL, objects);
        }
    }

    /**
     * 根据资源信息生成下载项
     */
    final void loadDownloadItem() {
        // Builds one download row from resourceInfo with the current terminalId, copying the sizes
        // and status, then recounts the tab label. updateDownloadCount reads itemsByTab, so it
        // must run after setTabItems.
        if (resourceInfo != null) {
            List items = new ArrayList();
            CloudReadInfo cloudReadInfo = new CloudReadInfo();
            cloudReadInfo.setAliasname(resourceInfo.getName());
            cloudReadInfo.setTerminalId(terminalId);
            cloudReadInfo.setResourceId(resourceInfo.getId());
            cloudReadInfo.setDownloadedSize(resourceInfo.getDownloadedSize());
            cloudReadInfo.setSize(resourceInfo.getSize());
            cloudReadInfo.setDownloadCount(resourceInfo.getDownloadCount());
            cloudReadInfo.setStatus(resourceInfo.getStatus());
            cloudReadInfo.setDocument("");
            items.add(cloudReadInfo);
            setTabItems(DOWNLOAD, items);
            updateDownloadCount();
        }
    }

    /**
     * Only renames the comment tab; its items are unchanged.
     */
    final void loadBrief() {
        if (resourceInfo != null) {
            setTabText(COMMENTS, "简介");
        }
    }

    /**
     * Reloads related resources from page 0. requestPage takes the keyword from resourceInfo, so
     * calling this before resourceInfo is set sends no search.
     */
    final void loadRelatedResources() {
        loadTab(RELATED_RESOURCES, 0, false, true);
    }

    /**
     * The label counts rows whose status is 0, 1 or 6 against all rows. Example: one row with
     * status 7 gives 下载到笔(0/1). After downloadToTerminal sets that row to 0, it reads (1/1) once
     * recounted.
     */
    private void updateDownloadCount() {
        // The double cast treats the tab's object list as CloudReadInfo, so any other item type in
        // it fails inside the loop.
        List<CloudReadInfo> cloudReadInfos = (List<CloudReadInfo>) (List) itemsByTab.get(DOWNLOAD);
        int n = 0;
        int m = cloudReadInfos.size();
        for (CloudReadInfo cloudReadInfo : cloudReadInfos) {
            int status = cloudReadInfo.getStatus();
            n += (status == 1 || status == 0 || status == 6) ? 1 : 0;
        }
        setTabText(DOWNLOAD, "下载到笔(" + n + "/" + m + ')');
    }

    /**
     * Opens the full comment list in ContainerActivity with the resource id; it does nothing
     * before resourceInfo is set.
     */
    final void openCommentList() {
        if (resourceInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("resource_id", resourceInfo.getId());
            ContainerActivity.startContainer(getActivity(), "action_list_comment", bundle);
        }
    }

    /**
     * Walks getParentFragment up to the top and returns this fragment when it has no parent.
     */
    final Fragment getRootFragment() {
        Fragment fragment = this;
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // 找上级
            while (parentFragment.getParentFragment() != null) {
                parentFragment = parentFragment.getParentFragment();
            }
            fragment = parentFragment;
        }
        return fragment;
    }

    /**
     * Only COMMENTS, DOWNLOAD for type 115, and RELATED_RESOURCES with a non-empty keyword go to
     * the server and answer through listener. The other branches fill their tab directly and never
     * call listener.
     */
    @Override
    protected void requestPage(int tab, int pageIndex, ResponseListener<ArrayContent<Object>> listener) {
        if (tab == DETAIL) {
            loadDetailItem();
        } else if (tab == COMMENTS) {
            // Always asks with the fixed 0 and 5 rather than pageIndex, and loading more is
            // disabled. The footer's comparison with the total comment count therefore decides
            // whether the full-list link appears.
            ResourceManager.fetchResourceCommentList((ResponseListener) listener, detailId, 0, 5);
        } else if (tab == RELATED_RESOURCES) {
            String keyword;
            if (resourceInfo != null) {
                keyword = resourceInfo.getName();
            } else {
                keyword = "";
            }
            // With an empty name no search is sent and listener is never called.
            if (!TextUtils.isEmpty(keyword)) {
                SearchManager.doSearchRequest((ResponseListener) listener, 2, pageIndex, keyword);
            }
        } else if (tab == DOWNLOAD) {
            if (resourceInfo != null && "200000000".equals(resourceInfo.getOid())) {             // PREMIUM not support downloading
                // Premium无需下载
                setTabItems(DOWNLOAD, new ArrayList());
            } else {
                // Type 115 fetches the terminal's rows from the server; other types get one row
                // built locally from resourceInfo.
                if (detailType == 115) {
                    ResourceManager.fetchCloudReadResources((ResponseListener) listener, terminalId, detailId);
                } else {
                    loadDownloadItem();
                }
            }
        }
    }

    /**
     * Dispatches on the current tab after the base class binding. The holder's type was chosen by
     * getItemViewType for the same tab and position.
     */
    @Override
    public void bindItem(RecyclerFragment.ItemViewHolder holder, Object item, int index) {
        super.bindItem(holder, item, index);
        if (holder != null) {
            int tabId = getCurrentTabId();
            if (tabId == DETAIL) {
                bindBriefItem(holder, item, index);
            } else if (tabId == COMMENTS) {
                bindCommentItem(holder, item, index);
            } else if (tabId == DOWNLOAD) {
                bindDownloadItem(holder, item, index);
            } else if (tabId == RELATED_RESOURCES) {
                bindNormalItem(holder, item, index);
            }
        }
    }



    /**
     * Results for DETAIL are replaced by the local item. Other tabs go to the base class, and for
     * DOWNLOAD the tab label is recounted afterwards.
     */
    @Override
    protected void handleContent(ArrayContent<Object> arrayContent, int pageId, boolean isFromDestory, boolean needCache) {
        // 反向刷新会导致笔端的部分下载状态被覆盖,下载时不刷新
        if (pageId != DOWNLOAD || !downloading) {
            // 详情页没有更多
            if (pageId == DETAIL) {
                loadDetailItem();
            } else if (pageId == DOWNLOAD && resourceInfo != null && "200000000".equals(resourceInfo.getOid())) {
                // Premium无需下载
                setTabItems(DOWNLOAD, new ArrayList());
            } else {
                super.handleContent(arrayContent, pageId, isFromDestory, needCache);
                if (pageId == DOWNLOAD) {
                    updateDownloadCount();
                }
            }
        }
    }

    /**
     * Only an AppBarActivity host receives the title; other hosts leave it unset.
     */
    public void setRightTitle(String title) {
        if (getActivity() instanceof AppBarActivity) {
            ((AppBarActivity) getActivity()).setRight(null, title, 0, 13);
        }
    }

    /**
     * Logs the event first, then opens the buy link only when URLUtil accepts it as a valid URL;
     * otherwise it shows an out-of-stock tip.
     */
    protected void onBuyClick(View view) {
        if (resourceInfo != null) {
            doEventTrace("detail_record_buy", "购买资源", resourceInfo.getName());
            if (URLUtil.isValidUrl(resourceInfo.getBuyLink())) {
                openUrl(resourceInfo.getBuyLink());
            } else {
                showTip("暂时缺货，请尝试其他商品");
            }
        }
    }

    /**
     * Praise and favorite log under the same event id with different labels, and both go through
     * toggleFavoriteOrPraise, which branches on the view id.
     */
    protected void onPraiseClick(View view) {
        if (resourceInfo != null) {
            doEventTrace("detail_record_support", "点赞资源", resourceInfo.getName());
            toggleFavoriteOrPraise((TextView) view);
        }
    }

    protected void onFavoriteClick(View view) {
        if (resourceInfo != null) {
            doEventTrace("detail_record_support", "收藏资源", resourceInfo.getName());
            toggleFavoriteOrPraise((TextView) view);
        }
    }

    /**
     * Unsupported detail types drop DOWNLOAD and leave two tabs.
     */
    @Override
    public int[] getTabIds() {
        return isSupportedType() ? new int[]{COMMENTS, DOWNLOAD, RELATED_RESOURCES} : new int[]{COMMENTS, RELATED_RESOURCES};
    }

    /**
     * Adds the leading rows that the bind and view-type methods expect. Example: three comments
     * give 5 rows, and an empty related tab gives 1, the spacer that shows the empty hint.
     */
    @Override
    public int getCount() {
        int tab = getCurrentTabId();
        // 评论页面需添加简介和评论头部
        if (tab == COMMENTS) {
            return super.getCount() + 2;
        } else if (tab == RELATED_RESOURCES || tab == DOWNLOAD) {
            return super.getCount() + 1;
        } else {
            return super.getCount();
        }
    }

    @Override
    public RecyclerFragment.ItemViewHolder getFooterViewHolder(ViewGroup parent) {
        return new ResourceDetailFragment$FooterViewHolder(getActivity().getLayoutInflater().inflate(R.layout.simple_more, parent, false));
    }

    /**
     * Must stay in step with getCount and bindItem. On the comment tab, position 0 is typed SPACER
     * but gets a brief holder and position 1 the header; on the download and related tabs,
     * position 0 is the empty-hint row. An unknown tab returns -1, for which getViewHolder creates
     * no holder.
     */
    @Override
    public int getItemViewType(int index) {
        int tabId = getCurrentTabId();
        int type = -1;
        if (tabId == DETAIL) {
            type = VIEW_TYPE_DETAIL;
        } else if (tabId == COMMENTS) {
            if (index == 0) {
                type = VIEW_TYPE_SPACER;
            } else if (index == 1) {
                type = VIEW_TYPE_COMMENT_HEADER;
            } else {
                type = VIEW_TYPE_COMMENT;
            }
        } else if (tabId == DOWNLOAD) {
            if (index == 0) {
                type = VIEW_TYPE_NOT_SUPPORT;
            } else {
                type = VIEW_TYPE_DOWNLOAD;
            }
        } else if (tabId == RELATED_RESOURCES) {
            if (index == 0) {
                type = VIEW_TYPE_NOT_SUPPORT;
            } else {
                type = VIEW_TYPE_NORMAL;
            }
        }
        return type;
    }

    @Override
    protected int[] getMargins() {
        // Of the four values, only the second is set, to default_padding; the rest are 0.
        Resources resources = getActivity().getResources();
        int n = (int) resources.getDimension(R.dimen.default_padding);
        return new int[]{0, n, 0, 0};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int type) {
        RecyclerFragment.ItemViewHolder viewHolder = null;
        // DETAIL and SPACER share the brief layout, so the comment tab's first row can show the
        // brief.
        if (type == VIEW_TYPE_DETAIL || type == VIEW_TYPE_SPACER) {
            viewHolder = new ResourceDetailFragment$BriefViewHolder(getActivity().getLayoutInflater().inflate(R.layout.detail_brief_item, parent, false));
        } else if (type == VIEW_TYPE_COMMENT) {
            viewHolder = new ResourceDetailFragment$CommentViewHolder(getActivity().getLayoutInflater().inflate(R.layout.detail_comment_item, parent, false));
        } else if (type == VIEW_TYPE_DOWNLOAD) {
            viewHolder = new ResourceDetailFragment$DownloadViewHolder(getActivity().getLayoutInflater().inflate(R.layout.detail_download_item, parent, false));
        } else if (type == VIEW_TYPE_NORMAL) {
            viewHolder = new CategoryDetailFragment$ItemNormalViewHolder(getActivity().getLayoutInflater().inflate(R.layout.gallery_resource_item, parent, false));
        } else if (type == VIEW_TYPE_COMMENT_HEADER) {
            viewHolder = new ResourceDetailFragment$CommentHeaderViewHolder(getActivity().getLayoutInflater().inflate(R.layout.detail_comment_header, parent, false));
        } else if (type == VIEW_TYPE_NOT_SUPPORT) {
            // The hint text depends on the tab that is current when the holder is created.
            int t = currentTabId;
            String hint = t == RELATED_RESOURCES ? "暂无相关资源" : "暂无资源";
            View emptyView = AppUtil.createFooterView(parent.getContext(), hint);
            viewHolder = new RecyclerFragment.ItemViewHolder(emptyView);
        }
        return viewHolder;
    }

    /**
     * Each view type id must differ from the others, since getItemViewType returns them and
     * getViewHolder tests them.
     */
    static final int VIEW_TYPE_NORMAL             = 23;
    static final int VIEW_TYPE_DOWNLOAD           = 22;                           // 下载
    static final int VIEW_TYPE_DETAIL             = 20;                           // 描述
    static final int VIEW_TYPE_COMMENT            = 21;                           // 评论
    static final int VIEW_TYPE_SPACER             = 5;                            // 评论页中的简介
    static final int VIEW_TYPE_COMMENT_HEADER     = 0;                            // 评论头部
    static final int VIEW_TYPE_NOT_SUPPORT        = 4;                            // 无数据

    /**
     * Tab ids passed to loadTab, setTabItems and setTabText, and compared with getCurrentTabId.
     */
    protected static final int DETAIL             = 128;
    protected static final int COMMENTS           = 256;
    protected static final int DOWNLOAD           = 512;
    protected static final int RELATED_RESOURCES  = 4096;

    /**
     * Shared by all three terminal download requests.
     */
    static final int REQUEST_ID_TERMINAL_DOWNLOAD = 1;

    /* LifeCycle */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // The fragment needs arguments: with none, getArguments returns null and this line throws.
        // Missing keys fall back to 0, 0, false and 1.
        detailId = bundle.getLong("detail_id", 0);
        detailType = bundle.getInt("detail_type", 0);
        noThumbnail = bundle.getBoolean("no_thumbnail", false);
        fromWhere = bundle.getInt("from_where", 1);

        terminalId = PrpenApplication.getInstance().terminalManager.getTerminalId();

        // Both requests use terminalId, so it has to be read before them.
        ResourceManager.fetchResourceInfo(resourceInfoListener, detailId, terminalId);
        TerminalManager.fetchTerminalInfo(terminalInfoListener, terminalId);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        // 添加头部
        View headerView = inflater.inflate(R.layout.detail_tab_header, getHeaderContainer(), false);
        addHeaderView(headerView);
        thumbImage = (KwaiImageView) headerView.findViewById(R.id.viewThumb);
        nameText = (TextView) headerView.findViewById(R.id.viewName);
        agesText = (TextView) headerView.findViewById(R.id.viewAges);
        favoriteButton = (TextView) headerView.findViewById(R.id.viewFavorite);
        praiseButton = (TextView) headerView.findViewById(R.id.viewPraise);
        buyButton = (TextView) headerView.findViewById(R.id.viewLogo);
        // Favorite and praise taps go through these listeners; the buy button's listener is set in
        // updateBuyButton.
        favoriteButton.setOnClickListener(new ResourceOptionClickListener(this));

        praiseButton.setOnClickListener(new ResourceShareClickListener(this));

        // With resourceInfo still null, this call hides the buy button until fillHeader runs.
        updateBuyButton();
        // Unsupported types open the detail tab. Otherwise fromWhere 0 opens the download tab and
        // any other value opens the detail tab.
        if (!isSupportedType()) {
            selectTabById(DETAIL);              // 不支持时默认选择介绍
        } else if (fromWhere == 0){
            selectTabById(DOWNLOAD);
        }else {
            selectTabById(DETAIL);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Shows the buy button only for a valid buy URL and clears its listener otherwise. buyButton
     * must already be found, so this cannot run before initView.
     */
    void updateBuyButton() {
        if (resourceInfo == null || !URLUtil.isValidUrl(resourceInfo.getBuyLink())) {
            // 没有购买链接则不显示购买按钮
            buyButton.setVisibility(View.GONE);
            buyButton.setOnClickListener(null);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setOnClickListener(new ResourceFavoriteClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the comment tab and fetches resourceInfo again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 回复评论后刷新评论列表
                case 1:
                    loadTab(COMMENTS, 0, false, true);
                    ResourceManager.fetchResourceInfo(resourceInfoListener, detailId, terminalId);
                    break;
            }
        }
    }

    @Override
    public void onFirstLoadData() {
        // Asks for every tab, not only the visible one, and leaves the decision of whether to load
        // each one to loadTabIfNeeded.
        for (int tid : tabIds) {
            loadTabIfNeeded(tid);
        }
    }

    /* Pulling */

    @Override
    public void onStart() {
        // 刷新状态
        super.onStart();
        // Any leftover timer is cancelled before a new one is made, so two refresh timers never
        // run together.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        // Timer.schedule takes the delay and period in milliseconds: the first run comes after 2 s
        // and then every 5 s, on the timer's own thread rather than the main thread.
        refreshTimer.schedule(new RefreshTimerTask(this), 2000, 5000);
    }

    @Override
    public void onStop() {
        // 停止刷新状态
        super.onStop();
        // Relies on onStart having created the timer.
        refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter parent, RecyclerFragment.ItemViewHolder holder) {
        // Only the comment tab shows the footer, and only once resourceInfo is set; the other tabs
        // hide its text.
        int tab = getCurrentTabId();
        ResourceDetailFragment$FooterViewHolder viewHolder = (ResourceDetailFragment$FooterViewHolder) holder;
        if (tab == COMMENTS) {
            if (resourceInfo != null) {
                // 全部评论
                long cn = resourceInfo.getCommentCount();
                // getCount includes the two extra rows. With 5 of 6 comments loaded it is 7,
                // which is below 8, so the link to all comments is shown.
                if (getCount() < 2 + cn) {
                    viewHolder.more.setText(String.format("查看全部%s条评论", cn));
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.itemView.setOnClickListener(new DetailActionClickListener(this));
                } else if (getCount() != 1) {
                    // When every comment is already shown, the footer is disabled and labelled as
                    // complete.
                    viewHolder.itemView.setEnabled(false);
                    String text = "已显示全部评论";
                    viewHolder.more.setText(text);
                }
                viewHolder.more.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.more.setVisibility(View.GONE);
        }
    }
}
