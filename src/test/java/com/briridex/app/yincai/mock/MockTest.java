/*
 * Drives the mock-exam screens under Robolectric against the server that TestSupport.send and
 * AppApi reach. Before each test, signIn sets the shared fields (login, math, books, total), and
 * the helpers depend on them. Server state is prepared first by posting answers and hand-ins
 * directly (answer, submit), so each screen opens on known data. A launch is followed by taking
 * the next started Intent from the launching activity's shadow and building the target activity
 * from it (started, nextStarted). Views that fill asynchronously are read only after
 * TestSupport.waitUntil reports them ready.
 */
package com.briridex.app.yincai.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.bean.mock.PaperType;
import com.briridex.app.yincai.databinding.MockFragmentBinding;
import com.briridex.app.yincai.databinding.MockPaperListItemBinding;
import com.briridex.app.yincai.databinding.MockRecordListItemBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.GradeParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.mock.BookParameter;
import com.briridex.app.yincai.net.request.mock.MockAnswerParameter;
import com.briridex.app.yincai.net.request.mock.PaperListParameter;
import com.briridex.app.yincai.net.request.mock.PaperReportParameter;
import com.briridex.app.yincai.net.request.mock.RecordListParameter;
import com.briridex.app.yincai.ui.dialog.ExercisePaperFinishDialog;
import com.briridex.app.yincai.ui.exercise.ExerciseMockActivity;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.ui.mock.MockActivity;
import com.briridex.app.yincai.ui.mock.MockPaperListActivity;
import com.briridex.app.yincai.ui.mock.MockRecordListActivity;
import com.briridex.app.yincai.utils.IntentHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Mock papers on the replacement server, for a pupil of 七年级 signed in (数学, 人教版): reached from
 * a subject page's mock button (IntentHelper.startMockActivity), or with the extras the earlier
 * screens give; papers answered beforehand go through the paper requests the screens send.
 */
@RunWith(RobolectricTestRunner.class)
public class MockTest {
    private Login login;
    private ArrayList<Subjects.Subject> subjects;
    /**
     * Last subject named 数学 in subjects; the loop has no break, and if no subject matches, signIn
     * fails at math.code.
     */
    private Subjects.Subject math;
    /**
     * Volumes of the math textbook version in server order. Index 0 is the volume every
     * server-side helper posts to, and index 1 is the one the tests switch to in the popup.
     */
    private ArrayList<Grade> books;
    /** Questions in a paper. */
    private int total;

    @Before
    public void signIn() {
        login = TestSupport.signIn();
        // The user's period code picks both the subject list and the stored textbook version that
        // DataHelper returns.
        String period = AppApplication.getInstance().user.periodCode;
        subjects = DataHelper.getSubjects(AppApplication.getInstance(), login.account, period);
        for (Subjects.Subject subject : subjects) {
            if ("数学".equals(subject.name)) {
                math = subject;
            }
        }
        GradeParameter parameter = new GradeParameter();
        parameter.subjectCode = math.code;
        // The stored version for math in this period decides which volumes chapter_by_book_version
        // returns.
        parameter.versionCode = DataHelper.getBookVersionBySubject(AppApplication.getInstance(), login.account, math.code, period).code;
        // TypeToken keeps the generic list type, which erasure would otherwise lose, so Gson
        // builds Grade objects rather than maps.
        books = new Gson().fromJson(TestSupport.send(AppApi.api().chapter_by_book_version(new RequestParameter<>(parameter))),
                new TypeToken<ArrayList<Grade>>() {}.getType());
        // Taken from the first p1 paper of volume 0. Later checks such as rate and the answered
        // counts assume every paper has this many questions. parseInt throws if totalCount is not
        // a plain integer string.
        total = Integer.parseInt(papers("p1").list.get(0).totalCount);
    }

    @Test
    public void mockExamsOpenOnTheSubjectTapped() {
        MockActivity activity = openMock();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // There is one tab per subject from DataHelper, and the selected tab must be the subject
        // passed to IntentHelper.
        assertEquals(subjects.size(), tabs.getTabCount());
        assertEquals("数学", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The volume label starts on the first volume.
        assertEquals(books.get(0).name, page(activity).grade.getText().toString());
    }

    @Test
    public void aVolumeChosenInThePopupLoadsItsPaperTypes() {
        MockActivity activity = openMock();
        MockFragmentBinding page = page(activity);
        // page() returns only once school3 has text, so all four slot labels are already loaded
        // here.
        assertEquals("单元测试", label(page.stage1));
        assertEquals("升学模拟", label(page.stage4));
        assertEquals("月考", label(page.school1));
        assertEquals("校内自测", label(page.school3));

        page.grade.performClick();
        // Choosing the second volume reloads the paper types, and pick asserts that the popup
        // closed.
        pick(1);
        assertEquals(books.get(1).name, page.grade.getText().toString());
        page.school2.performClick();
        // Tapping a slot starts the paper list with the chosen volume, the paper type and its
        // already-fetched paper list as extras.
        Intent intent = nextStarted(activity);
        assertEquals(MockPaperListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(books.get(1).code, ((Grade) intent.getSerializableExtra("grade")).code);
        assertEquals("联考", ((PaperType) intent.getSerializableExtra("paperType")).name);
        assertEquals("区联考卷", ((PaperList) intent.getSerializableExtra("paperList")).list.get(0).paperName);
    }

    @Test
    public void aVolumeWithFewerPaperTypesHidesTheSlotsLeftOver() {
        MockFragmentBinding page = page(openMock());
        page.grade.performClick();
        pick(1);
        // Volume 1 has fewer school-side types, so the spare slot is hidden; going back to volume
        // 0 shows it again with its label.
        TestSupport.waitUntil(() -> page.school3.getVisibility() == View.GONE);
        assertEquals("联考", label(page.school2));
        page.grade.performClick();
        pick(0);
        TestSupport.waitUntil(() -> page.school3.getVisibility() == View.VISIBLE);
        assertEquals("校内自测", label(page.school3));
    }

    @Test
    public void aCategoryListsItsPapersWithTheirStates() {
        // The first p1 paper has every question answered, only the first right, and is handed in.
        // The second has questions 1 and 2 answered wrong and is left open, so the rows show the
        // submitted and started states.
        answer(paper("p1", 1), 1, total, 1);
        submit(paper("p1", 1));
        answer(paper("p1", 2), 1, 2, 0);
        MockActivity activity = openMock();
        page(activity).stage1.performClick();
        MockPaperListActivity list = started(activity, MockPaperListActivity.class).get();
        assertEquals("单元测试", ((TextView) list.findViewById(R.id.titleText)).getText().toString());
        assertEquals("共2套试卷", ((TextView) list.findViewById(R.id.totalCountText)).getText().toString());

        MockPaperListItemBinding submitted = row(list, 0);
        assertEquals("第一单元测试卷", submitted.nameText.getText().toString());
        assertEquals(View.VISIBLE, submitted.answeredLayout.getVisibility());
        assertEquals(View.GONE, submitted.unLayout.getVisibility());
        assertEquals(View.GONE, submitted.lastText.getVisibility());
        // For a handed-in paper, totalCountText shows the answered count, which equals total here.
        assertEquals(String.valueOf(total), submitted.totalCountText.getText().toString());
        assertEquals(rate(1), submitted.correctText.getText().toString());
        MockPaperListItemBinding started = row(list, 1);
        assertEquals(View.VISIBLE, started.unLayout.getVisibility());
        assertEquals(View.GONE, started.notLayout.getVisibility());
        assertEquals(View.VISIBLE, started.lastText.getVisibility());
    }

    @Test
    public void aPaperAnsweredAndHandedInShowsItsResultAndTheListMarksIt() {
        ActivityController<MockPaperListActivity> controller = paperList("p2");
        MockPaperListActivity list = controller.get();
        // No answers were posted for p2, so its first paper shows the not-started layout.
        assertEquals(View.VISIBLE, row(list, 0).notLayout.getVisibility());
        row(list, 0).rootLayout.performClick();
        ExerciseMockActivity paper = paper(list);
        assertEquals("期中测试卷（A）", paper.binding.titleLayout.titleText.getText().toString());
        assertEquals(1, paper.questions.get(0).quesIndex);
        int blank = 0;
        // The first question is answered right and the rest wrong; written questions are left
        // blank, and answer returns false for them.
        while (!paper.isFinish) {
            // The button reads 提交 only on the last question, because current counts from 1 through
            // the whole paper here.
            assertEquals(paper.current == total ? "提交" : "下一题", paper.binding.nextText.getText().toString());
            blank += answer(paper, paper.current == 1) ? 0 : 1;
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ExercisePaperFinishDialog);
        assertTrue(text(result, R.id.sumText).startsWith("共" + total + "道题，用时"));
        assertEquals("1", text(result, R.id.text1));
        // Wrong answers are what remains after the one right answer and the blanks; for example,
        // total 10 with 2 blanks gives 7 wrong.
        assertEquals(String.valueOf(total - 1 - blank), text(result, R.id.text2));
        assertEquals(String.valueOf(blank), text(result, R.id.text4));
        assertEquals(rate(1), text(result, R.id.accuracyText));
        result.findViewById(R.id.okText).performClick();
        assertTrue(paper.isFinishing());

        // Cycling the list activity through stop and resume makes it show the new state of the
        // paper just handed in.
        controller.pause().stop().restart().resume();
        TestSupport.waitUntil(() -> row(list, 0).answeredLayout.getVisibility() == View.VISIBLE);
        // Only when some question was left blank does the answered count below differ from total.
        assertTrue(blank > 0);
        assertEquals(String.valueOf(total - blank), row(list, 0).totalCountText.getText().toString());
        assertEquals(rate(1), row(list, 0).correctText.getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).lastText.getVisibility());
    }

    @Test
    public void aHandedInPapersReportShowsItsResultAgain() {
        // Questions 1 to 4 are answered with the first three right, then the paper is handed in.
        // The report should therefore show 3 right, 1 wrong and total - 4 unanswered.
        answer(paper("p3", 1), 1, 4, 3);
        submit(paper("p3", 1));
        // The first record's answer time is kept so the last line can show that opening the report
        // does not hand the paper in again.
        long handedIn = records("1").list.get(0).answerTime;
        MockPaperListActivity list = paperList("p3").get();
        row(list, 0).reportText.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExercisePaperFinishDialog);
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("3", text(report, R.id.text1));
        assertEquals("1", text(report, R.id.text2));
        assertEquals(String.valueOf(total - 4), text(report, R.id.text4));
        assertEquals(rate(3), text(report, R.id.accuracyText));
        assertEquals(handedIn, records("1").list.get(0).answerTime);
    }

    @Test
    public void continuingAPaperOpensAfterItsLastAnsweredQuestion() {
        // Questions 1 to 3 are answered but the paper is not handed in, so continuing starts the
        // loaded questions at index 4.
        answer(paper("p4", 1), 1, 3, 3);
        MockPaperListActivity list = paperList("p4").get();
        row(list, 0).continueText.performClick();
        ExerciseMockActivity paper = paper(list);
        assertEquals(4, paper.questions.get(0).quesIndex);
        // The count starts from the three answers posted beforehand; written questions add nothing
        // because they are left blank.
        int right = 3;
        while (!paper.isFinish) {
            // Here current counts only the questions loaded since continuing, so the button text
            // is checked against the paper-wide quesIndex instead.
            assertEquals(paper.questions.get(paper.current - 1).quesIndex == total ? "提交" : "下一题", paper.binding.nextText.getText().toString());
            right += answer(paper, true) ? 1 : 0;
        }
        // Only the unanswered questions are loaded, for example 7 when total is 10.
        assertEquals(total - 3, paper.questions.size());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ExercisePaperFinishDialog);
        assertEquals(String.valueOf(right), text(result, R.id.text1));
        assertEquals(rate(right), text(result, R.id.accuracyText));
    }

    @Test
    public void continuingAPaperWithEveryQuestionAnsweredHandsItIn() {
        // Every question of the second p4 paper is answered wrong and the paper is not handed in.
        // Continuing then hands it in on the spot: no screen starts, and the dialog shows 0%.
        answer(paper("p4", 2), 1, total, 0);
        MockPaperListActivity list = paperList("p4").get();
        row(list, 1).continueText.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExercisePaperFinishDialog);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("0%", text(ShadowDialog.getLatestDialog(), R.id.accuracyText));
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        TestSupport.waitUntil(() -> row(list, 1).answeredLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void answerRecordsShowEachExamTypeByVolume() {
        // One stage-type paper (p1) and one school-type paper (p6) are handed in, each in volume
        // 0.
        answer(paper("p1", 2), 1, total, 1);
        submit(paper("p1", 2));
        answer(paper("p6", 1), 1, 2, 2);
        submit(paper("p6", 1));
        MockActivity activity = openMock();
        page(activity).recordText.performClick();
        MockRecordListActivity records = started(activity, MockRecordListActivity.class).get();
        assertEquals("答题记录", ((TextView) records.findViewById(R.id.titleText)).getText().toString());
        RecyclerView list = records.findViewById(R.id.list);
        // A null before lets record accept the first adapter that has a row.
        MockRecordListItemBinding stage = record(list, null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第二单元测试卷", stage.nameText.getText().toString());
        assertEquals(String.valueOf(total), stage.answerNumText.getText().toString());
        assertEquals("/" + total + "题", stage.totalCountText.getText().toString());
        assertEquals(rate(1), stage.correctRateText.getText().toString());

        // The stage adapter is kept so that record waits for the adapter radioButton2 installs,
        // not the one already shown.
        RecyclerView.Adapter<?> stageRecords = list.getAdapter();
        records.findViewById(R.id.radioButton2).performClick();
        MockRecordListItemBinding school = record(list, stageRecords);
        assertEquals("区联考卷", school.nameText.getText().toString());
        assertEquals("2", school.answerNumText.getText().toString());
        // The total column shows the paper's question count even though only 2 questions were
        // answered.
        assertEquals("/" + total + "题", school.totalCountText.getText().toString());
        assertEquals(rate(2), school.correctRateText.getText().toString());

        RecyclerView.Adapter<?> before = list.getAdapter();
        records.findViewById(R.id.grade).performClick();
        pick(1);
        assertEquals(books.get(1).name, ((TextView) records.findViewById(R.id.grade)).getText().toString());
        // Volume 1 has no answers posted, so its new adapter is empty.
        TestSupport.waitUntil(() -> list.getAdapter() != before);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- reaching the screens

    private MockActivity openMock() {
        // A bare Activity hosts the launch so that IntentHelper.startMockActivity builds the
        // Intent as a subject page would.
        return started(Robolectric.buildActivity(Activity.class).setup().get(), host -> IntentHelper.startMockActivity(host, math), MockActivity.class).get();
    }

    /**
     * Fetches volume 0's paper types from the server, picks the one with typeCode, and launches
     * the list screen with that type's papers. The controller is returned so a test can drive the
     * lifecycle. findFirst().get() throws if the server has no such type.
     */
    private ActivityController<MockPaperListActivity> paperList(String typeCode) {
        BookParameter types = new BookParameter();
        types.userToken = login.authToken;
        types.bookCode = books.get(0).code;
        ArrayList<PaperType> paperTypes = new Gson().fromJson(TestSupport.send(AppApi.api().paper_type(new RequestParameter<>(types))),
                new TypeToken<ArrayList<PaperType>>() {}.getType());
        PaperType type = paperTypes.stream().filter(t -> t.code.equals(typeCode)).findFirst().get();
        PaperList papers = papers(typeCode);
        return started(Robolectric.buildActivity(Activity.class).setup().get(),
                host -> IntentHelper.startMockPaperListActivity(host, math, books.get(0), type, papers), MockPaperListActivity.class);
    }

    private static <T extends Activity> ActivityController<T> started(Activity host, Consumer<Activity> launcher, Class<T> type) {
        launcher.accept(host);
        return started(host, type);
    }

    /**
     * Checks that the Intent targets the expected class, then creates and resumes that activity
     * from the Intent.
     */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static Intent nextStarted(Activity from) {
        AtomicReference<Intent> intent = new AtomicReference<>();
        // Once an Intent is caught, the first clause keeps the condition true. Until then, each
        // poll takes the next started Intent from the shadow queue, and a null result just leaves
        // the loop waiting.
        TestSupport.waitUntil(() -> intent.get() != null || intent.getAndSet(shadowOf(from).getNextStartedActivity()) != null);
        return intent.get();
    }

    private static ExerciseMockActivity paper(MockPaperListActivity list) {
        ExerciseMockActivity paper = started(list, ExerciseMockActivity.class).get();
        // The paper screen is returned only once the shown question's stem fragment has a view.
        TestSupport.waitUntil(() -> stem(paper) != null);
        return paper;
    }

    // ---- reading the screens

    /** The MockFragment shown, once its paper types are in. */
    private static MockFragmentBinding page(MockActivity activity) {
        // The lookup relies on FragmentStateAdapter tagging fragments "f" plus the item id, which
        // equals the position by default. A fresh binding is made from the fragment's view each
        // poll, until the last slot's label is filled.
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        AtomicReference<MockFragmentBinding> page = new AtomicReference<>();
        TestSupport.waitUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            page.set(fragment == null || fragment.getView() == null ? null : MockFragmentBinding.bind(fragment.getView()));
            return page.get() != null && label(page.get().school3).length() > 0;
        });
        return page.get();
    }

    private static String label(RelativeLayout slot) {
        // The slot's first child must be its label TextView.
        return ((TextView) slot.getChildAt(0)).getText().toString();
    }

    /** Picks a volume in the popup the grade label opened. */
    private static void pick(int position) {
        // The popup is the application's most recent popup window; its item at position must be
        // laid out before it can be clicked.
        PopupWindow popup = shadowOf(AppApplication.getInstance()).getLatestPopupWindow();
        RecyclerView volumes = popup.getContentView().findViewById(R.id.gradeList);
        TestSupport.waitUntil(() -> volumes.findViewHolderForAdapterPosition(position) != null);
        volumes.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(!popup.isShowing());
    }

    private static MockPaperListItemBinding row(MockPaperListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The row is bound only after RecyclerView has laid it out.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return MockPaperListItemBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The first record once the list holds a new adapter. */
    private static MockRecordListItemBinding record(RecyclerView list, RecyclerView.Adapter<?> before) {
        TestSupport.waitUntil(() -> list.getAdapter() != before && list.findViewHolderForAdapterPosition(0) != null);
        return MockRecordListItemBinding.bind(list.findViewHolderForAdapterPosition(0).itemView);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // ---- answering

    private static QuestionStemFragment stem(ExerciseMockActivity paper) {
        // The match is by identity with the question at the pager's current item, and the fragment
        // must have a view; otherwise this returns null.
        Question shown = paper.questions.get(paper.binding.viewPager.getCurrentItem());
        for (Fragment fragment : paper.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionStemFragment && fragment.getView() != null && ((QuestionStemFragment) fragment).question == shown) {
                return (QuestionStemFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Taps the right (or a wrong) option of the question shown, or of each of its parts, then
     * 下一题/提交; a written question is left blank (false).
     */
    private static boolean answer(ExerciseMockActivity paper, boolean right) {
        QuestionStemFragment stem = stem(paper);
        Question question = stem.question;
        // isShowPaint marks a written question, where nothing is tapped.
        if (stem.isShowPaint) {
            // left blank
        } else if (question.children != null && !question.children.isEmpty()) {
            for (int i = 0; i < question.children.size(); i++) {
                // Each part's own choice list sits in row i of stemChildrenList.
                RecyclerView choices = stem.binding.stemChildrenList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.choiceList);
                choose(choices, question.children.get(i), right);
            }
        } else {
            choose(stem.binding.choiceList, question, right);
        }
        // The size is noted before tapping so the wait can tell when the next question has been
        // added, or when the paper has finished.
        int shown = paper.questions.size();
        paper.binding.nextText.performClick();
        TestSupport.waitUntil(() -> paper.isFinish || paper.questions.size() > shown && stem(paper) != null);
        // The return value reports blank versus answered, whatever the right flag was.
        return !stem.isShowPaint;
    }

    private static void choose(RecyclerView choices, Question question, boolean right) {
        // The first letter of the first stored answer gives the option index, 'A' to 0. The wrong
        // pick is the next option, wrapping around: answer 'D' with 4 options gives 3, and wrong
        // gives (3 + 1) % 4 = 0.
        int at = question.explain.get(0).answers.get(0).get(0).charAt(0) - 'A';
        choices.findViewHolderForAdapterPosition(right ? at : (at + 1) % question.context.options.size()).itemView.performClick();
    }

    // ---- papers answered beforehand, as the paper screens send them

    /** The n-th paper of a type in the first volume. */
    private String paper(String typeCode, int n) {
        // For example, type p4 and n 2 give the volume code followed by "-p4-2".
        return books.get(0).code + "-" + typeCode + "-" + n;
    }

    /** Answers questions from..to; the first `right` of them right, the others wrong. */
    private void answer(String paperId, int from, int to, int right) {
        // The range from..to is inclusive. For from 1, to 4, right 3, questions 1 to 3 are saved
        // with result "100" and question 4 with "0". Each save must reply "true".
        for (int n = from; n <= to; n++) {
            MockAnswerParameter parameter = new MockAnswerParameter();
            parameter.userToken = login.authToken;
            parameter.bookCode = books.get(0).code;
            parameter.subjectCode = math.code;
            parameter.paperId = paperId;
            parameter.quesIndex = String.valueOf(n);
            parameter.answer = "A";
            parameter.answerType = "1";
            parameter.result = n - from < right ? "100" : "0";
            parameter.addWrongBook = "0";
            assertEquals("true", TestSupport.send(AppApi.api().save_user_answer_paper(new RequestParameter<>(parameter))));
        }
    }

    private void submit(String paperId) {
        PaperReportParameter parameter = new PaperReportParameter();
        parameter.userToken = login.authToken;
        parameter.paperIdEnc = paperId;
        parameter.subjectCode = math.code;
        // The reply is not checked; a failed hand-in shows up only in later assertions.
        TestSupport.send(AppApi.api().submit_paper(new RequestParameter<>(parameter)));
    }

    private String rate(int right) {
        // The result is rounded to a whole percent; for example, 1 right of 3 gives 33.33, shown
        // as "33%".
        return Math.round(100f * right / total) + "%";
    }

    private PaperList papers(String typeCode) {
        PaperListParameter parameter = new PaperListParameter();
        parameter.userToken = login.authToken;
        parameter.bookCode = books.get(0).code;
        parameter.paperType = typeCode;
        return new Gson().fromJson(TestSupport.send(AppApi.api().paper_list(new RequestParameter<>(parameter))), PaperList.class);
    }

    /**
     * Records are read for volume 0 and the given exam type, parsed into the same PaperList shape
     * as paper lists.
     */
    private PaperList records(String examType) {
        RecordListParameter parameter = new RecordListParameter();
        parameter.userToken = login.authToken;
        parameter.bookCode = books.get(0).code;
        parameter.examType = examType;
        return new Gson().fromJson(TestSupport.send(AppApi.api().paper_answer_record(new RequestParameter<>(parameter))), PaperList.class);
    }
}
