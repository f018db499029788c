/*
 * Shows one resource or recording, with its header and a short comment list, in a RecyclerView.
 * The launch helpers put the detail type, id and thumbnail flag into the intent. onCreate reads
 * them through loadDetail, starts the info and comment requests, then builds the adapter with the
 * detail type. Response listeners are created with a reference to this activity, and refresh
 * redraws the list and adds the play action once an audition exists. Child-screen results and the
 * app-wide active flag trigger reloads of comments, record info or info.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.activitys.record.AuditionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailActivity extends AppBarActivity {

    @Bind(R.id.rv_comments)
    RecyclerView mRvComments;
    private long detailId;
    private boolean isRecord;
    private int detailType;
    private List<TerminalInfo> terminals = Collections.<TerminalInfo>emptyList();
    ResponseListener<ResourceInfo> resourceListener = new DetailResourceListener(this);
    ResponseListener<RecordInfo> recordListener = new DetailRecordListener(this);
    List<CommentInfo> commentList = Collections.emptyList();
    ResponseListener<ArrayContent<CommentInfo>> commentListListener = new DetailCommentListener(this);
    /**
     * detail stays null until a response fills it, so most readers check for null first.
     * openCommentList calls it directly, so it needs a loaded detail.
     */
    DetailInfo detail;
    int commentTotal;
    long userId;
    /**
     * Defaults to true and becomes false only when the no_thumbnail extra is exactly 1; a value of
     * 0 or 2 both leave it true.
     */
    boolean showThumbnail = true;
    DetailAdapter adapter;

    /**
     * Adds the play icon only when the detail has a non-empty audition, and nothing here removes
     * it again. The adapter check lets this run before onCreate has built the adapter.
     */
    final void refresh() {
        if (detail != null && !TextUtils.isEmpty(detail.getAudition())) {
            setRight(getResources().getDrawable(R.drawable.ic_play), "");
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Builds a one-item list pairing this detail's id and type with the chosen terminal, shows
     * progress and registers the download call as request 1, handing tv to the listener. Returns
     * without any request while no detail is loaded.
     */
    void downloadToTerminal(long terminalId, TextView tv) {
        if (detail == null) return;
        List<TerminalResourceInfo> resources = new ArrayList<>();
        TerminalResourceInfo info = new TerminalResourceInfo(detail.getId(), terminalId, detail.getType());
        resources.add(info);
        if (resources.size() > 0) {
            showProgressView();
            setRequest(1, DownloadManager.downloadResourceToTerminal(new DetailDownloadListener(this, tv), resources));
        }
    }

    /**
     * The extra keys here must match the ones loadDetail reads. Type 1 loads a resource, type 2 a
     * recording, and any other type fetches no info.
     */
    public static void startDetail(Activity activity, int detailType, long detailId, int noThumbnail) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("detail_type", detailType);
        intent.putExtra("detail_id", detailId);
        intent.putExtra("no_thumbnail", noThumbnail);
        activity.startActivity(intent);
    }

    /**
     * Passes 0 as the thumbnail flag, so the thumbnail is shown.
     */
    public static void startResourceDetail(Activity activity, long resourceId) {
        startResourceDetailWithFlag(activity, resourceId, 0);
    }

    public static void startResourceDetailWithFlag(Activity activity, long resourceId, int noThumbnail) {
        startDetail(activity, 1, resourceId, noThumbnail);
    }

    /**
     * Integer division by 100 drops the last two digits, so a type of 305 gives category 3. With
     * no detail loaded yet, it returns 0.
     */
    final int getCategory() {
        return detail != null ? detail.getType() / 100 : 0;
    }

    public static void startRecordDetail(Activity activity, long recordId, int noThumbnail) {
        startDetail(activity, 2, recordId, noThumbnail);
    }

    final void openCommentList() {
        Bundle bundle = new Bundle();
        bundle.putLong("resource_id", detail.getId());
        ContainerActivity.startContainer(this, "action_list_comment", bundle);
    }

    /**
     * Missing extras default to id 0 and type 0. With type 0, loadInfo fetches nothing, but
     * comments are still requested for id 0.
     */
    private void loadDetail() {
        final Intent intent = getIntent();
        if (intent != null) {
            detailId = intent.getLongExtra("detail_id", 0);
            detailType = intent.getIntExtra("detail_type", 0);
            showThumbnail = intent.getIntExtra("no_thumbnail", 0) != 1;
            isRecord = detailType == 2;
        }

        // userId takes the terminal manager's terminal id and is sent along with resource info
        // requests.
        userId = PrpenApplication.getInstance().terminalManager.getTerminalId();
        loadInfo();
        loadComments();
    }

    /** Asks for what this detail is: a recording (type 2) or a resource (type 1). */
    private void loadInfo() {
        if (detailType == 2) {
            loadRecordInfo();
        } else if (detailType == 1) {
            ResourceManager.fetchResourceInfo(resourceListener, detailId, userId);
        }
    }

    private void loadRecordInfo() {
        RecordManager.fetchRecordInfo(recordListener, detailId);
    }

    private void loadComments() {
        // Comments are always fetched by detailId through the resource comment call, with 0 and 3
        // as the last two arguments.
        ResourceManager.fetchResourceCommentList(commentListListener, detailId, 0, 3);
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
        // Opens the audition screen for the current detail; refresh sets the play icon that leads
        // here.
        AuditionActivity.start(this, detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK: request code 1 refetches comments and 2 refetches record
        // info. Other codes and cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadComments();
                    break;
                case 2:
                    loadRecordInfo();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setTitle(getTitle());
        // loadDetail must run before the adapter is built, so that detailType has been read from
        // the intent when DetailAdapter receives it.
        loadDetail();

        mRvComments.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailAdapter(this, detailType);
        mRvComments.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so info is fetched once each time other code sets
        // the flag, not on every later start.
        if (AppState.getInstance().isActive()) {
            AppState.getInstance().setActive(false);
            loadInfo();
        }
    }
}
