/*
 * Base activity that sets a subclass-supplied ViewBinding as its content, then runs the init and
 * initView hooks, can register with the default EventBus, and makes the status bar transparent
 * with dark icons. It holds one loading dialog that the show and hide methods share and that is
 * dismissed on destroy. It also offers helpers for the soft keyboard, alert dialogs and an
 * inflated empty-data view, plus a countdown label driven by a background thread.
 */
package com.app.kent.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.R;
import com.app.kent.base.dialog.AlertDialog;
import com.app.kent.base.dialog.LoadingDialog;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有类的基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /* 上下文对象 */
    public Context context;
    /* ToolBar */
    public Toolbar toolbar;

    /**
     * The single loading dialog shared by showLoadingLayout and hideLoadingLayout; it is null
     * until the first show and is replaced whenever a new one is built.
     */
    private LoadingDialog loadingDialog;

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before context is assigned and before the hooks run, so
        // getViewBinding cannot use the context field, while init and initView can already find
        // views in the layout.
        setContentView(getViewBinding(getLayoutInflater()).getRoot());
        context = this;
        init();
        initView();
        // Registration happens after initView, and onDestroy unregisters only under the same
        // check, so isEventBusOpen must return the same value for the whole life of the activity.
        if(isEventBusOpen()){
            EventBus.getDefault().register(context);
        }
        StatusBarUtil.setTransparent(this);//透明状态栏
        // This replaces any system UI visibility flags set earlier, including in initView, with a
        // light status bar whose layout extends behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    // ViewBinding
    protected abstract ViewBinding getViewBinding(LayoutInflater inflater);

    /**
     * 初始化工作
     */
    protected void init(){

    }

    // 布局回调
    protected void initView(){}

    @Subscribe
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still showing so it does not outlive the activity
        // window.
        hideLoadingLayout();
        if(isEventBusOpen()){
            EventBus.getDefault().unregister(context);
        }
    }
    /*
     * 注册和注销EventBus
     * */
    protected boolean isEventBusOpen(){
        return false;
    }

    /* 隐藏键盘 */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focus check and the token check are needed because with no focused view there
        // is no window token to pass; in that case nothing happens.
        if (imm.isActive()&&getCurrentFocus()!=null) {
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(Activity mActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the activity has no focused view this line throws, and the catch only prints the
            // trace, so the call does nothing.
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    public void showKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            // After the show request, toggleSoftInput is also called with the SHOW_FORCED and
            // HIDE_IMPLICIT_ONLY flags; showKeyboard2 makes only the show request.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showKeyboard2(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingLayout(){
        // Uses the library's default loading drawable and text.
        showLoadingLayout(R.drawable.loading_common,"正在加载中...");
    }

    /**
     * A dialog with this id and text is built unless one is showing already, which stays as it is.
     */
    public void showLoadingLayout(int id,String text) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(context, id, text);
        }
        // show is called even when the existing dialog is already on screen.
        loadingDialog.show();
    }

    public void hideLoadingLayout() {
        if (loadingDialog != null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 提示dialog
     * @param context
     * @param content
     * @param okClick
     */
    public void showAlertDialog(Context context, String title, String content, AlertDialog.Click okClick){
        // A new dialog is made on every call, built with the passed context rather than the field.
        AlertDialog mAlertDialog = new AlertDialog(context, title, content,okClick);
        mAlertDialog.show();
    }
    /**
     * getEmptyView 获取空数据视图;
     */
    public View getEmptyView(){
        return getEmptyView(null);
    }
    /**
     * getEmptyView 获取空数据视图;
     */
    public View getEmptyView(View.OnClickListener mListener) {
        // -1 and an empty string both fail the checks in the three-argument version, so the layout
        // keeps its own image and text, and with a null listener no click handler is set.
        return getEmptyView(-1,"",mListener);
    }
    /**
     * getEmptyView 获取空数据视图;
     */
    public View getEmptyView(int image,String text,View.OnClickListener mListener) {
        // Inflated without a parent, so the caller decides where it is attached and the root's
        // layout params from the XML are not applied.
        View mView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        if(image>0){
            ImageView emptyImage = mView.findViewById(R.id.emptyImage);
            emptyImage.setImageResource(image);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView emptyText = mView.findViewById(R.id.emptyText);
            emptyText.setText(text);
        }
        if(mListener!=null){
            mView.setOnClickListener(mListener);
        }
        return mView;
    }

    /**
     * 定时器 倒计时处理
     */
    public void countdown(final TextView textView, final String text) {
        // The view stays disabled until the background loop posts its final step.
        textView.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // time is decremented before each post, so the label shows (59s) down to (1s),
                // then after about 59 seconds the original text returns and the view is enabled
                // again. The thread ends early once the activity is destroyed.
                int time = 60;
                while (true) {
                    if (time == 0 || isDestroyed()) {
                        break;
                    } else {
                        time--;
                    }
                    // A copy is taken because the posted Runnable can only capture an effectively
                    // final value, while time keeps changing.
                    final int finalTime = time;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // finalTime is 0 only on the last post, when time goes from 1 to 0;
                            // starting at 60 that is the 60th pass.
                            if (finalTime == 0) {
                                textView.setText(text);
                                textView.setEnabled(true);
                            } else {
                                textView.setText("(" + finalTime + "s" + ")");
                            }
                        }
                    });
                    try {
                        // One-second pause between steps; an interrupt is only printed and the
                        // loop goes on with the next step.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
