/*
 * Searches the resources of one terminal by keyword and lists them in a paged tab list. initData
 * reads the terminal id, and initView adds a search bar as a header and then hides it. Automatic
 * first load is disabled, so nothing is requested until search or onRefresh reads a non-empty
 * keyword. After that, startSearch shows a progress view and reloads from page 0. The base list
 * calls requestPage for each page with the stored terminalId and keyword. onResponseReceived hides
 * the progress view and shows the header again, and bindItem and setFooterViewHolder render the
 * rows and the footer text.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemFooterViewHolder;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.fragments.TabListFragment;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.milalix.prpen.widget.KwaiImageView;

public class MineSearchFragment extends TabListFragment<TerminalResourceInfo> {

  /**
   * Read from the "terminal_id" argument in initData, and stays 0 when the fragment has no
   * arguments bundle.
   */
  private long terminalId;
  /**
   * Reset to false in initData and set only after a non-empty keyword is accepted, so the "no
   * results" footer never appears before the first real search.
   */
  private boolean hasSearched;
  /**
   * Holds the last text read by search and is reused for every later page, so paging keeps the
   * original query even if the input is edited afterwards.
   */
  private String keyword;

  /**
   * Assigned in refreshTabStyles during initView, and search reads it, so search must not run
   * before initView.
   */
  private FastEditText searchInput;

  @Override protected void requestPage(int page, int pagesize,
      ResponseListener<ArrayContent<TerminalResourceInfo>> listener) {
    SearchManager.doSearchMyResource(listener, terminalId, page, keyword);
  }

  /**
   * A null item leaves the row untouched. The cast assumes rows come from getViewHolder, which
   * always builds a SearchSourceViewHolder.
   */
  @Override public void bindItem(ItemViewHolder holder, TerminalResourceInfo item, int position) {
    if (item == null) return;
    SearchSourceViewHolder resourceViewHolder = (SearchSourceViewHolder) holder;
    resourceViewHolder.name.setText(item.getName());
    // A value of "3-6" shows as "适用:3-6", and a null value falls back to the unrestricted label.
    if (item.getAges() != null) {
      resourceViewHolder.ages.setText("适用:" + item.getAges());
    } else {
      resourceViewHolder.ages.setText("适用:无限制");
    }
    resourceViewHolder.icon.loadImage(item.getThumbnail(), ImageSizes.thumbnailSize,
        ImageSizes.thumbnailSize);
    resourceViewHolder.itemView.setOnClickListener(new ResourceDetailClickListener(this, item));
    resourceViewHolder.comment.setOnClickListener(new ResourceCommentClickListener(this, item));
    resourceViewHolder.play.setOnClickListener(new ResourceDeleteClickListener(this, item));
    // Status 0 shows the accent "待下载" button and status 1 the gray "已下载" one. Any other status
    // only clears the text.
    switch (item.getStatus()) {
      case 0: {
        resourceViewHolder.download.setText("待下载");
        resourceViewHolder.download.setBackground(getResources().getDrawable(R.drawable.bg_btn_accent));
        break;
      }
      case 1: {
        resourceViewHolder.download.setText("已下载");
        resourceViewHolder.download.setBackgroundColor(getResources().getColor(R.color.gray));
        break;
      }
      default:
        resourceViewHolder.download.setText("");
        break;
    }
  }

  @Override protected void onTabChanged(int tabIndex) {

  }

  /**
   * An empty keyword shakes and focuses the input, shows a tip and calls setComplete, then returns
   * without loading and without setting hasSearched.
   */
  protected void search(int tabIndex) {
    keyword = searchInput.getText().toString();
    if (TextUtils.isEmpty(keyword)) {
      searchInput.setShakeAnimation();
      searchInput.requestFocus();
      showTip("检索条件不能为空!");
      setComplete();
      return;
    }
    hasSearched = true;
    startSearch(tabIndex);
  }

  /**
   * Starts from page 0 of the given tab. The progress view it shows is dismissed in
   * onResponseReceived.
   */
  public void startSearch(int tabIndex) {
    showProgressView();
    loadTab(tabIndex, 0, true, true);
  }

  @Override protected int[] getMargins() {
    int margin = (int) getActivity().getResources().getDimension(R.dimen.default_margin);
    return new int[] { margin, 0, margin, 0 };
  }

  @Override public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
    View viewItem =
        getActivity().getLayoutInflater().inflate(R.layout.item_source, parent, false);
    return new SearchSourceViewHolder(viewItem);
  }

  @Override public void initData() {
    super.initData();
    hasSearched = false;
    Bundle bundle = getArguments();
    if (bundle != null) {
      terminalId = bundle.getLong("terminal_id");
    }
  }

  @Override public void initView(View view) {
    super.initView(view);
    refreshTabStyles();
    hideHeaderView();
  }

  /**
   * Returning false keeps the list from requesting a page with a null keyword before the user
   * searches.
   */
  @Override public boolean isFirstLoadEnabled() {
    return false;
  }

  /**
   * Closes the progress view opened by startSearch or playResource, and reveals the search header
   * that initView hid.
   */
  @Override protected void onResponseReceived() {
    super.onResponseReceived();
    dismissProgressView();
    showHeaderView();
  }

  /**
   * Runs search once for each of the two tab indices. With an empty input, each call shows its own
   * tip and calls setComplete.
   */
  @Override public void onRefresh() {
    search(2048);
    search(4096);
  }

  /**
   * When every page has loaded and the adapter holds more than one item, the footer reads "加载完成".
   * Otherwise it reads the no-results text once a search has run, and it stays blank before any
   * search.
   */
  @Override public void setFooterViewHolder(RecyclerView.Adapter adapter, ItemViewHolder holder) {
    String footer = "";
    if (hasLoadedAllItems() && adapter.getItemCount() > 1) {
      footer = "加载完成";
    } else if (hasSearched) {
      footer = "没有搜索到相关资源";
    }
    ((ItemFooterViewHolder) holder).footer.setText(footer);
  }

  /**
   * Shows the progress view before the terminal play request, and MineSearchResponseListener
   * receives the result for this fragment.
   */
  void playResource(TerminalResourceInfo item) {
    showProgressView();
    TerminalManager.doControlTerminalPlay(new MineSearchResponseListener(this), item);
  }

  /**
   * Both the text button and the icon button get their own MineSearchClickListener for this
   * fragment. The inflated bar becomes a list header, which initView then hides.
   */
  private void refreshTabStyles() {
    View searchBar = getActivity().getLayoutInflater().inflate(R.layout.bar_search, null);
    searchInput = (FastEditText) searchBar.findViewById(R.id.et_head_search);
    View search = searchBar.findViewById(R.id.tv_head_search);
    search.setOnClickListener(new MineSearchClickListener(this));
    searchBar.findViewById(R.id.iv_head_search).setOnClickListener(new MineSearchClickListener(this));

    addHeaderView(searchBar);
  }

  /**
   * The fields are filled by the generated SearchSourceViewHolder binder. This is the holder that
   * getViewHolder creates and bindItem casts to.
   */
  static class SearchSourceViewHolder extends ItemViewHolder {

    @Bind(R.id.iv_item_source_icon) KwaiImageView icon;
    @Bind(R.id.tv_item_source_name) TextView name;
    @Bind(R.id.item_source_ages) TextView ages;
    @Bind(R.id.tv_item_source_comment) TextView comment;
    @Bind(R.id.tv_item_source_play) TextView play;
    @Bind(R.id.tv_item_source_download) TextView download;

    public SearchSourceViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Declares the same six fields as SearchSourceViewHolder, but its binder reads comment from
   * tv_item_mine_source_comment.
   */
  static class SourceViewHolder extends ItemViewHolder {

    @Bind(R.id.iv_item_source_icon) KwaiImageView icon;
    @Bind(R.id.tv_item_source_name) TextView name;
    @Bind(R.id.item_source_ages) TextView ages;
    @Bind(R.id.tv_item_source_download) TextView download;
    @Bind(R.id.tv_item_mine_source_comment) TextView comment;
    @Bind(R.id.tv_item_source_play) TextView play;


    protected SourceViewHolder() {
      super(null);
    }
  }
}
