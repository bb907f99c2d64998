/*
 * Shows one question from the wrong-answer book, with its correct answer and analysis, and lets
 * the user cancel the entry or record why it was missed. newInstance packs an ErrorDetail into the
 * arguments; onCreate unpacks it and keeps the host ErrorStemActivity; initView then fills the
 * tags, the stem WebView and either a sub-question list or a choice list before calling
 * showAnswer. showAnswer grades the sub-questions, renders the answers, restores the saved reason
 * and wires the cancel link and reason group to deleteWrongQues and saveWrongReason. Both requests
 * go through AppApi with Rx, decrypt the reply with SM2Util and, on a non-empty result, post an
 * ErrorRefreshEvent for the activity's subject.
 */
package com.briridex.app.yincai.ui.error.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.ErrorDetail;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;
import com.briridex.app.yincai.databinding.ErrorStemFangmentBinding;
import com.briridex.app.yincai.event.ErrorRefreshEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.ErrorReasonParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.ErrorDeleteParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.error.ErrorStemActivity;
import com.briridex.app.yincai.ui.error.adapter.ErrorChoiceListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.AnswerListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.ExplainListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.StemChildListAdapter;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;
import com.briridex.app.yincai.utils.TimeUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 错题单道题目
 */
public class ErrorStemFragment extends BaseFragment {

    /**
     * Set in getFragmentLayout; initView, showAnswer and disabled all reach views through it, so
     * they must only run after inflation.
     */
    private ErrorStemFangmentBinding binding;
    /**
     * The record every method reads; showAnswer also writes grading back into it: quesIndex and
     * status on each child, plus result and wrongReason on quesInfoDto.
     */
    public ErrorDetail detail;
    /**
     * Read only in showAnswer, which passes its inverse to AnswerListAdapter and uses it to pick
     * the drawing layout's visibility, so it must be set before showAnswer runs.
     */
    public boolean isShowPaint;
    /**
     * Used for its subject, which both requests put into the ErrorRefreshEvent they post; the cast
     * in onCreate requires the host to be an ErrorStemActivity.
     */
    private ErrorStemActivity activity;
    /**
     * Creation time in epoch milliseconds, taken once in onCreate.
     */
    public long startTime;

    /**
     * The key "detail" must match the one onCreate reads; detail stays null when no arguments are
     * set, and initView would then fail on its first access.
     */
    public static ErrorStemFragment newInstance(ErrorDetail detail) {
        ErrorStemFragment fragment = new ErrorStemFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detail = (ErrorDetail) getArguments().getSerializable("detail");
        }
        activity = (ErrorStemActivity) getActivity();

        // Stamped in onCreate, so it marks when the fragment was created, not when its view was
        // shown.
        startTime = System.currentTimeMillis();
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        // Keeps the inflated binding in the field while returning it to the base class;
        // attachToRoot is false because the base fragment attaches the view.
        return binding = ErrorStemFangmentBinding.inflate(inflater, container,false);
    }

    @Override
    protected void initView() {
        super.initView();

        // createTime is rendered by TimeUtil.milliseconds2String, so it is treated as a
        // millisecond timestamp.
        binding.timeText.setText(TimeUtil.milliseconds2String(detail.createTime));

        // A rate of 0 or below leaves the text as the layout defines it; otherwise e.g. 75 shows
        // as "正确率 75%".
        if (detail.correctRate > 0) {
            binding.correctText.setText("正确率 " + detail.correctRate + "%");
        }

        //题目标签
        ArrayList<String> data = new ArrayList<>();
        // Tags appear in this order: question type, difficulty, then pushKpName.
        data.add(detail.quesInfoDto.quesType.name);
        data.add(detail.quesInfoDto.difficulty.name);
        data.add(detail.quesInfoDto.pushKpName);

        AutoFlowLayout flowLayout = binding.flowLayout;
        FlowAdapter<String> adapter = new FlowAdapter<String>(data) {
            @Override
            public View getView(int position) {
                // Inflated with a null parent, so the item root's own layout_width and
                // layout_height are not applied; the flow layout decides the item size.
                View view = LayoutInflater.from(ErrorStemFragment.this.getContext()).inflate(R.layout.exercise_detail_flow_item, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(data.get(position));
                return view;
            }
        };
        flowLayout.setAdapter(adapter);
        flowLayout.setMultiChecked(false);

        //题干
        WebSettings webSettings = binding.stemWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true); //将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true); //缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true); //支持缩放
        binding.stemWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        // Wraps the stem fragment in a full page whose viewport pins the scale at 1.0 and forbids
        // user scaling, and whose body uses the same light background as the screen.
        String stemHtml = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head> \n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\" charset=\"utf-8\">\n" +
                "\n" +
                "</head>\n" +
                " \n" +
                "<body style=\"background-color: rgba(247, 249, 252, 1);\">\n" +
                detail.quesInfoDto.context.stem +
                "\n" +
                "</body>\n" +
                " \n" +
                "</html>";
        // With a null base URL, relative links or image paths in the stem have nothing to resolve
        // against, so only absolute or inline sources load.
        binding.stemWeb.loadDataWithBaseURL(null, stemHtml, "text/html", "UTF-8", null);

        // Multi-part questions list their children; otherwise the single question's choices are
        // shown.
        if (detail.quesInfoDto.children != null && detail.quesInfoDto.children.size() > 0) {
            for (Question question : detail.quesInfoDto.children) {
                // options2 is rebuilt from scratch here, so running initView again does not append
                // duplicate choices; a child with no options gets an empty list.
                question.context.options2 = new ArrayList<>();
                if (question.context.options != null && question.context.options.size() > 0) {
                    for (int i = 0; i < question.context.options.size(); i++) {
                        String option = question.context.options.get(i);
                        ChoiceBean choice = new ChoiceBean();
                        // Each option string becomes one ChoiceBean holding only its text, in the
                        // same order, e.g. options ["A. 3", "B. 4"] give two beans.
                        choice.contentString = option;
                        question.context.options2.add(choice);
                    }
                }
            }

            StemChildListAdapter childListAdapter = new StemChildListAdapter(detail.quesInfoDto.children);
            // Overridden so children without their own layout params default to full width instead
            // of the manager's wrap-content default.
            LinearLayoutManager childLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            binding.stemChildrenList.setLayoutManager(childLayoutManager);
            binding.stemChildrenList.setAdapter(childListAdapter);

            binding.stemChildrenList.setVisibility(View.VISIBLE);
            binding.choiceList.setVisibility(View.GONE);
        } else {

            try {
                // The first entry of the first answer group of the first explain is taken as the
                // right answer; if explain or any of those lists is null or empty the lookup
                // throws, the catch just logs it, and the choice list is still made visible
                // without an adapter.
                ErrorChoiceListAdapter choiceListAdapter = new ErrorChoiceListAdapter(detail.quesInfoDto.context.options2, detail.quesInfoDto.explain.get(0).answers.get(0).get(0), detail.answer);
                LinearLayoutManager choiceLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                binding.choiceList.setLayoutManager(choiceLayoutManager);
                binding.choiceList.setAdapter(choiceListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.stemChildrenList.setVisibility(View.GONE);
            binding.choiceList.setVisibility(View.VISIBLE);

        }

        // initView always ends by showing the answer, so the solution is visible as soon as the
        // page opens.
        showAnswer();
    }

    /**
     * 答案
     */
    public void showAnswer() {

        // Branches on the same children check as initView, so the layout chosen there and the one
        // chosen here agree.
        binding.explainLayout.setVisibility(View.VISIBLE);
        if (detail.quesInfoDto.children != null && detail.quesInfoDto.children.size() > 0) {
            binding.answerList.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.GONE);

            int rightCount = 0;
            for (int i = 0; i < detail.quesInfoDto.children.size(); i++) {
                Question question = detail.quesInfoDto.children.get(i);
                // quesIndex is 1-based, e.g. the third child gets 3.
                question.quesIndex = i + 1;
                // The first entry of the first explain's first answer group; empty when missing.
                String rightOption = question.rightAnswer();
                String myOption = question.answer;
                // Status codes set here: 0 when the child was not answered, 1 when the answer
                // equals the right answer exactly, 2 otherwise; only status 1 counts toward
                // rightCount.
                if (TextUtils.isEmpty(myOption)) {
                    question.status = 0;
                } else {
                    // An exact, case-sensitive string comparison, so "a" against "A" counts as
                    // status 2.
                    if (rightOption.equals(question.answer)) {
                        question.status = 1;
                    } else {
                        question.status = 2;
                    }
                }
                if (question.status == 1) {
                    rightCount++;
                }
            }

            // Built after the loop so the adapter sees the fresh status and quesIndex of every
            // child.
            AnswerListAdapter answerListAdapter = new AnswerListAdapter(detail.quesInfoDto.children, !this.isShowPaint);
            LinearLayoutManager answerLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.answerList.setLayoutManager(answerLayoutManager);
            binding.answerList.setAdapter(answerListAdapter);

            // No correct child means the whole question is shown as wrong, with the cancel link
            // that removes it from the wrong-answer book.
            if (rightCount == 0) {
                binding.correctLayout.setBackgroundResource(R.drawable.bg_correct_error_radius_15);
                binding.iconImage.setImageResource(R.mipmap.ic_ex_wrong);
                binding.stateText.setText("回答错误，已自动加入错题本。");
                binding.cancelJoinText.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.cancelJoinText.setOnClickListener(view -> {
                    deleteWrongQues(detail.quesInfoDto.batchId, detail.quesInfoDto.questionId);
                });

                detail.quesInfoDto.result = "0";
            } else if (rightCount < detail.quesInfoDto.children.size()) {
                binding.correctLayout.setBackgroundResource(R.drawable.bg_correct_error_radius_15);
                binding.iconImage.setImageResource(R.mipmap.ic_ex_partially_correct);
                binding.cancelJoinText.setVisibility(View.GONE);
                binding.stateText.setText("部分正确");

                // The percentage is truncated toward zero: 2 right of 3 gives 66.66 and is stored
                // as "66".
                int result = (int) (rightCount * 100.0F / detail.quesInfoDto.children.size());
                detail.quesInfoDto.result = String.valueOf(result);
            }

            if (detail.quesInfoDto.knowledge != null && detail.quesInfoDto.knowledge.size() > 0) {
                //拼知识点名字
                StringBuilder s = new StringBuilder();
                for (Question.CodeName codeName : detail.quesInfoDto.knowledge) {
                    s.append(codeName.name).append("、");
                }
                // Drops the trailing separator added after the last name, e.g. "函数、方程、" becomes
                // "函数、方程"; the size check above keeps the builder from being empty here.
                String centre = s.substring(0, s.length() - 1);
                binding.centreText.setText(centre);
            }
            
            ExplainListAdapter explainListAdapter = new ExplainListAdapter(detail.quesInfoDto.children);
            LinearLayoutManager explainLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.explainList.setLayoutManager(explainLayoutManager);
            binding.explainList.setAdapter(explainListAdapter);
            
        } else {
            binding.answerList.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.VISIBLE);

            // Starts as an empty string so the contains checks below stay valid when the answer
            // lookup throws.
            String text = "";
            try {
                text = detail.quesInfoDto.explain.get(0).answers.get(0).get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // A substring test: answers whose markup holds "svg" or "img" go to a WebView that can
            // render them; plain text like "B" goes to a bold green TextView via Html.fromHtml.
            if (text.contains("svg") || text.contains("img")) {
                WebView rightText = new WebView(context);
                rightText.getSettings().setJavaScriptEnabled(true);
                rightText.setBackgroundColor(Color.TRANSPARENT);
                rightText.setScrollBarSize(0);
                rightText.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                // The view is added to the rightText container, which can hold one such child for
                // each showAnswer call.
                binding.rightText.addView(rightText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                TextView rightText = new TextView(context);
                rightText.setText(Html.fromHtml(text));
                rightText.setTextSize(14);
                rightText.setTextColor(getResources().getColor(R.color.text_ff38c24b));
                rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.rightText.addView(rightText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // answerType 1 means detail.answer is text; any other value treats it as an image
            // source that Glide loads into drawingImage.
            if (detail.answerType == 1) {
                binding.yoursText.setText(detail.answer);
                binding.myAnswerLayout.setVisibility(View.VISIBLE);
                binding.drawingAnswerLayout.setVisibility(View.GONE);
            } else {
                binding.myAnswerLayout.setVisibility(View.GONE);
                binding.drawingAnswerLayout.setVisibility(View.VISIBLE);
                // Glide is tied to the application here, so the load is not cancelled with the
                // fragment's lifecycle.
                Glide.with(AppApplication.getInstance())
                        .load(detail.answer)
                        .into(binding.drawingImage);
            }

            // For a single question the result is always shown as wrong, with result "0" and the
            // cancel link.
            binding.correctLayout.setBackgroundResource(R.drawable.bg_correct_error_radius_15);
            binding.iconImage.setImageResource(R.mipmap.ic_ex_wrong);
            binding.stateText.setText("回答错误，已自动加入错题本。");
            binding.cancelJoinText.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.VISIBLE);

            binding.cancelJoinText.setOnClickListener(view -> {
                deleteWrongQues(detail.quesInfoDto.batchId, detail.quesInfoDto.questionId);
            });

            detail.quesInfoDto.result = "0";
            
            // The first knowledge entry, when there is one, as in the multi-part branch.
            if (detail.quesInfoDto.knowledge != null && detail.quesInfoDto.knowledge.size() > 0) {
                binding.centreText.setText(detail.quesInfoDto.knowledge.get(0).name);
            }

            binding.analysisWeb.getSettings().setJavaScriptEnabled(true);
            binding.analysisWeb.setBackgroundColor(Color.TRANSPARENT);

            // "无" is shown when there is no explain or its analysis is empty.
            String analysis = "无";
            if (detail.quesInfoDto.explain != null && detail.quesInfoDto.explain.size() > 0) {
                if (!TextUtils.isEmpty(detail.quesInfoDto.explain.get(0).analysis)) {
                    analysis = detail.quesInfoDto.explain.get(0).analysis;
                }
            }
            binding.analysisWeb.loadDataWithBaseURL(null, analysis, "text/html", "UTF-8", null);

            // Per-child explanations exist only for multi-part questions, so the list is hidden
            // here.
            binding.explainList.setVisibility(View.GONE);
        }

        // Restores the saved reason before the listener below is attached, so restoring the check
        // does not send a save request.
        if ("1".equals(detail.wrongReason)) {
            binding.radioButton1.setChecked(true);
        } else if ("2".equals(detail.wrongReason)) {
            binding.radioButton2.setChecked(true);
        } else if ("3".equals(detail.wrongReason)) {
            binding.radioButton3.setChecked(true);
        } else if ("4".equals(detail.wrongReason)) {
            binding.radioButton4.setChecked(true);
        } else if ("5".equals(detail.wrongReason)) {
            binding.radioButton5.setChecked(true);
        }
        // Each button maps to codes "1" to "5", matching the values restored above; the code is
        // written onto quesInfoDto, not onto detail itself.
        binding.reasonRadio.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.radioButton1:
                    detail.quesInfoDto.wrongReason = "1";
                    break;
                case R.id.radioButton2:
                    detail.quesInfoDto.wrongReason = "2";
                    break;
                case R.id.radioButton3:
                    detail.quesInfoDto.wrongReason = "3";
                    break;
                case R.id.radioButton4:
                    detail.quesInfoDto.wrongReason = "4";
                    break;
                case R.id.radioButton5:
                    detail.quesInfoDto.wrongReason = "5";
                    break;
            }

            // disabled() turns the group off, and a disabled group never saves, so checks made
            // while it is off stay local.
            if (!TextUtils.isEmpty(detail.quesInfoDto.wrongReason) && binding.reasonRadio.isEnabled()) {
                saveWrongReason(detail.quesInfoDto.questionId, detail.quesInfoDto.wrongReason);
            }
        });

        // Both layouts are hidden first; the drawing layout then ends up visible only when
        // isShowPaint is true, whatever the answer branch chose.
        binding.drawingAnswerLayout.setVisibility(View.GONE);
        binding.menuLayout.setVisibility(View.GONE);
        if (isShowPaint) {
            binding.drawingAnswerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.drawingAnswerLayout.setVisibility(View.GONE);
        }
        
    }

    /**
     * Locks the grading radios, the seek bar and the reason group; the disabled reason group is
     * what stops saveWrongReason in the listener above.
     */
    public void disabled() {
        binding.rightRadio.setEnabled(false);
        binding.partiallyRadio.setEnabled(false);
        binding.wrongRadio.setEnabled(false);
        binding.seekBar.setEnabled(false);
        binding.reasonRadio.setEnabled(false);
    }

    /**
     * Removes the question from the wrong-answer book for the given batch, authenticated with the
     * logged-in user's token.
     */
    private void deleteWrongQues(String batchId, String quesCode) {

        ErrorDeleteParameter parameter = new ErrorDeleteParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.batchId = batchId;
        parameter.quesCode = quesCode;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {

                hideLoadingLayout();

                // Every failure path below ends in onFailed, which hides the loading layout and
                // shows the message.
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                // Only rescode 10000 counts as success; any other code shows the server's own
                // message.
                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }
                ResponseParameter result = response.body().data;
                if (result == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(result.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                // respData is decrypted with SM2Util and a fixed key string before use; only a
                // non-empty decrypted value counts as done.
                final String respData = SM2Util.decrypt(result.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("delete_wrong_ques 请求结果，解密=" + respData);

                // An empty decrypted value leaves the page unchanged and shows no message.
                if (!TextUtils.isEmpty(respData)) {

                    //页面操作
                    binding.cancelJoinText.setText("已取消");
                    // Clearing the listener stops a second delete request for the same question.
                    binding.cancelJoinText.setOnClickListener(null);

                    //刷新列表
                    EventBus.getDefault().post(new ErrorRefreshEvent(activity.subject));

                    // Locks the five reason buttons one by one, because the question is no longer
                    // in the book to attach a reason to.
                    binding.radioButton1.setEnabled(false);
                    binding.radioButton2.setEnabled(false);
                    binding.radioButton3.setEnabled(false);
                    binding.radioButton4.setEnabled(false);
                    binding.radioButton5.setEnabled(false);
                }
            }

            @Override
            public void onFailed(String message) {
                hideLoadingLayout();
                ToastUtil.makeText(context, message);
            }
        };

        // io_main runs the request off the main thread and delivers the result on it, which the
        // view updates in onSucceed need.
        AppApi.api().delete_wrong_ques(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * Saves the chosen reason code for the question; called from the reason group listener each
     * time the check changes.
     */
    private void saveWrongReason(String quesCode, String wrongReason) {

        ErrorReasonParameter parameter = new ErrorReasonParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.quesCode = quesCode;
        parameter.wrongReason = wrongReason;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {

                hideLoadingLayout();

                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }
                ResponseParameter result = response.body().data;
                if (result == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(result.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                final String respData = SM2Util.decrypt(result.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("save_wrong_reason 请求结果，解密=" + respData);

                // The refresh event lets the list screen show the new reason.
                if (!TextUtils.isEmpty(respData)) {
                    //刷新列表
                    EventBus.getDefault().post(new ErrorRefreshEvent(activity.subject));
                }
            }

            // Unlike deleteWrongQues, failures here only hide the loading layout and show no
            // message, so a failed save goes unnoticed by the user.
            @Override
            public void onFailed(String message) {
                hideLoadingLayout();
            }
        };

        // Uses the same Rx chain as deleteWrongQues, so its result also arrives on the main
        // thread.
        AppApi.api().save_wrong_reason(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
    
}
