/*
 * Drives the terminal screen. Three tabs (ids 1, 2 and 1024, the last filled from the terminal
 * play list) list a terminal's resources, under a header for the selected terminal and, on tab
 * 1024, above an audio player footer. requestPage sends TerminalManager and DownloadManager
 * requests, each with a listener object built around this fragment. handleContent updates tab
 * titles and starts fetchTerminalList, and updateTerminalHeader rebuilds the header and may reload
 * the pages depending on needsRefresh. Player and delete commands share currentResource and
 * selectedIndex, while a Timer started in onStart and cancelled in onStop runs a refresh task, and
 * the push listener lives as long as the view.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.base.BaseActivity;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.service.push.FrontCheckManager;
import cn.com.milalix.prpen.service.push.PushListenerStub;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.fragments.TabListFragment;
import cn.com.milalix.prpen.util.LogUtils2;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class MineFragment extends TabListFragment<TerminalResourceInfo> {

    /**
     * Period of the refresh timer: 5000 ms between runs, after the first delay given in onStart.
     */
    private static final long REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(5);


    private TextView popupActionView;
    /**
     * Created on the first showAnchorPopup call and reused afterwards; onScrolled dismisses it
     * while it is showing.
     */
    PopupWindow popupWindow;
    /**
     * Resource the player footer and the resume, previous, next and pause commands act on; those
     * commands dereference it, so it must be non-null before any of them runs.
     */
    TerminalResourceInfo currentResource;

    private TextView aliasText;
    private TextView capacityText;
    private TextView wifiText;
    private TextView footerTitle;
    TextView headerTitle;

    /**
     * Row position read by deletePlaylistItem and deleteResource; both do nothing unless it is
     * below the size of currentItems.
     */
    int selectedIndex;
    /**
     * Read and cleared by updateTerminalHeader: while true, that method skips loadInitialData. Set
     * just before fetchTerminalList in openTerminalDetail and after a first page load; cleared
     * when the header update or refreshTerminalData stops early.
     */
    boolean needsRefresh;
    ImageView footerStateIcon;
    ImageView footerModelIcon;
    private ImageView footerPrevButton;
    private ImageView footerNextButton;
    private ViewGroup headerLayout;


    ResponseListener<ArrayContent<DownloadInfo>> downloadListener = new DownloadCountListener(this);
    /**
     * Replaced in onStart, which cancels any earlier timer first, and cancelled in onStop, so at
     * most one refresh timer is scheduled at a time.
     */
    private Timer refreshTimer = null;
    /**
     * Set by playResource: true when playback started from tab 1024, false from any other tab.
     * showAudioPlayer shows the footer only while it is true.
     */
    private boolean playlistMode = true;
    private Handler handler = new PlayerStatusHandler(this);

    ResponseListener<TerminalResourceInfo> resourceListener = new ResourceStatusListener(this);
    private PushListenerStub pushListener = new MinePushCallback(this);
    private View.OnClickListener popupClickListener = new MineViewClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new MineLongClickListener(this);
    private boolean pendingFlag = false;
    private int wifiStatus = 100;
    ResponseListener<TerminalInfo> terminalInfoListener = new TerminalInfoResponseListener(this);
    ResponseListener<List<TerminalInfo>> terminalListListener = new TerminalListResponseListener(this);
    LoginRequiredClickListener clickListener2 = new MineFragmentClickListener(this);

    /**
     * The player commands (resume, previous, next and pause further down) differ only in action
     * string and listener class; each shows the progress view first and sends the current terminal
     * id with currentResource's resource id.
     */
    final void resumePlayer() {
        showProgressView();
        TerminalManager.controlPlayer(new PlayStatusShuffleListener(this), PrpenApplication.getInstance().terminalManager.getTerminalId(), currentResource.getResourceId(), "resume");
    }

    final void previousPlayer() {
        showProgressView();

        TerminalManager.controlPlayer(new PlayStatusRepeatListener(this), PrpenApplication.getInstance().terminalManager.getTerminalId(), currentResource.getResourceId(), "previous");
    }

    final void nextPlayer() {
        showProgressView();

        TerminalManager.controlPlayer(new PlayerQueryListener(this), PrpenApplication.getInstance().terminalManager.getTerminalId(), currentResource.getResourceId(), "next");

    }

    /**
     * Only hides the footer container; the footer view stays attached, so showAudioPlayer can
     * reuse it without inflating again.
     */
    final void hideAudioPlayer() {
        getFooterContainer().setVisibility(View.GONE);

        Log.e("@WjDebug", "hideAudioPlayer");
    }

    /**
     * Search is scoped to the current terminal's id; without a current terminal only a tip is
     * shown.
     */
    final void openSearch() {
        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() != null) {
            Bundle args = new Bundle();
            args.putLong("terminal_id", PrpenApplication.getInstance().terminalManager.getCurrentTerminal().getId());
            SearchActivity.startWithBundle(getActivity(), 4, args);
        } else {
            showTip("请切换到您要搜索的点读笔");
        }
    }

    final void openMessageRecord() {
        if (PrpenApplication.getInstance().terminalManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
        ContainerActivity.startContainer(getActivity(), "action_message_record", bundle);
    }

    /**
     * Does nothing when no terminal is selected.
     */
    final void openDownloadTask() {

        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
            ContainerActivity.startContainer(getActivity(), "action_download_task", bundle);
        }

    }

    final void openMyTerminalUsage() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
        ContainerActivity.startContainer(getActivity(), "action_my_terminal_usage", bundle);

    }

    /**
     * Sets needsRefresh before fetching the terminal list, so the next updateTerminalHeader skips
     * loadInitialData, then opens the detail screen for the current terminal.
     */
    final void openTerminalDetail() {
        needsRefresh = true;
        fetchTerminalList();
        Bundle bundle = new Bundle();
        bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
        ContainerActivity.startContainer(getActivity(), "action_terminal_detail", bundle);

    }

    final void fetchTerminalList() {
        TerminalManager.fetchTerminalList(terminalListListener);
    }

    /**
     * A terminal id other than -1 leads to requests for the terminal's info and its download list.
     * Otherwise needsRefresh is reset, the progress view hidden and the empty state shown, which
     * also clears the list.
     */
    final void refreshTerminalData() {
        if (PrpenApplication.getInstance().terminalManager.getTerminalId() != -1 && isReady()) {
            TerminalManager.fetchTerminalInfo(terminalInfoListener, PrpenApplication.getInstance().terminalManager.getTerminalId());
            DownloadManager.fetchDownloadResourceList(downloadListener, PrpenApplication.getInstance().terminalManager.getTerminalId(), "", 99, 99);
        } else {
            needsRefresh = false;
            dismissProgressView();
            showEmptyState();
        }
    }


    private boolean isReady() {
        return true;
    }

    /**
     * Without a current terminal only the flag is cleared and the header stays as it is. Otherwise
     * the terminal header is rebuilt first, so the text fields below point at the newly inflated
     * views before they are filled.
     */
    final void updateTerminalHeader() {

        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() == null) {
            needsRefresh = false;
            return;
        } else {
            showTerminalHeader();
        }

        if (aliasText != null) {
            aliasText.setText(PrpenApplication.getInstance().terminalManager.getCurrentTerminal().getAlias());
        }
        if (capacityText != null) {
            capacityText.setText(buildCapacityText());
        }
        if (wifiText != null) {
            wifiStatus = PrpenApplication.getInstance().terminalManager.getCurrentTerminal().getWifi();
            // A wifi value of 0 picks the not-connected text; any other value counts as connected.
            String status = wifiStatus == 0 ? "未连接" : "已连接";
            wifiText.setText("WIFI状态: " + status);
        }

        // Pages are reloaded only when no caller asked to skip it; the flag is cleared either way,
        // so a skip applies to one call.
        if (!needsRefresh) {
            loadInitialData();
        }
        needsRefresh = false;
    }

    /**
     * Without a current terminal returns the bare "0B/0B". Otherwise both capacities follow the
     * prefix, each passed to toString with "0B" as its second argument.
     */
    private String buildCapacityText() {
        TerminalInfo terminal = PrpenApplication.getInstance().terminalManager.getCurrentTerminal();
        if (terminal == null) {
            return "0B/0B";
        } else {
            return String.format("容量:%s/%s", toString(terminal.getCurrentCap(), "0B"), toString(terminal.getTotalCap(), "0B"));
        }
    }

    /**
     * Counts the cached items of tab 1024, using 0 when none are cached; for example 3 items give
     * the title text followed by "(3)".
     */
    final void updatePlaylistTitle() {
        List<TerminalResourceInfo> items = itemsByTab.get(1024);

        setTabText(1024, "播放列表" + "(" + (items != null ? items.size() : 0) + ")");
    }

    /**
     * Unlike the play list title, the count here comes from totalCounts, not from the loaded
     * items.
     */
    private void updatePlayResourceTitle() {
        setTabText(2, "播放资源" + "(" + totalCounts.get(2).intValue() + ")");
    }

    private void updateClickResourceTitle() {
        setTabText(1, "点读资源" + "(" + totalCounts.get(1).intValue() + ")");
    }

    /**
     * Deletes the row at selectedIndex from the terminal play list; an index at or past the end of
     * currentItems is ignored.
     */
    final void deletePlaylistItem() {
        if (currentItems.size() > selectedIndex) {
            TerminalResourceInfo info = currentItems.get(selectedIndex);
            TerminalManager.deleteTerminalPlayList(new DeletePlaylistListener(this, info), info);
        }
    }

    /**
     * Sends a one-element list holding a new TerminalResourceInfo built from the row's resource id
     * and type plus the current terminal id; the original row goes to the listener.
     */
    final void deleteResource() {
        if (currentItems.size() > selectedIndex) {
            TerminalResourceInfo info = currentItems.get(selectedIndex);
            List<TerminalResourceInfo> list = new ArrayList<TerminalResourceInfo>();
            TerminalResourceInfo r = new TerminalResourceInfo(info.getResourceId(), PrpenApplication.getInstance().terminalManager.getTerminalId(), info.getType());
            list.add(r);
            TerminalManager.deleteTerminalResources(new DeleteResourceListener(this, info), list);
        }
    }

    /**
     * Inflated without attaching, since the caller adds it; keeps the three text fields that
     * updateTerminalHeader fills.
     */
    private View createTerminalHeader(ViewGroup parentView) {

        View headerView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.layout_mine_header, parentView, false);
        headerView.findViewById(R.id.mine_title_alias).setOnClickListener(clickListener2);

        aliasText = (TextView) headerView.findViewById(R.id.mine_alias);
        capacityText = (TextView) headerView.findViewById(R.id.mine_capacity);
        wifiText = (TextView) headerView.findViewById(R.id.mine_state);
        return headerView;
    }

    void showPopupMenu(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.menu_my_terminal);
        popup.setOnMenuItemClickListener(new MineMenuItemClickListener(this));

        try {
            // Reach the internal helper so the menu shows item icons
            Field mFieldPopup = popup.getClass().getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            MenuPopupHelper mPopup = (MenuPopupHelper) mFieldPopup.get(popup);
            mPopup.setForceShowIcon(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.show();
    }

    /**
     * The current tab decides both the request and playlistMode: tab 1024 plays through the play
     * list call, any other tab through the direct control call.
     */
    void playResource(TerminalResourceInfo item) {
        showProgressView();
        if (getCurrentTabId() == 1024) {
            playlistMode = true;
            TerminalManager.doPlaylistTerminalPlay(new PlayCommandListener(this), item);
        } else {
            playlistMode = false;
            TerminalManager.doControlTerminalPlay(new PlayRequestListener(this), item);
        }
    }


    /**
     * The shape follows the hundreds digit of the type: type 305 gives 3 and a circle, 210 gives 2
     * and corners of radius 10, anything else square corners.
     */
    private void bindThumbnail(KwaiImageView thumbView, TerminalResourceInfo data) {
        thumbView.setPlaceholderImage(R.drawable.default_list_item_thumb);
        thumbView.loadImage(data.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (data.getType() / 100 == 3) {
            thumbView.setRoundAsCircle(true);
        } else if (data.getType() / 100 == 2) {
            thumbView.setRoundAsCircle(false);
            thumbView.setCornersRadius(10);
        } else {
            thumbView.setRoundAsCircle(false);
            thumbView.setCornersRadius(0);
        }
    }

    /**
     * The hosting activity must be a BaseActivity for this cast to hold.
     */
    private void showTerminalChooser(String[] array) {
        BaseActivity baseAtivity = (BaseActivity) getActivity();
        baseAtivity.showDialog("选择笔", array, new TerminalSelectListener(this));
    }

    private View createPlaylistHeader(ViewGroup parent) {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_playlist_header, parent, false);
        headerView.findViewById(R.id.iv_btn_close).setOnClickListener(new LoginClickListener(this));
        return headerView;
    }

    void showAnchorPopup(View anchorView) {
        if (null == popupWindow) {
            View actionView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_playlist, null);
            popupActionView = (TextView) actionView.findViewById(R.id.delete_item);
            popupActionView.setOnClickListener(popupClickListener);
            // Measuring with unspecified specs gives the content's size before the window is ever
            // shown, which the offsets below need.
            actionView.measure(0, 0);
            popupWindow = new PopupWindow(actionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Together with setOutsideTouchable, the background drawable lets touches outside the
            // window dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // A popup already showing is dismissed and shown again at the new anchor.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        int height = popupWindow.getContentView().getMeasuredHeight();
        int width = popupWindow.getContentView().getMeasuredWidth();
        // Offsets are relative to the anchor's bottom-left: x centres the popup over the anchor, y
        // lifts it above the anchor with 6 px overlap. Anchor 200x60 and popup 100x40 give x 50
        // and y -60-40+6 = -94.
        popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() - width) / 2, -anchorView.getHeight() - height + 6);
    }

    void addToPlaylist(TerminalResourceInfo action) {
        showProgressView();
        TerminalManager.doAddToPlayList(new AddToPlaylistListener(this), action);
    }

    void firstPlay(TerminalResourceInfo info) {
        showProgressView();
        TerminalManager.doTerminalFirstPlay(new MoveItemListener(this), info);
    }

    /**
     * Delivers the code through handler, so its work runs on that handler's looper instead of
     * inside the caller; handleContent posts 1 after each play list load.
     */
    final void postWhat(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    final void setPlayMode(int mode) {
        showProgressView();
        TerminalManager.changePlayerPattern(new PlayModeSwitchListener(this, mode), PrpenApplication.getInstance().terminalManager.getTerminalId(), mode);
    }

    /**
     * Used when not logged in: the play list header replaces the swapped-in header child and the
     * standard header view is hidden.
     */
    private void showBoundHeader() {
        if (headerLayout != null) {
            setBackground(R.drawable.ic_main_bg);
            hideHeaderView();
            removeHeaderChild();
            headerLayout.addView(createPlaylistHeader(headerLayout));
        }
    }

    /**
     * The header layout keeps its first child fixed; index 1 holds the single swapped-in view, so
     * each show method removes it before adding another.
     */
    private void removeHeaderChild() {
        if (headerLayout.getChildCount() > 1) {
            headerLayout.removeViewAt(1);
        }
    }

    private void showTerminalHeader() {
        if (headerLayout != null) {
            removeHeaderChild();
            headerLayout.addView(createTerminalHeader(headerLayout));
        }
        // Runs even when headerLayout is not yet set, restoring the background and header view and
        // removing any empty view.
        resetEmptyState();
    }


    /**
     * Also clears the list, so rows of an earlier terminal do not stay visible under the empty
     * view.
     */
    private void showEmptyState() {
        if (headerLayout != null) {
            setBackground(R.color.bg_default);
            hideHeaderView();
            clear();
            removeHeaderChild();
            headerLayout.addView(createHeaderPlaceholder());
            removeEmptyView(); // one empty view, however often it is shown
            addEmptyView(createEmptyView());
        }
    }

    private void resetEmptyState() {
        setBackground(R.drawable.ic_main_bg);
        showHeaderView();
        removeEmptyView();
    }

    /**
     * refreshTabStyles returns -1 here, so the category screen gets -1 unless a subclass overrides
     * it.
     */
    final void openResourceCategory() {
        Bundle bundle = new Bundle();
        bundle.putInt("resource_classify_category_code", 112);
        bundle.putString("extra_title", "点读笔");
        bundle.putInt("resource_classify", refreshTabStyles());
        ContainerActivity.startContainer(getActivity(), "action_list_category", bundle);
    }

    private View createEmptyView() {
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_my_terminal_empty, getEmptyContainer(), false);
        emptyView.findViewById(R.id.iv_btn_config).setOnClickListener(new ConfigTipClickListener(this));
        emptyView.findViewById(R.id.tv_btn_refresh).setOnClickListener(new RefreshClickListener(this));
        return emptyView;
    }


    private View createHeaderPlaceholder() {
        return getActivity().getLayoutInflater().inflate(R.layout.layout_mine_header_placeholder, getHeaderContainer(), false);
    }

    /**
     * Acts only on tab 1024 with playlistMode set and currentResource known. The footer is
     * inflated once, while it has no children, and its views kept in fields for later calls.
     * Status 1 shows the pause icon and other values the play icon; model 0 and 1 pick the
     * sequential and repeat-all icons, every other value shuffle.
     */
    final void showAudioPlayer() {
        if (playlistMode && currentResource != null) {
            if (getCurrentTabId() == 1024) {
                Log.e("@wjdebug", "showAudioPlayer");
                if (getFooterChildViewCount() == 0) {
                    View audioView = getActivity().getLayoutInflater().inflate(R.layout.layout_audio_player, null);
                    footerTitle = (TextView) audioView.findViewById(R.id.layout_audio_player_title);
                    footerPrevButton = (ImageView) audioView.findViewById(R.id.layout_audio_player_prev);
                    footerNextButton = (ImageView) audioView.findViewById(R.id.layout_audio_player_next);
                    footerStateIcon = (ImageView) audioView.findViewById(R.id.layout_audio_player_state);
                    footerModelIcon = (ImageView) audioView.findViewById(R.id.layout_audio_player_mode);
                    addFooterView(audioView);
                }
                getFooterContainer().setVisibility(View.VISIBLE);
                footerTitle.setText(currentResource.getName());
                if (currentResource.getStatus() == 1) {
                    footerStateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                } else {
                    footerStateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                }
                int model = currentResource.getModel();
                if (model == 0) {
                    footerModelIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sequential));
                } else if (model == 1) {
                    footerModelIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat_all));
                } else {
                    footerModelIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_suffle));
                }
                // Listeners are set again on every call, replacing the previous ones.
                footerStateIcon.setOnClickListener(new PlayToggleClickListener(this));
                footerPrevButton.setOnClickListener(new PlayActionClickListener(this));
                footerNextButton.setOnClickListener(new StopActionClickListener(this));
                footerModelIcon.setOnClickListener(new PlayModeClickListener(this));
            }

        }
    }


    final void pausePlayer() {
        showProgressView();

        TerminalManager.controlPlayer(new PlayStatusSequentialListener(this), PrpenApplication.getInstance().terminalManager.getTerminalId(), currentResource.getResourceId(), "pause");
    }


    /**
     * Loads only when logged in and a terminal id other than -1 is set; otherwise the listener is
     * never called. Tab 1024 gets the whole play list in one call, other tabs page through
     * resources five per page, and each request also refreshes the download list.
     */
    @Override
    protected void requestPage(int type, int pageNo, ResponseListener<ArrayContent<TerminalResourceInfo>> listenter) {
        //点读和播放获取资源
        if (AccountManager.getInstance().isLoggedIn()) {
            long terminalId = PrpenApplication.getInstance().terminalManager.getTerminalId();
            if (terminalId != -1) {
                resetEmptyState();
                if (type == 1024) {
                    TerminalManager.fetchTerminalPlayList(listenter, terminalId);
                } else {
                    TerminalManager.fetchTerminalResourceList(listenter, terminalId, type, pageNo, 5);
                }
                DownloadManager.fetchDownloadResourceList(downloadListener, terminalId, "", 99, 99);
            }
        }

    }

    /**
     * Rows are recycled, so state, button and playing are hidden first and each branch turns on
     * only what it needs.
     */
    @Override
    public void bindItem(ItemViewHolder holder, TerminalResourceInfo item, int i) {
        if (item != null) {
            SourceViewHolder itemHolder = (SourceViewHolder) holder;
            itemHolder.name.setText(item.getName());
            int downloadState = item.getStatus();
            itemHolder.state.setText(BusinessConstants.getDownloadState(downloadState));
            itemHolder.state.setVisibility(View.GONE);
            itemHolder.button.setVisibility(View.GONE);
            itemHolder.playing.setVisibility(View.GONE);
            // On resource tabs download state 0 shows the red play icon with action-coloured state
            // text, state 6 shows the state text in the disabled colour, other states show
            // neither.
            if (getCurrentTabId() == 1 || getCurrentTabId() == 2 || getCurrentTabId() == 4) {
                if (downloadState == 0) {
                    itemHolder.button.setVisibility(View.VISIBLE);
                    itemHolder.button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_red));
                    itemHolder.state.setVisibility(View.VISIBLE);
                    itemHolder.state.setTextColor(getResources().getColor(R.color.text_action_color));
                } else if (downloadState == 6) {
                    itemHolder.button.setVisibility(View.GONE);
                    itemHolder.state.setVisibility(View.VISIBLE);
                    itemHolder.state.setTextColor(getResources().getColor(R.color.text_disabled_color));
                }
                itemHolder.first2Play.setVisibility(View.GONE);
                // A type whose hundreds digit is 1 hides play and add with INVISIBLE, keeping
                // their space; digit 4 shows play only and hides the state text again.
                if (item.getType() / 100 == 1) {
                    itemHolder.play.setVisibility(View.INVISIBLE);
                    itemHolder.add2List.setVisibility(View.INVISIBLE);
                } else if (item.getType() / 100 == 4) {
                    itemHolder.play.setVisibility(View.VISIBLE);
                    itemHolder.add2List.setVisibility(View.GONE);
                    itemHolder.state.setVisibility(View.GONE);
                } else {
                    itemHolder.play.setVisibility(View.VISIBLE);
                    itemHolder.add2List.setVisibility(View.VISIBLE);
                }

            } else if (getCurrentTabId() == 1024) {

                // On the play list tab status 1 shows the playing icon with its animation running,
                // status 2 shows it stopped, other values hide it; the icon's drawable must be an
                // AnimationDrawable for these casts.
                if (downloadState == 1) {
                    itemHolder.playing.setVisibility(View.VISIBLE);
                    ((AnimationDrawable)itemHolder.playing.getDrawable()).start();

                } else if (downloadState == 2) {
                    itemHolder.playing.setVisibility(View.VISIBLE);
                    ((AnimationDrawable)itemHolder.playing.getDrawable()).stop();
                } else {
                    itemHolder.playing.setVisibility(View.GONE);
                }
                itemHolder.play.setVisibility(View.VISIBLE);
                itemHolder.add2List.setVisibility(View.GONE);
                itemHolder.first2Play.setVisibility(View.VISIBLE);
            }
            bindThumbnail(itemHolder.thumb, item);

            // One listener per row handles the row click and all three action buttons for this
            // item.
            ResourceClickListener listener = new ResourceClickListener(this, item);
            itemHolder.itemView.setOnClickListener(listener);
            itemHolder.add2List.setOnClickListener(listener);
            itemHolder.play.setOnClickListener(listener);
            itemHolder.first2Play.setOnClickListener(listener);

            // A long-click listener receives only the view, so the row position is stored as its
            // tag for the shared itemLongClickListener.
            itemHolder.itemView.setTag(i);
            itemHolder.itemView.setOnLongClickListener(itemLongClickListener);
        }

    }

    /**
     * After the base class stores the page, the matching tab title is refreshed, and a play list
     * load also posts code 1. Only a first load that is not an append sets needsRefresh and
     * fetches the terminal list.
     */
    @Override
    protected void handleContent(ArrayContent<TerminalResourceInfo> content, int type, boolean isLoadMore, boolean firstLoad) {
        super.handleContent(content, type, isLoadMore, firstLoad);
        if (type == 1024) {
            updatePlaylistTitle();
            postWhat(1);
        } else if (type == 1) {
            updateClickResourceTitle();
        } else if (type == 2) {
            updatePlayResourceTitle();
        }
        if (!isLoadMore && firstLoad) {
            needsRefresh = true;
            fetchTerminalList();
        }
    }

    /**
     * The audio footer belongs to tab 1024 only.
     */
    @Override
    protected void onTabChanged(int tabId) {
        super.onTabChanged(tabId);
        if (tabId == 1024) {
            showAudioPlayer();
        } else {
            hideAudioPlayer();
        }
    }

    @Override
    public int[] getTabIds() {
        return new int[]{1, 2, 1024};
    }

    @Override
    protected int[] getMargins() {
        int margin = (int) getActivity().getResources().getDimension(R.dimen.spacing_normal);
        int start = (int) getActivity().getResources().getDimension(R.dimen.spacing_real_small);
        return new int[]{start, margin, start, 0};
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int type) {
        return new SourceViewHolder(getActivity().getLayoutInflater().inflate(R.layout.layout_mine_list_item_source, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        if (AccountManager.getInstance().isLoggedIn()) {
            fetchTerminalList();
        }
    }

    /**
     * The header frame goes into the header container and is added last; logged-in users start on
     * the empty state, others on the play list header.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        View shuffleView = LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_mine_header, getHeaderContainer(), false);
        headerLayout = (ViewGroup) shuffleView.findViewById(R.id.header_layout);
        headerLayout.findViewById(R.id.header_state_button).setOnClickListener(clickListener2);
        headerLayout.findViewById(R.id.header_mine_icon).setOnClickListener(clickListener2);
        headerLayout.findViewById(R.id.header_message_icon).setOnClickListener(clickListener2);
        headerTitle = (TextView) headerLayout.findViewById(R.id.header_terminal_title);
        if (AccountManager.getInstance().isLoggedIn()) {
            showEmptyState();
        } else {
            showBoundHeader();
        }
        addHeaderView(shuffleView);
    }

    protected int refreshTabStyles() {
        return -1;
    }

    /**
     * Registers the push listener, which onDestroyView removes again, and fills the header from
     * the current terminal. headerLayout may still be unset here; showTerminalHeader checks for
     * that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrontCheckManager.getInstance().addListener(pushListener);
        updateTerminalHeader();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FrontCheckManager.getInstance().removeListener(pushListener);

    }

    @Override
    protected void onInvisible() {
        LogUtils2.logDebug(this, "onInvisible");
        super.onInvisible();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * When AppState is in state 3 the active flag is cleared, the first tab selected and the
     * terminal list fetched. Any earlier timer is cancelled before the new one starts: first run
     * after 2000 ms, then every REFRESH_INTERVAL_MS.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (AppState.getInstance().isInState(3)) {
            AppState.getInstance().setActive(false);
            showProgressView();
            selectFirstTab();
            fetchTerminalList();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new MineRefreshTimerTask(this), 2 * 1000, REFRESH_INTERVAL_MS);
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    protected void onVisible() {
        LogUtils2.logDebug(this, "onVisible");
        super.onVisible();
    }

    /**
     * Array order follows getTerminals(), so an index chosen in the dialog matches the same
     * position in that list; with no terminals a tip is shown instead.
     */
    public void showTerminalPicker() {
        String[] array = new String[PrpenApplication.getInstance().terminalManager.getTerminals().size()];
        int index = 0;
        for (TerminalInfo info : PrpenApplication.getInstance().terminalManager.getTerminals()) {
            array[index] = info.getAlias();
            index++;
        }
        if (array.length > 0) {
            showTerminalChooser(array);
        } else {
            showTip(getString(R.string.terminal_list_empty));
        }
    }

    /**
     * Row holder whose fields ButterKnife.bind fills from the row layout and bindItem then
     * configures per item.
     */
    static class SourceViewHolder extends ItemViewHolder {

        @Bind(R.id.mine_list_item_source_thumb)
        KwaiImageView thumb;
        @Bind(R.id.mine_list_item_source_name)
        TextView name;
        @Bind(R.id.mine_list_item_source_play_add_list)
        TextView add2List;
        @Bind(R.id.mine_list_item_source_first_play)
        TextView first2Play;
        @Bind(R.id.mine_list_item_source_play)
        TextView play;
        @Bind(R.id.mine_list_item_source_download_state_icon)
        ImageView button;
        @Bind(R.id.mine_list_item_source_download_state)
        TextView state;
        @Bind(R.id.mine_list_item_source_playing_icon)
        ImageView playing;


        public SourceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
