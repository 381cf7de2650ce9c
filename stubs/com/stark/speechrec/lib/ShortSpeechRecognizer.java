// Stand-in for the maker's short speech recognizer (a speech-recognition server, not served):
// records with RawAudioRecorder and recognizes the raw 16 kHz PCM file with Debian's pocketsphinx
// (`pocketsphinx_continuous -infile FILE`), one result line per utterance.
package com.stark.speechrec.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stark.media.recorder.RawAudioRecorder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import callback.ResultCallback;
import stark.common.apis.base.ShortSpeechRecRet;

public class ShortSpeechRecognizer {

    private static ShortSpeechRecognizer sInstance;
    private final RawAudioRecorder recorder = new RawAudioRecorder();
    private String recFilePath;

    public static synchronized ShortSpeechRecognizer getInstance() {
        if (sInstance == null) sInstance = new ShortSpeechRecognizer();
        return sInstance;
    }

    public void setStateListener(RawAudioRecorder.StateListener listener) {
        recorder.setStateListener(listener);
    }

    public void startRecAudio(String filePath) {
        recFilePath = filePath;
        recorder.start(filePath);
    }

    public void stopRecAudio() {
        recorder.stop();
    }

    public long getRecDuration() {
        return recorder.getDuration();
    }

    public String getRecFilePath() {
        return recFilePath;
    }

    // Runs pocketsphinx off the main thread and answers on it.
    public void startRecognize(Context context, String filePath, ResultCallback callback) {
        new Thread(() -> {
            ShortSpeechRecRet ret = new ShortSpeechRecRet();
            String msg = null;
            try {
                Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", filePath,
                        "-logfn", "/dev/null").start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                ArrayList<String> lines = new ArrayList<>();
                // Entries after the first start with a space, so that appended they read as spoken.
                for (String line; (line = reader.readLine()) != null; ) lines.add(lines.isEmpty() ? line : " " + line);
                if (process.waitFor() == 0) ret.result = lines;
                else msg = "pocketsphinx failed on " + filePath;
            } catch (Exception e) {
                msg = e.toString();
            }
            String message = msg;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ret.result != null, message, ret));
        }).start();
    }
}
