/*
 * Exercises the server through the app's own API calls. Each test signs up its own account with
 * TestSupport.registerAndLogIn, so answers saved in one test stay apart from the others. Requests
 * go through TestSupport.send, which returns the response body or a "failed: " message. Results
 * are checked as JSON or as Gson beans. The tests cover sign checking, login, the error book,
 * training rates and lists, knowledge-point pictures, and mock paper submission.
 */
package server;

import static com.briridex.app.yincai.TestSupport.registerAndLogIn;
import static com.briridex.app.yincai.TestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Train;
import com.briridex.app.yincai.bean.englist.StudyBean;
import com.briridex.app.yincai.bean.mock.PaperFinish;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.BaseParameter;
import com.briridex.app.yincai.net.request.ExercisePointParameter;
import com.briridex.app.yincai.net.request.ExerciseTypeParameter;
import com.briridex.app.yincai.net.request.GraspParameter;
import com.briridex.app.yincai.net.request.LoginParameter;
import com.briridex.app.yincai.net.request.QuestionParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.TokenParameter;
import com.briridex.app.yincai.net.request.error.AccurateQuestionParameter;
import com.briridex.app.yincai.net.request.error.ErrorDeleteParameter;
import com.briridex.app.yincai.net.request.error.ErrorListParameter;
import com.briridex.app.yincai.net.request.error.ErrorNumParameter;
import com.briridex.app.yincai.net.request.mock.MockAnswerParameter;
import com.briridex.app.yincai.net.request.mock.PaperListParameter;
import com.briridex.app.yincai.net.request.mock.PaperReportParameter;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;



/** The replacement server, reached through the app's RequestParameter, AppApi, RxHelper and DictionaryHttpObserver. */
@RunWith(RobolectricTestRunner.class)
public class AppServerTest {
    @Test
    public void badSignAndUnknownTokenFail() throws Exception {
        // A correctly signed request returns more than one semester.
        assertTrue(new JSONArray(send(AppApi.api().semester_list(new RequestParameter<>(new BaseParameter())))).length() > 1);
        RequestParameter<Object> signed = new RequestParameter<>(new BaseParameter());
        // Reversing the computed sign keeps its length but makes it fail verification.
        signed.sign = new StringBuilder(signed.sign).reverse().toString();
        assertEquals("failed: 签名验证失败", send(AppApi.api().semester_list(signed)));
        TokenParameter token = new TokenParameter();
        token.authToken = "no-such-token";
        assertEquals("failed: 登录已失效，请重新登录", send(AppApi.api().get_user_by_token(new RequestParameter<>(token))));
    }

    @Test
    public void registerThenLogIn() {
        String token = registerAndLogIn("server1", "abc12345", "21").authToken;
        TokenParameter byToken = new TokenParameter();
        byToken.authToken = token;
        assertEquals("server1", new Gson().fromJson(send(AppApi.api().get_user_by_token(new RequestParameter<>(byToken))), Login.class).account);
        LoginParameter wrong = new LoginParameter();
        wrong.account = "server1";
        wrong.password = "abc12346";
        assertEquals("failed: 密码错误", send(AppApi.api().login(new RequestParameter<>(wrong))));
    }

    @Test
    public void wrongAnswerJoinsAndLeavesTheErrorBook() throws Exception {
        String token = registerAndLogIn("server2", "abc12345", "21").authToken;
        QuestionParameter next = new QuestionParameter();
        next.userToken = token;
        next.subjectCode = "02";
        next.chapterCode = "021111";
        // The first question is the first element of the returned array.
        Question question = new Gson().fromJson(new JSONArray(send(AppApi.api().firstQuestion(new RequestParameter<>(next)))).getJSONObject(0).toString(), Question.class);
        AnswerParameter answer = new AnswerParameter();
        answer.userToken = token;
        answer.batchId = question.batchId;
        answer.quesCode = question.questionId;
        answer.subjectCode = "02";
        answer.bookCode = "0211";
        answer.chapterCode = "021111";
        // A result of "0" with addWrongBook "1" puts the question into the error book.
        answer.result = "0";
        answer.answer = "A";
        answer.answerType = "1";
        answer.addWrongBook = "1";
        answer.duration = "30";
        assertEquals("true", send(AppApi.api().save_user_answer(new RequestParameter<>(answer))));

        ErrorListParameter list = new ErrorListParameter();
        list.userToken = token;
        list.subjectCode = "02";
        JSONObject book = new JSONObject(send(AppApi.api().ques_list(new RequestParameter<>(list))));
        assertEquals("1", book.getString("totalcount"));
        assertEquals(question.questionId, book.getJSONArray("list").getJSONObject(0).getJSONObject("quesInfoDto").getString("questionId"));
        ErrorNumParameter count = new ErrorNumParameter();
        count.userToken = token;
        count.subjectCodes = "02";
        assertEquals(1, new JSONArray(send(AppApi.api().ques_num_by_book(new RequestParameter<>(count)))).getJSONObject(0).getInt("quesNum"));
        // With no subject codes set, all_ques_num counts wrong questions across every subject.
        count.subjectCodes = null;
        assertEquals("1", send(AppApi.api().all_ques_num(new RequestParameter<>(count))));

        ErrorDeleteParameter delete = new ErrorDeleteParameter();
        delete.userToken = token;
        delete.batchId = question.batchId;
        delete.quesCode = question.questionId;
        // Deletion returns a non-empty body, and afterwards both the list and the total drop back
        // to 0.
        assertFalse(TextUtils.isEmpty(send(AppApi.api().delete_wrong_ques(new RequestParameter<>(delete)))));
        assertEquals("0", new JSONObject(send(AppApi.api().ques_list(new RequestParameter<>(list)))).getString("totalcount"));
        assertEquals("0", send(AppApi.api().all_ques_num(new RequestParameter<>(count))));
    }

    @Test
    public void trainingRatesAndListsKeepToTheSubjectAndTheVolume() throws Exception {
        String token = registerAndLogIn("server4", "abc12345", "21").authToken;
        // 数学 only: q0205 (类比迁移, 七年级下册) answered right
        AnswerParameter answer = new AnswerParameter();
        answer.userToken = token;
        answer.quesCode = "q0205";
        answer.subjectCode = "02";
        answer.result = "100";
        send(AppApi.api().save_user_answer(new RequestParameter<>(answer)));
        ExerciseTypeParameter types = new ExerciseTypeParameter();
        types.userToken = token;
        types.type = "2";
        types.subjectCode = "02";
        // The rate for t03 is kept per subject: "100" under 02, but "0" for the same method under
        // 04.
        assertEquals("100", rate(send(AppApi.api().user_exercise_type(new RequestParameter<>(types))), "t03"));
        types.subjectCode = "04";
        assertEquals("0", rate(send(AppApi.api().user_exercise_type(new RequestParameter<>(types))), "t03"));

        ExercisePointParameter train = new ExercisePointParameter();
        train.userToken = token;
        train.subjectCode = "02";
        train.thinkingMethodCode = "t03";
        // With bookCode "0211" the method returns no questions, while bookCode "0" returns two.
        // This matches q0205 belonging to 七年级下册.
        train.bookCode = "0211";
        assertEquals(0, new JSONArray(send(AppApi.api().exercise_type_ques(new RequestParameter<>(train)))).length());
        train.bookCode = "0";
        assertEquals(2, new JSONArray(send(AppApi.api().exercise_type_ques(new RequestParameter<>(train)))).length());
        AccurateQuestionParameter accurate = new AccurateQuestionParameter();
        accurate.userToken = token;
        accurate.subjectCode = "02";
        accurate.bookCode = "0211";
        JSONArray precise = new JSONArray(send(AppApi.api().push_ques_accurate(new RequestParameter<>(accurate))));
        assertEquals(3, precise.length());
        for (int i = 0; i < precise.length(); i++) {
            // Every accurate question id sorts before "q0204".
            assertTrue(precise.getJSONObject(i).getString("questionId").compareTo("q0204") < 0);
        }
    }

    /**
     * Returns the correctRate of the training type with the given code, and fails the test if no
     * type has that code.
     */
    private static String rate(String trains, String code) {
        for (Train train : new Gson().fromJson(trains, Train[].class)) {
            if (train.code.equals(code)) {
                return train.correctRate;
            }
        }
        throw new AssertionError(code);
    }

    @Test
    public void aKnowledgePointsContentUrlServesItsPicture() throws Exception {
        GraspParameter grasp = new GraspParameter();
        grasp.userToken = registerAndLogIn("server5", "abc12345", "21").authToken;
        grasp.chapterCode = "03111";
        StudyBean point = new Gson().fromJson(send(AppApi.api().user_section_grasp(new RequestParameter<>(grasp))), StudyBean[].class)[0];
        // ImageIO reads straight from the URL, so contentUrl must be reachable and must serve an
        // image it can decode.
        BufferedImage picture = ImageIO.read(new URL(point.contentUrl));
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);
    }

    @Test
    public void submitPaperCountsTheSavedAnswers() {
        String token = registerAndLogIn("server3", "abc12345", "21").authToken;
        PaperListParameter papers = new PaperListParameter();
        papers.userToken = token;
        papers.bookCode = "0211";
        papers.paperType = "p1";
        PaperList.Item paper = new Gson().fromJson(send(AppApi.api().paper_list(new RequestParameter<>(papers))), PaperList.class).list.get(0);
        // Questions 1 to 4 get right, wrong, partly wrong, and wrong with a blank answer. The
        // expected counts are therefore 1 correct, 1 wrong, 1 part wrong, and total minus 3
        // unanswered.
        String[] results = {"100", "0", "50", "0"};
        for (int i = 0; i < results.length; i++) {
            MockAnswerParameter answer = new MockAnswerParameter();
            answer.userToken = token;
            answer.bookCode = "0211";
            answer.subjectCode = "02";
            answer.paperId = paper.paperId;
            // Question indexes are 1-based.
            answer.quesIndex = String.valueOf(i + 1);
            answer.result = results[i];
            answer.answer = i < 3 ? "A" : "";
            answer.answerType = "1";
            answer.duration = "10";
            assertEquals("true", send(AppApi.api().save_user_answer_paper(new RequestParameter<>(answer))));
        }
        // the blank fourth answer is no answer given
        assertEquals(3, new Gson().fromJson(send(AppApi.api().paper_list(new RequestParameter<>(papers))), PaperList.class).list.get(0).answerNum);
        PaperReportParameter report = new PaperReportParameter();
        report.userToken = token;
        report.paperIdEnc = paper.paperIdEnc;
        report.subjectCode = "02";
        PaperFinish finish = new Gson().fromJson(send(AppApi.api().submit_paper(new RequestParameter<>(report))), PaperFinish.class);
        assertEquals(Integer.parseInt(paper.totalCount), finish.totalCount);
        assertEquals(1, finish.correctNum);
        assertEquals(1, finish.wrongNum);
        assertEquals(1, finish.partWrongNum);
        assertEquals(finish.totalCount - 3, finish.noAnswerNum);
        // Four saves of 10 seconds each give 40, so the blank answer's duration still counts.
        assertEquals(40, finish.totalDuration);
    }
}
