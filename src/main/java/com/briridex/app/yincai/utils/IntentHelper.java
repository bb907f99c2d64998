/*
 * Builds an explicit Intent for one screen of the app, attaches the data that screen needs as
 * extras, and starts it from the given Context. Every method follows the same three steps and
 * keeps no state. The string keys given to putExtra are a contract with the receiving activities,
 * which must read each value back under the same key and with the same type. No intent flags are
 * added, so the new screen joins the caller's task and callers pass an Activity context.
 */
package com.briridex.app.yincai.utils;

import android.content.Context;
import android.content.Intent;

import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Train;
import com.briridex.app.yincai.bean.englist.StudyBean;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.bean.mock.PaperType;
import com.briridex.app.yincai.ui.english.EnglishConciseActivity;
import com.briridex.app.yincai.ui.english.EnglishStudyActivity;
import com.briridex.app.yincai.ui.error.ErrorBookActivity;
import com.briridex.app.yincai.ui.error.ErrorBookReportActivity;
import com.briridex.app.yincai.ui.error.ErrorStemActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseFirstActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseKnowledgeActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseMockActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseSpecialActivity;
import com.briridex.app.yincai.ui.exercise.ExerciseWrongActivity;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.login.LoginActivity;
import com.briridex.app.yincai.ui.login.RegisterActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsStudyActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsTrainActivity;
import com.briridex.app.yincai.ui.mock.MockActivity;
import com.briridex.app.yincai.ui.mock.MockPaperListActivity;
import com.briridex.app.yincai.ui.mock.MockRecordListActivity;
import com.briridex.app.yincai.ui.my.LearningReportActivity;
import com.briridex.app.yincai.ui.my.SignInActivity;
import com.briridex.app.yincai.ui.user.UserForgetActivity;
import com.briridex.app.yincai.ui.user.UserPassActivity;
import com.briridex.app.yincai.ui.user.UserProfileActivity;
import com.briridex.app.yincai.ui.web.WebActivity;
import com.briridex.app.yincai.ui.welcome.InitActivity;

import java.util.ArrayList;

/**
 * Every member is static, so callers launch screens without creating an instance.
 */
public class IntentHelper {

	/**
	 * Opens the profile screen with no extras.
	 */
	public static void startUserProfileActivity(Context context){
		Intent intent = new Intent(context, UserProfileActivity.class);
		
		context.startActivity(intent);
	}
	
	public static void startLoginActivity(Context context){
		Intent intent = new Intent(context, LoginActivity.class);
		
		context.startActivity(intent);
	}
	
	public static void startRegisterActivity(Context context){
		Intent intent = new Intent(context, RegisterActivity.class);
		
		context.startActivity(intent);
	}
	
	public static void startUserPassActivity(Context context){
		Intent intent = new Intent(context, UserPassActivity.class);
		
		context.startActivity(intent);
	}
	
	/**
	 * UserForgetActivity receives the account under the key "account"; a null account arrives as a
	 * null String extra.
	 */
	public static void startUserForgetActivity(Context context, String account){
		Intent intent = new Intent(context, UserForgetActivity.class);
		intent.putExtra("account", account);
		
		context.startActivity(intent);
	}
	
	/**
	 * Passes the subject together with a book version of the nested PeriodGradeSubject type, each
	 * under a key matching its parameter name.
	 */
	public static void startMathematicsStudyActivity(Context context, Subjects.Subject subject, PeriodGradeSubject.Subject.BookVersions bookVersion){
		Intent intent = new Intent(context, MathematicsStudyActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("bookVersion", bookVersion);
		
		context.startActivity(intent);
	}
	
	/**
	 * Carries the full training context: the question list, the subject, grade, section and
	 * minutia path, three separate Train lists under trains1 to trains3, and two ints. The
	 * ArrayLists go in through the Serializable overload of putExtra.
	 */
	public static void startMathematicsTrainActivity(Context context, Subjects.Subject subject, Grade grade, Grade.Section section, Grade.Section.Minutia minutia, ArrayList<Question> questions, ArrayList<Train> trains1, ArrayList<Train> trains2, ArrayList<Train> trains3, int type, int trainsIndex){
		Intent intent = new Intent(context, MathematicsTrainActivity.class);
		intent.putExtra("questions", questions);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("section", section);
		intent.putExtra("minutia", minutia);
		intent.putExtra("trains1", trains1);
		intent.putExtra("trains2", trains2);
		intent.putExtra("trains3", trains3);
		// Stored as an int here, while startLearningReportActivity puts a String under the same
		// key "type", so each receiver must read "type" with the type its own launcher uses.
		intent.putExtra("type", type);
		intent.putExtra("trainsIndex", trainsIndex);
		
		context.startActivity(intent);
	}
	
	public static void startEnglishConciseActivity(Context context, Subjects.Subject subject){
		Intent intent = new Intent(context, EnglishConciseActivity.class);
		intent.putExtra("subject", subject);
		
		context.startActivity(intent);
	}
	
	public static void startSignInActivity(Context context){
		Intent intent = new Intent(context, SignInActivity.class);
		
		context.startActivity(intent);
	}
	
	/**
	 * Only strings are passed here, so the report screen works from a type string and a subject
	 * code rather than a Subject object.
	 */
	public static void startLearningReportActivity(Context context, String type, String subjectCode){
		Intent intent = new Intent(context, LearningReportActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("subjectCode", subjectCode);
		
		context.startActivity(intent);
	}
	
	/**
	 * This opens ExerciseFirstActivity. It passes a single Question under "question" plus the
	 * section and minutia path and the source string.
	 */
	public static void startExerciseActivity(Context context, Subjects.Subject subject, Grade grade, Grade.Section section, Grade.Section.Minutia minutia, Question question, String source){
		Intent intent = new Intent(context, ExerciseFirstActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("section", section);
		intent.putExtra("minutia", minutia);
		intent.putExtra("question", question);
		intent.putExtra("source", source);
		
		context.startActivity(intent);
	}
	
	/**
	 * Identifies the exercise by a knowledge point, given as a name and code pair, instead of a
	 * section and minutia. The prepared question list is passed as well.
	 */
	public static void startExerciseKnowledgeActivity(Context context, Subjects.Subject subject, Grade grade, String knowledgeName, String knowledgeCode, String source, ArrayList<Question> questions){
		Intent intent = new Intent(context, ExerciseKnowledgeActivity.class);
		intent.putExtra("questions", questions);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("knowledgeName", knowledgeName);
		intent.putExtra("knowledgeCode", knowledgeCode);
		intent.putExtra("source", source);
		
		context.startActivity(intent);
	}
	
	/**
	 * Takes the same path extras as startExerciseActivity, but passes a list of questions instead
	 * of a single one.
	 */
	public static void startExerciseSpecialActivity(Context context, Subjects.Subject subject, Grade grade, Grade.Section section, Grade.Section.Minutia minutia, String source, ArrayList<Question> questions){
		Intent intent = new Intent(context, ExerciseSpecialActivity.class);
		intent.putExtra("questions", questions);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("section", section);
		intent.putExtra("minutia", minutia);
		intent.putExtra("source", source);
		
		context.startActivity(intent);
	}

	/**
	 * Always sets isErrorCorrection to true. wrongId and nextWrongId are passed as given, so a
	 * null nextWrongId reaches the receiver as a null extra.
	 */
	public static void startExerciseWrongActivity(Context context, Subjects.Subject subject, Grade grade, String wrongId, String nextWrongId, Question question, String source){
		Intent intent = new Intent(context, ExerciseWrongActivity.class);
		intent.putExtra("isErrorCorrection", true);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("question", question);
		intent.putExtra("source", source);
		intent.putExtra("wrongId", wrongId);
		intent.putExtra("nextWrongId", nextWrongId);

		context.startActivity(intent);

	}
	
	/**
	 * Passes the mock paper item and its paper type along with the current question.
	 */
	public static void startExerciseMockActivity(Context context, Subjects.Subject subject, Grade grade, PaperList.Item item, PaperType paperType, Question question){
		Intent intent = new Intent(context, ExerciseMockActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("item", item);
		intent.putExtra("paperType", paperType);
		intent.putExtra("question", question);

		context.startActivity(intent);
	}
	
	public static void startMockRecordListActivity(Context context, Subjects.Subject subject, Grade grade){
		Intent intent = new Intent(context, MockRecordListActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);

		context.startActivity(intent);
	}
	
	/**
	 * Opens the home screen with no extras.
	 */
	public static void startHomeActivity(Context context){
		Intent intent = new Intent(context, HomeActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The parameters come in url, title order, but both are stored by key, so the order of the
	 * putExtra calls does not matter.
	 */
	public static void startWebActivity(Context context, String url, String title){
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
	
	/**
	 * Opens InitActivity with no extras.
	 */
	public static void startInitActivity(Context context){
		Intent intent = new Intent(context, InitActivity.class);
		context.startActivity(intent);
	}
	
	public static void startErrorBookActivity(Context context, Subjects.Subject subject){
		Intent intent = new Intent(context, ErrorBookActivity.class);
		intent.putExtra("subject", subject);
		context.startActivity(intent);
	}
	
	/**
	 * Passes only the subject code and book code strings, not model objects.
	 */
	public static void startErrorBookReportActivity(Context context, String subjectCode, String bookCode){
		Intent intent = new Intent(context, ErrorBookReportActivity.class);
		intent.putExtra("subjectCode", subjectCode);
		intent.putExtra("bookCode", bookCode);
		context.startActivity(intent);
	}
	
	/**
	 * knowledgeCodes is an ArrayList of strings and goes through the Serializable overload of
	 * putExtra. The other values are plain strings: wrong id, book code, reason, source and
	 * revisal time type.
	 */
	public static void startErrorStemActivity(Context context, Subjects.Subject subject, String wrongId, String bookCode, ArrayList<String> knowledgeCodes, String wrongReason, String source, String revisalTimeType){
		Intent intent = new Intent(context, ErrorStemActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("wrongId", wrongId);
		intent.putExtra("bookCode", bookCode);
		intent.putExtra("knowledgeCodes", knowledgeCodes);
		intent.putExtra("wrongReason", wrongReason);
		intent.putExtra("source", source);
		intent.putExtra("revisalTimeType", revisalTimeType);
		
		context.startActivity(intent);
	}
	
	/**
	 * The StudyBean goes in alongside the subject, grade and section.
	 */
	public static void startEnglishStudyActivity(Context context, Subjects.Subject subject, Grade grade, Grade.Section section, StudyBean studyBean){
		Intent intent = new Intent(context, EnglishStudyActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("section", section);
		intent.putExtra("studyBean", studyBean);
		
		context.startActivity(intent);
	}
	
	public static void startMockActivity(Context context, Subjects.Subject subject){
		Intent intent = new Intent(context, MockActivity.class);
		intent.putExtra("subject", subject);
		
		context.startActivity(intent);
	}
	
	/**
	 * Hands an already loaded PaperList to the list screen, together with the subject, grade and
	 * paper type.
	 */
	public static void startMockPaperListActivity(Context context, Subjects.Subject subject, Grade grade, PaperType paperType, PaperList paperList){
		Intent intent = new Intent(context, MockPaperListActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("grade", grade);
		intent.putExtra("paperType", paperType);
		intent.putExtra("paperList", paperList);
		
		context.startActivity(intent);
	}
}
