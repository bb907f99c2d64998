/*
 * Builds, once, the Retrofit service used for the server calls and declares its endpoints. api()
 * copies the shared OkHttpClient held by Retrofit2Manager, adds two application interceptors and a
 * logging network interceptor, and hands the new client back to the manager. It then creates the
 * Api proxy and caches it in a static field so later calls reuse it. Each Api method tags its
 * request with a routing header; the second interceptor reads that header, strips it, and rewrites
 * the scheme, host and port while keeping the path and query. Every endpoint is a POST that takes
 * a RequestParameter body and yields an Observable of the raw Retrofit Response.
 */
package com.briridex.app.yincai.net;

import android.content.Context;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.retrofit.InterceptorBody;
import com.app.kent.base.net.retrofit.Retrofit2Manager;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.Settings;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * All members are static, so once api() has run, the configured proxy is shared by every caller in
 * the process.
 */
public class AppApi {
    /**
     * Debug模式,用来区分请求url地址
     */
    public static final boolean isRelease = true;
    /**
     * 请求url地址
     */
    public static final String BASE_URL_TEST = "https://api.test.example";
    /**
     * Origin for requests tagged release when the stored base_url setting supplies nothing else;
     * only its scheme, host and port are used, because the interceptor keeps each request's own
     * path.
     */
    public static final String BASE_URL_RELEASE = "https://api.release.example";

    /**
     * The same constant names the header in every Api annotation and in the interceptor's lookup,
     * so the tag set on a method is the one the interceptor finds.
     */
    private static final String HEADER_KEY = "base_url_name";

    /**
     * Cached service proxy; null until the first api() call builds it.
     */
    private static Api api;

    /**
     * Builds the client and proxy on the first call and returns the same proxy afterwards. The
     * client is not rebuilt later, but the routing interceptor reads Settings on every request, so
     * a changed base_url still takes effect on the next call.
     */
    public static Api api() {
        if (api == null) {
            // newBuilder() starts from the manager's current client and keeps its settings and
            // interceptors; the interceptors added here run after those, in the order they are
            // added.
            OkHttpClient client = Retrofit2Manager.getInstance().getOkHttpClient()
                    .newBuilder()
                    .addInterceptor(chain -> {
                        Request chainRequest = chain.request();
                        HttpUrl httpUrl = chainRequest.url().newBuilder().build();

                        Request newRequest = chainRequest.newBuilder()
                                .url(httpUrl).build();
                        return chain.proceed(newRequest);
                    })
                    .addInterceptor(chain -> {
                        //根据请求头切换BaseUrl
                        Request request = chain.request();
                        // The builder is taken before the header check so one copy can both drop
                        // the routing header and take the new URL.
                        Request.Builder builder = request.newBuilder();
                        // headers() returns every value for the name; an untagged request gives an
                        // empty list and is sent on unchanged further down.
                        List<String> urlNameList = request.headers(HEADER_KEY);
                        if (urlNameList.size() > 0) {
                            // The tag is removed so it is not sent to the server and does not
                            // appear in the network-level logging added below.
                            builder.removeHeader(HEADER_KEY);
                            HttpUrl newBaseUrl;
                            // If a request carries the header more than once, only the first value
                            // is used.
                            String urlName = urlNameList.get(0);
                            // Every method in Api declares the value release, so all of them take
                            // this branch; any other value routes to BASE_URL_TEST.
                            if ("release".equals(urlName)) {
                                // Settings is read on each tagged request, with BASE_URL_RELEASE
                                // passed as the second argument, so a stored base_url can redirect
                                // calls without rebuilding the client.
                                newBaseUrl = HttpUrl.parse(Settings.get("base_url", BASE_URL_RELEASE));
                            } else {
                                newBaseUrl = HttpUrl.parse(BASE_URL_TEST);
                            }
                            HttpUrl oldHttpUrl = request.url();
                            assert newBaseUrl != null;
                            // Only the scheme, host and port are swapped; the path, query and
                            // fragment come from the original URL. Example: if the value used is
                            // BASE_URL_RELEASE, login keeps its path
                            // /prod-api/sdycbas/account/login and takes that constant's https
                            // scheme and host, and port() gives 443 because the constant names no
                            // port.
                            HttpUrl newFullUrl = oldHttpUrl
                                    .newBuilder()
                                    .scheme(newBaseUrl.scheme())
                                    .host(newBaseUrl.host())
                                    .port(newBaseUrl.port())
                                    .build();
                            // The builder no longer has the routing header, so the forwarded
                            // request carries the new URL without it.
                            return chain.proceed(builder.url(newFullUrl).build());
                        }
                        // Untagged requests go through with the URL Retrofit built.
                        return chain.proceed(request);
                    })
                    .addNetworkInterceptor(getInterceptorBody())
                    .build();
            // The configured client goes to the shared manager before the proxy is requested from
            // it.
            Retrofit2Manager.getInstance().setOkHttpClient(client);
            api = Retrofit2Manager.getInstance().createApi(Api.class);
        }
        return api;
    }

    /**
     * 响应体拦截器
     *
     * @return Interceptor
     */
    private static Interceptor getInterceptorBody() {
        // Added as a network interceptor, so it sees each request after the base URL rewrite and
        // without the routing header.
        InterceptorBody interceptor = new InterceptorBody();
        // Full request and response bodies (passwords, codes, tokens) are logged only outside release.
        interceptor.setLevel(isRelease ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * 获取缓存地址
     *
     * @param context Context
     * @return Cache
     */
    private static Cache getCache(Context context) {
        File httpCacheDirectory = new File(context.getCacheDir(), "okhttp");
        return new Cache(httpCacheDirectory, 100 * 1024 * 1024L);// 缓存空间大小100M
    }

    /**
     * Each path starts with a slash, so Retrofit resolves it from the host root and the
     * interceptor then supplies the scheme, host and port. The return type wraps the body in
     * Response, so a non-2xx status arrives through onNext with body() null instead of as an
     * HttpException, and no request is sent until the Observable is subscribed.
     */
    public interface Api {
        /**
         * 获取用户token接口
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/get_account_token")
        Observable<Response<ResponseJson<ResponseParameter>>> get_account_token(@Body RequestParameter<Object> body);

        /**
         * Posts under the sdyceqm prefix, not the sdycbas or sdycbiz prefixes the other calls use,
         * yet the same release tag routes it to the same host.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdyceqm/eqm/app/heartbeat/receive")
        Observable<Response<ResponseJson<ResponseParameter>>> receive(@Body RequestParameter<Object> body);

        // 1.用户相关-----------------------------------------------------------
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/grade/grade_list")
        Observable<Response<ResponseJson<ResponseParameter>>> grade_list(@Body RequestParameter<Object> body);

        /**
         * The body type is RequestParameter<Object>, so the type does not check which fields a
         * call needs; the caller sets the shape of each request.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/send_validate_code")
        Observable<Response<ResponseJson<ResponseParameter>>> send_validate_code(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/register")
        Observable<Response<ResponseJson<ResponseParameter>>> register(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/login")
        Observable<Response<ResponseJson<ResponseParameter>>> login(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/user_exit")
        Observable<Response<ResponseJson<ResponseParameter>>> user_exit(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/get_user_by_token")
        Observable<Response<ResponseJson<ResponseParameter>>> get_user_by_token(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/get_user_info")
        Observable<Response<ResponseJson<ResponseParameter>>> get_user_info(@Body RequestParameter<Object> body);

        //更新用户信息
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/updata_user_info")
        Observable<Response<ResponseJson<ResponseParameter>>> updata_user_info(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbas/account/validate_verification_code")
        Observable<Response<ResponseJson<ResponseParameter>>> validate_verification_code(@Body RequestParameter<Object> body);

        // 2.基础信息相关 -----------------------------------------------------------------

        //学期
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/semester_list")
        Observable<Response<ResponseJson<ResponseParameter>>> semester_list(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/period_grade_subject")
        Observable<Response<ResponseJson<ResponseParameter>>> period_grade_subject(@Body RequestParameter<Object> body);

        //科目
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/period_subject")
        Observable<Response<ResponseJson<ResponseParameter>>> period_subject(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/book_version")
        Observable<Response<ResponseJson<ResponseParameter>>> book_version(@Body RequestParameter<Object> body);

        //教材
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/book_volume")
        Observable<Response<ResponseJson<ResponseParameter>>> book_volume(@Body RequestParameter<Object> body);

        //单元列表
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/chapter_by_book")
        Observable<Response<ResponseJson<ResponseParameter>>> chapter_by_book(@Body RequestParameter<Object> body);

        /**
         * Grouped with the base queries but posts under /ques/, not /base/query/.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/firstQuestion")
        Observable<Response<ResponseJson<ResponseParameter>>> firstQuestion(@Body RequestParameter<Object> body);

        //知识点
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/knowledge_point")
        Observable<Response<ResponseJson<ResponseParameter>>> knowledge_point(@Body RequestParameter<Object> body);

        /**
         * A separate path from chapter_by_book, under the same /base/query/ prefix.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/chapter_by_book_version")
        Observable<Response<ResponseJson<ResponseParameter>>> chapter_by_book_version(@Body RequestParameter<Object> body);

        //科目知识点
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/base/query/knowledge_point_by_subject")
        Observable<Response<ResponseJson<ResponseParameter>>> knowledge_point_by_subject(@Body RequestParameter<Object> body);


        // 3.报告相关 -----------------------------------------------------------------

        //精准刷题
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/push_ques_accurate")
        Observable<Response<ResponseJson<ResponseParameter>>> push_ques_accurate(@Body RequestParameter<Object> body);

        //练习报告
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/answer_report")
        Observable<Response<ResponseJson<ResponseParameter>>> answer_report(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/knowledge_point_ques")
        Observable<Response<ResponseJson<ResponseParameter>>> knowledge_point_ques(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/report/subjects_report_brief")
        Observable<Response<ResponseJson<ResponseParameter>>> subjects_report_brief(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/report/user_thisweek_report")
        Observable<Response<ResponseJson<ResponseParameter>>> user_thisweek_report(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/push_question_second")
        Observable<Response<ResponseJson<ResponseParameter>>> push_question_second(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/user_chapter_grasp")
        Observable<Response<ResponseJson<ResponseParameter>>> user_chapter_grasp(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/user_section_grasp")
        Observable<Response<ResponseJson<ResponseParameter>>> user_section_grasp(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/user_exercise_type")
        Observable<Response<ResponseJson<ResponseParameter>>> user_exercise_type(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/exercise_type_ques")
        Observable<Response<ResponseJson<ResponseParameter>>> exercise_type_ques(@Body RequestParameter<Object> body);

        //保存用户答案
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/save_user_answer")
        Observable<Response<ResponseJson<ResponseParameter>>> save_user_answer(@Body RequestParameter<Object> body);

        //视频学习-----------------------------------------------------------------------
        //传递视频的统计数据
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/video/user_watch_statis")
        Observable<Response<ResponseJson<ResponseParameter>>> user_watch_statis(@Body RequestParameter<Object> body);

        //套卷模块-----------------------------------------------------------------------
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/paper/paper_list")
        Observable<Response<ResponseJson<ResponseParameter>>> paper_list(@Body RequestParameter<Object> body);

        //获取试卷信息
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/paper/paper_ques_detail")
        Observable<Response<ResponseJson<ResponseParameter>>> paper_ques_detail(@Body RequestParameter<Object> body);

        //获取用户答案记录
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/paper/paper_answer_record")
        Observable<Response<ResponseJson<ResponseParameter>>> paper_answer_record(@Body RequestParameter<Object> body);

        /**
         * Ends in the same segment as save_user_answer but posts under /paper/. It needs its own
         * Java name because both methods take the same parameter type, and Java does not allow two
         * methods with the same signature.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/paper/save_user_answer")
        Observable<Response<ResponseJson<ResponseParameter>>> save_user_answer_paper(@Body RequestParameter<Object> body);

        //提交套卷
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/paper/submit_paper")
        Observable<Response<ResponseJson<ResponseParameter>>> submit_paper(@Body RequestParameter<Object> body);

        //题型模块-----------------------------------------------------------------------
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/paper/paper_type")
        Observable<Response<ResponseJson<ResponseParameter>>> paper_type(@Body RequestParameter<Object> body);


        //错题本-----------------------------------------------------------------------
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/push_wrong_question")
        Observable<Response<ResponseJson<ResponseParameter>>> push_wrong_question(@Body RequestParameter<Object> body);

        /**
         * The wrong_book calls share the /wrong_book/ prefix and differ only in their last path
         * segment.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/ques_list")
        Observable<Response<ResponseJson<ResponseParameter>>> ques_list(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/ques_num_by_book")
        Observable<Response<ResponseJson<ResponseParameter>>> ques_num_by_book(@Body RequestParameter<Object> body);

        //移除错题
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/delete_wrong_ques")
        Observable<Response<ResponseJson<ResponseParameter>>> delete_wrong_ques(@Body RequestParameter<Object> body);

        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/wrong_question_detail")
        Observable<Response<ResponseJson<ResponseParameter>>> wrong_question_detail(@Body RequestParameter<Object> body);

        //保存错误原因
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/save_wrong_reason")
        Observable<Response<ResponseJson<ResponseParameter>>> save_wrong_reason(@Body RequestParameter<Object> body);

        //错题本 获取全部错题数
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/wrong_book/all_ques_num")
        Observable<Response<ResponseJson<ResponseParameter>>> all_ques_num(@Body RequestParameter<Object> body);

        /**
         * Listed with the wrong-book calls but posts under /ques/.
         */
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/ques/relation_question")
        Observable<Response<ResponseJson<ResponseParameter>>> relation_question(@Body RequestParameter<Object> body);

        //签到
        @Headers({HEADER_KEY + ":release"})
        @POST("/prod-api/sdycbiz/report/user_clockin")
        Observable<Response<ResponseJson<ResponseParameter>>> user_clockin(@Body RequestParameter<Object> body);
    }
}
