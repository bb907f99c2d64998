package server;

import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.ChapterGrasp;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.GradeList;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Semester;
import com.briridex.app.yincai.bean.SubjectReport;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Train;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.bean.WeekReport;
import com.briridex.app.yincai.bean.englist.StudyBean;
import com.briridex.app.yincai.bean.mock.PaperFinish;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.bean.mock.PaperType;
import com.briridex.app.yincai.bean.video.Statistics;
import com.briridex.app.yincai.utils.SM3Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The endpoints of the replacement server: the study content of data.json, the state kept in
 * memory (accounts, tokens, codes, answers, the error book, paper answers, clock-ins) and one
 * method per AppApi path. Each method takes the decrypted request (the fields of the *Parameter
 * class named in its comment) and returns the reply: a String is sent as it is, anything else as
 * its Gson JSON. A {@link Fail} becomes an error rescode with its message, which the app shows.
 * Replies that hold a question are maps in the shape of bean Question; the others are the app's
 * own beans. All calls run on the HTTP server's one dispatcher thread.
 */
class Api {
    static final int OK = 10000, FAILED = 10001, BAD_SIGN = 10002, BAD_DATA = 10003, BAD_TOKEN = 10004, ERROR = 10500;
    static final ZoneId ZONE = ZoneId.systemDefault();

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(FAILED, message);
        }
    }

    // ---- the data file (stubs/server/data.json)
    static class Data {
        List<Period> periods;
        List<Subject> subjects;
        Map<String, List<ChapterGrasp>> knowledge;
        /** A knowledge point's short content text, drawn into its picture (/h5/point/CODE.png). */
        Map<String, String> contents;
        Map<String, String> quesTypes, difficulties;
        List<TrainDef> trains;
        List<Q> questions;
        List<PaperTypeDef> paperTypes;
        List<SemesterDef> semesters;
        Map<String, List<Note>> concise;
        JsonObject upgrade;
    }

    static class Period {
        String code, name;
        List<String> subjects;
        List<PeriodGradeSubject.Grade> grades;
    }

    static class Subject {
        String code, name;
        List<Version> versions;
    }

    static class Version {
        String code, name;
        ArrayList<Grade> books;
    }

    static class TrainDef {
        String code, name, type;
        List<String> subjects;
    }

    /** A question; "sections" are the minutia codes it is practised under. */
    static class Q {
        String id, subject, type, difficulty, stem, answer, analysis;
        List<String> sections, knowledge, trains, options;
        List<Q> children;
    }

    static class PaperTypeDef {
        String code, name;
        int type;
        List<String> papers;
        /** The books it is given for; every book when absent. */
        List<String> books;
    }

    static class SemesterDef {
        String code, name, start, end;
    }

    static class Note {
        String title, text;
    }

    // ---- the state
    static class Answer {
        int userId, quesIndex, result, duration;
        String batchId, quesCode, subjectCode, chapterCode, paperId;
        long time;
        boolean blank;
    }

    static class Wrong {
        int wrongId, userId;
        String subjectCode, bookCode, batchId, quesCode, source, sourceName, wrongReason, answer, answerType;
        String state = "0";
        long createTime;
        List<Integer> results = new ArrayList<>();
    }

    static class PaperState {
        Map<Integer, Answer> answers = new TreeMap<>();
        boolean submitted;
        int correctRate;
        long time;
    }

    final Data data;
    final Map<String, Subject> subjects = new LinkedHashMap<>();
    final Map<String, Grade> books = new HashMap<>();
    final Map<String, String> names = new HashMap<>();
    final Map<String, Q> questions = new LinkedHashMap<>();
    final Map<String, TrainDef> trains = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Set<String> loggedIn = new HashSet<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, String> sent = new ConcurrentHashMap<>();
    final List<Answer> answers = new ArrayList<>();
    final List<Wrong> wrongs = new ArrayList<>();
    final Map<String, List<String>> batches = new HashMap<>();
    final Map<String, PaperState> papers = new HashMap<>();
    final Map<Integer, String> lastPaper = new HashMap<>();
    final Map<Integer, TreeSet<LocalDate>> clockins = new HashMap<>();
    final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextId = 1, nextWrongId = 1;
    /** The address the app reaches this server at, for the URLs in replies. */
    String baseUrl = "";

    Api(Data data) {
        this.data = data;
        for (Subject subject : data.subjects) {
            subjects.put(subject.code, subject);
            names.put(subject.code, subject.name);
            for (Version version : subject.versions) {
                names.put(version.code, version.name);
                for (Grade book : version.books) {
                    books.put(book.code, book);
                    names.put(book.code, book.name);
                    for (Grade.Section chapter : book.childs) {
                        names.put(chapter.code, chapter.name);
                        for (Grade.Section.Minutia section : chapter.childs) {
                            names.put(section.code, section.name);
                        }
                    }
                }
            }
        }
        for (List<ChapterGrasp> tree : data.knowledge.values()) {
            for (ChapterGrasp point : tree) {
                names.put(point.code, point.name);
                point.children.forEach(c -> names.put(c.code, c.name));
            }
        }
        for (Period period : data.periods) {
            period.grades.forEach(g -> names.put(g.code, g.name));
        }
        data.questions.forEach(q -> questions.put(q.id, q));
        data.trains.forEach(t -> trains.put(t.code, t));

        String a = "sdycbas/account/", b = "sdycbiz/base/query/", q = "sdycbiz/ques/", p = "sdycbiz/paper/", w = "sdycbiz/wrong_book/";
        routes.put(a + "send_validate_code", this::sendValidateCode);
        routes.put(a + "validate_verification_code", this::validateVerificationCode);
        routes.put(a + "register", this::register);
        routes.put(a + "login", this::login);
        routes.put(a + "get_account_token", this::getAccountToken);
        routes.put(a + "user_exit", this::userExit);
        routes.put(a + "get_user_by_token", r -> login(user(r), token(r)));
        routes.put(a + "get_user_info", this::user);
        routes.put(a + "updata_user_info", this::updataUserInfo);
        routes.put("sdycbas/grade/grade_list", this::gradeList);
        routes.put("sdyceqm/eqm/app/heartbeat/receive", r -> data.upgrade == null ? "{}" : data.upgrade);
        routes.put(b + "semester_list", this::semesterList);
        routes.put(b + "period_grade_subject", this::periodGradeSubject);
        routes.put(b + "period_subject", this::periodSubject);
        routes.put(b + "book_version", this::bookVersion);
        routes.put(b + "book_volume", this::bookVolume);
        routes.put(b + "chapter_by_book", r -> book(s(r, "bookCode")).childs);
        routes.put(b + "chapter_by_book_version", this::chapterByBookVersion);
        routes.put(b + "knowledge_point", this::knowledgePoint);
        routes.put(b + "knowledge_point_by_subject", this::knowledgePoint);
        routes.put(q + "firstQuestion", this::firstQuestion);
        routes.put(q + "push_question_second", this::firstQuestion);
        routes.put(q + "knowledge_point_ques", this::knowledgePointQues);
        routes.put(q + "exercise_type_ques", this::exerciseTypeQues);
        routes.put(q + "user_exercise_type", this::userExerciseType);
        routes.put(q + "save_user_answer", this::saveUserAnswer);
        routes.put(q + "answer_report", this::answerReport);
        routes.put(q + "user_chapter_grasp", this::userChapterGrasp);
        routes.put(q + "user_section_grasp", this::userSectionGrasp);
        routes.put(q + "push_ques_accurate", this::pushQuesAccurate);
        routes.put(q + "relation_question", this::relationQuestion);
        routes.put(p + "paper_type", this::paperType);
        routes.put(p + "paper_list", this::paperList);
        routes.put(p + "paper_answer_record", this::paperAnswerRecord);
        routes.put(p + "paper_ques_detail", this::paperQuesDetail);
        routes.put(p + "save_user_answer", this::saveUserAnswerPaper);
        routes.put(p + "submit_paper", this::submitPaper);
        routes.put(w + "ques_list", this::quesList);
        routes.put(w + "ques_num_by_book", this::quesNumByBook);
        routes.put(w + "all_ques_num", r -> String.valueOf(userWrongs(user(r)).size()));
        routes.put(w + "push_wrong_question", this::pushWrongQuestion);
        routes.put(w + "wrong_question_detail", this::wrongQuestionDetail);
        routes.put(w + "save_wrong_reason", this::saveWrongReason);
        routes.put(w + "delete_wrong_ques", this::deleteWrongQues);
        routes.put("sdycbiz/report/subjects_report_brief", this::subjectsReportBrief);
        routes.put("sdycbiz/report/user_thisweek_report", this::userThisweekReport);
        routes.put("sdycbiz/report/user_clockin", this::userClockin);
        routes.put("sdycbiz/video/user_watch_statis", this::userWatchStatis);
    }

    // ---- accounts (sdycbas/account)

    /** SendCodeParameter{mobile, type}: one code per mobile, whatever the type; the console stands in for the SMS gateway. */
    Object sendValidateCode(JsonObject r) {
        String mobile = need(r, "mobile", "请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        sent.put(mobile, code);
        System.out.println("[SMS stand-in] 验证码 " + code + " 已发送至 " + mobile);
        return "true";
    }

    /** ValidateCodeParameter{code, mobile, type}: exactly "true" on a match. */
    Object validateVerificationCode(JsonObject r) {
        checkCode(s(r, "mobile"), s(r, "code"));
        return "true";
    }

    /**
     * RegisterParameter{verifycationCode, mobile, userName, password, gradeCode, periodCode,
     * provinceCode, cityCode, areaCode}. The parameter has no account field: the user name is the
     * account, so a taken name is refused. Reply: the new User.
     */
    Object register(JsonObject r) {
        String name = need(r, "userName", "请输入用户名");
        String password = need(r, "password", "请输入密码");
        String mobile = need(r, "mobile", "请输入手机号");
        if (account(name) != null) {
            throw new Fail("该账号已注册");
        }
        checkCode(mobile, s(r, "verifycationCode"));
        User user = new User();
        user.userId = nextId++;
        user.userCode = "U" + user.userId;
        user.account = name;
        user.userName = name;
        user.mobile = mobile;
        user.userType = 1;
        user.state = 1;
        user.provinceCode = s(r, "provinceCode");
        user.cityCode = s(r, "cityCode");
        user.areaCode = s(r, "areaCode");
        setGrade(user, s(r, "gradeCode"), s(r, "periodCode"));
        user.createTime = user.modifyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        users.put(user.userId, user);
        passwords.put(user.userId, SM3Utils.encrypt(password));
        return user;
    }

    /**
     * LoginParameter. loginType "1" {account, password}: one Login with a new authToken.
     * loginType "2" {mobile, verifycationCode}: always a JSON array of Login, one per account of
     * that phone (one or several), each without a token; the app picks one and asks
     * get_account_token for it.
     */
    Object login(JsonObject r) {
        if ("2".equals(s(r, "loginType"))) {
            String mobile = need(r, "mobile", "请输入手机号");
            List<User> list = users.values().stream().filter(u -> mobile.equals(u.mobile)).collect(Collectors.toList());
            if (list.isEmpty()) {
                throw new Fail("该手机号未注册");
            }
            checkCode(mobile, s(r, "verifycationCode"));
            List<Login> logins = new ArrayList<>();
            for (User u : list) {
                loggedIn.add(u.account);
                logins.add(login(u, null));
            }
            return logins;
        }
        User user = account(need(r, "account", "请输入账号"));
        if (user == null) {
            throw new Fail("账号不存在");
        }
        if (!SM3Utils.encrypt(String.valueOf(s(r, "password"))).equals(passwords.get(user.userId))) {
            throw new Fail("密码错误");
        }
        loggedIn.add(user.account);
        return login(user, newToken(user));
    }

    /** LoginTokenParameter{account, loginIp, loginDevice, loginType}: a token for an account that has just passed login. */
    Object getAccountToken(JsonObject r) {
        User user = account(s(r, "account"));
        if (user == null) {
            throw new Fail("账号不存在");
        }
        if (!loggedIn.remove(user.account)) {
            throw new Fail("请先验证手机号或密码");
        }
        return login(user, newToken(user));
    }

    /** UserExitParameter{authToken}: revokes the token. */
    Object userExit(JsonObject r) {
        user(r);
        tokens.remove(token(r));
        return "true";
    }

    /**
     * UserUpdateParameter. userId > 0: that user's profile fields and/or newPassword; a new password
     * needs the user's own mobile and the code sent to it. userId 0: the account's password reset,
     * with its mobile and code.
     */
    Object updataUserInfo(JsonObject r) {
        int userId = i(r, "userId", 0);
        User user = userId > 0 ? users.get(userId) : account(s(r, "account"));
        if (user == null) {
            throw new Fail(userId > 0 ? "用户不存在" : "账号不存在");
        }
        if (userId <= 0 || s(r, "newPassword") != null) {
            if (!user.mobile.equals(s(r, "mobile"))) {
                throw new Fail("手机号与账号不匹配");
            }
            checkCode(user.mobile, s(r, "verifycationCode"));
            need(r, "newPassword", "请输入新密码");
        }
        if (s(r, "newPassword") != null) {
            passwords.put(user.userId, SM3Utils.encrypt(s(r, "newPassword")));
        }
        if (userId > 0) {
            user.userName = or(s(r, "userName"), user.userName);
            user.gender = or(s(r, "gender"), user.gender);
            user.birthday = or(s(r, "birthday"), user.birthday);
            user.schoolCode = or(s(r, "schoolCode"), user.schoolCode);
            user.schoolName = or(s(r, "schoolName"), user.schoolName);
            user.provinceCode = or(s(r, "provinceCode"), user.provinceCode);
            user.cityCode = or(s(r, "cityCode"), user.cityCode);
            user.areaCode = or(s(r, "areaCode"), user.areaCode);
            user.avatarUrl = or(s(r, "avatarUrl"), user.avatarUrl);
            if (s(r, "gradeCode") != null || s(r, "periodCode") != null) {
                setGrade(user, or(s(r, "gradeCode"), user.gradeCode), s(r, "periodCode"));
            }
        }
        user.modifyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return "true";
    }

    // ---- base data (sdycbas/grade, sdycbiz/base/query)

    /** No parameter class: GradeList[] of every period, or of "periodCode" when sent. */
    Object gradeList(JsonObject r) {
        List<GradeList> list = new ArrayList<>();
        for (Period period : data.periods) {
            for (PeriodGradeSubject.Grade g : period.grades) {
                GradeList item = new GradeList();
                item.id = list.size() + 1;
                item.code = g.code;
                item.name = g.name;
                item.periodCode = period.code;
                if (s(r, "periodCode") == null || period.code.equals(s(r, "periodCode"))) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** BaseParameter: Semester[] with times in ms. */
    Object semesterList(JsonObject r) {
        List<Semester> list = new ArrayList<>();
        for (SemesterDef def : data.semesters) {
            Semester semester = new Semester();
            semester.code = def.code;
            semester.name = def.name;
            semester.startTime = LocalDate.parse(def.start).atStartOfDay(ZONE).toInstant().toEpochMilli();
            semester.endTime = LocalDate.parse(def.end).plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli() - 1;
            list.add(semester);
        }
        return list;
    }

    /**
     * PeriodParameter{userToken, gradeCode}: every period with its grades and subjects; each
     * subject's first version is the chosen one (isSelected 1), as no request carries a choice.
     */
    Object periodGradeSubject(JsonObject r) {
        user(r);
        List<PeriodGradeSubject> list = new ArrayList<>();
        for (Period period : data.periods) {
            PeriodGradeSubject item = new PeriodGradeSubject();
            item.code = period.code;
            item.name = period.name;
            item.gradeDtos = new ArrayList<>(period.grades);
            item.subjectDtos = new ArrayList<>();
            for (String code : period.subjects) {
                PeriodGradeSubject.Subject subject = new PeriodGradeSubject.Subject();
                subject.subjectCode = code;
                subject.subjectName = names.get(code);
                subject.bookVersions = versions(code);
                item.subjectDtos.add(subject);
            }
            list.add(item);
        }
        return list;
    }

    /** BaseParameter: Subjects[] (periods with their subjects as childs). */
    Object periodSubject(JsonObject r) {
        List<Subjects> list = new ArrayList<>();
        for (Period period : data.periods) {
            Subjects item = new Subjects();
            item.code = period.code;
            item.name = period.name;
            item.childs = new ArrayList<>();
            for (String code : period.subjects) {
                Subjects.Subject subject = new Subjects.Subject();
                subject.code = code;
                subject.name = names.get(code);
                item.childs.add(subject);
            }
            list.add(item);
        }
        return list;
    }

    /** BookVersionParameter{subjectCode, periodCode}: [{code, name, isSelected}], the first one selected. */
    Object bookVersion(JsonObject r) {
        return versions(subject(s(r, "subjectCode")).code);
    }

    /** BookVolumeParameter{versionCode}: the version's books (volumes) as [{code, name}]. */
    Object bookVolume(JsonObject r) {
        for (Subject subject : data.subjects) {
            for (Version version : subject.versions) {
                if (version.code.equals(s(r, "versionCode"))) {
                    return version.books.stream().map(g -> obj("code", g.code, "name", g.name)).collect(Collectors.toList());
                }
            }
        }
        throw new Fail("教材版本不存在");
    }

    /** GradeParameter{subjectCode, versionCode}: the books as Grade[] (childs chapters, their childs sections). */
    Object chapterByBookVersion(JsonObject r) {
        for (Version version : subject(s(r, "subjectCode")).versions) {
            if (version.code.equals(s(r, "versionCode"))) {
                return version.books;
            }
        }
        throw new Fail("教材版本不存在");
    }

    /** KnowledgeParameter{subjectCode}: the knowledge tree as ChapterGrasp[] (children non-null). */
    Object knowledgePoint(JsonObject r) {
        return data.knowledge.get(subject(s(r, "subjectCode")).code);
    }

    // ---- questions (sdycbiz/ques)

    /**
     * QuestionParameter{userToken, subjectCode, quesIndex, batchId, chapterCode}: [question n of
     * the batch]. Without a batchId a batch is opened with up to 10 questions of the subject, those
     * of the section (chapterCode) first. After the last: "null".
     * push_question_second is served the same way.
     */
    Object firstQuestion(JsonObject r) {
        user(r);
        String batchId = s(r, "batchId");
        if (batchId == null || !batches.containsKey(batchId)) {
            List<Q> list = subjectQuestions(s(r, "subjectCode"));
            list.sort((x, y) -> Boolean.compare(!under(x, s(r, "chapterCode")), !under(y, s(r, "chapterCode"))));
            batchId = batch(list.subList(0, Math.min(10, list.size())));
        }
        List<String> ids = batches.get(batchId);
        int n = Integer.parseInt(or(s(r, "quesIndex"), "1"));
        if (n < 1 || n > ids.size() || n > 10) {
            return "null";
        }
        return Collections.singletonList(question(questions.get(ids.get(n - 1)), batchId, n));
    }

    /** QuestionKnowledgePointParameter{userToken, subjectCode, bookCode, chapterCode, knowledgePoint}: Question[] of the point (else of the chapter). */
    Object knowledgePointQues(JsonObject r) {
        user(r);
        String point = s(r, "knowledgePoint");
        List<Q> list = filter(subjectQuestions(s(r, "subjectCode")), q -> point != null ? q.knowledge.contains(point) : under(q, s(r, "chapterCode")));
        return questionList(list);
    }

    /** ExercisePointParameter{userToken, subjectCode, bookCode ("0" or none = all), solvingMethodCode / thinkingMethodCode / quesCatagoryCode}: Question[] of the volume having every code sent. */
    Object exerciseTypeQues(JsonObject r) {
        user(r);
        List<String> codes = new ArrayList<>();
        for (String key : Arrays.asList("solvingMethodCode", "thinkingMethodCode", "quesCatagoryCode")) {
            if (s(r, key) != null) {
                codes.add(s(r, key));
            }
        }
        return questionList(filter(bookQuestions(s(r, "subjectCode"), s(r, "bookCode")), q -> q.trains.containsAll(codes)));
    }

    /** ExerciseTypeParameter{userToken, subjectCode, type}: Train[] of that kind, correctRate (text) from the user's answers in that subject. */
    Object userExerciseType(JsonObject r) {
        User user = user(r);
        String subject = subject(s(r, "subjectCode")).code;
        List<Train> list = new ArrayList<>();
        for (TrainDef def : data.trains) {
            if (def.type.equals(s(r, "type")) && def.subjects.contains(subject)) {
                Train train = new Train();
                train.id = data.trains.indexOf(def) + 1;
                train.code = def.code;
                train.name = def.name;
                train.type = def.type;
                train.subjectCode = subject;
                train.correctRate = String.valueOf(Math.round(rate(answers(user, a -> a.subjectCode.equals(subject)
                        && questions.containsKey(a.quesCode) && questions.get(a.quesCode).trains.contains(def.code)))));
                list.add(train);
            }
        }
        return list;
    }

    /**
     * AnswerParameter. A new answer {batchId, quesCode, subjectCode, bookCode, chapterCode, source,
     * result "100"/"0"/"NN", addWrongBook, wrongReason, sourceName, answer, answerType, duration}:
     * stored; a result below 100 with addWrongBook "1" adds an error-book entry. A redo {wrongId,
     * batchId, answer, answerType, result, duration}: recorded on the entry, which is corrected
     * (state "1") at 100. Reply: exactly "true".
     */
    Object saveUserAnswer(JsonObject r) {
        User user = user(r);
        if (s(r, "wrongId") != null) {
            Wrong wrong = wrong(user, s(r, "wrongId"));
            Answer answer = answer(user, r, wrong.quesCode, wrong.subjectCode);
            wrong.results.add(answer.result);
            wrong.answer = or(s(r, "answer"), wrong.answer);
            wrong.answerType = or(s(r, "answerType"), wrong.answerType);
            if (answer.result >= 100) {
                wrong.state = "1";
            }
            return "true";
        }
        Q q = questions.get(need(r, "quesCode", "缺少题目编号"));
        if (q == null) {
            throw new Fail("题目不存在");
        }
        answers.removeIf(a -> a.userId == user.userId && a.quesCode.equals(q.id) && a.batchId != null && a.batchId.equals(s(r, "batchId")));
        Answer answer = answer(user, r, q.id, q.subject);
        addWrong(user, answer, r, s(r, "bookCode"), s(r, "sourceName"));
        return "true";
    }

    /** AnswerReportParameter{userToken, batchId}: AnswerReport over the answers saved with that batch. */
    Object answerReport(JsonObject r) {
        User user = user(r);
        List<Answer> list = answers(user, a -> a.batchId != null && a.batchId.equals(s(r, "batchId")));
        AnswerReport report = new AnswerReport();
        report.quesNum = list.size();
        report.correctNum = (int) list.stream().filter(a -> a.result >= 100).count();
        report.partCorrectNum = (int) list.stream().filter(a -> a.result > 0 && a.result < 100).count();
        report.totalDuration = list.stream().mapToInt(a -> a.duration).sum();
        report.correctRate = rate(list);
        return report;
    }

    /**
     * GraspParameter{userToken, chapterCode = a book or a chapter code}: ChapterGrasp[] of its
     * chapters (or that chapter), children its sections; graspRate from the user's answers
     * practised there (their chapterCode), graspLevel 0 none, 1 below 60, 2 below 85, 3 above.
     */
    Object userChapterGrasp(JsonObject r) {
        User user = user(r);
        String code = need(r, "chapterCode", "缺少章节编码");
        List<ChapterGrasp> list = new ArrayList<>();
        for (Grade book : books.values()) {
            for (Grade.Section chapter : book.childs) {
                if (code.equals(book.code) || code.equals(chapter.code)) {
                    ChapterGrasp grasp = grasp(user, chapter.code, chapter.name, 1);
                    for (Grade.Section.Minutia section : chapter.childs) {
                        grasp.children.add(grasp(user, section.code, section.name, 2));
                    }
                    list.add(grasp);
                }
            }
        }
        list.sort((x, y) -> x.code.compareTo(y.code));
        return list;
    }

    /**
     * GraspParameter{userToken, chapterCode = a chapter code}: StudyBean[] of the knowledge points
     * of the chapter's questions (all the subject's when it has none), correctRate from the user's
     * answers on them, contentUrl the point's picture; knowledge_point_ques takes a StudyBean's code
     * as knowledgePoint.
     */
    Object userSectionGrasp(JsonObject r) {
        User user = user(r);
        String code = need(r, "chapterCode", "缺少章节编码");
        Subject subject = subject(code.substring(0, Math.min(2, code.length())));
        Set<String> points = new TreeSet<>();
        filter(subjectQuestions(subject.code), q -> under(q, code)).forEach(q -> points.addAll(q.knowledge));
        if (points.isEmpty()) {
            data.knowledge.get(subject.code).forEach(p -> p.children.forEach(c -> points.add(c.code)));
        }
        List<StudyBean> list = new ArrayList<>();
        for (String point : points) {
            StudyBean bean = new StudyBean();
            bean.code = point;
            bean.name = names.get(point);
            bean.correctRate = rate(answers(user, a -> questions.containsKey(a.quesCode) && questions.get(a.quesCode).knowledge.contains(point)));
            bean.contentUrl = baseUrl + "/h5/point/" + point + ".png";
            list.add(bean);
        }
        return list;
    }

    /**
     * AccurateQuestionParameter{userToken, subjectCode, bookCode ("0" or none = all), knowledgeCodes}:
     * Question[] of the volume on the points sent ([] when they have none), else on the points of
     * the user's uncorrected errors, else the volume's.
     */
    Object pushQuesAccurate(JsonObject r) {
        User user = user(r);
        String subject = subject(s(r, "subjectCode")).code;
        Set<String> points = new HashSet<>(strings(r, "knowledgeCodes"));
        if (points.isEmpty()) {
            userWrongs(user).stream().filter(w -> w.subjectCode.equals(subject) && "0".equals(w.state))
                    .forEach(w -> points.addAll(questions.get(w.quesCode).knowledge));
        }
        List<Q> volume = bookQuestions(subject, s(r, "bookCode"));
        List<Q> list = filter(volume, q -> !Collections.disjoint(q.knowledge, points));
        return questionList(list.isEmpty() && strings(r, "knowledgeCodes").isEmpty() ? volume : list);
    }

    /** RelationQuestionParameter{userToken, wrongId}: Question[] sharing a knowledge point or a chapter with the entry's question ([] when none). */
    Object relationQuestion(JsonObject r) {
        Wrong wrong = wrong(user(r), s(r, "wrongId"));
        Q q = questions.get(wrong.quesCode);
        return questionList(filter(subjectQuestions(wrong.subjectCode), o -> !o.id.equals(q.id) && (!Collections.disjoint(o.knowledge, q.knowledge)
                || o.sections.stream().anyMatch(c -> q.sections.stream().anyMatch(x -> x.regionMatches(0, c, 0, 5))))));
    }

    // ---- mock papers (sdycbiz/paper). A paper is book-paperType-n; its questions are the subject's.

    /** BookParameter{userToken, bookCode}: the PaperTypes given for that book (type 1 stage exams, 2 school exams), lastAnswered on the type last answered in that book. */
    Object paperType(JsonObject r) {
        User user = user(r);
        String last = lastPaper.get(user.userId);
        List<PaperType> list = new ArrayList<>();
        for (PaperTypeDef def : data.paperTypes) {
            if (def.books != null && !def.books.contains(s(r, "bookCode"))) {
                continue;
            }
            PaperType type = new PaperType();
            type.code = def.code;
            type.name = def.name;
            type.type = def.type;
            type.lastAnswered = last != null && last.startsWith(s(r, "bookCode") + "-" + def.code + "-") ? 1 : 0;
            list.add(type);
        }
        return list;
    }

    /** PaperListParameter{userToken, bookCode, paperType, pageNum, pageSize}: PaperList of that type's papers with the user's state. */
    Object paperList(JsonObject r) {
        User user = user(r);
        book(s(r, "bookCode"));
        PaperTypeDef type = data.paperTypes.stream().filter(t -> t.code.equals(s(r, "paperType"))).findFirst()
                .orElseThrow(() -> new Fail("试卷类型不存在"));
        List<PaperList.Item> items = new ArrayList<>();
        for (int n = 1; n <= type.papers.size(); n++) {
            items.add(paperItem(user, s(r, "bookCode") + "-" + type.code + "-" + n));
        }
        return paperPage(items, r);
    }

    /** RecordListParameter{userToken, bookCode, examType "1"/"2", pageNum, pageSize}: PaperList of the papers answered in that book, newest first. */
    Object paperAnswerRecord(JsonObject r) {
        User user = user(r);
        List<PaperList.Item> items = new ArrayList<>();
        papers.forEach((key, state) -> {
            String paperId = key.substring(key.indexOf('/') + 1);
            if (key.startsWith(user.userId + "/" + s(r, "bookCode") + "-") && String.valueOf(paperType(paperId).type).equals(s(r, "examType"))
                    && (state.submitted || !state.answers.isEmpty())) {
                items.add(paperItem(user, paperId));
            }
        });
        items.sort((x, y) -> Long.compare(y.answerTime, x.answerTime));
        return paperPage(items, r);
    }

    /** PaperDetailParameter{userToken, bookCode, paperIdEnc, examType, quesIndex}: the Question at quesIndex (1-based; batchId = the paper id), "null" after the last. */
    Object paperQuesDetail(JsonObject r) {
        user(r);
        String paperId = s(r, "paperIdEnc");
        List<Q> list = paperQuestions(paperId);
        int n = Math.max(1, i(r, "quesIndex", 1));
        if (n > list.size()) {
            return "null";
        }
        Map<String, Object> question = question(list.get(n - 1), paperId, n);
        question.put("totalCount", String.valueOf(list.size()));
        return question;
    }

    /**
     * MockAnswerParameter{userToken, bookCode, subjectCode, paperId, batchId, quesIndex, source,
     * sourceName, answer, answerType, result, wrongReason, duration, addWrongBook}: the answer to
     * that question of the paper; a wrong one with addWrongBook "1" joins the error book. "true".
     */
    Object saveUserAnswerPaper(JsonObject r) {
        User user = user(r);
        String paperId = need(r, "paperId", "缺少试卷编号");
        List<Q> list = paperQuestions(paperId);
        int n = Integer.parseInt(or(s(r, "quesIndex"), "0"));
        if (n < 1 || n > list.size()) {
            throw new Fail("题号不存在");
        }
        Q q = list.get(n - 1);
        answers.removeIf(a -> a.userId == user.userId && paperId.equals(a.paperId) && a.quesIndex == n);
        Answer answer = answer(user, r, q.id, q.subject);
        answer.paperId = paperId;
        answer.quesIndex = n;
        answer.blank = s(r, "answer") == null || s(r, "answer").isEmpty();
        if (answer.batchId == null) {
            answer.batchId = paperId;
        }
        PaperState state = papers.computeIfAbsent(user.userId + "/" + paperId, k -> new PaperState());
        state.answers.put(n, answer);
        state.time = answer.time;
        lastPaper.put(user.userId, paperId);
        addWrong(user, answer, r, paperId.substring(0, paperId.indexOf('-')), or(s(r, "sourceName"), paperName(paperId)));
        return "true";
    }

    /** PaperReportParameter{userToken, paperIdEnc, subjectCode}: PaperFinish of the answers saved for the paper (one saved without an answer is not answered); the paper is submitted (asked again, its report: the time stays). */
    Object submitPaper(JsonObject r) {
        User user = user(r);
        String paperId = need(r, "paperIdEnc", "缺少试卷编号");
        int total = paperQuestions(paperId).size();
        PaperState state = papers.computeIfAbsent(user.userId + "/" + paperId, k -> new PaperState());
        List<Answer> list = filter(new ArrayList<>(state.answers.values()), a -> !a.blank);
        PaperFinish finish = new PaperFinish();
        finish.totalCount = total;
        finish.correctNum = (int) list.stream().filter(a -> a.result >= 100).count();
        finish.partWrongNum = (int) list.stream().filter(a -> a.result > 0 && a.result < 100).count();
        finish.wrongNum = (int) list.stream().filter(a -> a.result <= 0).count();
        finish.noAnswerNum = total - list.size();
        finish.totalDuration = state.answers.values().stream().mapToInt(a -> a.duration).sum();
        finish.correctRate = total == 0 ? 0 : Math.round(list.stream().mapToInt(a -> a.result).sum() / (float) total);
        if (!state.submitted) {
            state.time = System.currentTimeMillis();
        }
        state.submitted = true;
        state.correctRate = finish.correctRate;
        return finish;
    }

    // ---- the error book (sdycbiz/wrong_book)

    /**
     * ErrorListParameter{userToken, subjectCode, bookCode (absent = all), source, wrongReason,
     * state, revisalTimeType ("" = all; 1 last week, 2 last month, 3 last three months, as the
     * screen offers them), knowledgeCodes (any; [] = all), pageNum, pageSize}: object Error
     * {pagesize, pagenum, totalcount, list of Error.Item}, newest first.
     */
    Object quesList(JsonObject r) {
        User user = user(r);
        List<Wrong> list = filtered(user, s(r, "subjectCode"), r);
        int size = i(r, "pageSize", 20), page = i(r, "pageNum", 1);
        List<Object> items = new ArrayList<>();
        for (Wrong w : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
            items.add(obj("wrongId", String.valueOf(w.wrongId), "createTime", String.valueOf(w.createTime),
                    "quesInfoDto", wrongQuestion(w, w.batchId), "wrongReason", w.wrongReason, "correctRate", String.valueOf(wrongRate(w)),
                    "state", w.state, "answer", w.answer, "answerType", w.answerType, "quesRelId", w.wrongId, "sourceName", w.sourceName));
        }
        return obj("pagesize", String.valueOf(size), "pagenum", String.valueOf(page), "totalcount", String.valueOf(list.size()), "list", items);
    }

    /** ErrorNumParameter{userToken, subjectCodes (one code, or several with commas)}: [{subjectCode, quesNum}]. */
    Object quesNumByBook(JsonObject r) {
        User user = user(r);
        List<Object> list = new ArrayList<>();
        for (String code : strings(r, "subjectCodes")) {
            list.add(obj("subjectCode", code, "quesNum", userWrongs(user).stream().filter(w -> w.subjectCode.equals(code)).count()));
        }
        return list;
    }

    /**
     * WrongQuestionParameter{userToken, wrongId, subjectCode, batchId}: {nextWrongId (the next
     * uncorrected entry of the subject in list order, or ""), quesInfoDto (the entry's question,
     * batchId the one sent or a new one)}.
     */
    Object pushWrongQuestion(JsonObject r) {
        User user = user(r);
        Wrong wrong = wrong(user, s(r, "wrongId"));
        List<Wrong> list = filter(userWrongs(user), w -> w.subjectCode.equals(wrong.subjectCode));
        String next = list.subList(list.indexOf(wrong) + 1, list.size()).stream().filter(w -> "0".equals(w.state))
                .map(w -> String.valueOf(w.wrongId)).findFirst().orElse("");
        String batchId = s(r, "batchId") != null ? s(r, "batchId") : batch(Collections.singletonList(questions.get(wrong.quesCode)));
        return obj("nextWrongId", next, "quesInfoDto", wrongQuestion(wrong, batchId));
    }

    /**
     * ErrorStemParameter{userToken, wrongId, bookCode, knowledgeCodes, wrongReason, source,
     * revisalTimeType}: ErrorDetail {correctRate, createTime, nextWrongId (int, the next entry in
     * the same filtered list of the subject, 0 = none), answer, answerType (int), wrongReason, quesInfoDto}.
     */
    Object wrongQuestionDetail(JsonObject r) {
        User user = user(r);
        Wrong wrong = wrong(user, s(r, "wrongId"));
        List<Wrong> list = filtered(user, wrong.subjectCode, r);
        int at = list.indexOf(wrong);
        int next = at >= 0 && at + 1 < list.size() ? list.get(at + 1).wrongId : 0;
        return obj("correctRate", wrongRate(wrong), "createTime", wrong.createTime, "nextWrongId", next, "answer", wrong.answer,
                "answerType", "1".equals(wrong.answerType) ? 1 : 0, "wrongReason", wrong.wrongReason, "quesInfoDto", wrongQuestion(wrong, wrong.batchId));
    }

    /** ErrorReasonParameter{userToken, quesCode, wrongReason}: sets the reason on the user's entries of that question. "true". */
    Object saveWrongReason(JsonObject r) {
        User user = user(r);
        userWrongs(user).stream().filter(w -> w.quesCode.equals(s(r, "quesCode"))).forEach(w -> w.wrongReason = s(r, "wrongReason"));
        return "true";
    }

    /** ErrorDeleteParameter{userToken, batchId, quesCode}: removes the matching entries (an absent value matches all). "true". */
    Object deleteWrongQues(JsonObject r) {
        User user = user(r);
        String batchId = s(r, "batchId"), quesCode = s(r, "quesCode");
        wrongs.removeIf(w -> w.userId == user.userId && (batchId == null || batchId.equals(w.batchId)) && (quesCode == null || quesCode.equals(w.quesCode)));
        return "true";
    }

    // ---- reports (sdycbiz/report, sdycbiz/video)

    /**
     * SubjectReportParameter{userToken, subjectCodes[], startTime (ms or yyyy-MM-dd)}: one
     * SubjectReport per subject over the answers since startTime; the *Avg fields are the means of
     * the users who learned the subject; learned "1" or "0", never null.
     */
    Object subjectsReportBrief(JsonObject r) {
        User user = user(r);
        long since = time(s(r, "startTime"));
        List<SubjectReport> list = new ArrayList<>();
        for (String code : strings(r, "subjectCodes")) {
            SubjectReport report = subjectReport(user, subject(code), since);
            List<SubjectReport> all = users.values().stream().map(u -> subjectReport(u, subject(code), since))
                    .filter(x -> "1".equals(x.learned)).collect(Collectors.toList());
            if (!all.isEmpty()) {
                report.kpGraspRateAvg = (float) all.stream().mapToDouble(x -> x.kpGraspRate).average().orElse(0);
                report.foibleResolveRateAvg = (float) all.stream().mapToDouble(x -> x.foibleResolveRate).average().orElse(0);
                report.correctRateAvg = (float) all.stream().mapToDouble(x -> x.correctRate).average().orElse(0);
                report.learnDurationAvg = String.valueOf(Math.round(all.stream().mapToInt(x -> Integer.parseInt(x.learnDuration)).average().orElse(0)));
                report.quesNumAvg = String.valueOf(Math.round(all.stream().mapToInt(x -> Integer.parseInt(x.quesNum)).average().orElse(0)));
            } else {
                report.learnDurationAvg = report.quesNumAvg = "0";
            }
            list.add(report);
        }
        return list;
    }

    /**
     * WeekReportParameter{userToken}: WeekReport of this week (from Monday): days with answers or
     * clock-ins, knowledge points practised, answers, seconds, and the share of other users with
     * fewer answers this week.
     */
    Object userThisweekReport(JsonObject r) {
        User user = user(r);
        long monday = LocalDate.now(ZONE).with(DayOfWeek.MONDAY).atStartOfDay(ZONE).toInstant().toEpochMilli();
        List<Answer> list = answers(user, a -> a.time >= monday);
        Set<LocalDate> days = list.stream().map(a -> day(a.time)).collect(Collectors.toCollection(HashSet::new));
        clockins.getOrDefault(user.userId, new TreeSet<>()).stream().filter(d -> !d.isBefore(day(monday))).forEach(days::add);
        WeekReport report = new WeekReport();
        report.useDayNum = days.size();
        report.knowPointNum = (int) list.stream().flatMap(a -> questions.get(a.quesCode).knowledge.stream()).distinct().count();
        report.quesNum = list.size();
        report.totalDuration = list.stream().mapToInt(a -> a.duration).sum();
        List<User> others = users.values().stream().filter(u -> u != user).collect(Collectors.toList());
        long fewer = others.stream().filter(u -> answers(u, a -> a.time >= monday).size() < report.quesNum).count();
        report.exceedRate = others.isEmpty() ? 0 : (int) (fewer * 100 / others.size());
        return report;
    }

    /** ClockinParameter{userToken, type}: records today; replies the number of consecutive days up to today. */
    Object userClockin(JsonObject r) {
        TreeSet<LocalDate> days = clockins.computeIfAbsent(user(r).userId, k -> new TreeSet<>());
        days.add(LocalDate.now(ZONE));
        return String.valueOf(streak(days));
    }

    /** StatisParameter{userToken, subjectCode}: Statistics; no request reports watching, so the counts stay 0. */
    Object userWatchStatis(JsonObject r) {
        user(r);
        Statistics statistics = new Statistics();
        statistics.subjectCode = s(r, "subjectCode");
        return statistics;
    }

    // ---- helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int fallback) {
        String value = s(o, key);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail(BAD_DATA, "参数错误：" + key);
        }
    }

    /** A list field, sent as a JSON array or as a comma-separated string. */
    static List<String> strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            ((JsonArray) e).forEach(x -> list.add(x.getAsString()));
        } else if (s(o, key) != null && !s(o, key).isEmpty()) {
            list.addAll(Arrays.asList(s(o, key).split(",")));
        }
        return list;
    }

    static String need(JsonObject o, String key, String message) {
        String value = s(o, key);
        if (value == null || value.isEmpty()) {
            throw new Fail(message);
        }
        return value;
    }

    static String or(String value, String fallback) {
        return value != null ? value : fallback;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            map.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return map;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    static String token(JsonObject r) {
        return s(r, "userToken") != null ? s(r, "userToken") : s(r, "authToken");
    }

    User user(JsonObject r) {
        Integer id = tokens.get(String.valueOf(token(r)));
        if (id == null) {
            throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
        }
        return users.get(id);
    }

    User account(String account) {
        return users.values().stream().filter(u -> u.account.equals(account)).findFirst().orElse(null);
    }

    void checkCode(String mobile, String code) {
        if (code == null || mobile == null || !code.equals(codes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
    }

    String newToken(User user) {
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, user.userId);
        return token;
    }

    Login login(User user, String token) {
        Login login = new Login();
        login.userId = user.userId;
        login.account = user.account;
        login.userName = user.userName;
        login.userType = String.valueOf(user.userType);
        login.state = user.state;
        login.gradeCode = user.gradeCode;
        login.avatarUrl = user.avatarUrl;
        login.authToken = token;
        login.loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return login;
    }

    void setGrade(User user, String gradeCode, String periodCode) {
        for (Period period : data.periods) {
            for (PeriodGradeSubject.Grade g : period.grades) {
                if (g.code.equals(gradeCode)) {
                    user.gradeCode = g.code;
                    user.gradeName = g.name;
                    user.periodCode = period.code;
                    return;
                }
            }
        }
        throw new Fail("年级不存在");
    }

    Subject subject(String code) {
        Subject subject = subjects.get(String.valueOf(code));
        if (subject == null) {
            throw new Fail("科目不存在");
        }
        return subject;
    }

    Grade book(String code) {
        Grade book = books.get(String.valueOf(code));
        if (book == null) {
            throw new Fail("教材不存在");
        }
        return book;
    }

    ArrayList<PeriodGradeSubject.Subject.BookVersions> versions(String subject) {
        ArrayList<PeriodGradeSubject.Subject.BookVersions> list = new ArrayList<>();
        for (Version version : subjects.get(subject).versions) {
            PeriodGradeSubject.Subject.BookVersions item = new PeriodGradeSubject.Subject.BookVersions();
            item.code = version.code;
            item.name = version.name;
            item.isSelected = list.isEmpty() ? 1 : 0;
            list.add(item);
        }
        return list;
    }

    List<Q> subjectQuestions(String subject) {
        return filter(data.questions, q -> q.subject.equals(subject));
    }

    /** The subject's questions in the volume (bookCode "0", empty or absent = all volumes). */
    List<Q> bookQuestions(String subject, String bookCode) {
        boolean all = bookCode == null || bookCode.isEmpty() || "0".equals(bookCode);
        return filter(subjectQuestions(subject), q -> all || under(q, bookCode));
    }

    /** Codes nest (book 0211 > chapter 02111 > section 021111), so a prefix finds a question under any level. */
    static boolean under(Q q, String code) {
        return code != null && q.sections.stream().anyMatch(c -> c.startsWith(code));
    }

    String batch(List<Q> list) {
        String batchId = "B" + (batches.size() + 1);
        batches.put(batchId, list.stream().map(q -> q.id).collect(Collectors.toList()));
        return batchId;
    }

    /** A list of questions as one batch, quesIndex 1..n. */
    List<Object> questionList(List<Q> list) {
        String batchId = batch(list);
        List<Object> out = new ArrayList<>();
        for (Q q : list) {
            out.add(question(q, batchId, out.size() + 1));
        }
        return out;
    }

    /** A question in the shape of bean Question; options also as options2 (ChoiceBean contentString). */
    Map<String, Object> question(Q q, String batchId, int index) {
        Map<String, Object> o = part(q, q.id, q);
        o.put("batchId", batchId);
        o.put("quesIndex", index);
        o.put("pushKpName", names.get(q.knowledge.get(0)));
        for (String[] kind : new String[][]{{"1", "solvingMethod"}, {"2", "thinkingMethod"}, {"3", "questionCatagory"}}) {
            o.put(kind[1], q.trains.stream().filter(t -> trains.get(t).type.equals(kind[0]))
                    .map(t -> obj("code", t, "name", trains.get(t).name)).collect(Collectors.toList()));
        }
        if (q.children != null) {
            List<Object> children = new ArrayList<>();
            for (Q child : q.children) {
                Map<String, Object> c = part(child, q.id + "-" + (children.size() + 1), q);
                c.put("quesIndex", children.size() + 1);
                children.add(c);
            }
            o.put("children", children);
            o.put("explain", Collections.singletonList(obj("questionId", q.id,
                    "analysis", q.children.stream().map(c -> c.analysis).collect(Collectors.joining("<br>")),
                    "answers", q.children.stream().map(c -> Collections.singletonList(c.answer)).collect(Collectors.toList()))));
        }
        return o;
    }

    Map<String, Object> part(Q q, String id, Q parent) {
        Map<String, Object> context = obj("stem", q.stem);
        if (q.options != null) {
            context.put("options", q.options);
            context.put("options2", q.options.stream().map(x -> obj("contentString", x)).collect(Collectors.toList()));
        }
        String type = or(q.type, "1"), difficulty = or(parent.difficulty, "1");
        return obj("questionId", id, "id", id,
                "quesType", obj("code", type, "name", data.quesTypes.get(type)),
                "difficulty", obj("code", difficulty, "name", data.difficulties.get(difficulty)),
                "context", context,
                "explain", Collections.singletonList(obj("questionId", id, "analysis", q.analysis, "answers",
                        Collections.singletonList(Collections.singletonList(q.answer)))),
                "knowledge", parent.knowledge.stream().map(k -> obj("code", k, "name", names.get(k))).collect(Collectors.toList()));
    }

    Answer answer(User user, JsonObject r, String quesCode, String subject) {
        Answer a = new Answer();
        a.userId = user.userId;
        a.batchId = s(r, "batchId");
        a.quesCode = quesCode;
        a.subjectCode = subject;
        a.chapterCode = s(r, "chapterCode");
        a.quesIndex = i(r, "quesIndex", 0);
        a.result = result(s(r, "result"));
        a.duration = i(r, "duration", 0);
        a.time = System.currentTimeMillis();
        answers.add(a);
        return a;
    }

    static int result(String result) {
        try {
            return Math.max(0, Math.min(100, Integer.parseInt(String.valueOf(result).trim())));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    List<Answer> answers(User user, Predicate<Answer> keep) {
        return filter(answers, a -> a.userId == user.userId && keep.test(a));
    }

    /** The mean result (0-100) of the answers, 0 when there are none. */
    static float rate(List<Answer> list) {
        return list.isEmpty() ? 0 : (float) list.stream().mapToInt(a -> a.result).average().orElse(0);
    }

    void addWrong(User user, Answer answer, JsonObject r, String bookCode, String sourceName) {
        if (answer.result >= 100 || !"1".equals(s(r, "addWrongBook"))) {
            return;
        }
        wrongs.removeIf(w -> w.userId == user.userId && w.quesCode.equals(answer.quesCode) && answer.batchId != null && answer.batchId.equals(w.batchId));
        Wrong w = new Wrong();
        w.wrongId = nextWrongId++;
        w.userId = user.userId;
        w.subjectCode = answer.subjectCode;
        w.bookCode = bookCode;
        w.batchId = answer.batchId;
        w.quesCode = answer.quesCode;
        w.source = s(r, "source");
        w.sourceName = sourceName;
        w.wrongReason = or(s(r, "wrongReason"), "0");
        w.answer = s(r, "answer");
        w.answerType = s(r, "answerType");
        w.createTime = answer.time;
        w.results.add(answer.result);
        wrongs.add(w);
    }

    /** The user's entries, newest first. */
    List<Wrong> userWrongs(User user) {
        List<Wrong> list = filter(wrongs, w -> w.userId == user.userId);
        list.sort((x, y) -> x.createTime != y.createTime ? Long.compare(y.createTime, x.createTime) : y.wrongId - x.wrongId);
        return list;
    }

    Wrong wrong(User user, String wrongId) {
        return userWrongs(user).stream().filter(w -> String.valueOf(w.wrongId).equals(wrongId)).findFirst()
                .orElseThrow(() -> new Fail("错题不存在"));
    }

    /** The filters of ques_list and wrong_question_detail ("" or absent = all; bookCode "0" = all). */
    List<Wrong> filtered(User user, String subject, JsonObject r) {
        List<String> points = strings(r, "knowledgeCodes");
        String book = s(r, "bookCode"), time = or(s(r, "revisalTimeType"), "");
        long days = "1".equals(time) ? 7 : "2".equals(time) ? 30 : "3".equals(time) ? 90 : 0;
        long since = System.currentTimeMillis() - days * 24 * 3600 * 1000;
        return filter(userWrongs(user), w -> w.subjectCode.equals(subject)
                && (book == null || book.isEmpty() || "0".equals(book) || book.equals(w.bookCode))
                && matches(r, "source", w.source) && matches(r, "wrongReason", w.wrongReason) && matches(r, "state", w.state)
                && (days == 0 || w.createTime >= since)
                && (points.isEmpty() || !Collections.disjoint(points, questions.get(w.quesCode).knowledge)));
    }

    static boolean matches(JsonObject r, String key, String value) {
        return s(r, key) == null || s(r, key).isEmpty() || s(r, key).equals(value);
    }

    static int wrongRate(Wrong w) {
        return Math.round((float) w.results.stream().mapToInt(x -> x).average().orElse(0));
    }

    Map<String, Object> wrongQuestion(Wrong w, String batchId) {
        Map<String, Object> q = question(questions.get(w.quesCode), batchId, 1);
        q.put("wrongId", String.valueOf(w.wrongId));
        q.put("wrongReason", w.wrongReason);
        q.put("answer", w.answer);
        q.put("answerType", w.answerType);
        q.put("result", String.valueOf(w.results.get(0)));
        // A multi-part answer is the parts' letters with commas: each part gets its own back.
        if (q.containsKey("children") && w.answer != null) {
            String[] letters = w.answer.split(",", -1);
            List<?> children = (List<?>) q.get("children");
            for (int k = 0; k < children.size() && k < letters.length; k++) {
                ((Map<String, Object>) children.get(k)).put("answer", letters[k]);
            }
        }
        return q;
    }

    ChapterGrasp grasp(User user, String code, String name, int nodeType) {
        List<Answer> list = answers(user, a -> a.chapterCode != null && a.chapterCode.startsWith(code));
        ChapterGrasp grasp = new ChapterGrasp();
        grasp.id = grasp.code = code;
        grasp.name = name;
        grasp.nodeType = nodeType;
        grasp.graspRate = grasp.chapterGrasp = Math.round(rate(list));
        grasp.graspLevel = list.isEmpty() ? 0 : grasp.graspRate < 60 ? 1 : grasp.graspRate < 85 ? 2 : 3;
        grasp.learned = list.isEmpty() ? 0 : 1;
        grasp.showChildren = nodeType == 1 ? 1 : 0;
        grasp.children = new ArrayList<>();
        return grasp;
    }

    PaperTypeDef paperType(String paperId) {
        String[] parts = String.valueOf(paperId).split("-");
        return data.paperTypes.stream().filter(t -> parts.length == 3 && t.code.equals(parts[1])).findFirst()
                .orElseThrow(() -> new Fail("试卷不存在"));
    }

    String paperName(String paperId) {
        PaperTypeDef type = paperType(paperId);
        int n = Integer.parseInt(paperId.substring(paperId.lastIndexOf('-') + 1));
        if (n < 1 || n > type.papers.size()) {
            throw new Fail("试卷不存在");
        }
        return type.papers.get(n - 1);
    }

    /** The paper's questions: the subject's, each paper starting at another one. */
    List<Q> paperQuestions(String paperId) {
        paperName(paperId);
        List<Q> list = subjectQuestions(book(paperId.substring(0, paperId.indexOf('-'))).code.substring(0, 2));
        Collections.rotate(list, -Integer.parseInt(paperId.substring(paperId.lastIndexOf('-') + 1)) + 1);
        return list;
    }

    PaperList.Item paperItem(User user, String paperId) {
        PaperTypeDef type = paperType(paperId);
        PaperState state = papers.get(user.userId + "/" + paperId);
        PaperList.Item item = new PaperList.Item();
        item.paperId = item.paperIdEnc = paperId;
        item.paperName = paperName(paperId);
        item.typeCode = type.code;
        item.typeName = type.name;
        item.source = type.type == 1 ? "2" : "3";
        item.totalCount = String.valueOf(paperQuestions(paperId).size());
        item.lastAnswered = paperId.equals(lastPaper.get(user.userId)) ? 1 : 0;
        if (state != null) {
            item.answered = state.answers.isEmpty() ? 0 : 1;
            item.answerNum = (int) state.answers.values().stream().filter(a -> !a.blank).count();
            item.submitState = state.submitted ? 1 : 0;
            item.correctRate = state.submitted ? String.valueOf(state.correctRate) : null;
            item.answerTime = state.time;
        }
        return item;
    }

    static PaperList paperPage(List<PaperList.Item> items, JsonObject r) {
        PaperList page = new PaperList();
        page.pagenum = i(r, "pageNum", 1);
        page.pagesize = i(r, "pageSize", 100);
        page.totalcount = items.size();
        page.list = new ArrayList<>(items.subList(Math.min(items.size(), (page.pagenum - 1) * page.pagesize),
                Math.min(items.size(), page.pagenum * page.pagesize)));
        return page;
    }

    SubjectReport subjectReport(User user, Subject subject, long since) {
        List<Answer> list = answers(user, a -> a.subjectCode.equals(subject.code) && a.time >= since);
        SubjectReport report = new SubjectReport();
        report.code = report.subjectCode = subject.code;
        report.name = report.subjectName = subject.name;
        report.learned = list.isEmpty() ? "0" : "1";
        report.quesNum = String.valueOf(list.size());
        report.learnDuration = String.valueOf(list.stream().mapToInt(a -> a.duration).sum());
        report.correctRate = rate(list);
        report.rate = String.valueOf(Math.round(report.correctRate));
        List<String> points = new ArrayList<>();
        data.knowledge.get(subject.code).forEach(p -> p.children.forEach(c -> points.add(c.code)));
        long grasped = points.stream().filter(p -> {
            List<Answer> on = filter(list, a -> questions.get(a.quesCode).knowledge.contains(p));
            return !on.isEmpty() && rate(on) >= 60;
        }).count();
        report.kpGraspRate = points.isEmpty() ? 0 : grasped * 100f / points.size();
        List<Wrong> entries = filter(userWrongs(user), w -> w.subjectCode.equals(subject.code));
        report.foibleResolveRate = entries.isEmpty() ? 0 : entries.stream().filter(w -> "1".equals(w.state)).count() * 100f / entries.size();
        report.quesTypeRateDtos = new ArrayList<>();
        for (Map.Entry<String, String> type : data.quesTypes.entrySet()) {
            SubjectReport.TypeRateDto dto = new SubjectReport.TypeRateDto();
            dto.code = type.getKey();
            dto.name = type.getValue();
            dto.rate = String.valueOf(Math.round(rate(filter(list, a -> type.getKey().equals(questions.get(a.quesCode).type)))));
            report.quesTypeRateDtos.add(dto);
        }
        return report;
    }

    static long time(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        if (value.matches("\\d{12,}")) {
            return Long.parseLong(value);
        }
        try {
            return LocalDate.parse(value.substring(0, Math.min(10, value.length()))).atStartOfDay(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new Fail(BAD_DATA, "参数错误：startTime");
        }
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    static int streak(TreeSet<LocalDate> days) {
        int n = 0;
        for (LocalDate d = LocalDate.now(ZONE); days.contains(d); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }
}
