/*
 * Tests the error book screens under Robolectric against the TestSupport server. Each test first
 * saves wrong answers through wrong(), which calls save_user_answer with addWrongBook "1". It then
 * opens ErrorBookActivity with open(), which waits until every subject page has its question list.
 * Helpers find a subject's ErrorBookFragment and binding, lay out list rows so they can be read or
 * tapped, and read the next started intent. Lists are reloaded by swapping in a new adapter, so
 * rows(binding, tap) spots a reload by adapter identity. Reviews open ErrorStemActivity from that
 * intent and find a question's page with stem().
 */
package com.briridex.app.yincai.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Error;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.ErrorBookFragmentBinding;
import com.briridex.app.yincai.databinding.ErrorStemFangmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.ErrorRefreshEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.ui.error.ErrorBookActivity;
import com.briridex.app.yincai.ui.error.ErrorBookReportActivity;
import com.briridex.app.yincai.ui.error.ErrorStemActivity;
import com.briridex.app.yincai.ui.error.adapter.ErrorChoiceListAdapter;
import com.briridex.app.yincai.ui.error.adapter.ErrorStemListAdapter;
import com.briridex.app.yincai.ui.error.adapter.ErrorSubjectListAdapter;
import com.briridex.app.yincai.ui.error.fragment.ErrorBookFragment;
import com.briridex.app.yincai.ui.error.fragment.ErrorStemFragment;
import com.briridex.app.yincai.ui.exercise.ExerciseKnowledgeActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseWrongActivity;
import com.briridex.app.yincai.utils.IntentHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The error book as a pupil reaches it from a subject page: signed in (TestSupport.signIn), wrong
 * answers saved as the exercise screens save them (save_user_answer, addWrongBook "1"), then
 * ErrorBookActivity started with the extras IntentHelper.startErrorBookActivity gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {
    /**
     * The session from signIn, whose token goes into every saved answer and into the report URL.
     */
    private Login login;
    /**
     * The subject list; open() replaces it with the adapter's own list, so that positions match
     * the cards on screen.
     */
    private ArrayList<Subjects.Subject> subjects;
    /**
     * Counter for unique batch ids; JUnit makes a new instance per test, so it starts from 0 in
     * each test.
     */
    private int batch;

    @Before
    public void signIn() {
        login = TestSupport.signIn();
        // Subjects cached for the user's period, used until open() swaps in the screen's list.
        subjects = DataHelper.getSubjects(AppApplication.getInstance(), login.account, AppApplication.getInstance().user.periodCode);
    }

    @Test
    public void opensOnTheSubjectWithEveryCountAndSwitches() {
        // Subject codes come from characters 1-2 of the question code, so these give two wrong
        // answers in "02" and one in "04".
        wrong("q0201", "0211", "1");
        wrong("q0202", "0211", "1");
        wrong("q0401", "0411", "1");
        ErrorBookActivity activity = open("02");
        RecyclerView cards = activity.findViewById(R.id.subjectList);
        // Each card joins subject name and count, and a subject with no wrong answers still shows
        // 共0条.
        assertEquals("物理共1条错题", card(cards, "04"));
        assertEquals("数学共2条错题", card(cards, "02"));
        assertEquals("语文共0条错题", card(cards, "01"));
        assertTrue(subject("02").isSelect);
        // The opening subject's page is visible and the others are hidden.
        assertTrue(page(activity, "02").isVisible());
        assertFalse(page(activity, "04").isVisible());

        // Tapping a card moves both the selection flag and the visible page to that subject.
        click(cards, position("04"));
        assertTrue(subject("04").isSelect);
        assertFalse(subject("02").isSelect);
        assertTrue(page(activity, "04").isVisible());
        assertFalse(page(activity, "02").isVisible());
    }

    @Test
    public void listsTheWrongQuestionsAndFilters() {
        // Two wrong answers in different books ("0211", "0212") and sources ("1", "4"), so the
        // filters below can split them.
        wrong("q0201", "0211", "1");
        wrong("q0204", "0212", "4");
        ErrorBookActivity activity = open("02");
        ErrorBookFragmentBinding binding = binding(activity, "02");
        assertEquals(2, rows(binding));
        // newest first: the multi-part q0204 shows its sub-questions, q0201 its four options
        View row = row(binding.questionList, 1);
        RecyclerView options = row.findViewById(R.id.choiceList);
        assertEquals(4, options.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, options.getVisibility());
        // the stem reaches its page as it is, not read as URL-encoded data
        String stem = item(binding, 1).quesInfoDto.context.stem;
        // The stem is found verbatim in the HTML given to the WebView, which shows it was not
        // URL-decoded.
        assertTrue(shadowOf((WebView) row.findViewById(R.id.stemWeb)).getLastLoadDataWithBaseURL().data.contains(stem));
        assertEquals(View.VISIBLE, ((RecyclerView) row(binding.questionList, 0).findViewById(R.id.stemChildrenList)).getVisibility());
        // Source "1" shows as 同步教学, and the reason, rate and state show the defaults of a
        // never-corrected wrong answer.
        assertEquals("同步教学", text(row, R.id.sourceText));
        assertEquals("未分类", text(row, R.id.reasonText));
        assertEquals("正确率：0%", text(row, R.id.correctText));
        assertEquals("去订正", text(row, R.id.stateText));

        // volume: 七年级下册 only, then 全部
        binding.grade.performClick();
        // The volume layout opens; gradeList position 2 is 七年级下册 and leaves one row, and position
        // 0 brings both back.
        assertEquals(View.VISIBLE, binding.gradeLayout.getVisibility());
        assertEquals(1, rows(binding, () -> click(binding.gradeList, 2)));
        assertEquals("七年级下册", binding.grade.getText().toString());
        assertEquals(2, rows(binding, () -> click(binding.gradeList, 0)));

        // knowledge point 正数和负数 (q0201), then all points
        binding.knowledge.performClick();
        // The knowledge tree loads asynchronously, so wait for its adapter before picking a point.
        TestSupport.waitUntil(() -> binding.knowledgeList.getExpandableListAdapter() != null);
        assertEquals(1, rows(binding, () -> pickPoint(binding, 0, 0)));
        // allGraspLayout is tapped twice, and each tap reloads the list and still shows both rows.
        assertEquals(2, rows(binding, () -> binding.allGraspLayout.performClick()));
        assertEquals(2, rows(binding, () -> binding.allGraspLayout.performClick()));

        // the chip rows, each against its 全部
        binding.screening.performClick();
        // In each chip row, child 0 or the named child is its 全部. One chip narrows to zero rows,
        // then 全部 restores both.
        assertEquals(0, rows(binding, () -> binding.causeFlow.getChildAt(1).performClick()));
        assertEquals(2, rows(binding, () -> binding.causeFlow.getChildAt(0).performClick()));
        assertEquals(0, rows(binding, () -> binding.correctionFlow.getChildAt(1).performClick()));
        assertEquals(2, rows(binding, () -> binding.correctionFlow.getChildAt(2).performClick()));
        assertEquals(2, rows(binding, () -> binding.timeFlow.getChildAt(1).performClick()));
        // source 其他: the answer saved with source "4", not 升学备考's "3"
        assertEquals(1, rows(binding, () -> binding.sourceFlow.getChildAt(4).performClick()));
        // The one row left under the source filter is q0204, the answer saved with source "4".
        assertEquals("q0204", item(binding, 0).quesInfoDto.questionId);
    }

    @Test
    public void reloadsOnARefreshOfItsSubject() {
        wrong("q0201", "0211", "1");
        ErrorBookActivity activity = open("02");
        ErrorBookFragmentBinding binding = binding(activity, "02");
        // Keeps the current adapter, so the test can see whether a refresh for another subject
        // reloaded this page.
        RecyclerView.Adapter<?> shown = binding.questionList.getAdapter();
        wrong("q0202", "0211", "1");
        // 物理's refresh reloads 物理's page only
        rows(binding(activity, "04"), () -> EventBus.getDefault().post(new ErrorRefreshEvent(subject("04"))));
        // The same adapter instance means 数学's list was not reloaded by 物理's event.
        assertTrue(shown == binding.questionList.getAdapter());
        assertEquals(2, rows(binding, () -> EventBus.getDefault().post(new ErrorRefreshEvent(subject("02")))));
    }

    @Test
    public void redoOpensTheWrongQuestionScreen() {
        wrong("q0201", "0211", "1");
        wrong("q0202", "0211", "1");
        ErrorBookActivity activity = open("02");
        ErrorBookFragmentBinding binding = binding(activity, "02");
        // Row 0 is the newest answer, q0202. Its state button opens ExerciseWrongActivity with
        // that question, and with row 1's wrongId as the next one to correct.
        row(binding.questionList, 0).findViewById(R.id.stateText).performClick();
        Intent intent = next(activity, ExerciseWrongActivity.class);
        assertEquals("q0202", ((Question) intent.getSerializableExtra("question")).questionId);
        assertEquals(item(binding, 1).wrongId, intent.getStringExtra("nextWrongId"));
        // The screen is built from the intent to check that it opens in correction mode.
        ExerciseWrongActivity wrong = Robolectric.buildActivity(ExerciseWrongActivity.class, intent).setup().get();
        assertEquals("错题订正", wrong.binding.titleLayout.titleText.getText().toString());
    }

    @Test
    public void similarAndPrecisePracticeOrTheirMessage() {
        wrong("q0201", "0211", "1");
        wrong("q0203", "0211", "1");
        ErrorBookActivity activity = open("02");
        ErrorBookFragmentBinding binding = binding(activity, "02");
        // q0201 has a like question in its chapter (q0202)
        row(binding.questionList, 1).findViewById(R.id.similarText).performClick();
        Intent intent = next(activity, ExerciseKnowledgeActivity.class);
        assertEquals("相似题推荐", intent.getStringExtra("knowledgeName"));
        assertEquals("q0202", ((ArrayList<Question>) intent.getSerializableExtra("questions")).get(0).questionId);
        // q0203 has none
        row(binding.questionList, 0).findViewById(R.id.similarText).performClick();
        TestSupport.waitUntil(() -> "没有相似的错题了".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 精准提升 opens practice with a non-empty question list for the current filter.
        binding.promotion.performClick();
        intent = next(activity, ExerciseKnowledgeActivity.class);
        assertEquals("精准提升", intent.getStringExtra("knowledgeName"));
        assertFalse(((ArrayList<?>) intent.getSerializableExtra("questions")).isEmpty());
        // 精准提升 on a knowledge point with no questions (英语 k0322)
        ErrorBookFragmentBinding english = binding(activity, "03");
        TestSupport.waitUntil(() -> english.knowledgeList.getExpandableListAdapter() != null);
        // Group 1 child 1 of 英语's tree is k0322, a point with no questions. 精准提升 then only toasts
        // and starts nothing.
        rows(english, () -> pickPoint(english, 1, 1));
        english.promotion.performClick();
        TestSupport.waitUntil(() -> "没有可练习的题目".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reviewSavesTheReasonGoesOnAndRemoves() {
        wrong("q0201", "0211", "1");
        wrong("q0202", "0211", "1");
        ErrorBookActivity book = open("02");
        ErrorBookFragmentBinding binding = binding(book, "02");
        // Row 0 (q0202) opens the review screen through the intent the book started.
        row(binding.questionList, 0).findViewById(R.id.answerText).performClick();
        Intent intent = next(book, ErrorStemActivity.class);
        ErrorStemActivity activity = Robolectric.buildActivity(ErrorStemActivity.class, intent).setup().get();
        ErrorStemFangmentBinding stem = stem(activity, "q0202");
        assertEquals("回答错误，已自动加入错题本。", stem.stateText.getText().toString());
        assertEquals(4, stem.choiceList.getAdapter().getItemCount());
        // The review shows the saved answer "A" and the four options.
        assertEquals("A", stem.yoursText.getText().toString());
        // an option's text reaches its page as it is; the chosen A is marked, and its row bound
        // again to the plain B loses the marking
        View chosen = row(stem.choiceList, 0);
        String option = ((ErrorChoiceListAdapter) stem.choiceList.getAdapter()).getData().get(0).contentString;
        // Option text reaches the WebView verbatim; option A, the one chosen, has a background on
        // its letter.
        assertTrue(shadowOf((WebView) chosen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(option));
        TextView number = chosen.findViewById(R.id.numberText);
        assertNotNull(number.getBackground());
        ((ErrorChoiceListAdapter) stem.choiceList.getAdapter()).onBindViewHolder((BaseViewHolder) stem.choiceList.getChildViewHolder(chosen), 1);
        assertEquals("B", number.getText().toString());
        assertNull(number.getBackground());

        // Choosing a reason on the review is saved, and the book's row 0 picks it up as 审题错误.
        stem.radioButton3.performClick();
        TestSupport.waitUntil(() -> "审题错误".equals(text(row(binding.questionList, 0), R.id.reasonText)));

        // Next moves to q0201, the last wrong answer, so the next button hides.
        activity.findViewById(R.id.nextText).performClick();
        ErrorStemFangmentBinding second = stem(activity, "q0201");
        assertEquals(View.GONE, activity.findViewById(R.id.nextText).getVisibility());
        // Removing q0201 from the book locks its reason radios, and the book drops it to one row
        // with count 1.
        second.cancelJoinText.performClick();
        TestSupport.waitUntil(() -> "已取消".equals(second.cancelJoinText.getText().toString()));
        assertFalse(second.radioButton1.isEnabled());
        TestSupport.waitUntil(() -> binding.questionList.getAdapter().getItemCount() == 1);
        assertEquals("数学共1条错题", card(book.findViewById(R.id.subjectList), "02"));
    }

    @Test
    public void reviewShowsTheDrawnAnswer() {
        // A drawn answer is saved as an image file path with answerType "0", so the review shows
        // the drawing instead of the typed answer.
        wrong("q0206", "0212", "1", new java.io.File("src/main/res/mipmap-xhdpi/ic_ex_wrong.png").getAbsolutePath(), "0");
        ErrorBookActivity book = open("02");
        row(binding(book, "02").questionList, 0).findViewById(R.id.answerText).performClick();
        ErrorStemActivity activity = Robolectric.buildActivity(ErrorStemActivity.class, next(book, ErrorStemActivity.class)).setup().get();
        ErrorStemFangmentBinding stem = stem(activity, "q0206");
        assertEquals(View.VISIBLE, stem.drawingAnswerLayout.getVisibility());
        assertEquals(View.GONE, stem.myAnswerLayout.getVisibility());
    }

    @Test
    public void reviewOfATwoPartQuestionShowsEachPartsAnswer() {
        // half right, in the exercise screens' form: the parts' letters with commas
        wrong("q0204", "0212", "1", "A,B", "1");
        ErrorBookActivity book = open("02");
        row(binding(book, "02").questionList, 0).findViewById(R.id.answerText).performClick();
        ErrorStemActivity activity = Robolectric.buildActivity(ErrorStemActivity.class, next(book, ErrorStemActivity.class)).setup().get();
        ErrorStemFangmentBinding stem = stem(activity, "q0204");
        // "A,B" with result "1" is shown as 部分正确, and each part's row gets its own letter.
        assertEquals("部分正确", stem.stateText.getText().toString());
        assertEquals("A", text(row(stem.answerList, 0), R.id.myText));
        assertEquals("B", text(row(stem.answerList, 1), R.id.myText));
    }

    @Test
    public void analysisShowsTheServersPageForTheVolume() throws Exception {
        wrong("q0201", "0211", "1");
        ErrorBookActivity book = open("02");
        ErrorBookFragmentBinding binding = binding(book, "02");
        binding.analysis.performClick();
        Intent intent = next(book, ErrorBookReportActivity.class);
        // With no volume picked, the report is asked for bookCode "0".
        assertEquals("0", intent.getStringExtra("bookCode"));
        ErrorBookReportActivity activity = Robolectric.buildActivity(ErrorBookReportActivity.class, intent).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // The report URL carries the token, subject and volume, and the page fetched from it names
        // the question's knowledge point.
        assertTrue(url, url.contains("/h5/error_report?token=" + login.authToken + "&subjectCode=02&bookCode=0"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("正数和负数"));
        }
    }

    @Test
    public void volumeAndAnalysisBeforeTheVolumesHaveLoaded() {
        // Started with create().start() only, so the screen's first requests have not been
        // answered yet.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.startErrorBookActivity(host, subject("02"));
        // started only: the replies to its first requests are not in yet
        ErrorBookActivity activity = Robolectric.buildActivity(ErrorBookActivity.class, shadowOf(host).getNextStartedActivity()).create().start().get();
        ErrorBookFragmentBinding binding = (ErrorBookFragmentBinding) page(activity, "02").getBinding();
        binding.grade.performClick();
        // Before the volumes arrive, the volume button does not open its layout.
        assertEquals(View.GONE, binding.gradeLayout.getVisibility());
        binding.analysis.performClick();
        // Analysis still opens, with the default bookCode "0".
        assertEquals("0", next(activity, ErrorBookReportActivity.class).getStringExtra("bookCode"));
        // Lets every page finish loading its list before the test ends.
        for (Subjects.Subject subject : subjects) {
            binding(activity, subject.code);
        }
    }

    // ---- helpers

    /** A wrong answer saved as the exercise screens save one (addWrongBook "1"). */
    private void wrong(String quesCode, String bookCode, String source) {
        // Defaults: a typed answer "A" with answerType "1".
        wrong(quesCode, bookCode, source, "A", "1");
    }

    private void wrong(String quesCode, String bookCode, String source, String answer, String answerType) {
        AnswerParameter parameter = new AnswerParameter();
        parameter.userToken = login.authToken;
        // Batch ids run "E1", "E2", ... within a test, one per saved answer.
        parameter.batchId = "E" + (++batch);
        parameter.quesCode = quesCode;
        // "q0201" gives subject "02"; the question code must carry the subject in these
        // characters.
        parameter.subjectCode = quesCode.substring(1, 3);
        parameter.bookCode = bookCode;
        parameter.source = source;
        // Only source "1" gets the name 同步教学; any other source, such as "4", is sent as 精准提升.
        parameter.sourceName = "1".equals(source) ? "同步教学" : "精准提升";
        parameter.quesIndex = "1";
        // Result "0" saves the answer as wrong.
        parameter.result = "0";
        parameter.answer = answer;
        parameter.answerType = answerType;
        parameter.addWrongBook = "1";
        parameter.duration = "5";
        // The server answers the literal text "true" on success.
        assertEquals("true", TestSupport.send(AppApi.api().save_user_answer(new RequestParameter<>(parameter))));
    }

    private Subjects.Subject subject(String code) {
        for (Subjects.Subject subject : subjects) {
            if (subject.code.equals(code)) {
                return subject;
            }
        }
        // An unknown code fails the test, naming the code.
        throw new AssertionError(code);
    }

    private int position(String code) {
        // Card position equals list index only after open() has taken the screen's own list.
        return subjects.indexOf(subject(code));
    }

    /** The error book opened from a subject page, its list loaded. */
    private ErrorBookActivity open(String code) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the intent through IntentHelper, as a subject page does, then starts the book
        // from it.
        IntentHelper.startErrorBookActivity(host, subject(code));
        ErrorBookActivity activity = Robolectric.buildActivity(ErrorBookActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // From here, subject() and position() work on the very objects the screen shows, so
        // isSelect changes are visible.
        subjects = (ArrayList<Subjects.Subject>) ((ErrorSubjectListAdapter) ((RecyclerView) activity.findViewById(R.id.subjectList)).getAdapter()).getData();
        // every subject's page has loaded its list
        for (Subjects.Subject subject : subjects) {
            binding(activity, subject.code);
        }
        return activity;
    }

    private static ErrorBookFragment page(ErrorBookActivity activity, String code) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their subject code, not by order in the fragment manager.
            if (fragment instanceof ErrorBookFragment && ((ErrorBookFragment) fragment).subject.code.equals(code)) {
                return (ErrorBookFragment) fragment;
            }
        }
        throw new AssertionError(code);
    }

    private static ErrorBookFragmentBinding binding(ErrorBookActivity activity, String code) {
        // A page counts as loaded only when it has a binding and its question list has an adapter.
        TestSupport.waitUntil(() -> page(activity, code).getBinding() != null
                && ((ErrorBookFragmentBinding) page(activity, code).getBinding()).questionList.getAdapter() != null);
        return (ErrorBookFragmentBinding) page(activity, code).getBinding();
    }

    private static int rows(ErrorBookFragmentBinding binding) {
        return binding.questionList.getAdapter().getItemCount();
    }

    /** The row count of the list the tap reloaded (each load sets a new adapter). */
    private static int rows(ErrorBookFragmentBinding binding, Runnable tap) {
        // Each load sets a new adapter, so a changed reference shows the tap's reload has
        // finished.
        RecyclerView.Adapter<?> before = binding.questionList.getAdapter();
        tap.run();
        TestSupport.waitUntil(() -> binding.questionList.getAdapter() != before);
        return rows(binding);
    }

    /** Taps a knowledge point in the chapter tree. */
    private static void pickPoint(ErrorBookFragmentBinding binding, int group, int child) {
        // A group must be expanded before its child has a flat list position to click.
        binding.knowledgeList.expandGroup(group);
        binding.knowledgeList.performItemClick(null, binding.knowledgeList.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    private static Error.Item item(ErrorBookFragmentBinding binding, int position) {
        return ((ErrorStemListAdapter) binding.questionList.getAdapter()).getData().get(position);
    }

    private static View row(RecyclerView list, int position) {
        // Scroll, then measure and lay out at a fixed 1280x4000 so the wanted row is bound. If it
        // still is not, findViewHolderForAdapterPosition returns null and this throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        // Runs what the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String card(RecyclerView cards, String code) {
        View card = row(cards, position(code));
        // Joins the card's subject and count texts, compared against strings like "数学共2条错题".
        return text(card, R.id.subject) + text(card, R.id.sum);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity, Class<?> type) {
        // A one-element array lets the lambda keep the intent it took off the started queue.
        Intent[] started = {null};
        TestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static ErrorStemFangmentBinding stem(ErrorStemActivity activity, String questionId) {
        ErrorStemFragment[] shown = {null};
        TestSupport.waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only a page with a created view that shows the question counts; the last such
                // fragment found wins.
                if (fragment instanceof ErrorStemFragment && fragment.getView() != null
                        && ((ErrorStemFragment) fragment).detail.quesInfoDto.questionId.equals(questionId)) {
                    shown[0] = (ErrorStemFragment) fragment;
                }
            }
            return shown[0] != null;
        });
        return (ErrorStemFangmentBinding) shown[0].getBinding();
    }
}
