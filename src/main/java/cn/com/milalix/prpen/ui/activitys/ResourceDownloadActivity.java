/*
 * Lets the user send one resource to selected terminals. onCreate reads the resource from the
 * intent, sets up the terminal list and requests terminals from TerminalManager behind the
 * progress view, then fills the header. The listener fields receive the terminal list and the
 * download result. selectedResources collects the chosen entries, and downloadSelected sends them
 * through DownloadManager.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.KwaiImageView;

import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourceDownloadActivity extends AppBarActivity {

    @Bind(R.id.tv_icon)
    KwaiImageView mTvIcon;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_brand)
    TextView mTvBrand;

    @Bind(R.id.rv_terminal)
    RecyclerView mRvTerminal;

    ResourceInfo resourceInfo;

    /**
     * Starts as the shared empty list, so it is never null before the terminals arrive. It must be
     * replaced rather than added to, because that empty list throws UnsupportedOperationException
     * on add.
     */
    List<TerminalInfo> terminalList = Collections.emptyList();

    ResponseListener<List<TerminalInfo>> terminalListListener = new TerminalListListener(this);

    /**
     * Mutable, unlike the initial terminalList. downloadSelected sends it only when it is
     * non-empty.
     */
    List<TerminalResourceInfo> selectedResources = new ArrayList<>();

    Listener<Response<List<TerminalResourceInfo>>> downloadListener = new ResourceDownloadListener(this);

    TerminalListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        setTitle(getTitle());

        initData();

        // Runs after initData has read resourceInfo from the intent; before that the field is
        // still null and nothing would be shown.
        showResourceInfo(resourceInfo);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            resourceInfo = (ResourceInfo) intent.getSerializableExtra("extra_data_resource_info");
        }

        adapter = new TerminalListAdapter(this);
        mRvTerminal.setAdapter(adapter);
        mRvTerminal.setLayoutManager(new LinearLayoutManager(this));

        showProgressView();
        TerminalManager.fetchTerminalList(terminalListListener);
    }

    private void showResourceInfo(ResourceInfo resource) {
        // A null resource, such as one from a missing extra, leaves the header views as they are
        // in the layout.
        if (resource != null) {
            mTvIcon.loadImage(resource.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            mTvName.setText(resource.getName());
            mTvBrand.setText(resource.getBrand());
        }
    }

    final void downloadSelected() {
        // Checked before the selection, so a missing resource shows its tip even when terminals
        // are chosen.
        if (resourceInfo == null) {
            showTip("资源信息异常~");
            return;
        }

        if (selectedResources.size() > 0) {
            showProgressView();
            DownloadManager.downloadResourceToTerminal(downloadListener, selectedResources);
        } else {
            showTip("您还未选择点读笔~");
        }
    }
}
