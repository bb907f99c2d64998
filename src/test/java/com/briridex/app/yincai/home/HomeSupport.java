package com.briridex.app.yincai.home;

import androidx.fragment.app.Fragment;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.QuestionParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The home area's tests' way in, after TestSupport.signIn(): the home screen InitActivity opens, and its pages. */
final class HomeSupport {

    private HomeSupport() {
    }

    /** The home InitActivity opens (it takes no extras), once all its pages are made. */
    static ActivityController<HomeActivity> openHome() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitUntil(() -> page(home.get(), home.get().tags.size() - 1) != null);
        return home;
    }

    /** The fragment of the home's tab at position (ViewPager2 tags its pages "f" + position). */
    static Fragment page(HomeActivity home, int position) {
        return home.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Answers the first question of 数学's first section wrongly, as a study screen sends it. */
    static void wrongMathsAnswer() throws Exception {
        String token = AppApplication.getInstance().login.authToken;
        QuestionParameter next = new QuestionParameter();
        next.userToken = token;
        next.subjectCode = "02";
        next.chapterCode = "021111";
        Question question = new Gson().fromJson(new JSONArray(TestSupport.send(AppApi.api().firstQuestion(new RequestParameter<>(next)))).getJSONObject(0).toString(), Question.class);
        AnswerParameter answer = new AnswerParameter();
        answer.userToken = token;
        answer.batchId = question.batchId;
        answer.quesCode = question.questionId;
        answer.subjectCode = "02";
        answer.bookCode = "0211";
        answer.chapterCode = "021111";
        answer.result = "0";
        answer.answer = "A";
        answer.answerType = "1";
        answer.addWrongBook = "1";
        answer.duration = "90";
        if (!"true".equals(TestSupport.send(AppApi.api().save_user_answer(new RequestParameter<>(answer))))) throw new AssertionError();
    }

    /** Runs the main looper for this long in real time (for replies that must change nothing). */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The page a web screen loaded, as the server answers it. */
    static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
