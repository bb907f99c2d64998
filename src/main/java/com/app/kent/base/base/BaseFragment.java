/*
 * Base fragment that builds its view once from a subclass-supplied ViewBinding and keeps that
 * binding for later view creations, detaching its root from any old parent. On first creation init
 * and initView run, and initData runs at once if the page is visible or later from
 * setUserVisibleHint, with isFirst marking a view that still waits for its data. EventBus
 * registration is optional, and the loading-dialog calls are forwarded to the host activity, which
 * must be a BaseActivity.
 */
package com.app.kent.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有类的基类Fragment
 */
public abstract class BaseFragment extends Fragment {
    /*上下文对象*/
    public Context context;
    /*视图绑定*/
    private ViewBinding binding;
    /**
     * True only while the view has been built but initData has not run yet.
     */
    private boolean isFirst = false;
    /*
     * 注册和注销EventBus
     * */
    public boolean isEventOpen(){
        return false;
    }

    // ViewBinding
    public abstract ViewBinding getFragmentLayout(LayoutInflater inflater,ViewGroup container);


    /*页面形成时的调用，关联当前上下文*/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context stays null until the fragment is attached, so the empty-view and loading helpers
        // need an attached fragment.
        this.context = context;
    }
    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isEventOpen()){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null){
            // getFragmentLayout is called once for this check and again to produce the stored
            // binding, so each first creation makes two bindings.
            if(getFragmentLayout(inflater,container)!=null){
                binding = getFragmentLayout(inflater,container);
                init();
                initView();
                isFirst = true;
                // 在 ViewPager 已经创建好该页面，可见，就初始化数据；不可见，就设置isFirst 为 true。然后在 setUserVisibleHint()初始化数据。
                if (getUserVisibleHint()) {
                    initData();
                    isFirst = false;
                }
            }
        }else{
            //缓存的rootView需要判断是否已经被加过parent，需要将它从parent档案删除
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if(parent != null){
                parent.removeView(binding.getRoot());
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected void init(){

    }
    protected void initView(){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图已创建但尚未加载数据时，页面变为可见就加载数据
        if (isFirst && isVisibleToUser) {
            initData();
            isFirst = false;
        }
    }
    protected void initData(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the binding is kept, a later onCreateView takes the cached branch and never sets
        // isFirst again, so initData does not run a second time for the same instance.
        isFirst = false;
    }

    @Subscribe
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isEventOpen()){
            EventBus.getDefault().unregister(this);
        }
    }
    //返回ViewBinding
    public ViewBinding getBinding() {
        return binding;
    }

    /**
     * getEmptyView 获取空数据视图;
     */
    public View getEmptyView() {
        return getEmptyView(-1,-1);
    }
    /**
     * getEmptyView 获取空数据视图;
     */
    public View getEmptyView(int image,int text) {
        // text is a string resource id here, not a string; 0 or below, as the -1 default, keeps
        // the layout's own text.
        View mView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        if(image>0){
            ImageView emptyImage = mView.findViewById(R.id.emptyImage);
            emptyImage.setImageResource(image);
        }
        if (text>0) {
            TextView emptyText = mView.findViewById(R.id.emptyText);
            emptyText.setText(text);
        }
        return mView;
    }


    /**添加ToolbarCustomView */
    protected  View getToolbarCustomView(){ return null;}

    /**
     * Each of the three forwarding methods casts context, which throws ClassCastException if the
     * host activity is not a BaseActivity.
     */
    public void showLoadingLayout(){
        ((BaseActivity)context).showLoadingLayout();
    }

    public void showLoadingLayout(int id, String text) {
        ((BaseActivity)context).showLoadingLayout(id,text);
    }

    public void hideLoadingLayout() {
        ((BaseActivity)context).hideLoadingLayout();
    }

}
