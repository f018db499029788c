/*
 * Lists the resources of one category page by page, with a header that holds a horizontal filter
 * list and a sort menu on the app bar. initData reads the category, podcast flag, album type and
 * classify value from the arguments, requests the bound pens and builds the filter items; initView
 * then adds the header once. Every load goes through loadResources, which cancels the earlier
 * request and fills a URL template. reloadList and onRefresh start at offset 0, and onLoadData
 * continues from its offset. In select mode, checked rows can be sent to a pen through
 * showTerminalPicker.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindDimen;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;
import cn.com.milalix.prpen.util.RecordDistributor;
import cn.com.milalix.prpen.util.ImageSizes;

import io.teldalio.common.Cancelable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CategoryDetailFragment extends RecyclerFragment {
        
	/**
	 * Key under which setRequest stores the download request, so onProgressCancel can cancel that
	 * request alone.
	 */
	private static final int REQ_DOWNLOAD = 1;
    /**
     * Pixel width passed to the app bar together with the sort label; the generated binder fills
     * it.
     */
    @BindDimen(2131296341) int textWidth;

    /**
     * Created once in initView and kept, so a rebuilt view reuses the same header and adapter.
     */
    CategoryDetailFragment$ItemHeaderViewHolder headerHolder;
    protected boolean isPodcast;
    /**
     * When true, every row shows its check image; rows read this at bind time, so a change only
     * shows after they are rebound.
     */
    boolean selectMode;

    private Cancelable pendingRequest;//加载某分类数据时的当前请求
    /**
     * Each option's value is sent as sortType, and currentSort starts as the first option.
     */
    final FilterItem[] sortOptions = {
    		new FilterItem("时间排序", 1, true), 
    		new FilterItem("名称排序", 5),
    		new FilterItem("下载排序", 3), 
    		new FilterItem("评论排序", 4)};
    	
    /**
     * Read during field initialisation through the application instance, so no attached context is
     * needed; initData turns each name into a filter item.
     */
    final String[] filterNames = PrpenApplication.getInstance().getResources()
                .getStringArray(2131492864);

    /**
     * filterItems holds every filter built in initData; resetFilterList copies them into
     * visibleFilters before notifying adapter.
     */
    public final List<FilterItem> filterItems = new ArrayList<>();
    public List<FilterItem> visibleFilters = new ArrayList<>();
    List<TerminalInfo> terminals = new ArrayList<>();
    List<ResourceInfo> resources = new ArrayList<>();

    protected int categoryCode = 0;
    protected int initialCategoryCode = 0;
    protected int from = 0;
    int fromAge = 0;
    int toAge = 99;
    int albumType = 0;

    private int resourceClassify;
    Pattern digitPattern = Pattern.compile("\\d");
    
    int filterIndex = 0;
    
    FilterItem currentSort = sortOptions[0];
    FilterItem selectedSort = null;
    /**
     * Created in the constructor and handed to the header's filter list in initView, so a notify
     * on it refreshes that list.
     */
    public RecyclerView.Adapter<?> adapter;

    RecordDistributor<RecordNote> recordLoader = new RecordDistributor<>(this, new CategoryDetailDataSource(this), true);

    public CategoryDetailFragment() {
        this.adapter = new FilterAdapter(this);
    }

    /** 根据是否为播客专辑返回资源列表请求地址模板. */
    protected String buildUrlTemplate() {
        // Only the podcast template has an albumType placeholder, and loadResources checks for it
        // to decide how many arguments to pass.
        if (isPodcast) {
            return "api/podcast/{{code}}/resource/album?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}";
        }else {
            return "api/resource/classify?code={{code}}&from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}";
        }
    }

    /**
     * 下载列表元素.
     * 
     * @param categoryCode
     *            分类编码.
     * @param sortType
     *            需要排序类型.
     * @param from
     *            起始位置.
     * @param clear
     *            本方法中未使用.
     * @param refresh
     *            是否下拉刷新或者筛选排序.           
     *            */
    private void loadResources(int categoryCode, int sortType, int from, boolean clear, boolean refresh) {
        // Only one list request is tracked, so any earlier one is cancelled before the new one
        // replaces it.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        removeEmptyView();//请求前移除空数据视图
        String urlTemplate = buildUrlTemplate();
        Object[] args = null;
        // Arguments follow the template's placeholder order, with 10 as max. For example, a
        // podcast load at offset 20 sends code, 20, 10, fromAge, toAge, sortType, albumType.
        if (urlTemplate.contains("albumType"))
            args = new Object[] {
                    categoryCode, from, 10, fromAge, toAge, sortType, albumType
            };
            else
                args = new Object[] {
                        categoryCode, from, 10, fromAge, toAge, sortType
                };
        //异步请求
        pendingRequest = ResourceManager.fetchResourceList(new CategoryDetailResponseListener(this, refresh), urlTemplate,
                args);
    }

    /**
     * Builds one entry per checked resource, carrying its id, its type and the chosen terminal.
     * With nothing checked, no request is made and no progress view appears.
     */
    void downloadToTerminal(long terminalId) {
        List<TerminalResourceInfo> collect = new ArrayList<>();
        for (ResourceInfo item : resources) {
            if (item.isChecked()) {
                collect.add(new TerminalResourceInfo(item.getId(), terminalId, item.getType()));
            }
        }
        if (collect.size() > 0) {
            showProgressView();
            setRequest(REQ_DOWNLOAD,
                    DownloadManager.downloadResourceToTerminal(new DownloadResponseListener(this), collect));
        }
    }

    /**
     * 根据媒体资源类别打开相应阅读或点播资源.
     */
    void openResource(ResourceInfo item) {
        // The result of FormatUtils.divideByHundred on the type picks the screen: 1 opens the
        // reading detail with a trailing argument of 1, and any other result opens the resource
        // detail.
        if (FormatUtils.divideByHundred(item.getType()) == 1) {
            ReadDetailActivity.start(getActivity(), item.getId(), item.getType(), 1);
        }else {
            DetailActivity.startResourceDetail(getActivity(), item.getId());
        }

    }

    private void bindHeader(CategoryDetailFragment$ItemHeaderViewHolder holder) {
        // The toggle shows only when resourceClassify is 2, but its click listener is set either
        // way.
        holder.tabMoreCheck.setVisibility(isTabMoreShown() ? View.VISIBLE : View.GONE);
        holder.tabMoreCheck.setOnClickListener(new ToggleClickListener(this));        
    }

    private void bindItem(CategoryDetailFragment$ItemNormalViewHolder holder, final int position) {
        if (resources == null) {
            return;
        }
        final ResourceInfo item = resources.get(position);
        if (item == null) {
            return;
        }
        holder.name.setText(item.getName());
        holder.thumb.loadImage(item.getThumbnail(),ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        holder.brand.setText(item.getBrand());
        final long commentCount = item.getCommentCount();
        // For example, with 40 comments and 95 percent the labels read "好评率 95%" and "40人"; with
        // zero comments the count label is blanked.
        if (commentCount != 0) {
            holder.comment.setText(String.format("好评率 %s%%", item.getGoodCommentPercent()));
            holder.support.setText(String.format("%s人", commentCount));
        } else {
            holder.comment.setText("暂无评论");
            holder.support.setText("");
        }
        if (!TextUtils.isEmpty(item.getAges())) {
            holder.age.setText("适合:" + item.getAges());            
        } else {
            holder.age.setText("");
        }
        holder.itemView.setOnClickListener(new ResourceClickListener(this, item));
        // The check image follows selectMode and the item's checked flag, and its listener is
        // given this item.
        holder.check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.check.setSelected(item.isChecked());
        holder.check.setOnClickListener(new CategoryCheckClickListener(this, item));
    }

    /**
     * Writes to the app bar the name of any sort option whose selected flag is set.
     */
    private void downloadDefaultItems() {
        for (FilterItem item : sortOptions) {
            if (item != null && item.selected) {
                setRightText(item.name);
            }
        }
    }


    /**
     * Empties the list, scrolls to the top and requests the first page with the current sort as a
     * refresh.
     */
    void reloadList() {
        if (resources != null) {
            resources.clear();
        }
        //滚动到初始位置
        mRecyclerView.scrollToPosition(0);
        loadResources(categoryCode, this.currentSort.value, 0, true, true);
    }

    void showTerminalPicker() {
        // With no pen a tip is shown, with exactly one the download goes straight to it, and with
        // more a dialog opens. Names are filled in the order of terminals, so a dialog position
        // matches a list index.
        if ((terminals == null) || (terminals.size() == 0)) {
            showTip("您还未绑定任何笔");
        } else if (terminals.size() == 1) {
            downloadToTerminal(terminals.get(0).getId());
        } else {
            String[] terminalNames = new String[terminals.size()];
            int i = 0;
            for (TerminalInfo t : terminals) {
                terminalNames[i++] = t.getAlias();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line);
            arrayAdapter.addAll(terminalNames);
            builder.setTitle("选择点读笔");
            builder.setAdapter(arrayAdapter, new TerminalChooseListener(this));
            builder.show();
        }

    }
    
    private void resetFilterList() {
        // Skips the reset while visibleFilters holds more entries than there are filter names;
        // otherwise it shows all filter items again.
        if (visibleFilters.size() > filterNames.length) {
            return;
        }
        visibleFilters.clear();
        visibleFilters.addAll(filterItems);
        adapter.notifyDataSetChanged();
    }

    public void setRightText(String dateTimeSort) {
        
        // Does nothing unless the host is an AppBarActivity, which includes the detached case
        // where getActivity returns null.
        if (getActivity() instanceof AppBarActivity) {
            final AppBarActivity activity = (AppBarActivity) getActivity();
            activity.setRight(activity.getResources().getDrawable(2130837607), dateTimeSort, textWidth);
        }
    }
    /**
     * 判断tab_more_check是否显示.
     */
    protected boolean isTabMoreShown() {
        return resourceClassify == 2;
    }


    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void doHeaderRight(View quickReturnView) {
        super.doHeaderRight(quickReturnView);//标题栏右边的排序按钮做特殊的点击处理
        
        // A new popup listing sortOptions is built on each tap and anchored to the given view.
        // Nothing happens when the fragment has no context or there is no anchor.
        Context popupContext = getContext();
        if (popupContext == null || quickReturnView == null) {
            return;
        }
        final FilterArrayAdapter popupAdapter = new FilterArrayAdapter(this, popupContext, 
                2130968786,R.id.filter_title, sortOptions);
        final ListPopupWindow popup = new ListPopupWindow(getContext());//排序菜单弹窗
        popup.setAdapter(popupAdapter);
        popup.setAnchorView(quickReturnView);//设置锚点
        popup.setOnItemClickListener(new FilterPopupItemClickListener(this,popupAdapter,popup));
        //弹出
        popup.show();
    }

    @Override
    public int getCount() {
        return resources != null ? resources.size() : 0;
    }

    @Override
    protected void onLoadData(int offset) {
        super.onLoadData(offset);
        //加载下一页
        loadResources(categoryCode, this.currentSort.value, offset, false, false);
    }
    
    @Override
    protected void onProgressCancel() {
        super.onProgressCancel();
        cancelRequest(REQ_DOWNLOAD);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the first page only while the current sort value is nonzero, then restores the
        // full filter list.
        if(this.currentSort.value != 0) 
            loadResources(categoryCode, this.currentSort.value, 0, false, true);
        resetFilterList();
    }

    @Override
    public int getItemViewType(int position) {
                // Every row is type 1, so getViewHolder always inflates a normal row and
                // setViewHolder always binds one.
                return 1;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new CategoryDetailFragment$ItemNormalViewHolder(inflater.inflate(2130968743, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        //获取上一个activity放入数据
        Bundle data = getArguments();
        // Without arguments the codes keep their default of 0; with arguments, a missing category
        // code becomes -1.
        if (data != null) {
            this.initialCategoryCode = this.categoryCode = data.getInt("resource_classify_category_code", -1);
            this.from = 0;
            this.isPodcast = data.getBoolean("is_podcast_ablum", false);
            this.albumType = data.getInt("resource_classify_podcast_type", 0);
            this.resourceClassify = data.getInt("resource_classify", -1);
        }
        //获取已绑定的点读笔列表
        TerminalManager.fetchTerminalList(new TerminalListResponseListener(this));

        // Clearing first keeps a repeated initData from duplicating filters. Each filter starts
        // with value -1 and carries the initial category code as its minValue.
        this.filterItems.clear();
        for (String name : filterNames) {
            FilterItem filterItem = new FilterItem(name, -1);
            filterItem.minValue = this.initialCategoryCode;
            filterItems.add(filterItem);
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The header is created once and added only when the container does not already hold it,
        // so a repeated initView neither adds it twice nor binds it again.
        if (headerHolder == null) {
            headerHolder = new CategoryDetailFragment$ItemHeaderViewHolder(LayoutInflater.from(getContext())
                    .inflate(2130968782, mHeaderContainer, false), adapter);
            headerHolder.mTopFilterRecyclerView.setItemViewCacheSize(0);//不保留屏幕外的缓存视图
        }
        if (mHeaderContainer.indexOfChild(headerHolder.itemView) == -1) {
            addHeaderView(headerHolder.itemView);
            bindHeader(headerHolder);
        }
        downloadDefaultItems();//显示默认排序项
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        
        switch (this.getItemViewType(position)) {
            
            case 1:
                bindItem((CategoryDetailFragment$ItemNormalViewHolder) holder, position);
                break;
            default:
                break;
        }
    }
}
