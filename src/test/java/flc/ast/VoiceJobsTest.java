/*
 * Tests the voice translation screen by feeding synthesized English speech through Robolectric's
 * AudioRecord shadow at real-time pace, then checking recognition, translation, language changes,
 * copying and the saved history. speech turns espeak-ng output into raw 16 kHz samples, so
 * espeak-ng must be on the host's PATH. record installs a microphone source that serves those
 * bytes and then zeros, starts and stops recording with the same button, and waits for a condition
 * the caller gives. Most tests start from recognized, which plays one word twice with a second of
 * silence between.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import flc.ast.activity.TransRecordActivity;
import flc.ast.activity.VoiceTranActivity;
import flc.ast.bean.PhotoTranBean;
import stark.common.other.LanCode;

@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {

    // espeak-ng's 22050 Hz speech, resampled to the recorder's 16 kHz
    private static byte[] speech(String words) throws Exception {
        File wav = File.createTempFile("voice", ".wav");
        // Runs espeak-ng and waits for it to write the WAV file.
        new ProcessBuilder("espeak-ng", "-w", wav.getPath(), words).start().waitFor();
        byte[] in = Files.readAllBytes(wav.toPath());
        // Skips the 44-byte WAV header and treats the rest as 16-bit samples; one second, 44100
        // bytes, gives 22050 samples, then 16000, then 32000 output bytes.
        byte[] out = new byte[(in.length - 44) / 2 * 16000 / 22050 * 2];
        for (int i = 0; i < out.length; i += 2) {
            // Takes the nearest earlier source sample: output sample n reads input sample n *
            // 22050 / 16000, so sample 3 reads sample 4, at byte 44 + 8 = 52.
            int j = 44 + (int) ((long) i / 2 * 22050 / 16000) * 2;
            // Both bytes of the sample are copied in order, keeping the file's byte order.
            out[i] = in[j];
            out[i + 1] = in[j + 1];
        }
        return out;
    }

    // Records the audio and half a second of silence through the host microphone, at its real
    // pace, and waits until the screen has handled the recognition
    private static VoiceTranActivity record(byte[] audio, Predicate<Activity> done) throws Exception {
        // Byte position shared by every read; the test thread polls it too.
        AtomicInteger pos = new AtomicInteger();
        ShadowAudioRecord.AudioRecordSource mic = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 16 kHz 16-bit audio is 32 bytes per millisecond, so sleeping size / 32 ms
                    // keeps reads at real pace; 3200 bytes take 100 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException ignored) {
                }
                for (int i = 0; i < size; i++) {
                    int p = pos.getAndIncrement();
                    // Past the end of the audio, zeros are served as silence.
                    data[offset + i] = p < audio.length ? audio[p] : 0;
                }
                return size;
            }
        };
        // Every AudioRecord created from here on reads from this source.
        ShadowAudioRecord.setSourceProvider(record -> mic);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        VoiceTranActivity ac = Robolectric.buildActivity(VoiceTranActivity.class).setup().get();
        click(ac, R.id.ivVoiceStart);
        // 16000 bytes past the audio is half a second of silence, so the last word has ended
        // before the second click.
        await(() -> pos.get() > audio.length + 16000);
        click(ac, R.id.ivVoiceStart);
        await(() -> done.test(ac));
        return ac;
    }

    // "people" twice, a second apart: two utterances
    private static VoiceTranActivity recognized() throws Exception {
        byte[] word = speech("people");
        // copyOf pads with zeros: the word, then 32000 zero bytes (one second), then room for the
        // second copy.
        byte[] audio = Arrays.copyOf(word, word.length * 2 + 32000);
        System.arraycopy(word, 0, audio, word.length + 32000, word.length);
        return record(audio, ac -> !text(ac, R.id.tvTranResult).isEmpty());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s, running the due main-looper tasks each round.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity ac, int id) {
        ac.findViewById(id).performClick();
        // Runs what the click posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity ac, int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Empty string while no toast has been shown, so callers can poll it.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void recordRecognizeTranslate() throws Exception {
        VoiceTranActivity ac = recognized();
        assertEquals(LanCode.EN.getName(), text(ac, R.id.tvLeftTx));
        assertEquals(LanCode.ZH.getName(), text(ac, R.id.tvRightTx));
        // The two utterances give two translations joined by a space.
        assertEquals("人 人", text(ac, R.id.tvTranResult));
    }

    @Test
    public void swapTranslatesAgain() throws Exception {
        VoiceTranActivity ac = recognized();
        click(ac, R.id.ivChangeRL);
        assertEquals(LanCode.ZH.getName(), text(ac, R.id.tvLeftTx));
        assertEquals(LanCode.EN.getName(), text(ac, R.id.tvRightTx));
        // English text read as Chinese finds no word
        await(() -> !toast().isEmpty());
        ((TextView) ac.findViewById(R.id.tvTranResult)).setText("");
        click(ac, R.id.ivChangeRL);
        await(() -> "人 人".equals(text(ac, R.id.tvTranResult)));
    }

    @Test
    public void changeLanguagesInDialog() throws Exception {
        VoiceTranActivity ac = recognized();
        click(ac, R.id.tvRightTx);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.srLangList);
        // Row 2 is Thai, as the label check below shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(R.id.ivConfirmLang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(LanCode.TH.getName(), text(ac, R.id.tvRightTx));
        assertEquals(LanCode.EN.getName(), text(ac, R.id.tvLeftTx));
    }

    @Test
    public void copyResult() throws Exception {
        VoiceTranActivity ac = recognized();
        click(ac, R.id.rlCopy);
        ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(ac, R.id.tvTranResult), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(ac.getString(R.string.copy_suc), toast());
    }

    @Test
    public void silenceShowsNoWord() throws Exception {
        String noWord = RuntimeEnvironment.getApplication().getString(R.string.voice_no_get_word);
        // With no audio the mic serves only zeros, and the test waits for the no-word toast.
        VoiceTranActivity ac = record(new byte[0], a -> noWord.equals(toast()));
        assertEquals("", text(ac, R.id.tvTranResult));
    }

    @Test
    public void leavingSavesVoiceHistory() throws Exception {
        click(recognized(), R.id.ivTranBack);
        TransRecordActivity rec = Robolectric.buildActivity(TransRecordActivity.class).setup().get();
        click(rec, R.id.rlTranVoice);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) rec.findViewById(R.id.rvHisList)).getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Type 3 marks a voice record; both sides join the two recognized utterances with a space.
        PhotoTranBean bean = (PhotoTranBean) adapter.getItem(0);
        assertEquals(3, bean.type);
        assertEquals("people people", bean.leftText);
        assertEquals("人 人", bean.rightText);
    }
}
