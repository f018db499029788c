/*
 * Plays a preview of one resource and lets the user like it, favorite it or download it to a bound
 * pen. The resource arrives as a serializable DetailInfo under "detailInfo". onCreate fills the
 * counters from it, requests the user's pens through TerminalListResponseListener, starts
 * AuditionLoadTask behind a progress view and installs AuditionTickListener on the chronometer.
 * The play button's selected state tracks playback, the chronometer shows elapsed time and
 * mProgress counts milliseconds. None of these methods assigns player, and the play and pause
 * paths do nothing while it is null.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuditionActivity extends AppBarActivity {

    DetailInfo detail;

    @Bind(R.id.image_picture)
    KwaiImageView mIvAuditionPicture;

    @Bind(R.id.play_or_pause)
    ImageView mIvPlay;

    @Bind(R.id.timer)
    Chronometer mTimer;

    @Bind(R.id.progress)
    ProgressBar mProgress;

    @Bind(R.id.duration_tv)
    TextView mTvDuration;

    @Bind(R.id.support)
    TextView mTvSupport;

    @Bind(R.id.favorite)
    TextView mTvFavorite;

    @Bind(R.id.download_to_pen)
    TextView mTvDownload;

    /**
     * 播放的音乐
     */
    MediaPlayer player;

    /**
     * 获取用户拥有的终端
     */
    List<TerminalInfo> terminals = Collections.emptyList();

    public static void start(Activity activity, DetailInfo detail) {
        Intent intent = new Intent(activity, AuditionActivity.class);
        intent.putExtra("detailInfo", detail);
        activity.startActivity(intent);
    }

    /**
     * 展现时长
     */
    void showDuration(int duration) {
        // Splits milliseconds into minutes and seconds, so 125000 gives 2 and 5, shown as 02:05.
        // The progress maximum is set in milliseconds, so progress updates must use the same unit.
        final int minutes = duration / 1000 / 60;
        final int seconds = (duration / 1000) % 60;
        mTvDuration.setText(String.format("%02d:%02d", minutes, seconds));
        mProgress.setMax(duration);
    }

    /**
     * 启动定时器
     */
    private void startTimer(final long duration) {
        // Resumes from the time the chronometer shows rather than from zero, and the text must
        // read MM:SS. For 01:30 the parse gives 90 seconds and a baseTime of 90000 ms. The base is
        // then set 90000 ms in the past, so the display continues at 01:30.
        final String timerText = mTimer.getText().toString();
        String[] split = timerText.split(":");
        final long minutes = Long.parseLong(split[0]);
        final long seconds = Long.parseLong(split[1]);
        final long extraSeconds = minutes * 60 + seconds;
        final long baseTime = extraSeconds * 1000;
        final long base = SystemClock.elapsedRealtime() - baseTime;
        // duration comes from MediaPlayer in milliseconds, matching baseTime; once the shown time
        // has reached the track length, the chronometer restarts from 00:00.
        if (baseTime < duration) {
            mTimer.setBase(base);
        } else {
            mTimer.setBase(SystemClock.elapsedRealtime());
        }
        mTimer.start();
    }

    /**
     * 下载到点读笔
     */
    void downloadToTerminal(long terminalId, TextView view) {
        if (detail != null) {
            List<TerminalResourceInfo> terminalResourceInfos = new ArrayList<>();
            // Sends a one-item list pairing the resource id and type with the chosen pen;
            // DownloadResponseListener receives the clicked view.
            terminalResourceInfos.add(new TerminalResourceInfo(detail.getId(), terminalId, detail.getType()));
            if (terminalResourceInfos.size() > 0) {
                showProgressView();
                setRequest(1, DownloadManager.downloadResourceToTerminal(
                        new DownloadResponseListener(this, view), terminalResourceInfos));
            }
        }
    }

    /**
     * 加载详情
     */
    private void fetchDetail() {
        showProgressView();
        new AuditionLoadTask(this).execute();
    }

    /**
     * 关闭定时器
     */
    private void stopTimer() {
        if (mTimer == null) {
            return;
        }
        mTimer.stop();
    }

    /**
     * 点赞/收藏
     */
    private void toggleReaction(TextView reaction) {
        if (detail != null) {
            boolean hasReaction;
            long count = 0L;
            String urlFormat;
            String text;
            String msgFormat;
            // A selected view means the user has already reacted, and the click acts on that
            // on-screen state.
            hasReaction = reaction.isSelected();

            // A favorite toggles between two endpoints, while a like cannot be undone, so a
            // selected like button stops with a tip. The resource id is passed alongside the
            // template to fill {{id}}.
            if (reaction.getId() == R.id.favorite) {
                urlFormat = hasReaction ? "api/resource/{{id}}/unfavorite" : "api/resource/{{id}}/favorite";
                count = detail.getFavoriteCount();
                text = "收藏";
            } else if (reaction.getId() == R.id.support) {
                if (hasReaction) {
                    showTip("您已经点过赞啦~");
                    return;
                }
                urlFormat = "api/resource/{{id}}/praise";
                count = detail.getPraiseCount();
                text = "赞";
            } else {
                urlFormat = "";
                text = "";
            }

            // For example, a favorite count of 5 that is not selected gives 6, the label 收藏(6) and
            // the message 收藏; when selected it gives 4 and the message 取消收藏. The count is read
            // from detail, not from the label.
            count = count + (hasReaction ? -1 : 1);
            String countText = String.format("%s(%s)", text, count);
            msgFormat = (hasReaction ? "取消" : "") + text;
            // The selection flips before the request answers; FavoriteResponseListener receives
            // the new label, count and message.
            reaction.setSelected(!hasReaction);
            ResourceManager.doHandlerResource(new FavoriteResponseListener(this, reaction, countText, count, msgFormat), urlFormat, detail.getId());
        }
    }

    /**
     * 停止并重置定时器
     */
    final void resetTimer() {
        // Setting the base to now makes the chronometer read 00:00, so the next startTimer begins
        // from zero. Unlike stopTimer, this dereferences mTimer directly, so it needs bound views.
        stopTimer();
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * 选择点读笔并下载
     */
    private void chooseTerminalAndDownload(final TextView view) {
        // terminals is an empty list until it is replaced, so a click before the pen list arrives
        // also reports that no pen is bound.
        if (terminals == null || terminals.size() == 0) {
            showTip("您还未绑定任何笔");
            return;
        }
        if (terminals.size() == 1) {
            downloadToTerminal(terminals.get(0).getId(), view);
        } else {
            // Aliases are filled in list order, so a position in the dialog maps to the same index
            // in terminals.
            String[] alias = new String[terminals.size()];
            int i = 0;
            for (TerminalInfo terminal : terminals)
                alias[i++] = terminal.getAlias();
            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(AuditionActivity.this);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(AuditionActivity.this, android.R.layout.simple_dropdown_item_1line);
            adapter.addAll(alias);
            dialog.setTitle("选择点读笔");
            dialog.setAdapter(adapter, new TerminalSelectListener(this, view));
            dialog.show();
        }
    }

    private void startAudition() {
        if (player != null) {
            // A new rotation animation is attached on every start, and pausing clears it.
            mIvAuditionPicture.setAnimation(createRotateAnimation());
            player.start();
            mIvPlay.setSelected(true);
            // startTimer picks up from the chronometer's shown time, so pausing and playing again
            // continues the count.
            startTimer(player.getDuration());
        }
    }

    final void pauseAudition() {
        if (player != null) {
            mIvAuditionPicture.clearAnimation();
            player.pause();
            mIvPlay.setSelected(false);
            stopTimer();
        }
    }

    private void loadTerminalList() {
        TerminalManager.fetchTerminalList(new TerminalListResponseListener(this));
    }

    /**
     * 创建旋转动画
     */
    public Animation createRotateAnimation() {
        // A linear interpolator keeps the rotation speed constant instead of easing at each cycle.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_round_rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        return rotateAnimation;
    }

    @OnClick(R.id.play_or_pause)
    protected void onPlayClick(View view) {
        // The button's selected state is the playing flag: startAudition sets it only when a
        // player exists, and pauseAudition clears it.
        if (!view.isSelected()) {
            startAudition();
        } else {
            pauseAudition();
        }
    }

    @OnClick({R.id.favorite, R.id.support})
    protected void onReactionClick(TextView reaction) {
        toggleReaction(reaction);
    }

    @OnClick(R.id.download_to_pen)
    protected void onDownloadClick(TextView view) {
        // detail must be non-null here; when isDownload is true, the click only shows a tip.
        if (!detail.isDownload()) {
            chooseTerminalAndDownload(view);
        } else {
            showTip("您已经下载过了~");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition);
        setTitle(getTitle());
        if (getIntent() != null) {
            // The extra is dereferenced at once, so an intent without a DetailInfo under
            // "detailInfo" fails here.
            detail = (DetailInfo) getIntent().getSerializableExtra("detailInfo");

            mTvFavorite.setText(String.format("收藏(%s)", detail.getFavoriteCount()));
            // A flag value of 1 marks an existing favorite or like; any other value leaves the
            // view unselected.
            mTvFavorite.setSelected(detail.getHasFavorite() == 1);

            mTvSupport.setText(String.format("赞(%s)", detail.getPraiseCount()));
            mTvSupport.setSelected(detail.getHasPraise() == 1);

            mTvDownload.setText("下载到笔");


            //获取用户点读笔
            loadTerminalList();
        }

        // fetchDetail runs whether or not an intent is present.
        fetchDetail();

        mTimer.setOnChronometerTickListener(new AuditionTickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the player's resources after stop; the field still holds the released
        // player afterwards.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
