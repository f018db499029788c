/*
 * start creates and configures a fresh MediaRecorder for the chosen file, and stop finalises and
 * releases it. recorder is non-null only between a successful start and the next stop.
 */
package cn.com.milalix.prpen.record.ext;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to the output file (AAC; no MP3 encoder is available).
 */
public class AudioRecorder {
    private MediaRecorder recorder;
    private File outputFile;

    public void setOutputFile(File file) {
        outputFile = file;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public void start() throws IOException {
        // Fails before any MediaRecorder exists if setOutputFile was never called.
        if (outputFile == null) throw new IOException("no output file");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs the source, then the format, then the encoder, then the file,
            // then prepare; another order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Releases the half-set-up recorder and rethrows the original exception.
            recorder.release();
            recorder = null;
            throw e;
        }
    }

    public void stop() throws IOException {
        if (recorder == null) return;
        try {
            // MediaRecorder.stop throws RuntimeException when nothing valid was recorded; it is
            // rethrown as IOException after the release below.
            recorder.stop();
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
