/*
 * Shows one exercise question together with its graded result. initView builds the tag strip and
 * renders the stem HTML in a WebView. When the question has children it shows them as a nested
 * list; otherwise it shows a flat choice list. It then attaches a PaintFragment drawing pad and
 * ends by calling showAnswer, which fills the result, answer and explanation panels. UI listeners
 * write back into the shared Question (answer, answerType, status, result, wrongReason,
 * addWrongBook). Two requests built on AppApi, deleteWrongQues and saveWrongReason, decrypt their
 * responses with SM2Util. setShowPaint must be called before the view is created, because both
 * initView and showAnswer read that flag.
 */
package com.briridex.app.yincai.ui.exercise.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;
import com.briridex.app.yincai.databinding.ExerciseQuestionStemFangmentBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.ErrorReasonParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.ErrorDeleteParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.exercise.ExerciseBaseActivity;
import com.briridex.app.yincai.ui.exercise.adatper.AnswerListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.ChoiceListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.ExplainListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.StemChildListAdapter;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import retrofit2.Response;

/*
答题界面，听力和阅读理解
 */

public class QuestionStemAnswerFragment extends BaseFragment {

    //获取界面
    public ExerciseQuestionStemFangmentBinding binding;
    private ExerciseBaseActivity activity;
    /**
     * Read back from the arguments in onCreate and then mutated in place by the choice and reason
     * listeners and by showAnswer's grading, so the caller's object and this fragment's view
     * always agree.
     */
    public Question question;
    /**
     * Holds System.currentTimeMillis() from onCreate, so it marks when the fragment was created
     * rather than when its view first became visible. It is public so the host can read it.
     */
    public long startTime;
    /**
     * Defaults to false. It is only read in initView and showAnswer, so a value set after the view
     * exists has no effect until those methods run again.
     */
    private boolean isShowPaint;
    private PaintFragment paintFragment;

    /**
     * 创建Fragment
     */
    public static QuestionStemAnswerFragment newInstance(Question question) {
        // The Question travels as a Serializable under the key "question", which onCreate reads
        // back. Keeping it in the arguments lets a fragment recreated by the system get the same
        // data.
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        QuestionStemAnswerFragment fragment = new QuestionStemAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, question stays null, and initView dereferences it with no check.
            // A fragment built any way other than newInstance therefore fails when its view is
            // created.
            question = (Question) getArguments().getSerializable("question");
        }
        // The host must be an ExerciseBaseActivity, or this cast throws a ClassCastException.
        activity = (ExerciseBaseActivity) getActivity();
        startTime = System.currentTimeMillis();
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with attachToParent set to false because the fragment framework
        // adds it to the container itself.
        binding = ExerciseQuestionStemFangmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化底部标签
        ArrayList<String> flowData = new ArrayList<>();
        // The tags are question type, difficulty and knowledge point, in that order. quesType and
        // difficulty are dereferenced without a null check.
        flowData.add(question.quesType.name);//题目类型
        flowData.add(question.difficulty.name);//难度
        flowData.add(question.pushKpName);//考点

        //底部标签实现
        AutoFlowLayout flowLayout = binding.flowLayout;
        // Each tag gets its own view, inflated from exercise_detail_flow_item with no parent and
        // filled with the string at its position.
        FlowAdapter<String> flowAdapter = new FlowAdapter<String>(flowData) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(getContext()).
                        inflate(R.layout.exercise_detail_flow_item, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(flowData.get(position));
                return view;
            }
        };
        flowLayout.setAdapter(flowAdapter);//设置适配器
        // With multi-check off, the flow layout keeps at most one tag checked.
        flowLayout.setMultiChecked(false);

        //题干
        final WebSettings mWebSettings = binding.stemWeb.getSettings();
        // 是否可以执行JS脚本
        mWebSettings.setJavaScriptEnabled(true);
        //缩放至屏幕的大小
        mWebSettings.setLoadWithOverviewMode(true);
        // Together with overview mode and the viewport meta tag in the page, this lays the stem
        // out at device width with scaling fixed at 1.0.
        mWebSettings.setUseWideViewPort(true);
        //支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        binding.stemWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The stem is prefixed with its index and a dot and inserted as raw HTML. For example,
        // quesIndex 3 and stem "<p>x</p>" give "3.<p>x</p>" inside the body.
        String stemContent = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head> \n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\" charset=\"utf-8\">\n" +

                "\n" +
                "</head>\n" +
                " \n" +
                "<body style=\"background-color: rgba(247, 249, 252, 1);\">\n" +
                question.quesIndex + "." + question.context.stem + "\n" +
                "</body>\n" +
                " \n" +
                "</html>";
        // The base URL is null, so relative links in the stem are not resolved against any site.
        binding.stemWeb.loadDataWithBaseURL(null, stemContent, "text/html", "UTF-8", null);

        //有子题的情况下选择题是嵌套的不需要外层的，有子题的是阅读理解
        if (question.children != null && question.children.size() > 0) {
            // Each child's options2 list is rebuilt from scratch, one ChoiceBean per option string
            // in the same order. Any existing options2 is replaced, and a child with null or empty
            // options ends up with an empty list.
            for (Question child : question.children) {
                child.context.options2 = new ArrayList<>();
                if (child.context.options != null && child.context.options.size() > 0) {
                    for (int i = 0; i < child.context.options.size(); i++) {
                        String option = child.context.options.get(i);
                        ChoiceBean bean = new ChoiceBean();
                        bean.contentString = option;
                        child.context.options2.add(bean);
                    }
                }
            }

            StemChildListAdapter adapter = new StemChildListAdapter(question.children);
            // The default layout params are overridden so that each child row fills the list's
            // width instead of wrapping its content.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }

            };
            binding.stemChildrenList.setLayoutManager(mLinearLayoutManager);//设置布局管理器
            binding.stemChildrenList.setAdapter(adapter);//设置适配器
            binding.stemChildrenList.setVisibility(View.VISIBLE);

            binding.choiceList.setVisibility(View.GONE);
        } else {//选择题
            // A question without children uses options2 as it already is; nothing here builds it.
            // The adapter and the click listener share that same list, so toggling a bean's flag
            // shows up after notifyItemChanged.
            ChoiceListAdapter choiceAdapter = new ChoiceListAdapter(question.context.options2);
            // A tap flips the option's isChecked. Only a check records an answer: it stores
            // getNumberString(i) and answerType "1". An uncheck only clears the flag, and other
            // options are not cleared.
            choiceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    ChoiceBean bean = question.context.options2.get(i);
                    if (bean.isChecked) {
                        bean.isChecked = false;
                        choiceAdapter.notifyItemChanged(i);
                    } else {
                        bean.isChecked = true;
                        choiceAdapter.notifyItemChanged(i);
                        question.answer = bean.getNumberString(i);
                        question.answerType = "1";//用户答案类型，0：绘图题，1选择题
                    }
            });
            binding.choiceList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));//设置布局管理器
            binding.choiceList.setAdapter(choiceAdapter);//设置适配器
            binding.stemChildrenList.setVisibility(View.GONE);
            binding.choiceList.setVisibility(View.VISIBLE);
        }

        //绘图
        paintFragment = PaintFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.drawingLayout, paintFragment);
        transaction.commit();

        if (isShowPaint) {
            binding.drawingLayout.setVisibility(View.VISIBLE);
        } else {
            binding.drawingLayout.setVisibility(View.GONE);
        }

        //答案
        showAnswer();
    }

    //是否显示画布
    public void setShowPaint(boolean showPaint) {
        isShowPaint = showPaint;
    }

    /**
     * 显示答案
     */
    public void showAnswer() {
        // Called at the end of initView, so all binding views already exist. Each call adds a new
        // view to rightText.
        binding.explainLayout.setVisibility(View.VISIBLE);

        if (question.children != null && question.children.size() > 0) {
            binding.answerList.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.GONE);
            int rightSize = 0;
            for (int i = 0; i < question.children.size(); i++) {
                Question child = question.children.get(i);
                // Children are renumbered 1..n here, overwriting whatever quesIndex they carried.
                child.quesIndex = (i + 1);//设置题目序号
                // Only the first value of the first explain entry is compared; empty when missing.
                String rightAnswer = child.rightAnswer();
                //status：对错标识，0：未提交答案，1：回答正确，2：回答错误
                String yourAnswer = child.answer;
                // Grading compares strings exactly. Answer "B" against right answer "B" gives 1,
                // "C" gives 2, and an empty or null answer gives 0.
                if (TextUtils.isEmpty(yourAnswer)) {
                    child.status = 0;
                } else if (rightAnswer.equals(child.answer)) {
                    child.status = 1;
                } else {
                    child.status = 2;
                }

                if (child.status == 1) {
                    rightSize++;
                }
            }

            // The adapter receives the inverse of isShowPaint as its flag.
            AnswerListAdapter adapter = new AnswerListAdapter(question.children, !isShowPaint);
            binding.answerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));//设置布局管理器
            binding.answerList.setAdapter(adapter);//设置适配器

            // With no correct child, the panel shows the wrong state, offers the
            // cancel-from-wrong-book link and sets result to "0". The link passes the batch and
            // question ids to deleteWrongQues.
            if (rightSize == 0) {
                binding.correctLayout.setBackgroundResource(R.drawable.bg_correct_error_radius_15);
                binding.iconImage.setImageResource(R.mipmap.ic_ex_wrong);
                binding.stateText.setText("回答错误，已自动加入错题本。");
                binding.cancelJoinText.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.cancelJoinText.setOnClickListener(view -> deleteWrongQues(question.batchId, question.questionId));
                question.result = "0";
            } else if (rightSize < question.children.size()) {
                binding.correctLayout.setBackgroundResource(R.drawable.bg_correct_error_radius_15);
                binding.iconImage.setImageResource(R.mipmap.ic_ex_partially_correct);
                binding.cancelJoinText.setVisibility(View.GONE);
                binding.stateText.setText("部分正确");
                // The result is the percentage of correct children, truncated toward zero. For
                // example, 2 of 3 gives (2/3)*100 = 66.67, stored as "66".
                question.result = String.valueOf((int) (((float) rightSize / question.children.size()) * 100));
            }

            if (question.knowledge != null && question.knowledge.size() > 0) {
                // Names are joined with "、" and the trailing separator is dropped, so ["A","B"]
                // becomes "A、B". The list is non-empty here, so the builder has at least one
                // character to trim.
                StringBuilder builder = new StringBuilder();
                for (Question.CodeName c : question.knowledge) {
                    builder.append(c.name).append("、");
                }
                String centre = builder.substring(0, builder.length() - 1);
                binding.centreText.setText(centre);
            }

            // Each child gets its own explanation entry in this list.
            ExplainListAdapter explainAdapter = new ExplainListAdapter(question.children);
            binding.explainList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));//设置布局管理器
            binding.explainList.setAdapter(explainAdapter);//设置适配器
        } else {
            binding.answerList.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.VISIBLE);
            //只取第一个答案
            String rightString = "";
            //取不到答案时保持为空字符串
            try {
                // Any exception from a null or empty explain, answers or inner list is caught and
                // printed, which leaves rightString empty.
                rightString = question.explain.get(0).answers.get(0).get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The render path is chosen by substring. "<img src=...>" or anything containing "svg"
            // goes to a WebView; "A" goes to a bold 14sp TextView. Either view is added to
            // rightText in code.
            if ((rightString.contains("svg")) || (rightString.contains("img"))) {
                WebView webView = new WebView(context);
                webView.getSettings().setJavaScriptEnabled(true);
                // A transparent background lets the answer blend into the panel behind it.
                webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                webView.setScrollBarSize(0);
                webView.loadDataWithBaseURL(null, rightString, "text/html", "UTF-8", null);
                binding.rightText.addView(webView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                TextView textView = new TextView(context);
                textView.setText(Html.fromHtml(rightString));
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.text_ff38c24b));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.rightText.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // answerType "1" means a choice answer, shown as text. Any other value treats answer
            // as an image source and loads it with Glide, using the application instance instead
            // of the fragment.
            if ("1".equals(question.answerType)) {
                binding.yoursText.setText(question.answer);
                binding.myAnswerLayout.setVisibility(View.VISIBLE);
                binding.drawingAnswerLayout.setVisibility(View.GONE);
            } else {
                binding.myAnswerLayout.setVisibility(View.GONE);
                binding.drawingAnswerLayout.setVisibility(View.VISIBLE);
                Glide.with(AppApplication.getInstance()).load(question.answer).into(binding.drawingImage);
            }

            // This panel matches the no-correct-child case above. The cancel link likewise calls
            // deleteWrongQues with the batch and question ids.
            binding.correctLayout.setBackgroundResource(R.drawable.bg_correct_error_radius_15);
            binding.iconImage.setImageResource(R.mipmap.ic_ex_wrong);
            binding.stateText.setText("回答错误，已自动加入错题本。");
            binding.cancelJoinText.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.cancelJoinText.setOnClickListener(view -> deleteWrongQues(question.batchId, question.questionId));//取消加入错题本

            question.result = "0";

            // Only the first knowledge point, when there is one, is shown in this branch.
            if (question.knowledge != null && question.knowledge.size() > 0) {
                binding.centreText.setText(question.knowledge.get(0).name);//考点
            }

            binding.analysisWeb.getSettings().setJavaScriptEnabled(true);
            binding.analysisWeb.setBackgroundColor(Color.argb(0, 0, 0, 0));
            // The analysis falls back to "无" when explain is null or empty or the first entry's
            // analysis is empty.
            String expalin = "无";
            if (question.explain != null && question.explain.size() > 0 && !TextUtils.isEmpty(question.explain.get(0).analysis)) {
                expalin = question.explain.get(0).analysis;
            }
            binding.analysisWeb.loadDataWithBaseURL(null, expalin, "text/html", "UTF-8", null);

            binding.explainList.setVisibility(View.GONE);
        }

        // The saved reason is restored before the change listener is attached below. Restoring it
        // therefore does not send a save request.
        if ("1".equals(question.wrongReason)) {
            binding.radioButton1.setChecked(true);
        } else if ("2".equals(question.wrongReason)) {
            binding.radioButton2.setChecked(true);
        } else if ("3".equals(question.wrongReason)) {
            binding.radioButton3.setChecked(true);
        } else if ("4".equals(question.wrongReason)) {
            binding.radioButton4.setChecked(true);
        } else if ("5".equals(question.wrongReason)) {
            binding.radioButton5.setChecked(true);
        }

        // Each of the five buttons maps to a reason code "1" to "5"; any other id leaves
        // wrongReason unchanged. A save is sent only while the group is enabled, so after
        // disabled() a check changes local state only.
        binding.reasonRadio.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton1:
                    question.wrongReason = "1";
                    break;
                case R.id.radioButton2:
                    question.wrongReason = "2";
                    break;
                case R.id.radioButton3:
                    question.wrongReason = "3";
                    break;
                case R.id.radioButton4:
                    question.wrongReason = "4";
                    break;
                case R.id.radioButton5:
                    question.wrongReason = "5";
                    break;

            }

            if (!TextUtils.isEmpty(question.wrongReason)) {
                if (binding.reasonRadio.isEnabled()) {
                    saveWrongReason(question.questionId, question.wrongReason);
                }
            }
        });

        // Both layouts are first hidden. The isShowPaint check below then sets
        // drawingAnswerLayout's final visibility, overriding the choice made in the answerType
        // branch.
        binding.drawingAnswerLayout.setVisibility(View.GONE);
        binding.menuLayout.setVisibility(View.GONE);

        if (isShowPaint) {
            binding.drawingAnswerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.drawingAnswerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 禁用控件
     */
    public void disabled() {
        // The three radios and the reason group are disabled, and the rating bar becomes
        // indicator-only. Because reasonRadio is disabled, later checks no longer trigger
        // saveWrongReason.
        binding.rightRadio.setEnabled(false);
        binding.partiallyRadio.setEnabled(false);
        binding.wrongRadio.setEnabled(false);
        binding.ratingBar.setIsIndicator(true);
        binding.reasonRadio.setEnabled(false);
    }

    /**
     * 取消加入错题本
     */
    private void deleteWrongQues(String batchId, String quesCode) {
        // The request carries the logged-in user's auth token, so AppApplication's login must be
        // set before the link is tapped.
        ErrorDeleteParameter parameter = new ErrorDeleteParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.batchId = batchId;
        parameter.quesCode = quesCode;

        // Success requires a non-null body, rescode 10000, non-null data and non-empty respData.
        // Each failure goes to onFailed, which only hides the loading layout and ignores the
        // message.
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {
                QuestionStemAnswerFragment.this.hideLoadingLayout();
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }
                ResponseParameter data = response.body().data;
                if (data == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(data.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                // The encrypted respData is decrypted with SM2Util. Any non-empty result counts as
                // success.
                String json = SM2Util.decrypt(data.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("delete_wrong_ques 请求结果，解密=" + json);
                if (!TextUtils.isEmpty(json)) {
                    // On success the link reads "已取消" and stops responding, and addWrongBook
                    // becomes "0". The five reason buttons are disabled one by one, while the
                    // group itself stays enabled.
                    binding.cancelJoinText.setText("已取消");
                    binding.cancelJoinText.setOnClickListener(null);
                    question.addWrongBook = "0";
                    binding.radioButton1.setEnabled(false);
                    binding.radioButton2.setEnabled(false);
                    binding.radioButton3.setEnabled(false);
                    binding.radioButton4.setEnabled(false);
                    binding.radioButton5.setEnabled(false);
                }
            }

            @Override
            public void onFailed(String msg) {
                QuestionStemAnswerFragment.this.hideLoadingLayout();
            }
        };

        // The call goes through RxHelper.io_main and RxHelper.start_finish, the latter given the
        // same observer, before subscribing.
        AppApi.api()
                .delete_wrong_ques(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * 手动保存错题原因
     */
    private void saveWrongReason(String quesCode, String wrongReason) {
        // The reason is already stored in question.wrongReason by the listener before this request
        // is sent, so the local value does not depend on the response.
        ErrorReasonParameter parameter = new ErrorReasonParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.quesCode = quesCode;
        parameter.wrongReason = wrongReason;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {
                QuestionStemAnswerFragment.this.hideLoadingLayout();
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }
                ResponseParameter data = response.body().data;
                if (data == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(data.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                // The decrypted result is only logged. A success leaves the UI unchanged, and a
                // failure only hides the loading layout.
                String json = SM2Util.decrypt(data.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("save_wrong_reason 请求结果，解密=" + json);
            }

            @Override
            public void onFailed(String msg) {
                QuestionStemAnswerFragment.this.hideLoadingLayout();
            }
        };

        AppApi.api()
                .save_wrong_reason(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
