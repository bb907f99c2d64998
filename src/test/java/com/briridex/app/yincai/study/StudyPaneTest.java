/*
 * Robolectric tests of the mathematics and English study panes after a sign-in. Each test builds a
 * pane, either through its activity or inside Study.Host, and waits for asynchronous loading with
 * TestSupport.waitUntil. It then clicks views and checks the texts shown, the grade choice stored
 * through DataHelper, and the extras of the intent started next. The math test also answers one
 * practice question while the pane is paused, then resumes the pane to see its mastery change.
 */
package com.briridex.app.yincai.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.englist.StudyBean;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.english.EnglishStudyActivity;
import com.briridex.app.yincai.ui.english.EnglishStudyFragment;
import com.briridex.app.yincai.ui.exercise.ExerciseFirstActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseKnowledgeActivity;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.ui.mathematics.MathematicsStudyActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsStudyFragment;
import com.briridex.app.yincai.ui.user.UserProfileActivity;
import com.briridex.app.yincai.utils.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StudyPaneTest {

    @Before
    public void signIn() {
        TestSupport.signIn();
    }

    /**
     * Returns the first volume marked isSelect in the subject's stored grade list, or null when no
     * volume is marked. The stored list itself must exist, or the loop fails.
     */
    private static Grade selectedGrade(String subjectCode) {
        for (Grade grade : DataHelper.getGrades_all(AppApplication.getInstance(), AppApplication.getInstance().login.account, subjectCode)) {
            if (grade.isSelect) {
                return grade;
            }
        }
        return null;
    }

    private static String text(MathematicsStudyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mathStudyShowsTheChapterAndItsMasteryAndStartsSynchronousPractice() {
        Subjects.Subject math = Study.subject("02");
        // The study screen is reached from a real host, so the intent built by IntentHelper is
        // what gets tested. Study.next captures that intent, and it is then built with a
        // controller kept for the later pause and resume.
        Study.Host host = Robolectric.buildActivity(Study.Host.class).setup().get();
        IntentHelper.startMathematicsStudyActivity(host, math, Study.bookVersion("02"));
        ActivityController<MathematicsStudyActivity> study = Robolectric.buildActivity(MathematicsStudyActivity.class,
                Study.next(host).setClass(host, MathematicsStudyActivity.class)).setup();
        MathematicsStudyActivity activity = study.get();
        // The other texts are read only after the mastery line has reached its value.
        TestSupport.waitUntil(() -> text(activity, R.id.chapterGrasp).equals("本章掌握度 0%，本节 0%"));
        assertEquals("数学·同步学习", text(activity, R.id.titleText));
        assertEquals("七年级上册", text(activity, R.id.cutGradeText));
        assertEquals("第一章 有理数", text(activity, R.id.sectionText));
        assertEquals("1.1 正数和负数", text(activity, R.id.minutiaText));
        // the choice is kept where the training, mock and error-book screens read it
        Grade grade = selectedGrade("02");
        // Codes nest in these tests: volume "0211", its chapter and section append one digit each,
        // so section 1.1 of chapter 1 is "021111".
        assertEquals("0211", grade.code);
        assertTrue(grade.childs.get(0).isSelect && grade.childs.get(0).childs.get(0).isSelect);

        activity.findViewById(R.id.startLayout).performClick();
        Intent practice = Study.next(activity);
        assertEquals(ExerciseFirstActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("021111", ((Grade.Section.Minutia) practice.getSerializableExtra("minutia")).code);
        Question question = (Question) practice.getSerializableExtra("question");
        assertEquals(1, question.quesIndex);
        assertNotNull(question.batchId);
        assertEquals("1", practice.getStringExtra("source"));

        // answered right, then back on the pane: the mastery follows
        study.pause();
        ExerciseFirstActivity exercise = Study.open(ExerciseFirstActivity.class, practice);
        TestSupport.waitUntil(() -> !exercise.getSupportFragmentManager().getFragments().isEmpty());
        QuestionStemFragment stem = (QuestionStemFragment) exercise.getSupportFragmentManager().getFragments().get(0);
        // The right choice's position is the first letter of the first answer minus 'A'; for
        // example, an answer "C" clicks row 2.
        stem.binding.choiceList.findViewHolderForAdapterPosition(question.explain.get(0).answers.get(0).get(0).charAt(0) - 'A').itemView.performClick();
        exercise.binding.nextText.performClick();
        // A second question appearing shows the answer was sent and the next question fetched
        // before the pane resumes.
        TestSupport.waitUntil(() -> exercise.questions.size() > 1);
        study.resume();
        TestSupport.waitUntil(() -> text(activity, R.id.chapterGrasp).equals("本章掌握度 100%，本节 100%"));
    }

    @Test
    public void chapterMenuAndVolumePopupChangeTheStoredChoice() {
        MathematicsStudyActivity activity = Study.open(MathematicsStudyActivity.class, new Intent()
                .putExtra("subject", Study.subject("02")).putExtra("bookVersion", Study.bookVersion("02")));
        TestSupport.waitUntil(() -> text(activity, R.id.cutGradeText).length() > 0);

        activity.findViewById(R.id.catalogueLayout).performClick();
        ExpandableListView sections = activity.findViewById(R.id.sectionList);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuLayout).getVisibility());
        // Expanding group 1 puts its children into the flat list; without this, flat position 3
        // would not be child 1 of group 1.
        sections.expandGroup(1);
        // group 0, group 1, child 0, child 1
        sections.performItemClick(new View(activity), 3, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.menuLayout).getVisibility());
        assertEquals("2.2 整式的加减", text(activity, R.id.minutiaText));
        Grade grade = selectedGrade("02");
        assertFalse(grade.childs.get(0).isSelect);
        assertTrue(grade.childs.get(1).childs.get(1).isSelect);

        activity.findViewById(R.id.cutGradeLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView volumes = popup.getContentView().findViewById(R.id.gradeList);
        // The popup's list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        volumes.measure(0, 0);
        volumes.layout(0, 0, 400, 400);
        // Position 1 is the second volume, 七年级下册, which is stored under code "0212".
        volumes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(popup.isShowing());
        assertEquals("七年级下册", text(activity, R.id.cutGradeText));
        assertEquals("第五章 相交线与平行线", text(activity, R.id.sectionText));
        assertEquals("0212", selectedGrade("02").code);
    }

    @Test
    public void withoutATextbookThePaneLeadsToTheBookSettings() {
        // A null book version makes the pane show its no-textbook layout.
        Study.Host host = Study.host(MathematicsStudyFragment.newInstance(Study.subject("02"), null));
        assertEquals(View.VISIBLE, host.findViewById(R.id.notBook).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.haveBook).getVisibility());
        host.findViewById(R.id.openButton).performClick();
        assertEquals(UserProfileActivity.class.getName(), Study.next(host).getComponent().getClassName());
        // Without a textbook, no grade list is stored for the subject.
        assertNull(DataHelper.getGrades_all(host, AppApplication.getInstance().login.account, "02"));
    }

    @Test
    public void englishKnowledgeItemOpensAndStartsItsPractice() {
        Subjects.Subject english = Study.subject("03");
        Study.Host host = Study.host(EnglishStudyFragment.newInstance(english, Study.bookVersion("03")));
        RecyclerView items = host.findViewById(R.id.recyclerView);
        // The item adapter is filled asynchronously, so the test polls until it has items.
        TestSupport.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        assertEquals("Starter Units", ((TextView) host.findViewById(R.id.sectionText)).getText().toString());
        // Opening the English pane stores its grades with the first unit marked selected.
        assertTrue(selectedGrade("03").childs.get(0).isSelect);
        items.measure(0, 0);
        items.layout(0, 0, 400, 800);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Study.next(host);
        assertEquals(EnglishStudyActivity.class.getName(), open.getComponent().getClassName());
        StudyBean item = (StudyBean) open.getSerializableExtra("studyBean");

        EnglishStudyActivity activity = Study.open(EnglishStudyActivity.class, open);
        assertEquals(item.name, ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // the item's content picture, drawn by the server
        ImageView picture = activity.findViewById(R.id.contentUrlImage);
        // The content picture is loaded asynchronously from the item's URL.
        TestSupport.waitUntil(() -> picture.getDrawable() != null);
        assertTrue(picture.getDrawable().getIntrinsicWidth() > 0);
        activity.findViewById(R.id.startLayout).performClick();
        Intent practice = Study.next(activity);
        assertEquals(ExerciseKnowledgeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(item.code, practice.getStringExtra("knowledgeCode"));
        @SuppressWarnings("unchecked")
        ArrayList<Question> questions = (ArrayList<Question>) practice.getSerializableExtra("questions");
        assertFalse(questions.isEmpty());
        // Every practice question must carry the tapped item's knowledge code.
        for (Question question : questions) {
            assertTrue(question.knowledge.stream().anyMatch(k -> k.code.equals(item.code)));
        }
    }
}
