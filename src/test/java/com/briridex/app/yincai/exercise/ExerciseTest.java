/*
 * Robolectric tests that drive the exercise screens end to end against the server reached through
 * AppApi and TestSupport.send, checking titles, buttons, report dialogs, saved answers and the
 * error book. Before each test, signIn stores a token and the first book for subject "02", and
 * every request parameter and IntentHelper launch reuses them. Each test opens a screen through
 * start, which captures the intent IntentHelper fires from a throwaway host activity and waits for
 * the first question page. The tests then answer through the answer and click helpers and advance
 * with next, which blocks until the screen has loaded another question or finished. Results are
 * read back from the activity's question list, the latest dialogs and errorBook.
 */
package com.briridex.app.yincai.exercise;

import static com.briridex.app.yincai.TestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.dialog.LoadingDialog;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Error;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.event.ErrorRefreshEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.ExercisePointParameter;
import com.briridex.app.yincai.net.request.GradeParameter;
import com.briridex.app.yincai.net.request.QuestionKnowledgePointParameter;
import com.briridex.app.yincai.net.request.QuestionParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.ErrorListParameter;
import com.briridex.app.yincai.net.request.error.WrongQuestionParameter;
import com.briridex.app.yincai.ui.dialog.ExerciseFinishDialog;
import com.briridex.app.yincai.ui.exercise.ExerciseBaseActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseFirstActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseKnowledgeActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseSpecialActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseWrongActivity;
import com.briridex.app.yincai.ui.exercise.fragment.PaintFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.IntentHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;


/**
 * The exercise screens on the replacement server, started with the extras IntentHelper gives, for
 * a pupil signed in as the login screen and InitActivity leave the app. Subject 数学, 人教版 七年级上册.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    /**
     * Set anew before every test and copied into the userToken of each request built here, so
     * every request in a test runs under the same sign-in.
     */
    private String token;
    /**
     * Passed to every IntentHelper launch; its code "02" is the same subjectCode string each
     * request parameter in this class carries.
     */
    private final Subjects.Subject math = new Subjects.Subject();
    /**
     * The first grade returned for subject "02", version "021"; tests take sections from its
     * childs and minutiae from each section's childs.
     */
    private Grade book;

    /**
     * Runs before each test, so every test starts with a fresh token and a freshly fetched book
     * list.
     */
    @Before
    public void signIn() {
        token = TestSupport.signIn().authToken;
        math.code = "02";
        math.name = "数学";
        GradeParameter books = new GradeParameter();
        books.subjectCode = "02";
        books.versionCode = "021";
        // The TypeToken keeps the generic element type for Gson, which cannot see it through
        // erasure; without it the list would hold maps rather than Grade objects.
        ArrayList<Grade> grades = new Gson().fromJson(send(AppApi.api().chapter_by_book_version(new RequestParameter<>(books))),
                new TypeToken<ArrayList<Grade>>() {}.getType());
        book = grades.get(0);
    }

    /**
     * Answers the first minutia's practice until the screen finishes, then checks the report's
     * counts and that the next button reopens it.
     */
    @Test
    public void synchronousPracticeEndsInTheReport() {
        Grade.Section section = book.childs.get(0);
        Grade.Section.Minutia minutia = section.childs.get(0);
        ExerciseFirstActivity activity = start(ExerciseFirstActivity.class, host -> IntentHelper.startExerciseActivity(host,
                math, book, section, minutia, firstQuestion(minutia.code), "1"));
        assertEquals(minutia.name, activity.binding.titleLayout.titleText.getText().toString());
        while (!activity.isFinish) {
            // Answers rightly only when current is odd, so a run of two or more questions mixes
            // wrong and right answers, which the assertion on right > 0 relies on.
            answer(activity, activity.current % 2 == 1);
        }
        int total = activity.questions.size();
        // Status 1 is what these tests count as a right answer; the report's figures are compared
        // against this count.
        int right = (int) activity.questions.stream().filter(q -> q.status == 1).count();
        assertTrue(total > 1 && right > 0);
        // The second question in the list carries quesIndex 2, so the number is one higher than
        // the list position.
        assertEquals(2, activity.questions.get(1).quesIndex);

        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ExerciseFinishDialog);
        assertTrue(text(report, R.id.text1).startsWith("共" + total + "道，用时"));
        assertEquals(right + "道正确", text(report, R.id.text2));
        // Integer division truncates: 2 right of 3 gives 200 / 3 = 66, so the dialog must show
        // "66%", not "67%".
        assertEquals(100 * right / total + "%", text(report, R.id.accuracyText));
        // Dismissing the report leaves the screen on "查看报告", and pressing that button shows a
        // report dialog again.
        report.findViewById(R.id.okText).performClick();
        assertFalse(report.isShowing());
        assertEquals("查看报告", activity.binding.nextText.getText().toString());
        activity.binding.nextText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExerciseFinishDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Covers the two screens fed a ready-made question list: the knowledge screen ends with a
     * full-marks report and hides next, and the special screen ends with a zero report and keeps
     * "查看报告".
     */
    @Test
    public void fixedListAndSpecialPracticeEndInTheReport() {
        QuestionKnowledgePointParameter point = new QuestionKnowledgePointParameter();
        point.userToken = token;
        point.subjectCode = "02";
        point.bookCode = book.code;
        point.chapterCode = "02111";
        // Questions for chapter 02111; the test relies on this list holding two questions, since
        // the second answer is expected to bring up the report.
        ArrayList<Question> list = questions(send(AppApi.api().knowledge_point_ques(new RequestParameter<>(point))));
        ExerciseKnowledgeActivity knowledge = start(ExerciseKnowledgeActivity.class, host -> IntentHelper.startExerciseKnowledgeActivity(host,
                math, book, "相似题推荐", "", "4", list));
        assertEquals("相似题推荐", knowledge.binding.titleLayout.titleText.getText().toString());
        answer(knowledge, true);
        // With one question left, the next button reads "提交" instead of moving on.
        assertEquals("提交", knowledge.binding.nextText.getText().toString());
        answer(knowledge, true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExerciseFinishDialog);
        assertEquals("100%", text(ShadowDialog.getLatestDialog(), R.id.accuracyText));
        // Once this fixed list is finished, the knowledge screen hides its next button.
        assertEquals(View.GONE, knowledge.binding.nextText.getVisibility());

        ExercisePointParameter train = new ExercisePointParameter();
        train.userToken = token;
        train.subjectCode = "02";
        train.bookCode = book.code;
        train.quesCatagoryCode = "c01";
        // The special-training list for question category "c01" of this book.
        ArrayList<Question> special = questions(send(AppApi.api().exercise_type_ques(new RequestParameter<>(train))));
        Grade.Section section = book.childs.get(1);
        ExerciseSpecialActivity activity = start(ExerciseSpecialActivity.class, host -> IntentHelper.startExerciseSpecialActivity(host,
                math, book, section, section.childs.get(0), "5", special));
        assertEquals("数学·专项训练", activity.binding.titleLayout.titleText.getText().toString());
        // Answering every question wrongly makes the report show "0%" and puts the wrong answers
        // in the error book.
        while (!activity.isFinish) {
            answer(activity, false);
        }
        assertEquals(special.size(), activity.questions.size());
        assertEquals("0%", text(ShadowDialog.getLatestDialog(), R.id.accuracyText));
        assertEquals("查看报告", activity.binding.nextText.getText().toString());
        // wrong answers joined the error book under the section's name
        assertEquals(section.name, errorBook().list.get(0).sourceName);
    }

    /**
     * Two wrong answers fill the error book, then the correction screen is opened with the first
     * entry and the id of the next one, and both are corrected rightly.
     */
    @Test
    public void correctingWrongQuestionsGoesThroughTheErrorBook() {
        Grade.Section.Minutia minutia = book.childs.get(0).childs.get(0);
        ExerciseFirstActivity first = start(ExerciseFirstActivity.class, host -> IntentHelper.startExerciseActivity(host,
                math, book, book.childs.get(0), minutia, firstQuestion(minutia.code), "1"));
        answer(first, false);
        answer(first, false);
        Error errors = errorBook();
        // Exactly two entries, one for each wrong answer, in the order they were answered, since
        // the second entry's id must match the next id the server returns.
        assertEquals(2, errors.list.size());
        // as the error book starts a correction: push_wrong_question for the entry chosen
        WrongQuestionParameter push = new WrongQuestionParameter();
        push.userToken = token;
        push.subjectCode = "02";
        push.wrongId = errors.list.get(0).wrongId;
        // The reply holds the question to correct under "quesInfoDto" and the id of the following
        // wrong entry under "nextWrongId".
        JsonObject reply = new Gson().fromJson(send(AppApi.api().push_wrong_question(new RequestParameter<>(push))), JsonObject.class);
        Question question = new Gson().fromJson(reply.get("quesInfoDto"), Question.class);
        String nextWrongId = reply.get("nextWrongId").getAsString();
        assertEquals(errors.list.get(1).wrongId, nextWrongId);
        // Registered before the screen starts so that any ErrorRefreshEvent the correction posts
        // is recorded; the list is read from the same object.
        Refreshes subscriber = new Refreshes();
        List<ErrorRefreshEvent> refreshes = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            ExerciseWrongActivity activity = start(ExerciseWrongActivity.class, host -> IntentHelper.startExerciseWrongActivity(host,
                    math, book, push.wrongId, nextWrongId, question, "1.1 正数和负数"));
            assertEquals("错题订正", activity.binding.titleLayout.titleText.getText().toString());
            answer(activity, true);
            // The first right correction loads the question behind nextWrongId, so the list grows
            // to two, and exactly one refresh event has been posted for subject "02".
            assertEquals(2, activity.questions.size());
            assertEquals(1, refreshes.size());
            assertEquals("02", refreshes.get(0).subject.code);
            answer(activity, true);
            // After the last entry the screen finishes on its own thread, so the test waits rather
            // than asserting at once.
            TestSupport.waitUntil(() -> activity.isFinish);
            assertEquals("已做完全部题目", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.binding.nextText.getVisibility());
            assertEquals(2, refreshes.size());
        } finally {
            // Unregistering in finally keeps the default bus from holding this subscriber after a
            // failed assertion, so later tests see no stray registrations.
            EventBus.getDefault().unregister(subscriber);
        }
        // Every entry of the error book is in state "1" once both corrections are handed in.
        for (Error.Item item : errorBook().list) {
            assertEquals("1", item.state);
        }
    }

    /**
     * On the first part of a multi-part choice question, tapping option B and then C leaves only C
     * checked and answered; tapping C again clears the answer.
     */
    @Test
    public void choosingMarksOneOptionAndAnswersItsLetter() {
        QuestionKnowledgePointParameter point = new QuestionKnowledgePointParameter();
        point.userToken = token;
        point.subjectCode = "02";
        point.knowledgePoint = "k0221";
        ExerciseKnowledgeActivity activity = start(ExerciseKnowledgeActivity.class, host -> IntentHelper.startExerciseKnowledgeActivity(host,
                math, book, "相交线", "k0221", "4", questions(send(AppApi.api().knowledge_point_ques(new RequestParameter<>(point))))));
        QuestionStemFragment stem = page(activity, QuestionStemFragment.class);
        Question child = stem.question.children.get(0);
        RecyclerView choices = childChoices(stem, 0);
        click(choices, 1);
        click(choices, 2);
        // Position 2 is the letter 'A' + 2, so the part's answer is "C" and its answerType is "1".
        assertEquals("C", child.answer);
        assertEquals("1", child.answerType);
        assertFalse(child.context.options2.get(1).isChecked);
        assertTrue(child.context.options2.get(2).isChecked);
        TextView label = choices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.numberText);
        assertEquals("C", label.getText().toString());
        // tapping the checked option again leaves the part unanswered
        click(choices, 2);
        assertNull(child.answer);
    }

    /**
     * Draws, undoes, redoes and recolours strokes on the canvas, hands the drawing in after the
     * storage permission is granted, then answers the same question with a photo; native graphics
     * mode makes the saved bitmap's pixels real, which the colour checks need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writtenAnswerIsTheDrawingOrThePhoto() throws Exception {
        Grade.Section section = book.childs.get(0);
        Grade.Section.Minutia minutia = section.childs.get(0);
        ExerciseFirstActivity activity = start(ExerciseFirstActivity.class, host -> IntentHelper.startExerciseActivity(host,
                math, book, section, minutia, firstQuestion("021221"), "1"));
        QuestionStemFragment stem = page(activity, QuestionStemFragment.class);
        assertTrue(stem.isShowPaint);
        assertEquals(View.GONE, stem.binding.choiceList.getVisibility());
        PaintFragment paint = stem.paintFragment;
        // The paint fragment binds its view after the stem does, so the test waits before touching
        // its buttons.
        TestSupport.waitUntil(() -> paint.binding != null);
        assertFalse(paint.binding.btnUndo.isEnabled());
        // A horizontal stroke from (100, 100) to (300, 100) passes through (200, 100), the pixel
        // later checked for black.
        stroke(paint.binding.paintView, 100, 100, 300, 100);
        assertTrue(paint.binding.btnUndo.isEnabled());
        paint.binding.btnUndo.performClick();
        assertTrue(paint.binding.paintView.isEmpty());
        assertTrue(paint.binding.btnRedo.isEnabled());
        paint.binding.btnRedo.performClick();
        assertFalse(paint.binding.paintView.isEmpty());
        // the hand button leaves the finger to the dragging scroll view
        paint.binding.btnHand.performClick();
        // A second tap on the hand button gives the finger back to the canvas, so the next stroke
        // draws.
        assertFalse(paint.binding.paintView.isFingerEnable());
        paint.binding.btnHand.performClick();
        paint.binding.btnSetting.performClick();
        PopupWindow settings = shadowOf(AppApplication.getInstance()).getLatestPopupWindow();
        assertTrue(settings.isShowing());
        ((android.view.ViewGroup) ((android.view.ViewGroup) settings.getContentView()).getChildAt(0)).getChildAt(1).performClick();
        settings.dismiss();
        stroke(paint.binding.paintView, 100, 300, 300, 300);

        // Marking the answer partly right shows the rating row; a rating of 3 is shown as "60%"
        // and later stored as correctRate "60".
        stem.binding.partiallyRadio.performClick();
        assertEquals(View.VISIBLE, stem.binding.accuracyLayout.getVisibility());
        stem.binding.ratingBar.setRating(3);
        assertEquals("60%", stem.binding.ratingText.getText().toString());
        Question written = stem.question;
        // the drawing needs the storage permission: it is asked for, the user grants it, it is handed in
        activity.binding.nextText.performClick();
        // The request recorded by the shadow is the storage permission, and the list still holds
        // one question, so nothing was handed in before the grant.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(1, activity.questions.size());
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted on the shadow application, then the result callback is called
        // by hand with the granted result so the screen goes on to save and submit.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.waitUntil(() -> activity.questions.size() > 1 && page(activity, QuestionStemFragment.class) != null);
        // A drawn answer has answerType "0"; status 3 goes with the partly right mark, as in the
        // multi-part test.
        assertEquals("0", written.answerType);
        assertEquals(3, written.status);
        // The answer is the path of the saved drawing; the point (200, 200) between the two
        // strokes has alpha 0, so the background is not filled.
        Bitmap drawing = BitmapFactory.decodeFile(written.answer);
        assertEquals(Color.BLACK, drawing.getPixel(200, 100));
        assertEquals(Color.RED, drawing.getPixel(200, 300));
        assertEquals(0, Color.alpha(drawing.getPixel(200, 200)));
        Error.Item entry = errorBook().list.get(0);
        assertEquals(written.answer, entry.answer);
        assertEquals("60", entry.correctRate);
        // the saved question's page is now its answer page, showing the drawing
        activity.binding.numberList.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitUntil(() -> page(activity, QuestionStemAnswerFragment.class) != null);
        QuestionStemAnswerFragment review = page(activity, QuestionStemAnswerFragment.class);
        assertEquals(View.VISIBLE, review.binding.drawingAnswerLayout.getVisibility());

        // a photo instead: the camera writes the file, Luban compresses it for the canvas
        ExerciseFirstActivity photo = start(ExerciseFirstActivity.class, host -> IntentHelper.startExerciseActivity(host,
                math, book, section, minutia, firstQuestion("021221"), "1"));
        // A second launch of the same question, this time answered by photo through the same paint
        // fragment.
        PaintFragment camera = page(photo, QuestionStemFragment.class).paintFragment;
        TestSupport.waitUntil(() -> camera.binding != null);
        camera.binding.pictureImage.performClick();
        // The capture intent carries an output location, but no camera runs here, so the test
        // writes a 400 by 300 blue PNG to currentPhotoPath itself before delivering RESULT_OK.
        Intent capture = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(camera.currentPhotoPath)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photo).receiveResult(capture, Activity.RESULT_OK, null);
        // The photo is loaded on another thread, so the test waits until the result layout becomes
        // visible.
        TestSupport.waitUntil(() -> camera.binding.pictureResultLayout.getVisibility() == View.VISIBLE);
        assertTrue(camera.binding.pictureResultImage.getDrawable() != null);
        page(photo, QuestionStemFragment.class).binding.rightRadio.performClick();
        Question shotQuestion = page(photo, QuestionStemFragment.class).question;
        next(photo);
        // The answer handed in is the photo's path, and the right mark gives result "100".
        assertEquals(new File(camera.currentPhotoPath).getPath(), shotQuestion.answer);
        assertEquals("100", shotQuestion.result);
    }

    /**
     * A wrong answer is reviewed on its answer page, tagged with a reason, and taken out of the
     * error book; next then returns to the question in hand.
     */
    @Test
    public void reviewingAWrongAnswerTagsItsReasonAndTakesItOutOfTheErrorBook() {
        QuestionKnowledgePointParameter point = new QuestionKnowledgePointParameter();
        point.userToken = token;
        point.subjectCode = "02";
        point.chapterCode = "02111";
        ExerciseKnowledgeActivity activity = start(ExerciseKnowledgeActivity.class, host -> IntentHelper.startExerciseKnowledgeActivity(host,
                math, book, "有理数", "", "4", questions(send(AppApi.api().knowledge_point_ques(new RequestParameter<>(point))))));
        Question wrong = page(activity, QuestionStemFragment.class).question;
        answer(activity, false);
        // Status 2 is what these tests see for a wrong answer.
        assertEquals(2, wrong.status);
        activity.binding.numberList.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitUntil(() -> page(activity, QuestionStemAnswerFragment.class) != null);
        QuestionStemAnswerFragment review = page(activity, QuestionStemAnswerFragment.class);
        assertEquals("回答错误，已自动加入错题本。", review.binding.stateText.getText().toString());
        assertEquals(wrong.answer, review.binding.yoursText.getText().toString());
        // The right answer shown is the first answer of the question's first explanation, as
        // rightAnswer reads it.
        assertEquals(rightAnswer(wrong), ((TextView) review.binding.rightText.getChildAt(0)).getText().toString());
        assertEquals(wrong.knowledge.get(0).name, review.binding.centreText.getText().toString());

        // The second reason is stored on the server as wrongReason "2"; errorBook queries again on
        // each poll until it appears.
        review.binding.radioButton2.performClick();
        TestSupport.waitUntil(() -> "2".equals(errorBook().list.get(0).wrongReason));
        // Cancelling removes the entry, relabels the button "已取消" and disables the reason buttons.
        review.binding.cancelJoinText.performClick();
        TestSupport.waitUntil(() -> "已取消".equals(review.binding.cancelJoinText.getText().toString()));
        assertFalse(review.binding.radioButton3.isEnabled());
        assertTrue(errorBook().list.isEmpty());
        // from the answer page, next goes back to the question in hand
        activity.binding.nextText.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertTrue(activity.questions.get(1).isChecked);
    }

    /**
     * The first part is answered rightly and the second wrongly, so the question scores "50" with
     * status 3 and the answer page shows "部分正确".
     */
    @Test
    public void aPartlyRightMultiPartQuestionIsReviewedAsPartlyRight() {
        QuestionKnowledgePointParameter point = new QuestionKnowledgePointParameter();
        point.userToken = token;
        point.subjectCode = "02";
        point.knowledgePoint = "k0221";
        ExerciseKnowledgeActivity activity = start(ExerciseKnowledgeActivity.class, host -> IntentHelper.startExerciseKnowledgeActivity(host,
                math, book, "相交线", "k0221", "4", questions(send(AppApi.api().knowledge_point_ques(new RequestParameter<>(point))))));
        QuestionStemFragment stem = page(activity, QuestionStemFragment.class);
        Question question = stem.question;
        click(childChoices(stem, 0), letter(rightAnswer(question.children.get(0))));
        // The wrong letter is the next one round four options: if the right answer is "D", (3 + 1)
        // % 4 = 0 gives "A".
        click(childChoices(stem, 1), (letter(rightAnswer(question.children.get(1))) + 1) % 4);
        next(activity);
        assertEquals("50", question.result);
        assertEquals(3, question.status);
        // the parts' letters are the answer the server keeps
        String letters = rightAnswer(question.children.get(0)) + "," + (char) ('A' + (letter(rightAnswer(question.children.get(1))) + 1) % 4);
        assertEquals(letters, question.answer);
        assertEquals(letters, errorBook().list.get(0).answer);
        TestSupport.waitUntil(() -> page(activity, QuestionStemAnswerFragment.class) != null);
        QuestionStemAnswerFragment review = page(activity, QuestionStemAnswerFragment.class);
        assertEquals("部分正确", review.binding.stateText.getText().toString());
        assertEquals(2, review.binding.answerList.getAdapter().getItemCount());
    }

    /**
     * Answering one question should show a loading dialog labelled for submitting and another
     * labelled for loading the next question.
     */
    @Test
    public void theLoadingLabelFollowsWhatIsLoading() {
        Grade.Section.Minutia minutia = book.childs.get(0).childs.get(0);
        ExerciseFirstActivity activity = start(ExerciseFirstActivity.class, host -> IntentHelper.startExerciseActivity(host,
                math, book, book.childs.get(0), minutia, firstQuestion(minutia.code), "1"));
        answer(activity, true);
        List<String> labels = new ArrayList<>();
        // Every dialog shown in the test is scanned, since the two loading dialogs have already
        // closed by the time the answer is done.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                labels.add(text(dialog, com.app.kent.base.R.id.loadingText));
            }
        }
        assertTrue(labels.toString(), labels.contains("正在提交答案..."));
        assertTrue(labels.toString(), labels.contains("题目加载中..."));
    }

    /**
     * A cancelled camera leaves no answer: even marked right, the question scores "0" with status
     * 4.
     */
    @Test
    public void aCancelledPhotoIsNoAnswer() {
        Grade.Section.Minutia minutia = book.childs.get(0).childs.get(0);
        ExerciseFirstActivity activity = start(ExerciseFirstActivity.class, host -> IntentHelper.startExerciseActivity(host,
                math, book, book.childs.get(0), minutia, firstQuestion("021221"), "1"));
        QuestionStemFragment stem = page(activity, QuestionStemFragment.class);
        TestSupport.waitUntil(() -> stem.paintFragment.binding != null);
        stem.paintFragment.binding.pictureImage.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        stem.binding.rightRadio.performClick();
        next(activity);
        assertTrue(TextUtils.isEmpty(stem.question.answer));
        assertEquals("0", stem.question.result);
        assertEquals(4, stem.question.status);
    }


    // ---- helpers

    /** Stands for the error book, which reloads on ErrorRefreshEvent. */
    public static class Refreshes {
        final List<ErrorRefreshEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ErrorRefreshEvent event) {
            events.add(event);
        }
    }

    /** Opens the screen as its launcher does from a screen before it. */
    private <T extends ExerciseBaseActivity> T start(Class<T> type, Consumer<Activity> launcher) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checks that the launcher opened the expected screen before the intent is used to build
        // it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.waitUntil(() -> page(activity, QuestionStemFragment.class) != null);
        return activity;
    }

    /** The page shown, if it is of that type. */
    private static <F extends Fragment> F page(ExerciseBaseActivity activity, Class<F> type) {
        Question shown = activity.questions.get(activity.binding.viewPager.getCurrentItem());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Because && short-circuits, only fragments of the requested type reach the cast;
            // callers pass only the stem or answer page type, which the cast needs.
            if (type.isInstance(fragment) && fragment.getView() != null && shown == (fragment instanceof QuestionStemFragment
                    ? ((QuestionStemFragment) fragment).question : ((QuestionStemAnswerFragment) fragment).question)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Answers the question shown, rightly or not, and presses next until the screen has moved on. */
    private static void answer(ExerciseBaseActivity activity, boolean right) {
        QuestionStemFragment stem = page(activity, QuestionStemFragment.class);
        Question question = stem.question;
        if (question.children != null && !question.children.isEmpty()) {
            for (int i = 0; i < question.children.size(); i++) {
                int at = letter(rightAnswer(question.children.get(i)));
                click(childChoices(stem, i), right ? at : (at + 1) % 4);
            }
        } else if (!stem.isShowPaint) {
            int at = letter(rightAnswer(question));
            // With right answer "B" and three options, a wrong pick is position (1 + 1) % 3 = 2,
            // "C".
            click(stem.binding.choiceList, right ? at : (at + 1) % question.context.options.size());
        }
        next(activity);
    }

    /**
     * Counts the questions before pressing next, then waits until the screen finishes or the list
     * has grown and the new stem page is shown; && binds tighter than ||, so either condition ends
     * the wait.
     */
    private static void next(ExerciseBaseActivity activity) {
        int shown = activity.questions.size();
        activity.binding.nextText.performClick();
        TestSupport.waitUntil(() -> activity.isFinish || activity.questions.size() > shown
                && page(activity, QuestionStemFragment.class) != null);
    }

    /**
     * Looks up the child part's row in the stem's list and returns the choice list inside it; the
     * row must already be laid out, or the view holder is null.
     */
    private static RecyclerView childChoices(QuestionStemFragment stem, int child) {
        return stem.binding.stemChildrenList.findViewHolderForAdapterPosition(child).itemView.findViewById(R.id.choiceList);
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Sends down, a move to the midpoint, a move to the end and up, 10 ms apart with one down
     * time, so the view sees a single continuous gesture.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * The first answer string of the first explanation; for choice questions it is the option
     * letter.
     */
    private static String rightAnswer(Question question) {
        return question.explain.get(0).answers.get(0).get(0);
    }

    /**
     * Maps a letter to its option position: "C" gives 2.
     */
    private static int letter(String answer) {
        return answer.charAt(0) - 'A';
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** As the study screen starts a practice: the first question of the section. */
    private Question firstQuestion(String chapterCode) {
        QuestionParameter parameter = new QuestionParameter();
        parameter.userToken = token;
        parameter.subjectCode = "02";
        parameter.chapterCode = chapterCode;
        return questions(send(AppApi.api().firstQuestion(new RequestParameter<>(parameter)))).get(0);
    }

    private static ArrayList<Question> questions(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<Question>>() {}.getType());
    }

    /**
     * Queries the error list for subject "02" afresh on each call, so polling lambdas see
     * server-side changes.
     */
    private Error errorBook() {
        ErrorListParameter list = new ErrorListParameter();
        list.userToken = token;
        list.subjectCode = "02";
        return new Gson().fromJson(send(AppApi.api().ques_list(new RequestParameter<>(list))), Error.class);
    }
}
