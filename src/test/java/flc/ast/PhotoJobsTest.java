/*
 * Drives the photo translation flow end to end under Robolectric. A camera shot or an album pick
 * goes through the finish screen, where a crop frame can be dragged, to the translation screen,
 * which shows the text OCR read and its translation. Test pictures are drawn as black words on
 * white and saved to files, or handed straight to ShootTranActivity's static myBitmap. Each step
 * waits for the next started intent and then builds that activity from it, so the screens are
 * walked in the order the app opens them. Asynchronous work is polled with await, which also
 * advances the main looper's clock.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.qao.sheng.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import flc.ast.activity.SelPicActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.ShootFinishActivity;
import flc.ast.activity.ShootTranActivity;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /**
     * Application context shared by the tests for the cache directory, the clipboard and stored
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the picture path the first test sets, so it cannot reach the other tests run in
        // the same JVM.
        System.clearProperty("cameraview.picture");
    }

    // Big black words on white, 900 x 300, one in each half
    private static Bitmap words(String... words) {
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        // Erased to white first so the words stand on white rather than on transparent pixels.
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(130);
        for (int i = 0; i < words.length; i++) {
            // Each baseline is at y = 200, 40 px into its 450 px half: word 0 starts at x = 40 and
            // word 1 at x = 490; a third word would start at 940, off the 900 px bitmap.
            new Canvas(bitmap).drawText(words[i], 40 + 450 * i, 200, paint);
        }
        return bitmap;
    }

    private static File save(Bitmap bitmap, File file) throws Exception {
        // Creates missing directories, such as the public Pictures folder in the album test; the
        // result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so OCR reads exactly the pixels words drew.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // At most 600 rounds: each sleeps 20 ms of real time for background threads and advances
        // the paused main looper by 20 ms so delayed tasks run, about 12 s in all.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    // Opens the screen that from asked for
    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        // Waits because the click may start the next screen later; peek leaves the intent queued
        // for the get below.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a wrong screen fails here rather than on a
        // missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras on; setup runs create, start and
        // resume.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks the new screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Waits for both translations of what OCR read
    private static ShootTranActivity translated(ShootTranActivity tran) throws Exception {
        // Both result views must be non-empty, so neither is read before its text arrives.
        await(() -> !text(tran, R.id.tvLeftResult).isEmpty() && !text(tran, R.id.tvRightResult).isEmpty());
        return tran;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0, event time the current uptime, meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static ShootActivity shoot() {
        // Granted before building, so the screen starts with camera and media access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return Robolectric.buildActivity(ShootActivity.class).setup().get();
    }

    @Test
    public void shootCropReadAndTranslate() throws Exception {
        // The picture the shot should yield is saved first, and its path goes into the property
        // that tearDown clears.
        System.setProperty("cameraview.picture", save(words("hello"), new File(app.getCacheDir(), "shot.png")).getPath());
        ShootActivity shoot = shoot();
        ImageView flash = shoot.findViewById(R.id.ivInvert);
        flash.performClick();
        // One tap on the flash button must switch its icon to the sdtdk drawable.
        assertEquals(R.drawable.sdtdk, shadowOf(flash.getDrawable()).getCreatedFromResId());
        shoot.findViewById(R.id.ivSwitch).performClick();
        assertEquals(Facing.FRONT, ((CameraView) shoot.findViewById(R.id.cameraView)).getFacing());
        shoot.findViewById(R.id.ivShoot).performClick();
        ShootFinishActivity finish = next(shoot, ShootFinishActivity.class);
        finish.findViewById(R.id.ivIntoTran).performClick();
        ShootTranActivity tran = translated(next(finish, ShootTranActivity.class));
        // the picture size rule: the screen's width
        assertEquals(320, ShootTranActivity.myBitmap.getWidth());
        // The left side holds what OCR read, the right side its translation.
        assertEquals("hello", text(tran, R.id.tvLeftResult));
        assertEquals("你好", text(tran, R.id.tvRightResult));
    }

    @Test
    public void albumPickCropRead() throws Exception {
        // The album list below is awaited to hold exactly this one picture.
        save(words("cat", "dog"), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png"));
        ShootActivity shoot = shoot();
        shoot.findViewById(R.id.rvAlbumImg).performClick();
        SelPicActivity album = next(shoot, SelPicActivity.class);
        RecyclerView list = album.findViewById(R.id.rvSelPic);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ShootFinishActivity finish = next(album, ShootFinishActivity.class);
        // the frame's left edge dragged to the image's middle: the right half (450 x 300) is cut
        RectF shown = ((ImageViewTouch) finish.findViewById(R.id.cutImgView)).getBitmapRect();
        View crop = finish.findViewById(R.id.cropView);
        // Pressed 5 px inside the top-left corner of the image as shown, in view coordinates.
        touch(crop, MotionEvent.ACTION_DOWN, shown.left + 5, shown.top + 5);
        // Dragged to the horizontal centre on the top edge; with the words at x = 40 and 490 in a
        // 900 px image, the kept right half holds only "dog".
        touch(crop, MotionEvent.ACTION_MOVE, shown.centerX(), shown.top);
        finish.findViewById(R.id.ivIntoTran).performClick();
        ShootTranActivity tran = translated(next(finish, ShootTranActivity.class));
        // A 1 px tolerance allows for rounding when view coordinates map back to bitmap pixels.
        assertEquals(450, ShootTranActivity.myBitmap.getWidth(), 1);
        assertEquals(300, ShootTranActivity.myBitmap.getHeight(), 1);
        assertEquals("dog", text(tran, R.id.tvLeftResult));
    }

    @Test
    public void tranScreenCopyPlaySwapLanguagesFavouriteHistory() throws Exception {
        // The screen takes its picture and path from static fields, so they are set before it is
        // built.
        ShootTranActivity.myBitmap = words("hello");
        ShootTranActivity.imgPath = "p.png";
        // Makes Chinese available to the shadow speech engine so the play button can speak the
        // translation.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        ShootTranActivity tran = translated(Robolectric.buildActivity(ShootTranActivity.class).setup().get());
        tran.findViewById(R.id.rlCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the right-hand result.
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tran.findViewById(R.id.ivPlayText).performClick();
        assertEquals("你好", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Swapping exchanges both the language labels and the two texts.
        tran.findViewById(R.id.ivChangeRL).performClick();
        assertEquals("中文 英语 你好 hello", text(tran, R.id.tvLeftTx) + " " + text(tran, R.id.tvRightTx) + " "
                + text(tran, R.id.tvLeftResult) + " " + text(tran, R.id.tvRightResult));
        // the dialog's swap, confirmed: translated again
        tran.findViewById(R.id.tvLeftTx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens on the current pair, as it stands after the swap.
        assertEquals("中文英语", ((TextView) dialog.findViewById(R.id.tvLeftLang)).getText() + "" + ((TextView) dialog.findViewById(R.id.tvRightLang)).getText());
        dialog.findViewById(R.id.ivChangeLang).performClick();
        dialog.findViewById(R.id.ivConfirmLang).performClick();
        await(() -> text(tran, R.id.tvLeftResult).equals("hello") && text(tran, R.id.tvRightResult).equals("你好"));
        // English picked for the right side
        tran.findViewById(R.id.tvRightTx).performClick();
        // The list is read from the dialog found earlier; the test expects the right-side tap to
        // show that same dialog.
        RecyclerView langs = dialog.findViewById(R.id.srLangList);
        await(() -> langs.getChildCount() > 1);
        // Row 1 is English; with English on both sides the right result equals the source text.
        langs.getChildAt(1).performClick();
        dialog.findViewById(R.id.ivConfirmLang).performClick();
        await(() -> text(tran, R.id.tvRightResult).equals("hello"));
        assertEquals("英语", text(tran, R.id.tvRightTx));
        tran.findViewById(R.id.ivTranCollect).performClick();
        // Collecting stores a record holding the image path under the CollectTran key.
        assertTrue(SPUtil.getString(app, "CollectTran", "").contains("p.png"));
        tran.findViewById(R.id.ivTranBack).performClick();
        assertTrue(tran.isFinishing());
        // Leaving the screen writes the history record and starts ShootActivity.
        assertTrue(SPUtil.getString(app, "PhotoTran", "").contains("p.png"));
        assertEquals(ShootActivity.class.getName(), shadowOf(tran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureWithoutText() throws Exception {
        // A blank 300 x 200 bitmap with nothing drawn, so there is no text to read.
        ShootTranActivity.myBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.RGB_565);
        Robolectric.buildActivity(ShootTranActivity.class).setup();
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast's text is read from the standard message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.PicNoHaveText), message.getText().toString());
    }
}
