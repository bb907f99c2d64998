/*
 * Hosts the main screen: a ViewPager2 of fragments bound to a TabLayout, with a profile page
 * first, one page per recognized subject of the logged-in account and period, and a resources page
 * last. onCreate loads the subject list into childs and builds the pager and tabs from it in
 * initUI. It then sends a clock-in request and schedules a version report. The fragments list and
 * the tags field share positions, so tags.get(position) titles each page and selectTabText relies
 * on the same indexing. Each network call sends a RequestParameter through AppApi with RxHelper
 * transformers, checks the body, rescode 10000, data and respData in turn, and then decrypts
 * respData with SM2Util. Methods marked @Subscribe restart the app, refresh the user header, or
 * return to login.
 */
package com.briridex.app.yincai.ui.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Upgrade;
import com.briridex.app.yincai.databinding.HomeActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.ExitEvent;
import com.briridex.app.yincai.event.RestartEvent;
import com.briridex.app.yincai.event.UserEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.ClockinParameter;
import com.briridex.app.yincai.net.request.ConfigParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.ErrorNumParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.app.AppListActivity;
import com.briridex.app.yincai.ui.chemistry.ChemistryFragment;
import com.briridex.app.yincai.ui.chinese.ChineseFragment;
import com.briridex.app.yincai.ui.dialog.UpgradeDialog;
import com.briridex.app.yincai.ui.english.EnglishFragment;
import com.briridex.app.yincai.ui.home.adapter.SectionsPagerAdapter;
import com.briridex.app.yincai.ui.mathematics.MathematicsFragment;
import com.briridex.app.yincai.ui.my.MyFragment;
import com.briridex.app.yincai.ui.physics.PhysicsFragment;
import com.briridex.app.yincai.ui.resources.ResFragment;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class HomeActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding; initUI, onEventUser and selectTabText read its views, so they
     * depend on that call having happened first.
     */
    private HomeActivityBinding binding;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is where the delayed getConfig runs.
     */
    private final Handler handler = new Handler();

    /**
     * Subjects for the current account and period; only entries whose name matches one of the five
     * cases in initUI get a page. May be null, which initUI tolerates.
     */
    public ArrayList<Subjects.Subject> childs = new ArrayList<>();

    /**
     * Tab titles, appended only in initUI, in the same order as the fragments given to the
     * adapter; index i is the title of page i.
     */
    public ArrayList<String> tags = new ArrayList<>();

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = HomeActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        // Expects AppApplication's login and user to be non-null here, since their fields are read
        // directly.
        childs = DataHelper.getSubjects(context, AppApplication.getInstance().login.account, AppApplication.getInstance().user.periodCode);

        initUI();

        // The result is stored only on success (see userClockin), and onResume checks that stored
        // time separately.
        userClockin();

        // Runs 3000 ms after creation on the main looper, unless the screen is destroyed first.
        handler.postDelayed(() -> {
            getConfig();
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A version report still waiting is dropped with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holds the millisecond time of the last successful clock-in. It is written only as
        // String.valueOf(long) in this class, so parseLong can read it back.
        String last = DataHelper.getClockin(context, AppApplication.getInstance().login.account);
        if (!TextUtils.isEmpty(last)) {
            // 24 * 60 * 60 * 1000 is 86,400,000 and fits in an int. For example, a stored
            // 1,000,000 and a current 87,500,000 differ by 86,500,000, which exceeds it, so a new
            // clock-in is sent.
            if (System.currentTimeMillis() - Long.parseLong(last) > 24 * 60 * 60 * 1000) {
                userClockin();
                Logg.debug("大于1天 86400000，请求打卡接口");
            }
        } else {
            // With no stored time, clock-in is requested on every resume until one succeeds.
            userClockin();
        }
    }

    @Override
    protected boolean isEventBusOpen() {
        // Opts this activity in to the @Subscribe handlers below.
        return true;
    }

    @Subscribe
    public void onRestartEvent(RestartEvent event) {
        // Finishes this screen before starting the init screen, so the home screen is not left
        // underneath it.
        finish();
        IntentHelper.startInitActivity(context);
    }

    @Subscribe
    public void onEventUser(UserEvent event) {
        // The header is refreshed from AppApplication's user, not from the event's contents. A
        // view keeps its old text when the matching field is empty.
        if (event != null) {
            if (AppApplication.getInstance().user != null) {
                if (!TextUtils.isEmpty(AppApplication.getInstance().user.userName))
                    binding.userText.setText(AppApplication.getInstance().user.userName);
                String gradeName = AppApplication.getInstance().user.gradeName;
                if (!TextUtils.isEmpty(gradeName))
                    binding.gradeText.setText(gradeName);
                if (!TextUtils.isEmpty(AppApplication.getInstance().user.avatarUrl)) {
                    // Glide.with on the application ties the load to the application lifecycle
                    // rather than to this activity.
                    Glide.with(AppApplication.getInstance()).asBitmap().load(AppApplication.getInstance().user.avatarUrl).into(binding.photoImage);
                }
            }
        }
    }

    /**
     * Logged out (ExitEvent from the profile): back to the login screen.
     */
    @Subscribe
    public void onExitEvent(ExitEvent event) {
        if (event != null) {
            finish();
            IntentHelper.startLoginActivity(context);
        }
    }

    private void getConfig() {
        // The catch below rethrows, so the request is never built with these defaults.
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        String deviceName = android.os.Build.MODEL;
        Logg.debug("设备名称==" + deviceName);
        // The same ANDROID_ID value is sent as both serialNum and ideNum.
        String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);

        ConfigParameter parameter = new ConfigParameter();

        parameter.serialNum = androidId;
        parameter.lastIncrNum = versionCode;
        parameter.curVer = versionName;
        // Epoch milliseconds, sent as a string.
        parameter.reportTime = String.valueOf(System.currentTimeMillis());
        parameter.modelCode = "SPRD_android12";
        parameter.ideNum = androidId;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                // Each rejected step calls onFailed, which is empty, so a failed version check
                // shows nothing to the user.
                if (null == responseJsonResponse.body()) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter responseParameter = responseJsonResponse.body().data;
                if (responseParameter == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(responseParameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                String decryptedData = SM2Util.decrypt(responseParameter.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("receive请求结果，解密=" + decryptedData);

                Gson gson = new Gson();
                // The decrypted text must be JSON matching Upgrade; Gson throws on malformed JSON.
                Upgrade upgrade = gson.fromJson(decryptedData, Upgrade.class);

                // An upgrade dialog appears only when the response carries a non-empty appUrl;
                // otherwise the check ends silently.
                if (upgrade != null && !TextUtils.isEmpty(upgrade.appUrl)) {
                    UpgradeDialog upgradeDialog = new UpgradeDialog(HomeActivity.this.context, upgrade);
                    upgradeDialog.show();
                }
            }

            @Override
            public void onFailed(String message) {
            }
        };

        // The same request chain is used for every call in this class; only the AppApi method and
        // the parameter type differ.
        AppApi.api().receive(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(httpObserver)).subscribe(httpObserver);
    }

    private void initUI() {
        // Page order is the profile page, the matched subjects in childs order, then resources.
        // For example, childs named [数学, 历史, 英语] give tags [我的因才, 数学, 英语, 精准资源] and four pages,
        // because 历史 matches no case.
        ArrayList<Fragment> fragments = new ArrayList<>();
        MyFragment myFragment = MyFragment.newInstance();
        fragments.add(myFragment);
        tags.add("我的因才");

        if (null != childs) {
            for (Subjects.Subject subject : childs) {
                // A switch on a null String throws, so each subject must have a non-null name.
                // Names that match no case are skipped, since there is no default.
                switch (subject.name) {
                    case "语文":
                        ChineseFragment chineseFragment = ChineseFragment.newInstance(subject);
                        fragments.add(chineseFragment);
                        tags.add(subject.name);
                        break;
                    case "物理":
                        PhysicsFragment physicsFragment = PhysicsFragment.newInstance(subject);
                        fragments.add(physicsFragment);
                        tags.add(subject.name);
                        break;
                    case "化学":
                        ChemistryFragment chemistryFragment = ChemistryFragment.newInstance(subject);
                        fragments.add(chemistryFragment);
                        tags.add(subject.name);
                        break;
                    case "数学":
                        MathematicsFragment mathematicsFragment = MathematicsFragment.newInstance(subject);
                        mathematicsFragment.subject = subject;
                        fragments.add(mathematicsFragment);
                        tags.add(subject.name);
                        break;
                    case "英语":
                        EnglishFragment englishFragment = EnglishFragment.newInstance(subject);
                        fragments.add(englishFragment);
                        tags.add(subject.name);
                        break;
                }
            }
        }

        ResFragment resFragment = ResFragment.newInstance();
        fragments.add(resFragment);
        tags.add("精准资源");

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, fragments);

        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(sectionsPagerAdapter);
        // A limit equal to the item count keeps every page's fragment alive once created. The
        // count is at least two (profile and resources), so the value is always a valid positive
        // limit.
        viewPager.setOffscreenPageLimit(sectionsPagerAdapter.getItemCount());
        final TabLayout tabLayout = binding.tabLayout;

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tags.get(position)));
        // attach creates the tabs; initTabText must run after it, because it iterates getTabCount.
        tabLayoutMediator.attach();

        String[] titles = new String[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            titles[i] = tags.get(i);
        }
        initTabText(tabLayout, titles);

        selectTabText(tabLayout, tabLayout.getTabAt(0));

        // The listener is added after the first tab is highlighted, so later selections restyle
        // the tabs through selectTabText.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabText(tabLayout, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.userLayout.setOnClickListener(view -> IntentHelper.startUserProfileActivity(context));

        // Same header fill as onEventUser, for the user already loaded at creation.
        if (AppApplication.getInstance().user != null) {
            if (!TextUtils.isEmpty(AppApplication.getInstance().user.userName))
                binding.userText.setText(AppApplication.getInstance().user.userName);
            String gradeName = AppApplication.getInstance().user.gradeName;
            if (!TextUtils.isEmpty(gradeName))
                binding.gradeText.setText(gradeName);
            if (!TextUtils.isEmpty(AppApplication.getInstance().user.avatarUrl)) {
                Glide.with(AppApplication.getInstance()).asBitmap().load(AppApplication.getInstance().user.avatarUrl).into(binding.photoImage);
            }
        }

        binding.applicationImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, AppListActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Replaces each tab's default view with a 20sp TextView. titles must have at least as many
     * entries as there are tabs, or indexing throws.
     */
    private void initTabText(TabLayout tabs, String[] titles) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            final TabLayout.Tab tab = tabs.getTabAt(i);
            if (null == tab) {
                // getTabAt returns null only for an index outside the tab count, which this loop
                // never reaches.
                throw new AssertionError();
            }
            final TextView tv = new TextView(tabs.getContext());
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setTextColor(getColor(R.color.text_b3eefeff));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setText(titles[i]);

            tab.setCustomView(tv);
        }
        // Gives the first tab the selected style as soon as the custom views exist.
        selectTabText(tabs, tabs.getTabAt(0));
    }

    /**
     * Resets every tab to the 20sp unselected style with its title from tags, then enlarges
     * itemTab to 24sp in the selected color. It requires initTabText to have run first, or
     * getCustomView returns null and the AssertionError fires.
     */
    private void selectTabText(TabLayout tabs, TabLayout.Tab itemTab) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            final TabLayout.Tab tab = tabs.getTabAt(i);
            if (null == tab) {
                throw new AssertionError();
            }
            final TextView tv = (TextView) tab.getCustomView();
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (null == tv) {
                throw new AssertionError();
            }
            tv.setLayoutParams(params);
            tv.setTextColor(getColor(R.color.text_b3eefeff));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Uses tags rather than the titles array; both hold the same values in the same order.
            tv.setText(tags.get(i));
        }
        // itemTab must be non-null; getTabAt(0) always has a tab, since there are always at least
        // two pages.
        TextView itemTv = (TextView) itemTab.getCustomView();
        if (null == itemTv) {
            throw new AssertionError();
        }
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        itemTv.setTextColor(getColor(R.color.text_ffeefeff));
    }

    /**
     * Sends the user's auth token and records the time of a successful clock-in for the daily
     * check in onResume.
     */
    private void userClockin() {
        ClockinParameter parameter = new ClockinParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                if (null == responseJsonResponse.body()) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter responseParameter = responseJsonResponse.body().data;
                if (responseParameter == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(responseParameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                String decryptedData = SM2Util.decrypt(responseParameter.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("userClockin 请求结果，解密=" + decryptedData);
                // The time is stored only after all response checks pass, so a failed request
                // leaves the old value and onResume retries on a later resume.
                long currentTime = System.currentTimeMillis();
                DataHelper.putClockin(HomeActivity.this.context, AppApplication.getInstance().login.account, String.valueOf(currentTime));
            }

            @Override
            public void onFailed(String message) {
            }
        };

        AppApi.api().user_clockin(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(httpObserver)).subscribe(httpObserver);
    }

    /**
     * Fetches the question count for one subject's code and writes it into the given TextView when
     * the response arrives.
     */
    public void quesNum(Subjects.Subject subject, TextView questionsText) {
        ErrorNumParameter parameter = new ErrorNumParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.subjectCodes = subject.code;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                if (null == responseJsonResponse.body()) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter responseParameter = responseJsonResponse.body().data;
                if (responseParameter == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(responseParameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                String decryptedData = SM2Util.decrypt(responseParameter.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("ques_num_by_book 请求结果，解密=" + decryptedData);
                // Expects a JSON array whose first object has quesNum, and optInt yields 0 when
                // that key is missing. For example, [{"quesNum":12}] sets the text to "12道". An
                // empty array leaves the text unchanged, and a parse error is rethrown unchecked.
                if (!TextUtils.isEmpty(decryptedData)) {
                    try {
                        JSONArray jsonArray = new JSONArray(decryptedData);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            int quesNum = jsonObject.optInt("quesNum");

                            questionsText.setText(quesNum + "道");
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
            }
        };

        AppApi.api().ques_num_by_book(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(httpObserver)).subscribe(httpObserver);
    }

    /**
     * Sends no subject codes, so the request covers the count across all subjects.
     */
    public void quesNumAll(TextView questionsText) {
        ErrorNumParameter parameter = new ErrorNumParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                if (null == responseJsonResponse.body()) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter responseParameter = responseJsonResponse.body().data;
                if (responseParameter == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(responseParameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                String decryptedData = SM2Util.decrypt(responseParameter.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("all_ques_num 请求结果，解密=" + decryptedData);
                if (!TextUtils.isEmpty(decryptedData)) {
                    // The decrypted text is shown as is; a reply of "35" becomes "35道".
                    questionsText.setText(decryptedData + "道");
                }
            }

            @Override
            public void onFailed(String message) {
            }
        };

        // Each call builds its own observer, so the TextView it captures receives only this
        // request's result.
        AppApi.api().all_ques_num(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(httpObserver)).subscribe(httpObserver);
    }
}
