/*
 * Builds a custom header inside an AppCompat Toolbar for activities that extend BaseActivity,
 * using the inherited toolbar and context fields. Each setup method finds the Toolbar by id and
 * installs it as the support action bar. It then either takes the subclass's view from
 * getToolbarCustomView or inflates view_custom_toolbar and wires its back area, title, action text
 * and, in initToolbar2 and initToolbar3, extra icons. The chosen view is added to fill the
 * Toolbar, the side insets are cleared, and StatusBarUtil.setDarkMode is applied. The two-argument
 * initToolbar delegates to the four-argument one.
 */
package com.app.kent.base.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.app.kent.base.R;
import com.jaeger.library.StatusBarUtil;

/**
 * 处理Toolbar相关的CommonActivity，要使用Toolbar功能的Activity继承此Activity
 */
public abstract class BaseTitleActivity extends BaseActivity {

    //region ***********************************************处理Toolbar相关***************************************************

    /**
     * 自定义Toolbar视图，设置此项后基类中对Toolbar的处理不再执行
     */
    public View getToolbarCustomView() {
        // Returning null makes every setup method inflate view_custom_toolbar. An override that
        // returns a view replaces it entirely: the back, title, action and icon wiring is skipped
        // and that view is added as it is.
        return null;
    }

    /**
     * 初始化Toolbar
     *
     * @param toolbarTitleText 没有用自定义视图，则使用此字符串作为标题
     */
    public void initToolbar(@IdRes int toolbarRecId, final CharSequence toolbarTitleText) {
        // Passes an empty action and no listener, so the action text ends up INVISIBLE with no
        // click handler.
        initToolbar(toolbarRecId, toolbarTitleText, "", null);
    }

    public void initToolbar(@IdRes int toolbarRecId, final CharSequence toolbarTitleText, final CharSequence action, final OnClickListener actionListener) {
        // The id must belong to the current content view; a missing id gives a null Toolbar, which
        // then fails at addView below.
        toolbar = findViewById(toolbarRecId);
        setSupportActionBar(toolbar);
        View customView;

        if (getToolbarCustomView() != null) {
            // getToolbarCustomView is called twice, once for the test and once here, so an
            // override should return the same view each time; this second result is the one added.
            customView = getToolbarCustomView();
        } else {
            // Inflating with a null parent means the layout root's own size attributes are not
            // applied; the MATCH_PARENT params below decide its size instead.
            customView = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            customView.findViewById(R.id.baseBackLayout).setOnClickListener(v -> finish());

            TextView titleView = customView.findViewById(R.id.baseTitleText);
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to getTitle().
            // For example, passing "" shows the activity's own title.
            if (!TextUtils.isEmpty(toolbarTitleText)) {
                titleView.setText(toolbarTitleText);
            } else {
                titleView.setText(getTitle());
            }
            TextView baseActionText = customView.findViewById(R.id.baseActionText);
            if (!TextUtils.isEmpty(action)) {
                baseActionText.setText(action);
                baseActionText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the action's space in the row, unlike the GONE used in
                // initToolbar2 and initToolbar3.
                baseActionText.setVisibility(View.INVISIBLE);
            }
            // The listener is bound even when the action is empty and its text is hidden.
            if (actionListener != null) {
                baseActionText.setOnClickListener(actionListener);
            }
        }

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // addView appends, so running a setup method twice on the same Toolbar leaves two custom
        // views in it.
        toolbar.addView(customView, params);

        //设置两侧间距为0，默认情况Material中Toolbar在左右都预留空间，导致自定义视图显示不开。
        toolbar.setContentInsetsAbsolute(0, 0);
        // Runs on both paths, including when the subclass supplies its own view.
        StatusBarUtil.setDarkMode(this);
    }
    //endregion


    //带省市
    public void initToolbar2(@IdRes int toolbarRecId, final CharSequence toolbarTitleText, final CharSequence action, final OnClickListener actionListener, final OnClickListener provinceListener) {
        // This works like initToolbar, but an empty action is hidden with GONE, so it frees its
        // space. The baseProvice icon is always shown, and a null provinceListener leaves it
        // without a click handler.
        toolbar = findViewById(toolbarRecId);
        setSupportActionBar(toolbar);
        View customView;

        // When a custom view is supplied, provinceListener and actionListener are both ignored.
        if (getToolbarCustomView() != null) {
            customView = getToolbarCustomView();
        } else {
            customView = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            customView.findViewById(R.id.baseBackLayout).setOnClickListener(v -> finish());

            TextView titleView = customView.findViewById(R.id.baseTitleText);
            if (!TextUtils.isEmpty(toolbarTitleText)) {
                titleView.setText(toolbarTitleText);
            } else {
                titleView.setText(getTitle());
            }
            TextView baseActionText = customView.findViewById(R.id.baseActionText);
            if (!TextUtils.isEmpty(action)) {
                baseActionText.setVisibility(View.VISIBLE);
                baseActionText.setText(action);
            } else {
                baseActionText.setVisibility(View.GONE);
            }
            if (actionListener != null) {
                baseActionText.setOnClickListener(actionListener);
            }
            // The icon is made visible whether or not a provinceListener is given.
            ImageView baseProvice = customView.findViewById(R.id.baseProvice);
            //设置显示
            baseProvice.setVisibility(View.VISIBLE);
            if (provinceListener != null) {
                baseProvice.setOnClickListener(provinceListener);
            }
        }

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        toolbar.addView(customView, params);

        //设置两侧间距为0，默认情况Material中Toolbar在左右都预留空间，导致自定义视图显示不开。
        toolbar.setContentInsetsAbsolute(0, 0);
        StatusBarUtil.setDarkMode(this);
    }

    //带省市及日期排序
    public void initToolbar3(@IdRes int toolbarRecId, final CharSequence toolbarTitleText, final CharSequence action, final OnClickListener actionListener, final OnClickListener provinceListener, final OnClickListener orderByDatesListener) {
        // This works like initToolbar2, and also always shows the baseOrderByDates icon.
        // orderByDatesListener is bound to that icon only when it is not null.
        toolbar = findViewById(toolbarRecId);
        setSupportActionBar(toolbar);
        View customView;

        // A custom view from getToolbarCustomView skips both icons, so provinceListener and
        // orderByDatesListener are ignored on that path.
        if (getToolbarCustomView() != null) {
            customView = getToolbarCustomView();
        } else {
            customView = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            customView.findViewById(R.id.baseBackLayout).setOnClickListener(v -> finish());

            TextView titleView = customView.findViewById(R.id.baseTitleText);
            if (!TextUtils.isEmpty(toolbarTitleText)) {
                titleView.setText(toolbarTitleText);
            } else {
                titleView.setText(getTitle());
            }
            TextView baseActionText = customView.findViewById(R.id.baseActionText);
            if (!TextUtils.isEmpty(action)) {
                baseActionText.setVisibility(View.VISIBLE);
                baseActionText.setText(action);
            } else {
                baseActionText.setVisibility(View.GONE);
            }
            if (actionListener != null) {
                baseActionText.setOnClickListener(actionListener);
            }
            // initToolbar never touches baseProvice or baseOrderByDates, so they keep whatever
            // visibility the layout gives them there.
            ImageView baseProvice = customView.findViewById(R.id.baseProvice);
            //设置显示
            baseProvice.setVisibility(View.VISIBLE);
            if (provinceListener != null) {
                baseProvice.setOnClickListener(provinceListener);
            }
            // This is visible even when orderByDatesListener is null, so it can show without
            // responding to clicks.
            ImageView baseOrderByDates = customView.findViewById(R.id.baseOrderByDates);
            //设置显示
            baseOrderByDates.setVisibility(View.VISIBLE);
            if (orderByDatesListener != null) {
                baseOrderByDates.setOnClickListener(orderByDatesListener);
            }
        }

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        toolbar.addView(customView, params);

        //设置两侧间距为0，默认情况Material中Toolbar在左右都预留空间，导致自定义视图显示不开。
        toolbar.setContentInsetsAbsolute(0, 0);
        StatusBarUtil.setDarkMode(this);
    }

}
