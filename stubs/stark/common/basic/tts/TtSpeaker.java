// Stand-in for the maker's speech helper (stark framework, not served): speaks through android's
// TextToSpeech and hands the started engine to its listener.
package stark.common.basic.tts;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;

public class TtSpeaker {

    public interface IInitListener {
        void onInit(boolean isSuccess, TextToSpeech textToSpeech);
    }

    private TextToSpeech tts;

    public TtSpeaker(IInitListener listener) {
        tts = new TextToSpeech(Utils.getApp(), status -> listener.onInit(status == TextToSpeech.SUCCESS, tts));
    }

    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public void stop() {
        tts.stop();
    }

    /** Shuts the engine down; the speaker is not used after this. */
    public void release() {
        tts.shutdown();
    }
}
