/*
 * Runs the word-learning screens end to end under Robolectric. Each test seeds the shared
 * dictionary state through EnDataManager, DayLearnRecRepo and SPUtil, builds an activity and
 * clicks its views. It then checks the rendered text, list sizes, the activities started and the
 * stored state. The helpers run the main looper after each click so posted work finishes before
 * the asserts. await polls for results that arrive later, and list gives a RecyclerView a real
 * layout so row lookups find view holders. Results for WordSumActivity arrive in its static wList
 * and rList sets, which the tests read directly.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.bean.DayLearnRec;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;
import com.stark.endic.lib.model.util.EnDicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import flc.ast.activity.FavoritesActivity;
import flc.ast.activity.GoLearnActivity;
import flc.ast.activity.SearchWordActivity;
import flc.ast.activity.StudyPlanActivity;
import flc.ast.activity.WordLibraryActivity;
import flc.ast.activity.WordSumActivity;
import flc.ast.activity.WrongBookActivity;
import repo.DayLearnRecRepo;
import stark.common.basic.utils.SPUtil;
import util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {

    /**
     * Singleton, so anything a test writes through it stays visible to the activities that test
     * builds afterwards.
     */
    private static EnDataManager dic() {
        return EnDataManager.getInstance();
    }

    private static EnWord word(int id) {
        // Looks up one id; get(0) throws when no stored word has that id.
        return EnDbHelper.getWordByIds(Arrays.asList(id)).get(0);
    }

    private static void learn(int... ids) {
        // Adds the ids to today's record, then stores it with DayLearnRecRepo.save so screens
        // built later read them back.
        DayLearnRec rec = dic().getTodayLearnRec().getValue();
        for (int id : ids) rec.addLearnedWordId(id);
        DayLearnRecRepo.save(rec);
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving the clock, so
        // delayed posts still wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with 20 ms sleeps, about 4 seconds, idling the looper each
        // round. The final assert turns a timeout into a test failure rather than a hang. The
        // supplier runs on every round, so any side effect in it repeats.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View root, int id) {
        // Idling right after the click lets handlers that post further work settle before the
        // caller asserts.
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity ac, int id) {
        // Searches the whole window through the decor view, not just the content layout.
        return text(ac.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(Activity ac, int id) {
        RecyclerView rv = ac.findViewById(id);
        // Exact measure and layout at 1000 x 4000 px. Without a layout pass the list has bound no
        // rows and findViewHolderForAdapterPosition returns null. The tall height leaves room for
        // several rows to bind.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static View row(Activity ac, int listId, int position) {
        // Throws NullPointerException if the row at that position was not laid out.
        return list(ac, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity ac, int listId) {
        // Reads the adapter's item count, so it needs no layout and also counts rows that are off
        // screen.
        return ((RecyclerView) ac.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The text last spoken through TextToSpeech (whose engine comes up here) and its language. */
    private static String spoken() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Calls the init listener by hand with SUCCESS, so code that waits for the engine to be
        // ready runs before the text and language are read.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Gives, for example, "book/en_GB".
        return tts.getLastSpokenText() + "/" + tts.getCurrentLanguage();
    }

    private static void pickMode(Activity ac, int modeId) {
        // Opens the mode dialog, picks the given option and checks that picking it closed the
        // dialog.
        click(ac.getWindow().getDecorView(), R.id.ivLearnSet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(modeId).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static String nextStarted(Activity ac) {
        // Each call pops one intent from the shadow's queue of started activities, so repeated
        // calls read launches in order.
        return shadowOf(ac).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void commonWordsAndTapToHear() throws Exception {
        // The second home tab shows the common-word list, which fills later, hence the await for 8
        // rows; row 1 is "book".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.getWindow().getDecorView(), R.id.tvHomeTab2);
        await(() -> count(home, R.id.srCommonList) == 8);
        View row = row(home, R.id.srCommonList, 1);
        assertEquals("book", text(row, R.id.tvTextEn));
        assertEquals("n. 书，书籍\nv. 预订", text(row, R.id.tvTextCh));
        // Tapping the row itself speaks the word with a British English locale.
        row.performClick();
        assertEquals("book/en_GB", spoken());
        click(home.getWindow().getDecorView(), R.id.llSearchWords);
        assertEquals(SearchWordActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void searchColoursKeywordAndEmptyInputHidesList() throws Exception {
        SearchWordActivity ac = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
        EditText input = ac.findViewById(R.id.searchInput);
        View list = ac.findViewById(R.id.searchList);
        // setText runs inside the supplier, so "ea" is typed again on each poll until the list
        // shows.
        await(() -> {
            input.setText("ea");
            return list.getVisibility() == View.VISIBLE;
        });
        List<String> matches = new ArrayList<>();
        // The expected count comes from a plain substring filter over all stored words, so it
        // follows the database rather than a fixed number.
        for (EnWord w : EnDbHelper.getAll()) if (w.word_name.contains("ea")) matches.add(w.word_name);
        assertEquals(matches.size(), count(ac, R.id.searchList));
        Spanned name = (Spanned) ((TextView) row(ac, R.id.searchList, 1).findViewById(R.id.tvSeaEn)).getText();
        assertEquals(matches.get(1), name.toString());
        // The first ForegroundColorSpan is checked to start at the first "ea" and span its 2
        // characters, in ARGB colour 0xFFA38AE7.
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFA38AE7, span.getForegroundColor());
        assertEquals(name.toString().indexOf("ea"), name.getSpanStart(span));
        assertEquals(name.getSpanStart(span) + 2, name.getSpanEnd(span));
        input.setText("");
        assertEquals(View.GONE, list.getVisibility());
        input.setText("xyzq");
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void dailyFiguresAndSentence() throws Exception {
        dic().setEverydayCount(5);
        learn(1, 2, 3);
        for (int id : new int[]{7, 8}) dic().addErrWordId(word(id));
        SPUtil.putString(RuntimeEnvironment.getApplication(), "ReviewNum", "4");
        SPUtil.putString(RuntimeEnvironment.getApplication(), "TodayStudy", DateUtil.today());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        click(root, R.id.tvHomeTab3);
        assertEquals("5", text(root, R.id.tvNeedLearn));
        assertEquals("2", text(root, R.id.tvNeedReview));
        // 3 of 120 words learned.
        assertEquals(home.getString(R.string.WordNum, 3, 120), text(root, R.id.tvWordNum));
        assertEquals(home.getString(R.string.Finish1, 2), text(root, R.id.tvComProgress));
        assertEquals(2, ((ProgressBar) root.findViewById(R.id.sbWord1)).getProgress());
        String sentence = text(root, R.id.tvReadEn);
        assertFalse(sentence.isEmpty());
        // Showing the daily sentence records today's date under HOME_DAY_DATE.
        assertEquals(DateUtil.today(), SPUtil.getString(home, "HOME_DAY_DATE", ""));
        click(root, R.id.ivPlayRead);
        assertEquals(sentence + "/en_GB", spoken());
        // Parallel arrays: each entry view must start the screen at the same index, checked in
        // click order.
        int[] entries = {R.id.GoLearn, R.id.tvDetails, R.id.tvEditPlan};
        Class<?>[] screens = {GoLearnActivity.class, WordLibraryActivity.class, StudyPlanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(root, entries[i]);
            assertEquals(screens[i].getName(), nextStarted(home));
        }
    }

    @Test
    public void knowOrNotThenReviewEndsInSummary() throws Exception {
        dic().setEverydayCount(3);
        dic().addErrWordId(word(50));
        dic().addErrWordId(word(51));
        SPUtil.putString(RuntimeEnvironment.getApplication(), "ReviewNum", "5");
        GoLearnActivity ac = Robolectric.buildActivity(GoLearnActivity.class).setup().get();
        assertEquals("apple", text(ac, R.id.tvWord));
        assertEquals("ˈæpl", text(ac, R.id.tvWodeBP));
        // ReviewNum is 5, but only two wrong words exist, so 2 is shown.
        assertEquals("2", text(ac, R.id.tvReviewNum));
        click(ac.getWindow().getDecorView(), R.id.tvWodeAP);
        // The tvWodeAP control speaks with a US English locale, while other play controls in these
        // tests use en_GB.
        assertEquals("apple/en_US", spoken());
        click(ac.getWindow().getDecorView(), R.id.llYesKnow);
        assertEquals("book", text(ac, R.id.tvWord));
        click(ac.getWindow().getDecorView(), R.id.tvLookMean);
        assertEquals("n. 书，书籍 v. 预订", text(ac, R.id.tvWordMean));
        click(ac.getWindow().getDecorView(), R.id.llNoKnow);
        click(ac.getWindow().getDecorView(), R.id.llYesKnow);
        // review of the wrong words
        assertEquals("fish", text(ac, R.id.tvWord));
        // Three new words have been handled when the review starts.
        assertEquals("3", text(ac, R.id.tvCompleteNum));
        click(ac.getWindow().getDecorView(), R.id.llYesKnow);
        assertEquals("car", text(ac, R.id.tvWord));
        click(ac.getWindow().getDecorView(), R.id.llNoKnow);
        assertEquals(WordSumActivity.class.getName(), nextStarted(ac));
        // Known words join today's record in order (1, 3, then 50 from the review); book (2) is
        // missing.
        assertEquals(Arrays.asList(1, 3, 50), dic().getTodayLearnRec().getValue().getLearnedWordIdList());
        // Book is appended to the wrong list after the existing 50 and 51.
        assertEquals(Arrays.asList(50, 51, 2), dic().getErrWordIdList());
        // The summary's wList holds the words answered "don't know": book and car.
        assertEquals(new HashSet<>(Arrays.asList(word(2), word(51))), WordSumActivity.wList);
    }

    @Test
    public void listenAndChoose() throws Exception {
        // only words 1 and 2 are left to learn, fewer than the daily count
        DayLearnRec before = new DayLearnRec("2000-01-01", new ArrayList<>());
        // An old record dated 2000-01-01 marks ids 3 to 120 learned, so the plan can draw only ids
        // 1 and 2 today.
        for (int id = 3; id <= 120; id++) before.addLearnedWordId(id);
        DayLearnRecRepo.save(before);
        dic().setEverydayCount(3);
        // Starring word 1 beforehand makes the star in listen mode show the scc drawable.
        dic().starWord(word(1));
        GoLearnActivity ac = Robolectric.buildActivity(GoLearnActivity.class).setup().get();
        pickMode(ac, R.id.tvWordMode2);
        assertEquals("apple/en_GB", spoken());
        ImageView star = ac.findViewById(R.id.ivWordColl2);
        assertEquals(R.drawable.scc, shadowOf(star.getDrawable()).getCreatedFromResId());
        int[][] options = {{R.id.RlQueA, R.id.tvQueA}, {R.id.RlQueB, R.id.tvQueB}, {R.id.RlQueC, R.id.tvQueC}, {R.id.RlQueD, R.id.tvQueD}};
        // For each word, first clicks an option whose text differs from the word's meaning, then
        // the option that matches. Each word is therefore missed once, and both end up in wList
        // and rList.
        for (int id = 1; id <= 2; id++) {
            String mean = EnDicUtil.getMeanStr(word(id).getMeanList(), " ");
            for (boolean right : new boolean[]{false, true}) {
                for (int[] option : options) {
                    if (mean.equals(text(ac, option[1])) == right) {
                        click(ac.getWindow().getDecorView(), option[0]);
                        break;
                    }
                }
                // Advances the clock by 500 ms so work posted with a delay after an answer runs;
                // idle alone would not reach it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        }
        assertEquals(WordSumActivity.class.getName(), nextStarted(ac));
        assertEquals(new HashSet<>(Arrays.asList(word(1), word(2))), WordSumActivity.wList);
        assertEquals(WordSumActivity.wList, WordSumActivity.rList);
        // Only today's record is read, so the old record's ids are absent.
        assertEquals(Arrays.asList(1, 2), dic().getTodayLearnRec().getValue().getLearnedWordIdList());
    }

    @Test
    public void spellWithTips() throws Exception {
        // In spelling mode the meaning is shown and rvSpell has one cell per letter: 5 for
        // "apple", later 4 for "book".
        dic().setEverydayCount(2);
        GoLearnActivity ac = Robolectric.buildActivity(GoLearnActivity.class).setup().get();
        pickMode(ac, R.id.tvWordMode3);
        assertEquals("n. 苹果", text(ac, R.id.tvWord3Play));
        assertEquals(5, count(ac, R.id.rvSpell));
        click(ac.getWindow().getDecorView(), R.id.llTips);
        assertEquals("apple", text(ac, R.id.tvTips));
        EditText spell = ac.findViewById(R.id.etSpell);
        // "appel" is wrong for apple and lands it in wList, "apple" moves on, and "book" finishes
        // the second word. Each entry gets 500 ms of clock for delayed checks.
        for (String typed : new String[]{"appel", "apple", "book"}) {
            spell.setText(typed);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(Arrays.asList(1, 2), dic().getTodayLearnRec().getValue().getLearnedWordIdList());
        assertEquals(4, count(ac, R.id.rvSpell));
        assertEquals(WordSumActivity.class.getName(), nextStarted(ac));
        assertEquals(new HashSet<>(Arrays.asList(word(1))), WordSumActivity.wList);
        assertEquals(new HashSet<>(Arrays.asList(word(1), word(2))), WordSumActivity.rList);
    }

    @Test
    public void summaryTabsAndDisplayModes() throws Exception {
        // Daily count 3 with wList {2, 60}. The first tab lists 3 rows, the second tab lists apple
        // and cat, and the third tab lists 2 rows starting with book.
        dic().setEverydayCount(3);
        WordSumActivity.wList = new HashSet<>(Arrays.asList(word(2), word(60)));
        WordSumActivity ac = Robolectric.buildActivity(WordSumActivity.class).setup().get();
        await(() -> count(ac, R.id.sumList) == 3);
        View root = ac.getWindow().getDecorView();
        click(root, R.id.rlSumMode2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.mode2Text).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.mode1Text).getVisibility());
        assertEquals(Arrays.asList("apple", "cat"), Arrays.asList(text(row(ac, R.id.sumList, 0), R.id.tvWordEn1), text(row(ac, R.id.sumList, 1), R.id.tvWordEn1)));
        click(root, R.id.rlSumMode3);
        assertEquals(2, count(ac, R.id.sumList));
        click(row(ac, R.id.sumList, 0), R.id.ivWordPlay1);
        assertEquals("book/en_GB", spoken());
        // display mode 2 hides the word until the row is tapped, mode 3 the meaning
        click(root, R.id.ivMode);
        // In display mode 2, the word stays hidden until its row is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSMode2).performClick();
        View item = row(ac, R.id.sumList, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.llWordM2).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.llWordM1).getVisibility());
        assertFalse(item.findViewById(R.id.tvWordEn2).isShown());
        click(item, R.id.llWordEn2);
        // The row is looked up again after the click because binding may give the position a
        // different view.
        assertTrue(row(ac, R.id.sumList, 0).findViewById(R.id.tvWordEn2).isShown());
        click(root, R.id.ivMode);
        // Mode 3 hides the meaning instead, checked on row 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSMode3).performClick();
        item = row(ac, R.id.sumList, 1);
        assertEquals(View.VISIBLE, item.findViewById(R.id.llWordM3).getVisibility());
        assertFalse(item.findViewById(R.id.tvWordCh3).isShown());
        click(item, R.id.llWordCh3);
        assertTrue(row(ac, R.id.sumList, 1).findViewById(R.id.tvWordCh3).isShown());
    }

    /** Drags the wheel by items rows, slowly (no fling). */
    private static void drag(WheelView wheel, float items) {
        // Each row counts as 17 * 2.5 * scaledDensity pixels; the minus sign moves the finger up.
        // For example, 2.2 rows at scaledDensity 1 gives dy = -93.5.
        float dy = -items * 17 * 2.5f * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        // Spreading the moves over 2 seconds keeps the speed low, so the wheel settles where the
        // finger stops rather than flinging further.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 50, 300 + dy / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, 300 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
    }

    @Test
    public void savePlan() throws Exception {
        // With 10 of 120 words learned the plan reads 22 days; after the daily wheel moves 2.2
        // rows it reads 8 days and saves a daily count of 15.
        learn(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        for (int id : new int[]{20, 21, 22}) dic().addErrWordId(word(id));
        StudyPlanActivity ac = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        assertEquals(ac.getString(R.string.WordNum, 10, 120), text(ac, R.id.tvWordNum));
        assertEquals("22天", text(ac, R.id.tvPlanDay));
        drag(ac.findViewById(R.id.wheelEveryday), 2.2f);
        assertEquals("8天", text(ac, R.id.tvPlanDay));
        WheelView review = ac.findViewById(R.id.wheelReview);
        // Five rows down stops at item 3; one row back saves ReviewNum "2".
        drag(review, 5);
        assertEquals(3, review.getCurrentItem());
        drag(review, -1);
        click(ac.getWindow().getDecorView(), R.id.llSavePlan);
        assertTrue(ac.isFinishing());
        assertEquals(15, dic().getEverydayCount());
        assertEquals("2", SPUtil.getString(ac, "ReviewNum", ""));
        List<Integer> need = dic().getTodayLearnRec().getValue().getNeedLearnWordIdList();
        // The new plan's list holds 15 ids from 11 through 25, the first unlearned ones in id
        // order.
        assertEquals(Arrays.asList(15, 11, 25), Arrays.asList(need.size(), need.get(0), need.get(14)));
    }

    @Test
    public void libraryTabs() throws Exception {
        WordLibraryActivity ac = Robolectric.buildActivity(WordLibraryActivity.class).setup().get();
        // All 120 words load asynchronously, hence the await.
        await(() -> count(ac, R.id.rvWordList) == 120);
        // nothing learned yet: the learned tab is empty
        click(ac.getWindow().getDecorView(), R.id.llLearnWord);
        await(() -> count(ac, R.id.rvWordList) == 0);
        // After words 4 and 5 are learned, the tabs show 2, 118 and 120 rows, headed by dog, apple
        // and apple.
        learn(4, 5);
        int[] tabs = {R.id.llLearnWord, R.id.llNoWord, R.id.llAllWord};
        int[] marks = {R.id.vLearnWord, R.id.vNoWord, R.id.vAllWord};
        int[] counts = {2, 118, 120};
        String[] firsts = {"dog", "apple", "apple"};
        for (int i = 0; i < tabs.length; i++) {
            click(ac.getWindow().getDecorView(), tabs[i]);
            int n = counts[i];
            // Copies the count into a local that the lambda can capture.
            await(() -> count(ac, R.id.rvWordList) == n);
            for (int mark : marks) {
                // Only the selected tab's marker view is visible.
                assertEquals(mark == marks[i], ac.findViewById(mark).getVisibility() == View.VISIBLE);
            }
            assertEquals(firsts[i], text(row(ac, R.id.rvWordList, 0), R.id.tvWordEn));
        }
        row(ac, R.id.rvWordList, 2).performClick();
        // Row 2 of the all-words tab is cat.
        assertEquals("cat/en_GB", spoken());
    }

    /** Select-and-delete one row, then tick one in edit mode and delete it. */
    private static void editAndDelete(Activity ac, int listId, int editId, int delId, int emptyId, Supplier<List<Integer>> stored) throws Exception {
        // Rows start as ids 1 to 3; row 0 is apple.
        await(() -> count(ac, listId) == 3);
        click(row(ac, listId, 0), R.id.ivEditWordPlay);
        assertEquals("apple/en_GB", spoken());
        // The delete icon stays hidden until its row is tapped, and the row is fetched again after
        // the tap.
        View del = row(ac, listId, 1).findViewById(R.id.ivEditWordDel);
        assertFalse(del.isShown());
        click(row(ac, listId, 1), R.id.llEditWord);
        del = row(ac, listId, 1).findViewById(R.id.ivEditWordDel);
        assertTrue(del.isShown());
        del.performClick();
        await(() -> count(ac, listId) == 2);
        // Deleting row 1 removes id 2 from storage.
        assertEquals(Arrays.asList(1, 3), stored.get());
        // Edit mode shows the list with a tick box on each row; row 1 (id 3) is ticked and
        // deleted.
        click(ac.getWindow().getDecorView(), editId);
        await(() -> ac.findViewById(listId).getVisibility() == View.VISIBLE);
        assertTrue(row(ac, listId, 0).findViewById(R.id.ivEditWordSel).isShown());
        click(row(ac, listId, 1), R.id.ivEditWordSel);
        click(ac.getWindow().getDecorView(), delId);
        // Storage is already updated when checked; the list shrinks to one row later.
        assertEquals(Arrays.asList(1), stored.get());
        await(() -> count(ac, listId) == 1);
        // After the delete, the edit button returns and the delete button is hidden.
        assertEquals(View.VISIBLE, ac.findViewById(editId).getVisibility());
        assertEquals(View.GONE, ac.findViewById(delId).getVisibility());
        // Deleting the last row empties storage, shows the empty layout and hides the list.
        click(row(ac, listId, 0), R.id.llEditWord);
        click(row(ac, listId, 0), R.id.ivEditWordDel);
        assertTrue(stored.get().isEmpty());
        assertEquals(View.VISIBLE, ac.findViewById(emptyId).getVisibility());
        assertEquals(View.GONE, ac.findViewById(listId).getVisibility());
    }

    @Test
    public void starredWords() throws Exception {
        // Stars ids 1 to 3 and runs the shared edit-and-delete flow on the favourites list.
        for (int id = 1; id <= 3; id++) dic().starWord(word(id));
        FavoritesActivity ac = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        editAndDelete(ac, R.id.favList, R.id.ivFavEdit, R.id.ivFavDel, R.id.noFavLayout, () -> dic().getStarWordIdList());
    }

    @Test
    public void wrongWordBook() throws Exception {
        // The same flow on the wrong-word book, seeded through addErrWordId.
        for (int id = 1; id <= 3; id++) dic().addErrWordId(word(id));
        WrongBookActivity ac = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        editAndDelete(ac, R.id.wrongList, R.id.ivWrongEdit, R.id.ivWrongDel, R.id.noWrongLayout, () -> dic().getErrWordIdList());
    }
}
