/*
 * Lists the download tasks of one terminal and shows their state and progress. initData reads the
 * terminal from the arguments, and onRefresh requests the task list through DownloadListListener.
 * While the fragment is started, a Timer runs DownloadTaskTimerTask after 2 seconds and then every
 * 5 seconds. checkDownloadProgress queries the progress of one task at a time. Rows are drawn from
 * downloads by status, and for pending and running tasks their action texts get listeners that
 * carry the task and its holder.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemFooterViewHolder;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DownloadTaskFragment extends RecyclerFragment {
    /**
     * 资源列表---adapter
     */
    volatile List<DownloadInfo> downloads = new ArrayList<>();
    /**
     * 当前正在下载个数
     */
    int taskCount = 0;
    /**
     * Stays -1 until initData finds a terminal; checkDownloadProgress sends this field, not a
     * per-task terminal id.
     */
    long terminalId = -1;
    /**
     * Read from the "terminal_info" argument; loadDownloadList dereferences it, so it must be set
     * before any refresh.
     */
    TerminalInfo terminal;
    /**
     * Non-null only between onStart and onStop.
     */
    private Timer refreshTimer = null;
    /**
     * Keeps at most two decimals and drops trailing zeros, so 1.5 prints as "1.5" and 2.0 as "2".
     */
    public static final DecimalFormat SIZE_FORMAT = new DecimalFormat("#.##");

    /**
     * Holds a reference to this fragment; how its messages are handled is defined in
     * DownloadRefreshHandler.
     */
    Handler handler = new DownloadRefreshHandler(this);

    /**
     * 刷新下载进度
     */
    final void checkDownloadProgress() {
        // With an empty list no request is made.
        if (downloads.size() > 0) {
            Log.d("DownloadTaskFragment", "check the download progress");
            // Defaults to the first task, but the loop below takes the first task with status 6
            // (downloading). Only one task is queried per call: for statuses [0, 6, 6], index 1 is
            // queried.
            DownloadInfo info = downloads.get(0);
            for (int i = 0; i < downloads.size(); i++) {
                DownloadInfo item = downloads.get(i);
                if (item.getStatus() == 6) {
                    info = item;
                    break;
                }
            }
            // The reply goes to DownloadProgressListener, which holds this fragment.
            DownloadManager.fetchDownloadProgress(new DownloadProgressListener(this),
                    terminalId,
                    info.getResourceId(),
                    info.getType(),
                    info.getOid());
        }
    }

    /**
     * 加载下载列表
     */
    private void loadDownloadList(int page, boolean init, boolean overlay) {
        // Uses the terminal field's id with the fixed arguments 0 and 99; overlay and init are
        // handed to DownloadListListener in that order.
        DownloadManager.fetchDownloadResourceList(new DownloadListListener(this, overlay, init),
                terminal.getId(), "", 0, 99);

    }

    /**
     * 取消某个下载
     */
    final void cancelDownload(long terminalId, long resourceId, long oid, int type,
                              DownloadViewHolder holder, DownloadInfo info) {
        // TerminalResourceInfo's constructor takes resourceId before terminalId, unlike this
        // method's parameter order.
        TerminalResourceInfo trInfo = new TerminalResourceInfo(resourceId, terminalId, type, oid);
        showProgressView();
        // CancelDownloadListener receives the task, and the request is stored with setRequest
        // under slot 1.
        setRequest(1, DownloadManager.cancelDownloadToTerminal(new CancelDownloadListener(this, info), trInfo));
    }

    /**
     * 优先下载
     */
    final void downloadFirst(long terminalId, long resourceId, long oid, int type,
                             DownloadViewHolder holder, DownloadInfo info) {
        TerminalResourceInfo trInfo = new TerminalResourceInfo(resourceId, terminalId, type, oid);
        showProgressView();
        // Same steps as cancelDownload, with the same slot 1, but the reply goes to
        // PriorityDownloadListener, which is not given the task.
        setRequest(1, DownloadManager.firstDownloadToTerminal(new PriorityDownloadListener(this), trInfo));
    }

    @Override
    public int getCount() {
        return downloads.size();
    }

    @Override
    protected int[] getMargins() {
        // The array is {side, top, side, 0}, with sides from space_0, top from space_3 and 0 last,
        // converted to whole pixels.
        Resources res = getActivity().getResources();
        final int top = (int) res.getDimension(R.dimen.space_3);
        final int side = (int) res.getDimension(R.dimen.space_0);
        return new int[]{side, top, side, 0};
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_download_task, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            // Without this argument, terminal stays null and terminalId stays -1.
            terminal = args.getParcelable("terminal_info");
            if (terminal != null) {
                terminalId = terminal.getId();
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_mine);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDownloadList(0, false, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any leftover timer is cancelled first so that two timers never run at once.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // A cancelled Timer cannot take new tasks, so each start needs a fresh one.
        refreshTimer = new Timer();
        // The task runs on the Timer's own background thread, first after 2000 ms and then every
        // 5000 ms.
        refreshTimer.schedule(new DownloadTaskTimerTask(this), 2000, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Relies on onStart having run, since refreshTimer is used without a null check.
        refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter viewHolder, ItemViewHolder holder) {
        // With fewer than one running task, the footer shows the no-tasks text once everything is
        // loaded and stays blank before that; otherwise the base footer is used.
        if (taskCount < 1) {
            ItemFooterViewHolder footerViewHolder = (ItemFooterViewHolder) holder;
            footerViewHolder.footer.setText(hasLoadedAllItems() ? "暂无下载任务" : "");
        } else {
            super.setFooterViewHolder(viewHolder, holder);
        }
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        DownloadInfo info = downloads.get(position);
        if (null != info) {
            DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
            viewHolder.thumbnail.loadImage(info.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            // 处理文件大小
            double size = (double) info.getSize() / 1024;
            String unit = size < 1024 ? ((int) size) + "KB" : SIZE_FORMAT.format(size / 1024) + "MB";
            SpannableString formattedStr = new SpannableString(info.getName() + " (" + unit + ")");
            // The name is drawn at 16dp and the size suffix, from the space after the name to the
            // end, at 12dp; the name's length is the split point for both spans.
            formattedStr.setSpan(new AbsoluteSizeSpan(AppUtil.dp2px(getActivity(), 16)),
                    0, info.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedStr.setSpan(new AbsoluteSizeSpan(AppUtil.dp2px(getActivity(), 12)),
                    info.getName().length(), formattedStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvName.setText(formattedStr);

            // Holders are reused, so every row is first reset to the default look: action texts
            // hidden, icon visible, enabled, default icon and grey status. Without the reset, a
            // row would keep the previous task's state.
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvFrist.setVisibility(View.GONE);
            viewHolder.ivDownload.setVisibility(View.VISIBLE);
            viewHolder.ivDownload.setEnabled(true);
            viewHolder.ivDownload.setImageDrawable(viewHolder.defaultIcon);
            viewHolder.status.setTextColor(getResources().getColor(R.color.text_grey));
            switch (info.getStatus()) {
                case 0://待下载
                    viewHolder.tvCancel.setVisibility(View.VISIBLE);
                    viewHolder.tvFrist.setVisibility(View.VISIBLE);
                    viewHolder.ivDownload.setVisibility(View.VISIBLE);
                    viewHolder.ivDownload.setImageDrawable(getResources().getDrawable(R.drawable.remove));
                    viewHolder.ivDownload.setEnabled(false);
                    viewHolder.status.setText("待下载");
                    // Every bind attaches fresh listeners that hold this row's task and holder,
                    // replacing those from the holder's previous use.
                    viewHolder.tvCancel.setOnClickListener(new PenBoundActionListener(this, info, viewHolder));
                    viewHolder.tvFrist.setOnClickListener(new PenBoundSecondaryListener(this, info, viewHolder));
                    break;
                case 6://正在下载
                    viewHolder.tvCancel.setVisibility(View.VISIBLE);
                    // While downloading, tvCancel gets PenBoundPlayListener instead. tvFrist is
                    // INVISIBLE rather than GONE, so it still takes its layout space.
                    viewHolder.tvCancel.setOnClickListener(new PenBoundPlayListener(this, info, viewHolder));
                    viewHolder.tvFrist.setVisibility(View.INVISIBLE);
                    viewHolder.ivDownload.setVisibility(View.GONE);
                    viewHolder.status.setTextColor(getResources().getColor(R.color.title_blue));
                    // Multiplying by 100L before dividing keeps precision in long math. For
                    // example, 750,000 of 1,000,000 gives 75; values above 100 are clamped. A
                    // size not yet known shows 0.
                    int progress = info.getSize() > 0
                            ? (int) (info.getDownloadedSize() * 100L / info.getSize()) : 0;
                    if (progress > 100) {
                        progress = 100;
                    }
                    viewHolder.status.setText(progress + "%");
                    break;
                case 1://已下载
                    // For a downloaded task, only the icon is hidden; the action texts stay hidden
                    // from the reset above.
                    viewHolder.ivDownload.setVisibility(View.GONE);
                    viewHolder.status.setTextColor(getResources().getColor(R.color.title_blue));
                    viewHolder.status.setText("已下载");
                    break;
                // Any other status keeps the reset look.
                default:
                    break;
            }
        }
    }

    /**
     * 下载ViewHolder
     */
    static class DownloadViewHolder extends ItemViewHolder {
        @Bind(R.id.thumbnail)
        KwaiImageView thumbnail;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvFrist)
        TextView tvFrist;
        @Bind(R.id.tvCancel)
        TextView tvCancel;
        @Bind(R.id.ivDownload)
        ImageView ivDownload;
        @Bind(R.id.status)
        TextView status;
        /**
         * Captured from the layout before any bind changes it, so setViewHolder can restore it
         * after a pending row has shown the remove icon.
         */
        Drawable defaultIcon;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            // Must run before ivDownload is read on the next line, because it fills the bound
            // fields.
            ButterKnife.bind(this, itemView);
            defaultIcon = ivDownload.getDrawable();
        }
    }
}
