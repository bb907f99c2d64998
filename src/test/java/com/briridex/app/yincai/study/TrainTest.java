/*
 * Robolectric tests of the math and English training panes. Training reads the chapter the study
 * pane stored through DataHelper, so a test first opens a study pane, or leaves that choice unset,
 * or clears it. It then hosts a training fragment, waits for its lists to fill, taps an item, and
 * checks either the toast or the started intent and its extras. MathematicsTrainActivity is also
 * driven through its filter and chapter popups, and its chapter change is checked to appear on the
 * study pane.
 */
package com.briridex.app.yincai.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.english.EnglishStudyFragment;
import com.briridex.app.yincai.ui.english.EnglishTrainFragment;
import com.briridex.app.yincai.ui.exercise.ExerciseSpecialActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsStudyActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsTrainActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsTrainFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Before
    public void signIn() {
        TestSupport.signIn();
    }

    /** The study pane leaves a chosen volume, chapter and section behind, as the subject page does. */
    private static MathematicsStudyActivity chooseChapter(String subjectCode) {
        // Opening the study activity stores a volume, chapter and section. Waiting for minutiaText
        // means the stored choice is in place before training reads it.
        MathematicsStudyActivity study = Study.open(MathematicsStudyActivity.class, new Intent()
                .putExtra("subject", Study.subject(subjectCode)).putExtra("bookVersion", Study.bookVersion(subjectCode)));
        TestSupport.waitUntil(() -> ((TextView) study.findViewById(R.id.minutiaText)).length() > 0);
        return study;
    }

    /** Another screen leaves the stored volume with no chapter chosen. */
    private static void clearChapter(String subjectCode) {
        String account = AppApplication.getInstance().login.account;
        // Clears isSelect on each chapter of every stored volume but keeps the volume marks, then
        // writes the list back as JSON. Later reads therefore see a volume with no chapter chosen.
        ArrayList<Grade> grades = DataHelper.getGrades_all(RuntimeEnvironment.getApplication(), account, subjectCode);
        for (Grade grade : grades) {
            for (Grade.Section section : grade.childs) {
                section.isSelect = false;
            }
        }
        DataHelper.putGrades_all(RuntimeEnvironment.getApplication(), account, new Gson().toJson(grades), subjectCode);
    }

    /**
     * Lays the list out at 800 by 1600 so view holders exist for the positions a test taps. The
     * list is returned so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 800, 1600);
        return list;
    }

    /**
     * Counts 0 before an adapter is set, so waitUntil conditions can poll before loading ends.
     */
    private static int size(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void mathTrainingListsOpenTheFirstItemWithItsFilterAndPractise() {
        chooseChapter("02");
        Study.Host host = Study.host(MathematicsTrainFragment.newInstance(Study.subject("02")));
        RecyclerView methods = host.findViewById(R.id.recycler1);
        RecyclerView kinds = host.findViewById(R.id.recycler3);
        // All three training lists must each hold three items before any is tapped.
        TestSupport.waitUntil(() -> size(methods) == 3 && size(host.findViewById(R.id.recycler2)) == 3 && size(kinds) == 3);
        host.findViewById(R.id.train3Radio).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.train3Layout).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.train1Layout).getVisibility());

        // the first item of a list is a filter like any other
        laidOut(methods).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Study.next(host);
        // The tap in recycler1 yields type 1, and trainsIndex is the tapped position, here 0.
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals(0, open.getIntExtra("trainsIndex", -1));
        MathematicsTrainActivity train = Study.open(MathematicsTrainActivity.class, open);
        assertEquals("数学·专项训练", ((TextView) train.findViewById(R.id.titleText)).getText().toString());
        assertEquals("定义法", ((TextView) train.findViewById(R.id.text1)).getText().toString());
        // The tapped method already fills filter 1 (定义法), so its add button is hidden.
        assertEquals(View.GONE, train.findViewById(R.id.add1).getVisibility());
        RecyclerView questions = train.findViewById(R.id.list);
        int first = size(questions);
        assertTrue(first > 0);

        // a second filter narrows the list; it stays the same after the chapter changes
        train.findViewById(R.id.add3).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        laidOut(popup.getContentView().findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("计算求值", ((TextView) train.findViewById(R.id.text3)).getText().toString());
        TestSupport.waitUntil(() -> size(questions) < first);

        // Removing filter 1 shows its add button again. Once filters 1 and 3 are both removed, the
        // list holds no questions.
        train.findViewById(R.id.delete1).performClick();
        assertEquals(View.VISIBLE, train.findViewById(R.id.add1).getVisibility());
        train.findViewById(R.id.delete3).performClick();
        assertEquals(0, size(questions));

        // The go button still starts the special practice, with source "5".
        train.findViewById(R.id.go).performClick();
        Intent practice = Study.next(train);
        assertEquals(ExerciseSpecialActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("5", practice.getStringExtra("source"));
    }

    @Test
    public void chapterPopupChangesTheChapterOfTheStudyPaneAndOfThePractice() {
        MathematicsStudyActivity study = chooseChapter("02");
        Study.Host host = Study.host(MathematicsTrainFragment.newInstance(Study.subject("02")));
        RecyclerView kinds = host.findViewById(R.id.recycler3);
        TestSupport.waitUntil(() -> size(kinds) == 3);
        laidOut(kinds).findViewHolderForAdapterPosition(0).itemView.performClick();
        MathematicsTrainActivity train = Study.open(MathematicsTrainActivity.class, Study.next(host));

        train.findViewById(R.id.screening).performClick();
        ExpandableListView sections = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sectionList);
        // The group view is taken from the adapter so its indicator can be checked after the
        // click. Flat position 1 is group 1, and clicking it flips the icon to ic_menu_expand_on.
        View group = sections.getExpandableListAdapter().getGroupView(1, false, null, sections);
        sections.performItemClick(group, 1, 0);
        assertEquals(R.mipmap.ic_menu_expand_on, shadowOf(((ImageView) group.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // group 0, group 1, its child 0 (2.1 整式)
        sections.performItemClick(new View(train), 2, 0);
        // The study activity opened by chooseChapter now shows the section picked in the training
        // popup.
        assertEquals("2.1 整式", ((TextView) study.findViewById(R.id.minutiaText)).getText().toString());

        train.findViewById(R.id.go).performClick();
        Intent practice = Study.next(train);
        // Section "02112" with minutia "021121" is 2.1 under the same volume "0211".
        assertEquals("02112", ((Grade.Section) practice.getSerializableExtra("section")).code);
        assertEquals("021121", ((Grade.Section.Minutia) practice.getSerializableExtra("minutia")).code);
    }

    @Test
    public void withoutAChosenChapterTrainingAsksForOne() {
        // No study pane ran first, so nothing is stored and the tap only shows the toast.
        Study.Host host = Study.host(MathematicsTrainFragment.newInstance(Study.subject("02")));
        RecyclerView methods = host.findViewById(R.id.recycler1);
        TestSupport.waitUntil(() -> size(methods) == 3);
        laidOut(methods).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请先到同步学习模块选择章节", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aChapterClearedAfterATapIsAskedForAgain() {
        chooseChapter("02");
        Study.Host host = Study.host(MathematicsTrainFragment.newInstance(Study.subject("02")));
        RecyclerView methods = host.findViewById(R.id.recycler1);
        TestSupport.waitUntil(() -> size(methods) == 3);
        laidOut(methods).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Taking the first started intent here means the later check sees only what the second tap
        // does.
        Study.next(host);

        // The stored chapter is cleared between taps, so the second tap must read storage again
        // rather than keep what the first tap found.
        clearChapter("02");
        methods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请先到同步学习模块选择章节", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEnglishUnitClearedAfterATapIsAskedForAgain() {
        Study.host(EnglishStudyFragment.newInstance(Study.subject("03"), Study.bookVersion("03")));
        // The English study pane stores its grades asynchronously; training is hosted only once
        // they exist.
        TestSupport.waitUntil(() -> DataHelper.getGrades_all(RuntimeEnvironment.getApplication(), AppApplication.getInstance().login.account, "03") != null);
        Study.Host host = Study.host(EnglishTrainFragment.newInstance(Study.subject("03")));
        RecyclerView types = host.findViewById(R.id.recyclerView);
        // The English training list shows four types.
        TestSupport.waitUntil(() -> size(types) == 4);
        laidOut(types).findViewHolderForAdapterPosition(0).itemView.performClick();
        Study.next(host);

        clearChapter("03");
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请先到英语-同步学习模块选择章节", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void englishTrainingShowsTypesAndAsksForAUnitThenPractises() {
        Study.Host host = Study.host(EnglishTrainFragment.newInstance(Study.subject("03")));
        RecyclerView types = host.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> size(types) == 4);
        View first = laidOut(types).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("听力", ((TextView) first.findViewById(R.id.nameText)).getText().toString());
        assertEquals("0%", ((TextView) first.findViewById(R.id.progressText)).getText().toString());
        View grammar = types.findViewHolderForAdapterPosition(2).itemView;
        // Position 2 is drawn with ic_train_listen_5.
        assertEquals(R.mipmap.ic_train_listen_5, shadowOf(((ImageView) grammar.findViewById(R.id.iconImage)).getDrawable()).getCreatedFromResId());

        // nothing stored yet: the message, not a crash
        first.performClick();
        assertEquals("请先到英语-同步学习模块选择章节", ShadowToast.getTextOfLatestToast());

        Study.host(EnglishStudyFragment.newInstance(Study.subject("03"), Study.bookVersion("03")));
        // The same item view works once the study pane has stored grades, with no rebuild of the
        // training pane.
        TestSupport.waitUntil(() -> DataHelper.getGrades_all(host, AppApplication.getInstance().login.account, "03") != null);
        first.performClick();
        Intent practice = Study.next(host);
        assertEquals(ExerciseSpecialActivity.class.getName(), practice.getComponent().getClassName());
        // English practice carries a section ("03111") but no minutia.
        assertNull(practice.getSerializableExtra("minutia"));
        assertEquals("03111", ((Grade.Section) practice.getSerializableExtra("section")).code);
        @SuppressWarnings("unchecked")
        ArrayList<Question> questions = (ArrayList<Question>) practice.getSerializableExtra("questions");
        assertTrue(questions.size() > 0);
    }
}
