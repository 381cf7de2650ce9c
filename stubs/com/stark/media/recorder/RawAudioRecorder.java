// Stand-in for the maker's raw audio recorder (not served): records 16 kHz mono 16-bit PCM from
// the microphone (android.media.AudioRecord) into a file.
package com.stark.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RawAudioRecorder {

    public static final int SAMPLE_RATE = 16000;

    public interface StateListener {
        // true when a recording starts, false when it has ended and its file is complete
        void onStateChanged(boolean recording);
    }

    private StateListener listener;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean recording;
    private volatile long recBytes;

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public void start(String filePath) {
        int bufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufSize);
        audioRecord.startRecording();
        recording = true;
        recBytes = 0;
        AudioRecord record = audioRecord;
        thread = new Thread(() -> {
            byte[] buf = new byte[bufSize];
            try (OutputStream out = new FileOutputStream(filePath)) {
                while (recording) {
                    int n = record.read(buf, 0, buf.length);
                    if (n > 0) {
                        out.write(buf, 0, n);
                        recBytes += n;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        thread.start();
        listener.onStateChanged(true);
    }

    public void stop() {
        if (thread == null) return;
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
        thread = null;
        audioRecord.stop();
        audioRecord.release();
        if (listener != null) listener.onStateChanged(false);
    }

    // Milliseconds recorded so far
    public long getDuration() {
        return recBytes * 1000 / (SAMPLE_RATE * 2);
    }
}
