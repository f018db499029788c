/*
 * Robolectric tests that drive the audition, recording and upload screens against the test server
 * inherited from ServerTestBase, then check what the screens show and what the server holds.
 * ShadowMediaPlayer is given a duration for each URL or path the app will play, so playback can be
 * run to its end on the main looper's clock. The recording tests first call recorder(), which
 * grants the microphone and storage permissions and mounts external storage before RecordActivity
 * is built. Most taps go through tap(), which waits on settle after each click, because the app's
 * click debouncing needs the looper to run before it takes the next tap.
 */
package cn.com.milalix.prpen.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.start.AppDriver;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.record.AuditionActivity;
import cn.com.milalix.prpen.ui.activitys.record.RecordActivity;
import cn.com.milalix.prpen.ui.activitys.record.UploadRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listening and recording on the phone: P6 audition, C1 record, C2 preview and publish. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest extends ServerTestBase {
    /** Taps v; the app's click debouncing lets the next tap through once the main looper runs. */
    private void tap(View v) throws Exception {
        v.performClick();
        // The condition never holds, so this wait ends only on its 100 ms limit, and the looper
        // runs for that long.
        settle(100, () -> false);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due in that time.
        // With 0 the clock does not move, so only tasks that are already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void p6AuditionPlaysByItselfToTheEnd() throws Exception {
        String url = server.baseUrl() + "files/a2002.mp3";
        // The shadow player reports a 5000 ms clip for exactly this data source, so the activity
        // must open the same URL string.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ResourceInfo r = new Gson().fromJson("{\"id\": 2002, \"name\": \"三只小猪\", \"audition\": \"" + url + "\"}", ResourceInfo.class);
        AuditionActivity a = Robolectric.buildActivity(AuditionActivity.class,
                new Intent().putExtra("detailInfo", new DetailInfo(r))).setup().get();
        // The player field is filled in after setup, so the test waits up to 5 s before reading
        // it.
        settle(5000, () -> ReflectionHelpers.getField(a, "player") != null);
        MediaPlayer player = ReflectionHelpers.getField(a, "player");
        // Waits until the position reaches 5000, the registered duration, which means the clip has
        // played through.
        settle(8000, () -> shadowOf(player).getCurrentPositionRaw() == 5000);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState()); // played to the end, then back to the start state
        assertFalse(a.findViewById(R.id.play_or_pause).isSelected());
        // Both texts are joined with a space so that one assert checks the total time 00:05 and
        // the timer reset to 00:00.
        assertEquals("00:05 00:00", ((TextView) a.findViewById(R.id.duration_tv)).getText() + " " + ((TextView) a.findViewById(R.id.timer)).getText());
    }

    private static RecordActivity recorder() {
        // Without these grants the record tap asks for permissions instead of recording, as
        // c1DeniedPermissionsAreNotAskedForAgainAtOnce shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("extra_record_type", 301)).setup().get();
    }

    /** Records 2 s, pauses, records 1 s more and pauses again. */
    private void recordTwoSegments(RecordActivity r) throws Exception {
        TextView start = (TextView) r.findViewById(R.id.tv_start_record);
        // Two segments of 2000 and 1000 ms; c1RecordsPausesResumesAndSaves expects their sum, 3000
        // ms, in the saved file.
        for (int ms : new int[] {2000, 1000}) {
            tap(start);
            // The start button is selected once recording is under way.
            settle(5000, start::isSelected);
            // Moves the fake clock forward, which gives the segment its length.
            idle(ms);
            tap(start);
            assertEquals("开始录制", start.getText().toString());
        }
    }

    @Test
    @Config(shadows = AppDriver.Microphone.class)
    public void c1RecordsPausesResumesAndSaves() throws Exception {
        RecordActivity r = recorder();
        recordTwoSegments(r);
        tap(r.findViewById(R.id.tv_save_record));
        // Saving starts UploadRecordActivity and passes the merged file in the filePath extra.
        Intent upload = shadowOf(r).getNextStartedActivity();
        assertEquals(UploadRecordActivity.class.getName(), upload.getComponent().getClassName());
        File saved = new File(upload.getStringExtra("filePath"));
        // ISO-8859-1 maps each byte to one char, so indices equal byte offsets; a last index of 0
        // means the header appears only at the start, even though two segments were joined.
        assertEquals(0, new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").lastIndexOf("#!AMR")); // one header
        assertTrue(AppDriver.duration(saved.getPath()) >= 3000); // both segments
    }

    @Test
    @Config(shadows = AppDriver.Microphone.class)
    public void c1PauseBeforeAnyAudioStopsAndRecordingStartsAgain() throws Exception {
        RecordActivity r = recorder();
        TextView start = (TextView) r.findViewById(R.id.tv_start_record);
        start.performClick();
        // Polls for up to 250 × 20 ms of real time. idle() runs due tasks without advancing the
        // looper clock, so the recording starts with no elapsed time.
        for (int i = 0; i < 250 && !start.isSelected(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle(); // the clock stands still
        }
        // Clicks directly, not through tap(), so no looper time passes before the pause.
        start.performClick(); // the recorder has no audio yet, and its stop fails
        assertEquals("开始录制", start.getText().toString());
        // Runs whatever the failed stop left queued, without moving the clock.
        idle(0);
        tap(start);
        settle(5000, start::isSelected);
        assertTrue(start.isSelected());
    }

    @Test
    @Config(shadows = AppDriver.Microphone.class)
    public void c1SaveWhoseSegmentCannotBeReadUploadsNothingAndKeepsTheRest() throws Exception {
        RecordActivity r = recorder();
        recordTwoSegments(r);
        // The activity's list of segment files, in recording order.
        java.util.List<String> segments = ReflectionHelpers.getField(r, "segmentPaths");
        new File(segments.get(0)).delete(); // gone from the storage
        tap(r.findViewById(R.id.tv_save_record));
        // With the first segment gone, the save starts no upload screen.
        assertEquals(null, shadowOf(r).getNextStartedActivity());
        assertEquals("录音保存失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The segment that could still be read is kept.
        assertTrue(new File(segments.get(1)).exists());
    }

    @Test
    public void c1DeniedPermissionsAreNotAskedForAgainAtOnce() throws Exception {
        // No permissions are granted here, so the first tap only raises a permission request.
        RecordActivity r = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("extra_record_type", 301)).setup().get();
        tap(r.findViewById(R.id.tv_start_record));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(r).getLastRequestedPermission();
        // Answers request code 100 with -1, PackageManager.PERMISSION_DENIED, for both
        // permissions.
        r.onRequestPermissionsResult(100, asked.requestedPermissions, new int[] {-1, -1});
        // Reference equality: the latest request is still the first one, so the denial raised no
        // new request.
        assertTrue(asked == shadowOf(r).getLastRequestedPermission());
    }

    @Test
    public void c2PreviewThenPublishRecording() throws Exception {
        // Logs out and then logs in as the test account, because publishing a recording needs a
        // signed-in user.
        AccountManager.getInstance().logout();
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) l.findViewById(R.id.phone_number)).setText("13800000001");
        ((TextView) l.findViewById(R.id.password)).setText("123456");
        tap(l.findViewById(R.id.login));
        settle(5000, l::isFinishing);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "story.amr");
        // A synthetic AMR file: the 6-byte header followed by 150 blocks of 32 bytes, each
        // starting with 0x3C, for 6 + 4800 = 4806 bytes.
        byte[] amr = new byte[6 + 150 * 32];
        System.arraycopy("#!AMR\n".getBytes("US-ASCII"), 0, amr, 0, 6);
        for (int i = 6; i < amr.length; i += 32) amr[i] = 0x3C;
        Files.write(f.toPath(), amr);
        // Gives this file path a 3000 ms duration, matching the duration extra of 3 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        org.robolectric.android.controller.ActivityController<UploadRecordActivity> c = Robolectric.buildActivity(UploadRecordActivity.class,
                new Intent().putExtra("filePath", f.getPath()).putExtra("duration", 3).putExtra("extra_record_type", 301)).setup();
        Activity u = c.get();
        View play = u.findViewById(R.id.upload_play);
        // The play button is enabled only once the player is ready.
        settle(3000, play::isEnabled);
        tap(play);
        assertTrue(play.isSelected());
        // The button is selected while playing and is deselected when the 3 s clip ends.
        settle(8000, () -> !play.isSelected());
        ((TextView) u.findViewById(R.id.name)).setText("晚安故事");
        tap(u.findViewById(R.id.share));
        tap(u.findViewById(R.id.upload_submit));
        // The upload screen finishes once publishing succeeds.
        settle(8000, u::isFinishing);
        assertEquals("添加录音成功!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        String held = new String(new URL(server.baseUrl() + "api/record/5").openStream().readAllBytes(), "UTF-8");
        // The held record must carry the typed name, state 1 and a size equal to amr.length, 4806.
        assertTrue(held, held.contains("\"name\":\"晚安故事\"") && held.contains("\"state\":1") && held.contains("\"size\":" + amr.length));
        // Pulls the value of the "record" field out of the JSON text; this is the URL of the
        // stored file.
        String file = held.replaceAll(".*\"record\":\"([^\"]*)\".*", "$1");
        // The stored file must match the uploaded bytes exactly.
        assertTrue(java.util.Arrays.equals(amr, new URL(file).openStream().readAllBytes()));
        // The activity's player field is a wrapper; the MediaPlayer sits in its mediaPlayer field.
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(u, "player"), "mediaPlayer");
        c.destroy();
        // Destroying the activity must release the player, which puts the shadow into END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState()); // released with the screen
    }
}
