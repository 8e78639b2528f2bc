/*
 * Sets up one shared OkHttp client and one Retrofit proxy of RZWApiServer, then wraps each server
 * call so it runs off the main thread and reports back on it. Static fields are initialized in
 * textual order: the client field starts null, BASE_URL is read, and the mApiserver initializer
 * then calls getmOkHttpClient, which builds the client with persistent cookies, logging, timeouts
 * and the PT common parameter. Each request method takes an Observer, gets an Observable from the
 * proxy, applies applyIoToMainSchedulers and subscribes the Observer, so results and errors arrive
 * through it rather than as return values.
 */
package com.taltafen.lhcz.rongzhuangw.http;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.taltafen.lhcz.rongzhuangw.app.RZWApplication;
import com.taltafen.lhcz.rongzhuangw.entity.City;
import com.taltafen.lhcz.rongzhuangw.entity.ConfirmOrder;
import com.taltafen.lhcz.rongzhuangw.entity.FollowUp;
import com.taltafen.lhcz.rongzhuangw.entity.LoginInfo;
import com.taltafen.lhcz.rongzhuangw.entity.Marranty;
import com.taltafen.lhcz.rongzhuangw.entity.Message;
import com.taltafen.lhcz.rongzhuangw.entity.NoticeMessage;
import com.taltafen.lhcz.rongzhuangw.entity.Order;
import com.taltafen.lhcz.rongzhuangw.entity.PersonalInfo;
import com.taltafen.lhcz.rongzhuangw.entity.Project;
import com.taltafen.lhcz.rongzhuangw.entity.RandomCode;
import com.taltafen.lhcz.rongzhuangw.entity.ShippingAdress;
import com.taltafen.lhcz.rongzhuangw.entity.YingShi;
import com.taltafen.lhcz.rongzhuangw.entity.Youhui;
import com.taltafen.lhcz.rongzhuangw.utils.MD5;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 请求管理类
 */

public class RetrofitManager {

    /**
     * Volatile so a client stored by getmOkHttpClient on one thread is seen by the others; it
     * stays null until the first call, which happens while mApiserver is being initialized.
     */
    private static volatile OkHttpClient mOkHttpClient = null;
    /**
     * The back-end's address; the system property rzw.api.base points the app elsewhere (a stand-in
     * server). Declared above mApiserver, whose initializer reads it.
     */
    private static final String BASE_URL = System.getProperty("rzw.api.base", "https://www.api-host.example/index.php/");
    /**
     * Built eagerly when the class is initialized, on the same client that getmOkHttpClient
     * stores, with Gson for bodies and the RxJava2 adapter so the RZWApiServer methods used below
     * return Observables.
     */
    private  static  RZWApiServer mApiserver = new Retrofit.Builder()
                .client(getmOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(RZWApiServer.class);

    /**
     * 私有构造方法
     */
    private RetrofitManager() {
        // Reuses the stored client when one exists, so the proxy rebuilt below shares the same
        // cookie jar and interceptors as the one built at class initialization.
        mOkHttpClient = getmOkHttpClient();
        mApiserver = new Retrofit.Builder()
                .client(getmOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(RZWApiServer.class);
    }

    /**
     * Returns the static proxy itself, not a RetrofitManager, so callers invoke RZWApiServer
     * methods directly and must apply their own threading.
     */
    public static RZWApiServer getInstance() {
        return mApiserver;
    }

    /**
     * Builds the client only while the stored field is null and otherwise returns the stored one;
     * the first call comes from the mApiserver initializer, so RZWApplication.getInstance() is
     * read at class-initialization time for the cookie store.
     */
    public static OkHttpClient getmOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Cookies set by responses are kept in memory by SetCookieCache and saved to
            // SharedPreferences, so they survive app restarts and are sent with later requests on
            // this client.
            PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(RZWApplication.getInstance()));
            builder.cookieJar(cookieJar);
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor();
            // BASIC logs only the request and response lines, without headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Added before BaseInterceptor, so as the outer application interceptor it sees each
            // request before the PT parameter is added.
            builder.addInterceptor(loggingInterceptor);
            //超时时间 连接、读取、写入等
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            //错误重连
            builder.retryOnConnectionFailure(true);

            // The MD5 digest of the constant is computed once, when the client is built, and
            // handed to BaseInterceptor as the common parameter named PT.
            builder.addInterceptor(new BaseInterceptor.Builder()
                    .addParam("PT", MD5.encode("YOUR_PT_SECRET"))
                    .build());//添加公共参数
            // Stored in the volatile field so later calls and the private constructor get this
            // same instance back.
            mOkHttpClient = builder.build();

        }
        return mOkHttpClient;
    }
    /**
     * 切换线程
     */
    <T> ObservableTransformer<T, T> applyIoToMainSchedulers() {
        // Returned as a transformer so each request method can apply it with compose and keep its
        // own generic response type.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                // The HTTP call and its disposal run on the IO pool, while onNext, onError and
                // onComplete are delivered on the Android main thread, so Observers may update
                // views directly.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    /**
     * Each request method below follows this pattern: nothing is returned, and subscribing starts
     * the HTTP request at once.
     */
    public void getCity(Observer<BaseArrayResponse<City>> subscriber) {
        mApiserver.city().compose(this.<BaseArrayResponse<City>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * Package is written fully qualified because, without an import, the simple name would resolve
     * to java.lang.Package.
     */
    public void getPacakge(Observer<BaseArrayResponse<com.taltafen.lhcz.rongzhuangw.entity.Package>> subscriber) {
        mApiserver.getPackage().compose(this.<BaseArrayResponse<com.taltafen.lhcz.rongzhuangw.entity.Package>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * The version reply is not wrapped in BaseResponse; its error fields sit directly on
     * VersionResponse.
     */
    public void getVersion(Observer<VersionResponse> subscriber) {
        mApiserver.version().compose(this.<VersionResponse>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * The map is passed unchanged to RZWApiServer.telCode; its keys are whatever that interface
     * method expects.
     */
    public void getTelCode(Observer<BaseResponse<String>> subscriber, Map<String,String> map){
        mApiserver.telCode(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getRandomCode(Observer<BaseResponse<RandomCode>> subscriber){
        mApiserver.randomCode().compose(this.<BaseResponse<RandomCode>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * Any cookies the login response sets are stored by the persistent cookie jar and sent with
     * later requests made through this client.
     */
    public void login(Observer<BaseResponse<LoginInfo>> subscriber, Map<String, String> map){
        mApiserver.login(map).compose(this.<BaseResponse<LoginInfo>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getShippingAdress(Observer<BaseResponse<ShippingAdress>> subscriber, Map<String, String> map){
        mApiserver.shippdingAdress(map).compose(this.<BaseResponse<ShippingAdress>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void updateAdress(Observer<BaseResponse<String>> subscriber, Map<String, String> map){
        mApiserver.updateAddress(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getPersonalInfo(Observer<BaseResponse<PersonalInfo>> subscriber, Map<String, String> map){
        mApiserver.personalInfo(map).compose(this.<BaseResponse<PersonalInfo>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void updatePersonalInfo(Observer<BaseResponse<String>> subscriber, Map<String, String> map){
        mApiserver.updatePersonalInfo(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void updatePWD(Observer<BaseResponse<String>> subscriber, Map<String, String> map){
        mApiserver.updatePWD(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void regist(Observer<BaseResponse<String>> subscriber, Map<String, String> map){
        mApiserver.regist(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getForgetPWDTelCode(Observer<BaseResponse<String>> subscriber, Map<String, String> map) {
        mApiserver.forgetPWDTelCode(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * Nothing here enforces an order between forgetPWD1 and forgetPWD2; callers must start the
     * second from the first one's Observer if the server needs them in sequence.
     */
    public void forgetPWD1(Observer<BaseResponse<String>> subscriber, Map<String, String> map){
        mApiserver.forgetPWD1(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void forgetPWD2(Observer<BaseResponse<String>> subscriber, Map<String, String> map) {
        mApiserver.forgetPWD2(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getMyOrder(Observer<BaseResponse<List<Order>>> subscriber, Map<String, String> map) {
        mApiserver.getMyOrder(map).compose(this.<BaseResponse<List<Order>>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getMyOrderDetail(Observer<BaseResponse<Order>> subscriber, Map<String, String> map) {
        mApiserver.getMyOrderDetail(map).compose(this.<BaseResponse<Order>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void doAliPay(Observer<BaseResponse<String>> subscriber, Map<String, String> map) {
        mApiserver.doAliPay(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * One of the five requests with no parameter map, along with getCity, getPacakge, getVersion
     * and getRandomCode.
     */
    public void getDiscount(Observer<BaseResponse<List<Youhui>>> subscriber) {
        mApiserver.getDiscount().compose(this.<BaseResponse<List<Youhui>>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void createOrder(Observer<BaseResponse<String>> subscriber, Map<String, String> map) {
        mApiserver.createOrder(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void confirmOrder(Observer<BaseResponse<ConfirmOrder>> subscriber, Map<String, String> map) {
        mApiserver.confirmOrder(map).compose(this.<BaseResponse<ConfirmOrder>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void confirmInStore(Observer<BaseResponse<String>> subscriber, Map<String, String> map) {
        mApiserver.confirmInStore(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getMyProgect(Observer<BaseResponse<List<Project>>> subscriber, Map<String, String> map) {
        mApiserver.getMyProgect(map).compose(this.<BaseResponse<List<Project>>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getFollowUp(Observer<BaseResponse<FollowUp>> subscriber, Map<String, String> map) {
        mApiserver.getFollowUp(map).compose(this.<BaseResponse<FollowUp>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getMessage(Observer<BaseResponse<Message>> subscriber, Map<String, String> map) {
        mApiserver.getMessage(map).compose(this.<BaseResponse<Message>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void clearMessage(Observer<BaseResponse<String>> subscriber, Map<String, String> map) {
        mApiserver.clearMessage(map).compose(this.<BaseResponse<String>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getMarrantyList(Observer<BaseResponse<List<Marranty>>> subscriber, Map<String, String> map) {
        mApiserver.getMarrantyList(map).compose(this.<BaseResponse<List<Marranty>>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getMarrantyDetail(Observer<BaseResponse<Marranty>> subscriber, Map<String, String> map) {
        mApiserver.getMarrantyDetail(map).compose(this.<BaseResponse<Marranty>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    /**
     * Calls getYingshiKey on the proxy; the wrapper's name differs from it only in case.
     */
    public void getYingShiKey(Observer<BaseResponse<YingShi>> subscriber, Map<String, String> map) {
        mApiserver.getYingshiKey(map).compose(this.<BaseResponse<YingShi>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
    public void getNoticeMessage(Observer<BaseResponse<List<NoticeMessage>>> subscriber, Map<String, String> map) {
        mApiserver.getNoticeMessage(map).compose(this.<BaseResponse<List<NoticeMessage>>>applyIoToMainSchedulers())
                .subscribe(subscriber);
    }
}
