/*
 * Checks the text translation screens under Robolectric: the home page's online translator, the
 * history list with its three tabs, the two history detail screens and the favourites list.
 * Records are JSON lists of PhotoTranBean kept by SPUtil under the PhotoTran and CollectTran keys;
 * tests seed them with store and read them back with stored. Detail screens take their record from
 * static fields, so each test sets those before building the activity, and setUp resets
 * TransRecordActivity.typeK. Language dialogs are found as the latest dialog shown, and their rows
 * are laid out before a click.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.qao.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.HisOnlineActivity;
import flc.ast.activity.HisPhotoActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.TransFavActivity;
import flc.ast.activity.TransRecordActivity;
import flc.ast.activity.VoiceTranActivity;
import flc.ast.bean.PhotoTranBean;
import stark.common.basic.utils.SPUtil;
import stark.common.other.LanCode;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class TranslationJobsTest {

    /**
     * Application context used for the clipboard and for SPUtil reads and writes.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static field shared by every test in one JVM, so it is set to 1 before each.
        TransRecordActivity.typeK = 1;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of a 20 ms real sleep followed by running the due main-looper tasks,
        // about 5 s; unlike idleFor, this does not advance the clock.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Object in, int id) {
        // Looks the id up in an Activity, a Dialog, or else any View, such as a fragment page or a
        // list row.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void click(Object in, int id) {
        (in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id)).performClick();
    }

    /** The row at pos of a list, laid out first. */
    private static View row(RecyclerView list, int pos) {
        // An exact 1080 x 1920 measure and layout makes the list bind its rows;
        // findViewHolderForAdapterPosition returns null for a position not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Picks row pos in the language dialog just opened (list listId). */
    private static Dialog pick(int listId, int pos) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early if the click did not open a dialog.
        assertTrue(dialog.isShowing());
        row(dialog.findViewById(listId), pos).performClick();
        return dialog;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private String clip() {
        return ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private List<PhotoTranBean> stored(String key) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds PhotoTranBean
        // objects rather than maps.
        return JsonUtil.fromJson(SPUtil.getString(ctx, key, ""), new TypeToken<List<PhotoTranBean>>() {
        }.getType());
    }

    private void store(String key, PhotoTranBean... beans) {
        SPUtil.putString(ctx, key, JsonUtil.toJson(Arrays.asList(beans)));
    }

    private static PhotoTranBean bean(String id, String left, String right, boolean collected, int type) {
        // Every seeded record has English on the left, Chinese on the right and an empty second
        // field; type decides the history tab it shows under.
        return new PhotoTranBean(id, "", left, right, LanCode.EN, LanCode.ZH, false, collected, type);
    }

    private static String next(Activity ac) {
        // Consumes the next started intent, so two calls in a row read two different starts.
        return shadowOf(ac).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineTranslation() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The first page is found by its fragment tag "page0".
        View page = home.getSupportFragmentManager().findFragmentByTag("page0").getView();
        click(page, R.id.tvOnlineLeft);
        // Picking a row in the left dialog closes it at once, with no confirm step.
        assertFalse(pick(R.id.srLang1List, 1).isShowing());
        click(page, R.id.tvOnlineRight);
        pick(R.id.srLang2List, 0);
        assertEquals("英语", text(page, R.id.tvOnlineLeft));
        assertEquals("中文", text(page, R.id.tvOnlineRight));
        click(page, R.id.ivOnlineChange);
        assertEquals("中文", text(page, R.id.tvOnlineLeft));
        assertEquals("英语", text(page, R.id.tvOnlineRight));

        click(page, R.id.tvOnlineTran);
        // Translating with empty input only shows the PleaseEnter toast.
        assertEquals(home.getString(R.string.PleaseEnter), toast());
        ((EditText) page.findViewById(R.id.etOnlineText)).setText("好的苹果");
        click(page, R.id.tvOnlineTran);
        await(() -> !text(page, R.id.tvOnlineResult).isEmpty());
        assertEquals("good apple", text(page, R.id.tvOnlineResult));
        PhotoTranBean saved = stored("PhotoTran").get(0);
        // The saved record keeps input and result with their language codes; type 1 marks an
        // online translation.
        assertEquals("好的苹果 good apple ZH EN 1", saved.leftText + " " + saved.rightText + " " + saved.leftLanCode + " " + saved.rightLanCode + " " + saved.type);

        click(page, R.id.ivOnlineCopy);
        assertEquals("good apple", clip());
        assertEquals(home.getString(R.string.copy_suc), toast());
        click(page, R.id.ivOnlinePlay);
        assertEquals("good apple", spoken());
        click(page, R.id.ivOnlineCollect);
        // A second click still leaves exactly one collected entry, as the asserts below show.
        click(page, R.id.ivOnlineCollect);
        assertEquals(1, stored("CollectTran").size());
        assertTrue(stored("CollectTran").get(0).collected);

        click(page, R.id.ivOnlineClear);
        assertEquals("", text(page, R.id.etOnlineText) + text(page, R.id.tvOnlineResult));
        click(page, R.id.ivOnlineCopy);
        // With the result cleared, copy reports that there is no result to copy.
        assertEquals(home.getString(R.string.no_tran_result), toast());

        click(page, R.id.ivOnlineFav);
        // Each shortcut is checked right after its click, because next consumes the intent it
        // reads.
        assertEquals(TransFavActivity.class.getName(), next(home));
        click(page, R.id.llVoiceTran);
        assertEquals(VoiceTranActivity.class.getName(), next(home));
        click(page, R.id.llPhotoTrans);
        assertEquals(ShootActivity.class.getName(), next(home));

        // the page's speech engine is shut down with it
        controller.destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void recordTabsEditAndOpen() {
        // One record per type; types 1, 2 and 3 appear under the online, photo and voice tabs in
        // that order, as the loop checks.
        store("PhotoTran", bean("a", "apple", "苹果", false, 1), bean("b", "cat", "猫", false, 2), bean("c", "dog", "狗", false, 3));
        TransRecordActivity ac = Robolectric.buildActivity(TransRecordActivity.class).setup().get();
        RecyclerView list = ac.findViewById(R.id.rvHisList);
        int[] tabs = {R.id.rlTranOnline, R.id.rlTranPhoto, R.id.rlTranVoice};
        String[] words = {"apple", "cat", "dog"};
        for (int i = 0; i < 3; i++) {
            click(ac, tabs[i]);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(words[i], text(row(list, 0), R.id.tvTransLeft));
        }

        click(ac, R.id.ivHisEdit);
        assertEquals(View.VISIBLE, ac.findViewById(R.id.ivHisDel).getVisibility());
        // The loop ended on the voice tab, so this selects the "dog" record.
        row(list, 0).findViewById(R.id.ivTransSel).performClick();
        click(ac, R.id.ivHisDel);
        assertEquals(2, stored("PhotoTran").size());
        // The voice tab is now empty, so its no-data view shows and the edit button is visible
        // again.
        assertEquals(View.VISIBLE, ac.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.VISIBLE, ac.findViewById(R.id.ivHisEdit).getVisibility());
        // a row selected on one tab is not deleted from an empty tab
        click(ac, R.id.rlTranOnline);
        click(ac, R.id.ivHisEdit);
        row(list, 0).findViewById(R.id.ivTransSel).performClick();
        click(ac, R.id.rlTranVoice);
        click(ac, R.id.ivHisDel);
        assertEquals(2, stored("PhotoTran").size());

        click(ac, R.id.rlTranOnline);
        // Opening a row hands its record to the detail screen through a static field, checked
        // right after.
        row(list, 0).findViewById(R.id.llViewTrans).performClick();
        assertEquals(HisOnlineActivity.class.getName(), next(ac));
        assertEquals("apple", HisOnlineActivity.TranBean.leftText);
        click(ac, R.id.rlTranPhoto);
        row(list, 0).findViewById(R.id.llViewTrans).performClick();
        assertEquals(HisPhotoActivity.class.getName(), next(ac));
        assertEquals("cat", HisPhotoActivity.TranBean.leftText);
    }

    @Test
    public void onlineRecordRetranslateSwapAndSave() throws Exception {
        PhotoTranBean record = bean("r1", "apple", "旧译文", false, 1);
        store("PhotoTran", record);
        // Both static fields are set before the activity is built, since the screen reads its
        // record from them.
        HisOnlineActivity.TranBean = record;
        HisOnlineActivity.kindType = 1;
        HisOnlineActivity ac = Robolectric.buildActivity(HisOnlineActivity.class).setup().get();
        assertEquals("旧译文", text(ac, R.id.tvRightContent));

        click(ac, R.id.tvLeftTxHis1);
        // Row 0 in the left dialog and row 1 in the right, then one confirm; the labels checked
        // below show these are Chinese and English.
        pick(R.id.srLangList, 0);
        click(ac, R.id.tvRightTxHis1);
        click(pick(R.id.srLangList, 1), R.id.ivConfirmLang);
        // Both texts change after the confirm, so both are awaited together.
        await(() -> text(ac, R.id.tvLeftContent).equals("苹果") && text(ac, R.id.tvRightContent).equals("apple"));
        assertEquals("中文英语", text(ac, R.id.tvLeftTxHis1) + text(ac, R.id.tvRightTxHis1));

        click(ac, R.id.ivChangeRLHis1);
        assertEquals("英语中文", text(ac, R.id.tvLeftTxHis1) + text(ac, R.id.tvRightTxHis1));
        click(ac, R.id.tvLeftTxHis1);
        // The dialog opens on the swapped pair.
        assertEquals("英语中文", text(ShadowDialog.getLatestDialog(), R.id.tvLeftLang) + text(ShadowDialog.getLatestDialog(), R.id.tvRightLang));
        assertEquals("apple苹果", text(ac, R.id.tvLeftContent) + text(ac, R.id.tvRightContent));
        click(ac, R.id.rlCopyHis1);
        // Copy takes the right-hand text.
        assertEquals("苹果", clip());
        click(ac, R.id.ivPlayTextHis1);
        assertEquals("苹果", spoken());
        click(ac, R.id.ivTranCollHis1);
        // Two clicks still leave one collected entry.
        click(ac, R.id.ivTranCollHis1);
        assertEquals(1, stored("CollectTran").size());

        click(ac, R.id.ivHis1Back);
        assertTrue(ac.isFinishing());
        PhotoTranBean saved = stored("PhotoTran").get(0);
        // Leaving saves the swapped texts and codes, with the collected mark set.
        assertEquals("apple 苹果 EN ZH true", saved.leftText + " " + saved.rightText + " " + saved.leftLanCode + " " + saved.rightLanCode + " " + saved.collected);
    }

    @Test
    public void photoRecordRetranslateSwapAndSave() throws Exception {
        PhotoTranBean record = bean("p1", "apple", "旧译文", false, 2);
        store("PhotoTran", record);
        HisPhotoActivity.TranBean = record;
        HisPhotoActivity ac = Robolectric.buildActivity(HisPhotoActivity.class).setup().get();
        // The stored translation shows before anything is translated again.
        assertEquals("旧译文", text(ac, R.id.tvTranResultHis2));

        // Swapped, the English text is read as Chinese: no word is found and the result stays
        click(ac, R.id.ivChangeRLHis2);
        assertEquals("中文英语", text(ac, R.id.tvLeftTxHis2) + text(ac, R.id.tvRightTxHis2));
        await(() -> ShadowToast.getLatestToast() != null && toast().equals("没有找到可翻译的单词"));
        assertEquals("旧译文", text(ac, R.id.tvTranResultHis2));

        click(ac, R.id.tvLeftTxHis2);
        assertEquals("中文英语", text(ShadowDialog.getLatestDialog(), R.id.tvLeftLang) + text(ShadowDialog.getLatestDialog(), R.id.tvRightLang));
        pick(R.id.srLangList, 1);
        click(ac, R.id.tvRightTxHis2);
        // Row 1 on the left and row 0 on the right, then confirm: English to Chinese, so "apple"
        // is translated.
        click(pick(R.id.srLangList, 0), R.id.ivConfirmLang);
        await(() -> text(ac, R.id.tvTranResultHis2).equals("苹果"));
        assertEquals("英语中文", text(ac, R.id.tvLeftTxHis2) + text(ac, R.id.tvRightTxHis2));

        click(ac, R.id.rlCopyHis2);
        assertEquals("苹果", clip());
        click(ac, R.id.ivPlayTextHis2);
        assertEquals("苹果", spoken());
        click(ac, R.id.ivTranCollHis2);
        // The collected copy keeps type 2, the photo type.
        assertEquals(2, stored("CollectTran").get(0).type);

        // A system back press alone also writes the record.
        ac.onBackPressed();
        assertTrue(ac.isFinishing());
        PhotoTranBean saved = stored("PhotoTran").get(0);
        assertEquals("apple 苹果 EN ZH true", saved.leftText + " " + saved.rightText + " " + saved.leftLanCode + " " + saved.rightLanCode + " " + saved.collected);
    }

    @Test
    public void favouritesDeleteClearsCollectedMark() {
        store("CollectTran", bean("f1", "apple", "苹果", true, 1), bean("f2", "cat", "猫", true, 2));
        store("PhotoTran", bean("a", "apple", "苹果", true, 1), bean("b", "cat", "猫", true, 2));
        TransFavActivity ac = Robolectric.buildActivity(TransFavActivity.class).setup().get();
        RecyclerView list = ac.findViewById(R.id.rvFavList);
        // Both seeded favourites are listed.
        assertEquals(2, list.getAdapter().getItemCount());

        click(ac, R.id.ivFavEdit);
        row(list, 0).findViewById(R.id.ivTransSel).performClick();
        click(ac, R.id.ivFavDel);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only the selected first favourite is removed; "cat" remains.
        assertEquals("cat", stored("CollectTran").get(0).leftText);
        // The ids differ between the two lists (f1 and a), yet the matching history record loses
        // its collected mark while the other keeps its own.
        assertFalse(stored("PhotoTran").get(0).collected);
        assertTrue(stored("PhotoTran").get(1).collected);
    }
}
