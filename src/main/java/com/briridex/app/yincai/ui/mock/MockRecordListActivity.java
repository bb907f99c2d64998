/*
 * Shows the user's answer records for one subject and grade as a two-column grid, and fetches them
 * again whenever the exam type or grade changes. onCreate reads the subject and starting grade
 * from the launching intent. It then loads the grade choices for the logged-in account and
 * subject, wires up the radio group and the grade popup, and runs the first fetch. Every fetch
 * goes through getRecordList, which sends the grade code and type with the login token, checks the
 * response, decrypts the payload, parses it as a PaperList and installs a new RecordListAdapter.
 * The current type and grade are kept in fields, so changing one keeps the other.
 */
package com.briridex.app.yincai.ui.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.databinding.MockRecordListActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.mock.RecordListParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.mock.adapter.RecordListAdapter;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PopupUtils;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import retrofit2.Response;

public class MockRecordListActivity extends BaseActivity {
    private MockRecordListActivityBinding binding;
    private Subjects.Subject subject;
    /**
     * Starts as the intent's "grade" extra and is replaced by each popup choice; its code is the
     * bookCode sent on every fetch.
     */
    private Grade gradeSelected;
    /**
     * Grade choices for the popup, filled once in onCreate; it stays empty when DataHelper returns
     * null or an empty list.
     */
    private final ArrayList<Grade> grades = new ArrayList<>();
    /**
     * Exam type sent as examType: 1 for the first radio button, 2 for the second; it starts at 1,
     * so the first fetch uses type 1.
     */
    private int type = 1;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = MockRecordListActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are dereferenced below (subject.code, gradeSelected.name), so the launching
        // intent must supply them.
        subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        gradeSelected = (Grade) getIntent().getSerializableExtra("grade");

        StatusBarUtil.setDarkMode(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding.titleLayout.titleText.setText("答题记录");

        binding.titleLayout.backLayout.setOnClickListener(view -> finish());

        binding.grade.setText(gradeSelected.name);

        // Every checked change fetches again with the current grade; an id other than the two
        // buttons keeps the previous type but still triggers a fetch.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton1:
                    type = 1;
                    break;
                case R.id.radioButton2:
                    type = 2;
                    break;
            }
            getRecordList(gradeSelected.code, type);
        });

        ArrayList<Grade> temp = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (temp != null && !temp.isEmpty()) {
            grades.addAll(temp);
        }

        binding.grade.setOnClickListener(v -> {
            // With no grades loaded, tapping the label does nothing and no popup opens.
            if (grades.size() == 0) {
                return;
            }
            PopupUtils.showPopupBook(context, binding.grade, grades, -SizeUtil.dp2px(context, 4), 0, grade -> {
                // Picking a grade updates the label and fetches again with the type already
                // chosen, so after the second button was checked the new grade is fetched with
                // type 2.
                gradeSelected = grade;
                binding.grade.setText(gradeSelected.name);
                getRecordList(gradeSelected.code, type);
            });
        });


        getRecordList(gradeSelected.code, type);
    }

    /**
     * Each call shows the loading layout, which is hidden again on both the success and the
     * failure paths.
     */
    private void getRecordList(String bookCode, int type) {
        RecordListParameter parameter = new RecordListParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.bookCode = bookCode;
        parameter.examType = String.valueOf(type);

        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                // Checks run in order: missing body, rescode other than 10000 (the server's resmsg
                // is shown), null data, empty respData; each ends in onFailed, which hides loading
                // and shows a toast.
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                // respData arrives encrypted; SM2Util.decrypt turns it into the JSON text parsed
                // below.
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("paper_answer_record 请求结果，解密=" + decrypt);

                // An empty decryption result is dropped silently: there is no toast, and the grid
                // keeps whatever it showed before.
                if (!TextUtils.isEmpty(decrypt)) {
                    Gson gson = new Gson();
                    PaperList paperList = gson.fromJson(decrypt, PaperList.class);
                    // A fresh adapter and a two-column GridLayoutManager are set on each
                    // successful parse, so the grid shows only the rows of the last response
                    // handled.
                    RecordListAdapter adapter = new RecordListAdapter(paperList.list);
                    binding.list.setLayoutManager(new GridLayoutManager(context, 2));
                    binding.list.setAdapter(adapter);
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        // The request wraps the parameter in RequestParameter and is composed through RxHelper
        // before the observer subscribes; the same observer is also passed to start_finish.
        AppApi.api().paper_answer_record(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
