/*
 * Fragment counterpart of the Activity toolbar setup. It finds the Toolbar in the fragment's
 * binding root and installs it as the host activity's support action bar. It then adds either the
 * getToolbarCustomView result or an inflated view_custom_toolbar with a back area and title.
 * Unlike the Activity version, it sets no action text or icons and does not change the status bar.
 */
package com.app.kent.base.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.kent.base.R;

public abstract class BaseTitleFragment extends BaseFragment {

    /**
     * toolbar对象
     */
    public Toolbar toolbar;

    //region ***********************************************处理Toolbar相关***************************************************

    /**
     * 自定义Toolbar视图，设置此项后基类中对Toolbar的处理不再执行
     */
    @Override
    protected View getToolbarCustomView() {
        // Overrides the BaseFragment hook; null here means the inflated layout is used.
        return null;
    }

    /**
     * 初始化Toolbar
     *
     * @param toolbarTitleText 没有用自定义视图，则使用此字符串作为标题
     */
    public void initToolbar(@IdRes int toolbarRecId, final CharSequence toolbarTitleText) {
        // Also taken when the fragment is detached, since getActivity() is then null and
        // instanceof is false; the Toolbar is then left untouched.
        if (!(getActivity() instanceof AppCompatActivity)) {
            return;
        }

        final AppCompatActivity activity = (AppCompatActivity) getActivity();


        // getBinding() must already return a binding whose root contains this Toolbar id.
        toolbar = getBinding().getRoot().findViewById(toolbarRecId);
        activity.setSupportActionBar(toolbar);

        View customView;

        if (getToolbarCustomView() != null) {
            customView = getToolbarCustomView();
        } else {
            customView = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            customView.findViewById(R.id.baseBackLayout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back finishes the whole host activity, not just this fragment.
                    activity.finish();
                }
            });

            TextView titleView = customView.findViewById(R.id.baseTitleText);
            if (!TextUtils.isEmpty(toolbarTitleText)) {
                titleView.setText(toolbarTitleText);
            } else {
                titleView.setText(activity.getTitle());
            }
        }

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        toolbar.addView(customView, params);

        //设置两侧间距为0，默认情况Material中Toolbar在左右都预留空间，导致自定义视图显示不开。
        toolbar.setContentInsetsAbsolute(0, 0);

    }
    //endregion

}
