/*
 * Persists and reads app state through SharedPreferencesUtils, keeping each group of values in its
 * own store named by one of the prefix constants. Stores for per-user data append a user code or
 * id to the prefix, so each user gets separate stores and cleanAll can wipe one user's catalogue
 * data at once. Most values are kept as raw JSON strings that the readers parse with Gson and
 * org.json on every call. Every method opens a fresh SharedPreferencesUtils, so this class holds
 * no state of its own.
 */
package com.briridex.app.yincai.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.GradeList;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Semester;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataHelper {
    /**
     * SharedPreferences
     */
    public static final String sp_jsyc_user = "jsyc_user__";
    public static final String sp_jsyc = "jsyc__";
    public static final String sp_jsyc_subjectsSelect = "jsyc_subjectsSelect__";
    public static final String sp_jsyc_knowledge_point = "sp_jsyc_knowledge_point__";
    public static final String sp_jsyc_login = "jsyc_login__";
    public static final String sp_jsyc_bookVersion = "jsyc_bookVersion__";
    /**
     * Used with a user code suffix: for example, "u1" names the store "jsyc_subjects__u1", which
     * is also the store cleanAll clears for that user.
     */
    public static final String sp_jsyc_subjects = "jsyc_subjects__";
    public static final String sp_jsyc_semesterList = "jsyc_semesterList__";
    public static final String sp_jsyc_common = "jsyc_common__";
    public static final String sp_jsyc_clockin = "jsyc_clockin__";
    public static final String sp_jsyc_english = "jsyc_english__";
    public static final String sp_jsyc_gradeList = "jsyc_gradeList__";

    public static void putLogin(Context context, String login) {
        // The login string sits under the key "login" in its own store, so clearLogin can wipe it
        // without touching user or catalogue data.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_login);
        sputil.putString("login", login);
    }

    public static String getLogin(Context context) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_login);
        return sputil.getString("login");
    }

    /**
     * Clears the whole jsyc_login__ store, which removes the value putLogin wrote.
     */
    public static void clearLogin(Context context) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_login);
        sputil.clear();
    }

    public static void putUser(Context context, String user) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_user);
        sputil.putString("user", user);
    }

    public static String getUser(Context context) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_user);
        return sputil.getString("user");

    }

    /**
     * 清空
     */
    public static void clear(Context context) {
        // Clears the jsyc_user__ store that putUser writes; the login store, the isFirst flag and
        // all per-user stores are left as they are.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_user);
        sputil.clear();
    }

    /**
     * 是否第一次登录
     */
    public static void putIsFirst(Context context, String isFirst) {
        // The isFirst flag lives in the jsyc__ store, which neither clear nor clearLogin empties,
        // so it survives logout.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc);
        sputil.putString("isFirst", isFirst);
    }

    public static String getIsFirst(Context context) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc);
        return sputil.getString("isFirst");
    }

    /**
     * 缓存知识图谱历史列表
     */
    public static void putKnowledgePoint(Context context, String subjectCode, String json) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_knowledge_point);
        // Each subject keeps its own key in one shared store; for example, subjectCode "S1" uses
        // "knowledge_S1". The JSON is stored as given, without any check.
        sputil.putString("knowledge_" + subjectCode, json);
    }

    public static String getKnowledgePoint(Context context, String subjectCode) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_knowledge_point);
        return sputil.getString("knowledge_" + subjectCode);
    }

    public static String getGradeList(Context context) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_gradeList);
        return sputil.getString("grade_list");
    }

    /**
     * The grade list is kept as raw JSON under "grade_list" and has no user suffix, so all users
     * on the device share one copy.
     */
    public static void putGradeList(Context context, String json) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_gradeList);
        sputil.putString("grade_list", json);
    }

    public static void putClockin(Context context, String userId, String value) {
        // One file per user, e.g. userId "7" uses "jsyc_clockin__7".
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_clockin + userId);
        sputil.putString("clockin", value);
    }

    public static String getClockin(Context context, String userId) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_clockin + userId);
        return sputil.getString("clockin");
    }

    // 用户第一次答题处理
    public static String getFirstQuestion(Context context, String userId, String subjectCode) {
        // This store is sp_jsyc_common plus userId, which is separate from the unsuffixed
        // sp_jsyc_common store that holds the grade selection.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_common + userId);
        return sputil.getString("firstQuestion_" + subjectCode);
    }

    public static void putFirstQuestion(Context context, String userId, String subjectCode) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_common + userId);
        // The value "second" acts as a marker: once it is written, getFirstQuestion returns
        // "second" for that user and subject.
        sputil.putString("firstQuestion_" + subjectCode, "second");
    }

    // -----通用-----
    public static void putGradeSelect(Context context, GradeList data) {
        // The whole GradeList is serialized by Gson into the unsuffixed common store, so the
        // selection is not kept per user.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_common);
        sputil.putString("grade_select", new Gson().toJson(data));
    }

    public static GradeList getGradeSelect(Context context) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_common);
        String json = sputil.getString("grade_select");
        // Only non-empty text is parsed; malformed JSON is not caught here and would throw from
        // fromJson.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, GradeList.class);
        } else {
            return null;
        }
    }

    // -----教材版本-----

    public static void putBookVersion(Context context, String userCode, String bookVersionList) {
        // The list goes under the fixed key "init" in the user's book-version store;
        // getBookVersionBySubject reads the same key and expects a JSON array of period objects.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_bookVersion + userCode);
        sputil.putString("init", bookVersionList);
    }

    /**
     * Returns the book version marked isSelected == 1 for period `periodCode` and subject
     * `subjectCode`. It returns null when nothing is stored, periodCode is empty, no period or
     * subject matches, no version is selected, or parsing throws.
     */
    public static PeriodGradeSubject.Subject.BookVersions getBookVersionBySubject(Context context, String userCode
            , String subjectCode, String periodCode) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_bookVersion + userCode);
        String bookVersions = sputil.getString("init");
        if (!TextUtils.isEmpty(bookVersions)) {
            // Each array element is re-serialized and parsed by Gson into a PeriodGradeSubject.
            // Any exception from this parsing or from the matching below lands in the catch block,
            // and the method then returns null.
            ArrayList<PeriodGradeSubject> list = new ArrayList<PeriodGradeSubject>();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(bookVersions);
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    PeriodGradeSubject data = gson.fromJson(jsonObj.toString(), PeriodGradeSubject.class);
                    list.add(data);
                }
                if (list.size() > 0 && !TextUtils.isEmpty(periodCode)) {
                    // The inner loop walks each subject list from the last index down, so removing
                    // an entry never shifts one that is still to be checked. Only this parsed copy
                    // changes; the stored JSON stays as it was.
                    for (PeriodGradeSubject periodGradeSubject : list) {
                        // 处理bookVersion为null的情况，需remove掉这种科目
						for (int i = periodGradeSubject.subjectDtos.size() - 1; i >= 0; i--) {
							PeriodGradeSubject.Subject subject = periodGradeSubject.subjectDtos.get(i);
							if (subject.bookVersions == null || subject.bookVersions.size() <= 0) {
								periodGradeSubject.subjectDtos.remove(subject);
                                Logg.debug("移除了科目：" + subject.subjectName);
							}
						}
                    }

                    // Example: with periodCode "P1" and subjectCode "S2", where S2 has versions
                    // with isSelected 0 then 1, the second version is returned. If S2 is found but
                    // no version has isSelected 1, the method returns null at once.
                    for (PeriodGradeSubject periodGradeSubject : list) {
                        Logg.debug("学段列表 size=：" + list.size());
                        if (periodGradeSubject.code.equals(periodCode)) {
                            Logg.debug("科目列表 size=：" + periodGradeSubject.subjectDtos.size());
                            for (PeriodGradeSubject.Subject subject : periodGradeSubject.subjectDtos) {
                                if (subject.subjectCode.equals(subjectCode)) {
                                    Logg.debug("教材列表 size=：" + subject.bookVersions.size());
                                    for (PeriodGradeSubject.Subject.BookVersions bookVersion : subject.bookVersions) {
                                        if (bookVersion.isSelected == 1) {
                                            Logg.debug("教材列表 年级=" + periodCode + "科目=" + subjectCode + "教材=" + bookVersion.name);
                                            return bookVersion;
                                        }
                                    }
                                    return null;
                                }
                            }
                            // Only the first period whose code matches is searched; if the subject
                            // is absent there, the search ends with null instead of checking later
                            // periods.
                            return null;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    /**
     * Returns a handle on the same per-user book-version store, so callers can read or change its
     * keys directly, outside the helpers in this class.
     */
    public static SharedPreferencesUtils getBookVersionUtils(Context context, String userCode) {
        return new SharedPreferencesUtils(context, sp_jsyc_bookVersion + userCode);
    }

    // -----科目-----

    // 初始化中的子科目列表，对应选中的学段
    public static ArrayList<Subjects.Subject> getSubjects(Context context, String userCode, String periodCode) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_subjects + userCode);
        String subjects = sputil.getString("subjects");
        try {
            // The stored text must be a JSON array of period objects, and the childs list of the
            // first entry whose code equals periodCode is returned. No match, an empty array, or
            // any exception, such as from malformed text or a null periodCode, gives null.
            JSONArray jsonArray = new JSONArray(subjects);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                Gson gson = new Gson();
                Subjects data = gson.fromJson(jsonObj.toString(), Subjects.class);
                // 选中的学段，选中该学段下面的科目列表
                if (periodCode.equals(data.code)) {
                    Logg.debug("获取科目列表成功，匹配学段=" + data.code + "科目列表=" + data.childs.size());
                    return data.childs;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public static void putSubjects(Context context, String userCode, String subjects) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_subjects + userCode);
        sputil.putString("subjects", subjects);
    }


    // -----年级-----

    public static ArrayList<Semester> getSemesterList(Context context, String userCode) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_semesterList + userCode);
        String list = sputil.getString("semester_list");
        try {
            // Unlike getSubjects, this keeps every element, so a stored "[]" gives an empty list
            // rather than null; null comes only from a caught exception.
            JSONArray jsonArray = new JSONArray(list);
            ArrayList<Semester> data = new ArrayList<Semester>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                Gson gson = new Gson();
                Semester semester = gson.fromJson(jsonObj.toString(), Semester.class);
                data.add(semester);
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public static void putSemesterList(Context context, String userCode, String list) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_semesterList + userCode);
        sputil.putString("semester_list", list);
    }

    /**
     * @param linkageId 存入可选年级使用科目linkageId
     */
    public static void putGrades_all(Context context, String userCode, String json, String linkageId) {
        // Each linkageId gets its own key in the user's subject-select store; for example, "L3"
        // uses "grades_all_L3". cleanAll removes all of these keys at once by clearing the store.
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_subjectsSelect + userCode);
        sputil.putString("grades_all_" + linkageId, json);
    }

    /**
     * @param linkageId 获取可选年级的linkageId
     */
    public static ArrayList<Grade> getGrades_all(Context context, String userCode, String linkageId) {
        SharedPreferencesUtils sputil = new SharedPreferencesUtils(context, sp_jsyc_subjectsSelect + userCode);
        Gson gson = new Gson();
        // A TypeToken keeps the ArrayList<Grade> element type, which Gson cannot recover from
        // ArrayList.class alone because of type erasure.
        Type type = new TypeToken<ArrayList<Grade>>() {
        }.getType();
        String json = sputil.getString("grades_all_" + linkageId);
        Logg.debug("grades_all_" + linkageId + "==" + json);
        // Empty text gives null; malformed JSON is not caught here and throws from fromJson.
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, type);
        } else {
            return null;
        }
    }

    /**
     * Clears the user's book-version, subject, semester, sp_jsyc_english and subject-select
     * stores. The same user's clock-in and common stores are not touched, so their values remain
     * after this call.
     */
    public static void cleanAll(Context context, String userCode) {
        //清空教材
        new SharedPreferencesUtils(context, sp_jsyc_bookVersion + userCode).clear();
        //清空科目
        new SharedPreferencesUtils(context, sp_jsyc_subjects + userCode).clear();
        //清空年级
        new SharedPreferencesUtils(context, sp_jsyc_semesterList + userCode).clear();
        //清空英语数据
        new SharedPreferencesUtils(context, sp_jsyc_english + userCode).clear();
        //清空可选科目
        new SharedPreferencesUtils(context, sp_jsyc_subjectsSelect + userCode).clear();

    }


}
