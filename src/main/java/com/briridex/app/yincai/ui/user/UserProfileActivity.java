/*
 * Shows and edits the logged-in user's own data in four panes, switched by a radio group. Profile
 * edits happen in form fields, and only after the server accepts an update are the shared User
 * object, its stored JSON and a UserEvent changed; a changed grade instead posts RestartEvent and
 * closes the screen. The book pane lists the subjects of the user's period from stored periods,
 * lets each pick a version fetched from the server, and writes all periods back on save. Logging
 * out clears the stored login and data only after the server confirms, then posts ExitEvent.
 */
package com.briridex.app.yincai.ui.user;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.GradeList;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Photo;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.databinding.UserProfileActivityBinding;
import com.briridex.app.yincai.databinding.UserProfileSetupItemBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.ExitEvent;
import com.briridex.app.yincai.event.RestartEvent;
import com.briridex.app.yincai.event.UserEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.BaseParameter;
import com.briridex.app.yincai.net.request.BookVersionParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.UserExitParameter;
import com.briridex.app.yincai.net.request.UserUpdateParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.dialog.VerificationDialog;
import com.briridex.app.yincai.ui.login.adapter.PhotoListAdapter;
import com.briridex.app.yincai.ui.user.adapter.BookListAdapter;
import com.briridex.app.yincai.ui.user.adapter.BookListAdapter2;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.Settings;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

/**
 * The user's own page, in four panes: the profile (edited after the parent's SMS check), the
 * textbook versions per subject, the settings (password, web pages, version, log out) and the
 * WeChat account. Changes reach home through UserEvent, RestartEvent (a new grade reloads the
 * data) and ExitEvent (logged out).
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * The number of offered avatars, numbered 1 to PHOTO_COUNT in their URLs. It is also the
     * grid's column count, so all of them fit in one row.
     */
    private static final int PHOTO_COUNT = 4;

    private UserProfileActivityBinding binding;

    /**
     * Both this and user are the objects held by AppApplication, so changes made to user here
     * change the shared instance.
     */
    private Login login;
    private User user;

    /**
     * Refilled from the server each time the edit form opens.
     */
    private ArrayList<GradeList> grades = new ArrayList<>();
    // Picked while editing; saved with the profile.
    private GradeList grade;
    /**
     * showInfo resets it to the stored avatar, a pick in showPhotos replaces it, and save sends it
     * as it stands.
     */
    private String avatarUrl;

    /**
     * Holds every stored period, not only the user's, and saving writes all of them back.
     */
    private ArrayList<PeriodGradeSubject> periods = new ArrayList<>();
    /**
     * Holds the same Subject objects found inside periods, so a version picked here also changes
     * periods. Both book adapters read this one list.
     */
    private final ArrayList<PeriodGradeSubject.Subject> subjects = new ArrayList<>();
    private BookListAdapter bookAdapter;
    private BookListAdapter2 bookAdapter2;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = UserProfileActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleLayout.titleText.setText("个人中心");
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());

        login = AppApplication.getInstance().login;
        user = AppApplication.getInstance().user;

        // Each checked id shows its own pane and hides the other three.
        binding.menuGroup.setOnCheckedChangeListener((group, checkedId) -> {
            binding.infoLayout.setVisibility(checkedId == R.id.infoRadio ? View.VISIBLE : View.GONE);
            binding.bookLayout.setVisibility(checkedId == R.id.bookSettingRadio ? View.VISIBLE : View.GONE);
            binding.setupLayout.setVisibility(checkedId == R.id.setupRadio ? View.VISIBLE : View.GONE);
            binding.wxLayout.setVisibility(checkedId == R.id.weixinRadio ? View.VISIBLE : View.GONE);
        });

        // 个人信息
        binding.row1.nameText.setText("账号");
        binding.row2.nameText.setText("性别");
        binding.row3.nameText.setText("生日");
        binding.row4.nameText.setText("学校");
        showInfo();
        // The edit form is reached only through the dialog's callback, never directly from this
        // button.
        binding.editButton.setOnClickListener(v -> new VerificationDialog(context, user, this::showEdit).show());
        binding.cancelButton.setOnClickListener(v -> showInfo());
        binding.saveButton.setOnClickListener(v -> save());
        binding.photoImage.setOnClickListener(v -> {
            // The avatar picker opens only while the edit form is showing. In view mode a tap does
            // nothing.
            if (binding.editLayout.getVisibility() == View.VISIBLE) {
                showPhotos();
            }
        });
        binding.row7.valueText.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            // The picker starts at today, not at the current birthday. The month is 0-based in the
            // callback, hence the +1, and %02d pads month and day to two digits.
            new DatePickerDialog(context, (view, year, month, day) -> binding.row7.valueText.setText(
                    String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });

        // 教材设置
        bookAdapter2 = new BookListAdapter2(subjects);
        binding.bookListShow.setLayoutManager(new LinearLayoutManager(context));
        binding.bookListShow.setAdapter(bookAdapter2);
        // bookListShow and bookList share the same subjects list. A tap in bookList fetches that
        // subject's versions from the server.
        bookAdapter = new BookListAdapter(subjects);
        binding.bookList.setLayoutManager(new LinearLayoutManager(context));
        binding.bookList.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> getBookVersion(subjects.get(position)));
        loadBooks();
        binding.editButtonBook.setOnClickListener(v -> {
            binding.bookShowLayout.setVisibility(View.GONE);
            binding.bookEditLayout.setVisibility(View.VISIBLE);
        });
        // Cancel reloads from storage, which discards versions picked but not saved.
        binding.cancelButtonBook.setOnClickListener(v -> loadBooks());
        binding.saveButtonBook.setOnClickListener(v -> {
            // Stores the whole periods list as JSON. Because subjects shares objects with it, the
            // versions picked in the pane are included.
            DataHelper.putBookVersion(context, login.account, new Gson().toJson(periods));
            ToastUtil.makeText(context, "保存成功");
            loadBooks();
        });

        // 设置
        setup(binding.passLayout, "修改密码", v -> IntentHelper.startUserPassActivity(context));
        setup(binding.helpLayout, "帮助中心", v -> web("/h5/help", "帮助中心"));
        setup(binding.aboutLayout, "关于我们", v -> web("/h5/about", "关于我们"));
        setup(binding.feedbackLayout, "意见反馈", v -> web("/h5/feedback", "意见反馈"));
        // finishAffinity closes this task's activities without logging out; logging out goes
        // through the server on the next row.
        setup(binding.closeLayout, "退出应用", v -> finishAffinity());
        setup(binding.logoutLayout, "退出登录", v -> userExit());
        // getPackageInfo declares a checked exception. If it fails, the version text is simply
        // left unset.
        try {
            binding.visionLayout.valueText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives one settings row the common icon, its label and its click action.
     */
    private void setup(UserProfileSetupItemBinding item, String name, View.OnClickListener listener) {
        item.iconImage.setImageResource(R.drawable.account_setup_icon);
        item.nameText.setText(name);
        item.getRoot().setOnClickListener(listener);
    }

    private void web(String path, String title) {
        // The page URL is the base URL, with AppApi.BASE_URL_RELEASE as Settings' fallback,
        // followed by the given path.
        IntentHelper.startWebActivity(context, Settings.get("base_url", AppApi.BASE_URL_RELEASE) + path, title);
    }

    /**
     * Fills the view mode from user and leaves edit mode. Resetting avatarUrl here discards any
     * avatar picked but not saved.
     */
    private void showInfo() {
        binding.userText.setText(user.userName);
        binding.phoneText.setText(user.mobile);
        binding.row1.valueText.setText(user.account);
        // The gender code "0" shows as 男 and "1" as 女; any other value, including null, shows
        // nothing.
        binding.row2.valueText.setText("0".equals(user.gender) ? "男" : "1".equals(user.gender) ? "女" : "");
        binding.row3.valueText.setText(user.birthday);
        binding.row4.valueText.setText(user.schoolName);
        binding.row9.valueText.setText(user.gradeName);
        avatarUrl = user.avatarUrl;
        // Glide loads the avatar with the application as its context, and only when a URL is
        // present.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(AppApplication.getInstance()).asBitmap().load(avatarUrl).into(binding.photoImage);
        }
        binding.showLayout.setVisibility(View.VISIBLE);
        binding.editLayout.setVisibility(View.GONE);
    }

    /**
     * Opens after the parent's check (VerificationDialog), filled with the user's current values.
     */
    private void showEdit() {
        binding.row5.editText.setText(user.userName);
        binding.row6.radio1.setChecked("0".equals(user.gender));
        binding.row6.radio2.setChecked("1".equals(user.gender));
        binding.row7.valueText.setText(user.birthday);
        binding.row8.editText.setText(user.schoolName);
        // Clears any earlier unsaved pick, so saving without tapping a grade sends no grade
        // change.
        grade = null;
        // The grade chips are fetched anew and arrive asynchronously, after the form is already
        // showing.
        getGradeList();
        binding.showLayout.setVisibility(View.GONE);
        binding.editLayout.setVisibility(View.VISIBLE);
    }

    /** The avatars the server offers; the one tapped shows at once and is saved with the profile. */
    private void showPhotos() {
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 1; i <= PHOTO_COUNT; i++) {
            Photo photo = new Photo();
            photo.url = Settings.get("base_url", AppApi.BASE_URL_RELEASE) + "/h5/avatar/" + i + ".png";
            // The current avatar is marked by exact URL match. A stored URL from another base URL
            // matches none of them.
            photo.isSelected = photo.url.equals(avatarUrl);
            photos.add(photo);
        }
        PhotoListAdapter photoAdapter = new PhotoListAdapter(photos);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, PHOTO_COUNT));
        list.setAdapter(photoAdapter);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("选择头像").setView(list).show();
        // A pick changes only avatarUrl and the preview. Nothing is sent until save.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            avatarUrl = photos.get(position).url;
            Glide.with(AppApplication.getInstance()).asBitmap().load(avatarUrl).into(binding.photoImage);
            dialog.dismiss();
        });
    }

    private void save() {
        UserUpdateParameter request = new UserUpdateParameter();
        request.userId = user.userId;
        request.userName = binding.row5.editText.getText().toString();
        // The name is the only required field; an empty name stops the save before any request is
        // made.
        if (TextUtils.isEmpty(request.userName)) {
            ToastUtil.makeText(context, "请输入姓名");
            return;
        }
        // If neither radio is checked, the gender is sent as null.
        request.gender = binding.row6.radio1.isChecked() ? "0" : binding.row6.radio2.isChecked() ? "1" : null;
        String birthday = binding.row7.valueText.getText().toString();
        // An empty birthday or school is sent as null, which the success handler treats as "keep
        // the old value".
        request.birthday = TextUtils.isEmpty(birthday) ? null : birthday;
        String school = binding.row8.editText.getText().toString();
        request.schoolName = TextUtils.isEmpty(school) ? null : school;
        request.avatarUrl = avatarUrl;
        // The grade and period codes are sent only when a grade was tapped in this edit session.
        if (grade != null) {
            request.gradeCode = grade.code;
            request.periodCode = grade.periodCode;
        }
        updateUserInfo(request);
    }

    //修改用户信息
    private void updateUserInfo(UserUpdateParameter request) {
        // The loading layout is hidden again on both the success and the failure path.
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                hideLoadingLayout();
                String data = decrypt(t);
                // A null decrypt result returns before anything is saved or updated locally.
                if (data == null) {
                    return;
                }
                Logg.debug("updata_user_info 请求结果，解密=" + data);
                ToastUtil.makeText(context, "保存成功");
                // Computed before user.gradeCode is overwritten below. Picking the user's current
                // grade again counts as no change.
                boolean gradeChanged = grade != null && !grade.code.equals(user.gradeCode);
                user.userName = request.userName;
                // Fields sent as null keep their old value, so clearing birthday or school in the
                // form leaves the stored value in place.
                user.gender = request.gender != null ? request.gender : user.gender;
                user.birthday = request.birthday != null ? request.birthday : user.birthday;
                user.schoolName = request.schoolName != null ? request.schoolName : user.schoolName;
                user.avatarUrl = request.avatarUrl;
                if (grade != null) {
                    user.gradeCode = grade.code;
                    user.gradeName = grade.name;
                    user.periodCode = grade.periodCode;
                }
                // The updated User is stored as JSON so that it outlasts this screen.
                DataHelper.putUser(context, new Gson().toJson(user));
                UserEvent event = new UserEvent();
                event.userName = user.userName;
                event.gradeName = user.gradeName;
                EventBus.getDefault().post(event);
                // A new grade has other subjects and books: home loads them again.
                if (gradeChanged) {
                    EventBus.getDefault().post(new RestartEvent());
                    finish();
                } else {
                    showInfo();
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "保存失败：" + msg);
            }
        };
        AppApi.api().updata_user_info(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    //年级列表, the user's grade checked
    private void getGradeList() {
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                String data = decrypt(t);
                if (data == null) {
                    return;
                }
                // The raw grade JSON is stored before parsing, so the stored copy is exactly what
                // the server sent.
                DataHelper.putGradeList(context, data);
                grades = new Gson().fromJson(data, new TypeToken<ArrayList<GradeList>>() {
                }.getType());
                binding.row10.flowLayout.setAdapter(new FlowAdapter<GradeList>(grades) {
                    @Override
                    public View getView(int position) {
                        View view = LayoutInflater.from(context).inflate(R.layout.grade_flow_item, null);
                        TextView textView = view.findViewById(R.id.textView);
                        textView.setText(grades.get(position).name);
                        // The user's current grade starts out marked, matched by its code.
                        view.setSelected(grades.get(position).code.equals(user.gradeCode));
                        return view;
                    }
                });
                binding.row10.flowLayout.setMultiChecked(false);
                // Single choice: only the last tapped grade is kept in grade, and it is used by
                // save.
                binding.row10.flowLayout.setOnItemClickListener((position, view) -> grade = grades.get(position));
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "获取年级失败：" + msg);
            }
        };
        AppApi.api().grade_list(new RequestParameter<>(new BaseParameter()))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * The stored books of the user's period (written by InitActivity, or by a save here), shown
     * and not being edited.
     */
    private void loadBooks() {
        subjects.clear();
        // Reads the stored book JSON under the key "init" for this account.
        String json = DataHelper.getBookVersionUtils(context, login.account).getString("init");
        // When nothing is stored, subjects stays empty and periods keeps whatever it held before.
        if (!TextUtils.isEmpty(json)) {
            periods = new Gson().fromJson(json, new TypeToken<ArrayList<PeriodGradeSubject>>() {
            }.getType());
            for (PeriodGradeSubject period : periods) {
                // Only the period matching the user's periodCode contributes subjects; if several
                // match, all of their subjects are added.
                if (period.code.equals(user.periodCode)) {
                    subjects.addAll(period.subjectDtos);
                }
            }
        }
        // Both adapters are refreshed, and the pane returns to view mode.
        bookAdapter.notifyDataSetChanged();
        bookAdapter2.notifyDataSetChanged();
        binding.bookShowLayout.setVisibility(View.VISIBLE);
        binding.bookEditLayout.setVisibility(View.GONE);
    }

    /** The subject's versions; the one picked becomes its selected version (kept on save). */
    private void getBookVersion(PeriodGradeSubject.Subject subject) {
        BookVersionParameter request = new BookVersionParameter();
        request.subjectCode = subject.subjectCode;
        request.periodCode = user.periodCode;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                String data = decrypt(t);
                if (data == null) {
                    return;
                }
                ArrayList<PeriodGradeSubject.Subject.BookVersions> versions = new Gson().fromJson(data,
                        new TypeToken<ArrayList<PeriodGradeSubject.Subject.BookVersions>>() {
                        }.getType());
                // The dialog items follow the server's order, so the index which maps straight
                // back into versions.
                String[] names = new String[versions.size()];
                for (int i = 0; i < versions.size(); i++) {
                    names[i] = versions.get(i).name;
                }
                new AlertDialog.Builder(context).setTitle(subject.subjectName).setItems(names, (dialog, which) -> {
                    for (int i = 0; i < versions.size(); i++) {
                        // The picked version gets isSelected 1 and every other version 0, so
                        // exactly one is marked.
                        versions.get(i).isSelected = i == which ? 1 : 0;
                    }
                    // Replaces the subject's version list with the fetched one. This is stored
                    // only if the user then presses save.
                    subject.bookVersions = versions;
                    // Only the edit list is refreshed here; the other list catches up through
                    // loadBooks after save or cancel.
                    bookAdapter.notifyDataSetChanged();
                }).show();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "获取教材版本失败：" + msg);
            }
        };
        AppApi.api().book_version(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /** Logs out: the token is revoked, the stored login and data are cleared, home goes to login. */
    private void userExit() {
        UserExitParameter request = new UserExitParameter();
        // The current auth token is sent so the server can end this login.
        request.authToken = login.authToken;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                // Local data is cleared only after the server accepts the logout. On failure the
                // user stays logged in and only sees a toast.
                if (decrypt(t) == null) {
                    return;
                }
                // Stored login, general data and this account's data are all cleared before
                // ExitEvent is posted, so its receivers find nothing left of the old login.
                DataHelper.clearLogin(context);
                DataHelper.clear(context);
                DataHelper.cleanAll(context, login.account);
                EventBus.getDefault().post(new ExitEvent());
                finish();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "退出登录失败：" + msg);
            }
        };
        AppApi.api().user_exit(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
