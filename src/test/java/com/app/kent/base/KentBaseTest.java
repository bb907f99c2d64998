/*
 * Robolectric tests that drive the base library's activities, fragments, list paging and HTTP
 * observer through small screens built in code, not from layout XML. Each screen returns a
 * ViewBinding lambda over a hand-built view tree. Generated ids let the base classes find the
 * toolbar, refresh layout and list. The list screens share loadPage, which appends three rows per
 * page. The pages helper pulls and loads more through the SmartRefreshLayout, running the main
 * looper with TestSupport.waitUntil between steps.
 */
package com.app.kent.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.base.BaseListActivity;
import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.base.BaseListFragment;
import com.app.kent.base.base.BaseListTitleActivity;
import com.app.kent.base.base.BaseTitleActivity;
import com.app.kent.base.base.BaseTitleFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.briridex.app.yincai.TestSupport;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The base library's public classes, each through a small screen of the kind the app builds on it.
 */
@RunWith(RobolectricTestRunner.class)
public class KentBaseTest {
    /**
     * The ids are generated once per class load and shared by every screen and test here, so they
     * cannot collide with the library's resource ids.
     */
    private static final int TOOLBAR = View.generateViewId();
    private static final int REFRESH = View.generateViewId();
    private static final int LIST = View.generateViewId();

    public static class Screen extends BaseActivity {
        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // ViewBinding has the single method getRoot, so a lambda returning the hand-built root
            // serves as the binding.
            return () -> root;
        }
    }

    @Test
    public void loadingAndAlertDialogsShowFromABaseActivity() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The loading dialog's text and animated APNG image come from the base library, as the
        // assertions below show.
        screen.showLoadingLayout();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("正在加载中...", ((TextView) loading.findViewById(R.id.loadingText)).getText().toString());
        assertTrue(((android.widget.ImageView) loading.findViewById(R.id.loadingImage)).getDrawable() instanceof APNGDrawable);
        screen.hideLoadingLayout();
        assertFalse(loading.isShowing());

        // A one-element array lets the callback set a flag, because captured locals must be
        // effectively final.
        boolean[] ok = {false};
        screen.showAlertDialog(screen, "提示", "确定删除？", () -> ok[0] = true);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", ((TextView) alert.findViewById(R.id.contentText)).getText().toString());
        // Clicking OK both runs the callback and dismisses the dialog.
        alert.findViewById(R.id.okText).performClick();
        assertTrue(ok[0]);
        assertFalse(alert.isShowing());
    }

    static ViewBinding toolbarLayout(android.content.Context context) {
        LinearLayout root = new LinearLayout(context);
        Toolbar toolbar = new Toolbar(context);
        toolbar.setId(TOOLBAR);
        root.addView(toolbar);
        return () -> root;
    }

    public static class TitleScreen extends BaseTitleActivity {
        /**
         * Counts clicks on the toolbar's action text.
         */
        int actions;

        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater) {
            return toolbarLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            initToolbar(TOOLBAR, "我的错题", "保存", v -> actions++);
        }
    }

    public static class TitleFragment extends BaseTitleFragment {
        @Override
        public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
            return toolbarLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            initToolbar(TOOLBAR, "模拟考试");
        }
    }

    @Test
    public void titleActivityAndFragmentShowTheToolbarWithTitleAndActions() {
        TitleScreen screen = Robolectric.buildActivity(TitleScreen.class).setup().get();
        assertEquals("我的错题", ((TextView) screen.findViewById(R.id.baseTitleText)).getText().toString());
        screen.findViewById(R.id.baseActionText).performClick();
        assertEquals(1, screen.actions);
        // The back area finishes the activity.
        screen.findViewById(R.id.baseBackLayout).performClick();
        assertTrue(screen.isFinishing());

        Screen host = Robolectric.buildActivity(Screen.class).setup().get();
        // commitNow attaches the fragment at once, so its title can be read straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TitleFragment()).commitNow();
        assertEquals("模拟考试", ((TextView) host.findViewById(R.id.baseTitleText)).getText().toString());
    }

    /** Adds page N's three rows "N-0".."N-2" and gives the page to load next. */
    static int loadPage(ArrayList<String> rows, int page) {
        // For page 1 this adds "1-0", "1-1" and "1-2" and returns 2.
        for (int i = 0; i < 3; i++) {
            rows.add(page + "-" + i);
        }
        return page + 1;
    }

    static class RowAdapter extends BaseListAdapter<String> {
        RowAdapter(List<String> rows) {
            super(android.R.layout.simple_list_item_1, rows);
        }

        @Override
        protected void convert(BaseViewHolder holder, String row) {
            holder.setText(android.R.id.text1, row);
        }
    }

    static ViewBinding listLayout(android.content.Context context) {
        SmartRefreshLayout refresh = new SmartRefreshLayout(context);
        refresh.setId(REFRESH);
        RecyclerView list = new RecyclerView(context);
        list.setId(LIST);
        refresh.addView(list);
        LinearLayout root = new LinearLayout(context);
        Toolbar toolbar = new Toolbar(context);
        toolbar.setId(TOOLBAR);
        root.addView(toolbar);
        root.addView(refresh, new LinearLayout.LayoutParams(-1, -1));
        return () -> root;
    }

    public static class ListScreen extends BaseListActivity<String> {
        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater) {
            return listLayout(inflater.getContext());
        }

        @Override
        public int refreshLayoutId() {
            return REFRESH;
        }

        @Override
        public int recyclerViewId() {
            return LIST;
        }

        @Override
        public BaseListAdapter getAdapter() {
            // total = 2 is the last page. After two pages, a further load-more adds no rows and
            // the next one is refused, as pages asserts.
            total = 2;
            // The adapter wraps baseEntities itself, so rows that loadPage appends show after
            // notifyDataSetChanged.
            return new RowAdapter(baseEntities);
        }

        @Override
        public void loadData() {
            // page only grows here. The base class's refresh path must clear baseEntities and
            // reset page, since a refresh is expected to give three rows again.
            page = loadPage(baseEntities, page);
            adapter.notifyDataSetChanged();
            // Both finish calls run after either kind of load, so the layout returns to
            // RefreshState.None, which pages waits on.
            refreshFinish();
            loadMoreFinish();
        }
    }

    public static class ListTitleScreen extends BaseListTitleActivity<String> {
        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater) {
            return listLayout(inflater.getContext());
        }

        @Override
        public int refreshLayoutId() {
            return REFRESH;
        }

        @Override
        public int recyclerViewId() {
            return LIST;
        }

        @Override
        public BaseListAdapter getAdapter() {
            total = 2;
            return new RowAdapter(baseEntities);
        }

        @Override
        public void loadData() {
            // Same paging as ListScreen, on top of the titled list base class.
            page = loadPage(baseEntities, page);
            adapter.notifyDataSetChanged();
            refreshFinish();
            loadMoreFinish();
        }
    }

    public static class ListFragment extends BaseListFragment<String> {
        @Override
        public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
            return listLayout(inflater.getContext());
        }

        @Override
        public int refreshLayoutId() {
            return REFRESH;
        }

        @Override
        public int recyclerViewId() {
            return LIST;
        }

        @Override
        public BaseListAdapter getAdapter() {
            total = 2;
            return new RowAdapter(baseEntities);
        }

        @Override
        public void loadData() {
            // Same paging again, inside a fragment.
            page = loadPage(baseEntities, page);
            adapter.notifyDataSetChanged();
            refreshFinish();
            loadMoreFinish();
        }
    }

    /** Pull to refresh gives page 1, loading more gives page 2, and past the last page load-more turns off. */
    private static void pages(SmartRefreshLayout refresh, Supplier<RecyclerView.Adapter<?>> adapter) {
        refresh.autoRefresh();
        // The first refresh loads page 1: three rows.
        TestSupport.waitUntil(() -> adapter.get().getItemCount() == 3 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Load-more adds page 2, giving six rows.
        TestSupport.waitUntil(() -> adapter.get().getItemCount() == 6 && refresh.getState() == RefreshState.None);
        // A third load-more is still accepted, but it adds nothing.
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil(() -> refresh.getState() == RefreshState.None);
        // After that, load-more is refused and the six rows stay.
        assertFalse(refresh.autoLoadMore());
        assertEquals(6, adapter.get().getItemCount());
        refresh.autoRefresh();
        // A refresh brings back just page 1 and re-enables load-more.
        TestSupport.waitUntil(() -> adapter.get().getItemCount() == 3 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void listActivityTitleActivityAndFragmentPageThroughTheAdapter() {
        ListScreen list = Robolectric.buildActivity(ListScreen.class).setup().get();
        // The supplier reads the adapter field afresh on each check instead of holding one
        // instance.
        pages(list.refreshLayout, () -> list.adapter);

        ListTitleScreen titled = Robolectric.buildActivity(ListTitleScreen.class).setup().get();
        pages(titled.refreshLayout, () -> titled.adapter);

        // The fragment needs a host activity, so it is placed in the plain Screen.
        Screen host = Robolectric.buildActivity(Screen.class).setup().get();
        ListFragment fragment = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        pages(fragment.refreshLayout, () -> fragment.adapter);
    }

    @Test
    public void xxBaseHttpObserverRoutesAResponseToSucceedOrFailed() {
        List<String> heard = new ArrayList<>();
        XxBaseHttpObserver<String> observer = new XxBaseHttpObserver<String>() {
            @Override
            public void onSucceed(String msg, String data) {
                heard.add("ok " + msg + " " + data);
            }

            @Override
            public void onFailed(String msg) {
                heard.add("failed " + msg);
            }

            // onStart and onFinish stay empty because only the routing to onSucceed and onFailed
            // is checked.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        };
        ResponseJson<String> ok = new ResponseJson<>();
        // With success true, msg and data go to onSucceed.
        ok.success = true;
        ok.msg = "成功";
        ok.data = "42";
        observer.onNext(ok);
        ResponseJson<String> refused = new ResponseJson<>();
        // With success left false, errorMsg goes to onFailed.
        refused.errorMsg = "账号不存在";
        observer.onNext(refused);
        // A refused connection is reported as "网络连接异常".
        observer.onError(new ConnectException());
        // An HTTP error puts its status code before the text, here "401：请求服务器失败".
        observer.onError(new HttpException(Response.error(401, ResponseBody.create("", MediaType.get("text/plain")))));
        // The list matches the calls in order, one entry each, so no call went unreported or
        // reported twice.
        assertEquals(List.of("ok 成功 42", "failed 账号不存在", "failed 网络连接异常", "failed 401：请求服务器失败"), heard);
    }
}
