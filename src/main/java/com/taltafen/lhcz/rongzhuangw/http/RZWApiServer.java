/*
 * Declares the server endpoints for Retrofit, which builds an implementation from the annotations:
 * each method names a path, sends its map as URL-encoded form fields (POST) or sends no body
 * (GET), and emits the response parsed into BaseResponse, BaseArrayResponse, VersionResponse or a
 * raw ResponseBody. The returned Observables are cold, so a request goes out only when subscribed,
 * and again for each subscription. Form requests carry a FormBody, so BaseInterceptor appends its
 * common params to the form; for GETs it adds them to the query string.
 */
package com.taltafen.lhcz.rongzhuangw.http;

import com.taltafen.lhcz.rongzhuangw.entity.AdActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Base64Img;
import com.taltafen.lhcz.rongzhuangw.entity.City;
import com.taltafen.lhcz.rongzhuangw.entity.Cleaner;
import com.taltafen.lhcz.rongzhuangw.entity.ConfirmOrder;
import com.taltafen.lhcz.rongzhuangw.entity.DesignerCase;
import com.taltafen.lhcz.rongzhuangw.entity.EnterLoginInfo;
import com.taltafen.lhcz.rongzhuangw.entity.EnterOrder;
import com.taltafen.lhcz.rongzhuangw.entity.FollowUp;
import com.taltafen.lhcz.rongzhuangw.entity.GongRen;
import com.taltafen.lhcz.rongzhuangw.entity.HeadLines;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;
import com.taltafen.lhcz.rongzhuangw.entity.LoginInfo;
import com.taltafen.lhcz.rongzhuangw.entity.MakerCenterDesignerDetail;
import com.taltafen.lhcz.rongzhuangw.entity.MakerCenterDesignerList;
import com.taltafen.lhcz.rongzhuangw.entity.Marranty;
import com.taltafen.lhcz.rongzhuangw.entity.Message;
import com.taltafen.lhcz.rongzhuangw.entity.MyTrade;
import com.taltafen.lhcz.rongzhuangw.entity.NoticeMessage;
import com.taltafen.lhcz.rongzhuangw.entity.Order;
import com.taltafen.lhcz.rongzhuangw.entity.PersonalInfo;
import com.taltafen.lhcz.rongzhuangw.entity.Preferential;
import com.taltafen.lhcz.rongzhuangw.entity.Project;
import com.taltafen.lhcz.rongzhuangw.entity.RandomCode;
import com.taltafen.lhcz.rongzhuangw.entity.Repair;
import com.taltafen.lhcz.rongzhuangw.entity.ShippingAdress;
import com.taltafen.lhcz.rongzhuangw.entity.WXPay;
import com.taltafen.lhcz.rongzhuangw.entity.Wallet;
import com.taltafen.lhcz.rongzhuangw.entity.WalletDetail;
import com.taltafen.lhcz.rongzhuangw.entity.YingShi;
import com.taltafen.lhcz.rongzhuangw.entity.Youhui;
import com.taltafen.lhcz.rongzhuangw.entity.ZuoPing;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * 接口定义，路径相对 RetrofitManager 的 baseUrl（.../index.php/）
 */
public interface RZWApiServer {

    /*----------------------------- 注册 / 登录 / 密码 -----------------------------*/

    @FormUrlEncoded
    @POST("Home/Api/telCode")
    Observable<BaseResponse<String>> telCode(@FieldMap Map<String, String> map);

    /**
     * A GET with no parameters, so any common params from BaseInterceptor end up in the URL query.
     */
    @GET("Home/Api/randomCode")
    Observable<BaseResponse<RandomCode>> randomCode();

    /**
     * Path strings are sent exactly as written and must match server routes character for
     * character; method names can be changed, but the strings cannot.
     */
    @FormUrlEncoded
    @POST("Home/Api/regist")
    Observable<BaseResponse<String>> regist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/login")
    Observable<BaseResponse<LoginInfo>> login(@FieldMap Map<String, String> map);

    /**
     * enterLogin returns EnterLoginInfo instead of LoginInfo, so its callers parse a different
     * infos shape.
     */
    @FormUrlEncoded
    @POST("Home/Api/enterLogin")
    Observable<BaseResponse<EnterLoginInfo>> enterLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/forgetPWDTelCode")
    Observable<BaseResponse<String>> forgetPWDTelCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/enterForgotPWDTelcode")
    Observable<BaseResponse<String>> enterForgotPWDTelcode(@FieldMap Map<String, String> map);

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path; a leading
     * "/" would resolve against the host root instead.
     */
    @FormUrlEncoded
    @POST("Home/Api/forgetPWD1")
    Observable<BaseResponse<String>> forgetPWD1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/enterForgotPWD1")
    Observable<BaseResponse<String>> enterForgotPWD1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/forgetPWD2")
    Observable<BaseResponse<String>> forgetPWD2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/enterForgotPWD2")
    Observable<BaseResponse<String>> enterForgotPWD2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/updatePWD")
    Observable<BaseResponse<String>> updatePWD(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/enterUpdatePWD")
    Observable<BaseResponse<String>> enterUpdatePWD(@FieldMap Map<String, String> map);

    /*----------------------------- 个人信息 / 收货地址 -----------------------------*/

    @FormUrlEncoded
    @POST("Home/Api/personalInfo")
    Observable<BaseResponse<PersonalInfo>> personalInfo(@FieldMap Map<String, String> map);

    /**
     * Endpoints that only confirm an action use BaseResponse<String>, so infos is read as a JSON
     * string; an object in its place would fail parsing.
     */
    @FormUrlEncoded
    @POST("Home/Api/updatePersonalInfo")
    Observable<BaseResponse<String>> updatePersonalInfo(@FieldMap Map<String, String> map);

    /**
     * Returns a single ShippingAdress object in infos, not a list.
     */
    @FormUrlEncoded
    @POST("Home/Api/shippdingAdress")
    Observable<BaseResponse<ShippingAdress>> shippdingAdress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/updateAddress")
    Observable<BaseResponse<String>> updateAddress(@FieldMap Map<String, String> map);

    /*----------------------------- 首页 / 公共 -----------------------------*/

    @GET("Home/Api/city")
    Observable<BaseArrayResponse<City>> city();

    /**
     * Package is written fully qualified because a bare Package would name java.lang.Package,
     * which is imported implicitly.
     */
    @GET("Home/Api/getPackage")
    Observable<BaseArrayResponse<com.taltafen.lhcz.rongzhuangw.entity.Package>> getPackage();

    /**
     * Returns VersionResponse itself, with no BaseResponse wrapper, so its fields are read
     * directly from the top-level JSON.
     */
    @GET("Home/Api/version")
    Observable<VersionResponse> version();

    @FormUrlEncoded
    @POST("Home/Api/getYingshiKey")
    Observable<BaseResponse<YingShi>> getYingshiKey(@FieldMap Map<String, String> map);

    /**
     * A GET with no parameters; the whole home payload arrives as one HomeV3 object.
     */
    @GET("Home/Api/getNewIndex")
    Observable<BaseResponse<HomeV3>> getNewIndex();

    /**
     * List results come in two shapes in this interface: BaseResponse<List<X>>, as here, or
     * BaseArrayResponse<X>. Both read infos as a JSON array, but callers see different wrapper
     * types.
     */
    @FormUrlEncoded
    @POST("Home/Api/getHeadlines")
    Observable<BaseResponse<List<HeadLines>>> getHeadlines(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/getNoticeMessage")
    Observable<BaseResponse<List<NoticeMessage>>> getNoticeMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/getNewActivityAD")
    Observable<BaseResponse<List<AdActivity>>> getNewActivityAD(@FieldMap Map<String, String> map);

    /**
     * getMessage returns one Message object, while clearMessage below returns only a string
     * result.
     */
    @FormUrlEncoded
    @POST("Home/Api/getMessage")
    Observable<BaseResponse<Message>> getMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/clearMessage")
    Observable<BaseResponse<String>> clearMessage(@FieldMap Map<String, String> map);

    /*----------------------------- 订单 / 支付 -----------------------------*/

    @FormUrlEncoded
    @POST("Home/Api/getMyOrder")
    Observable<BaseResponse<List<Order>>> getMyOrder(@FieldMap Map<String, String> map);

    /**
     * myTrade uses BaseArrayResponse while getMyOrder above uses BaseResponse<List<Order>>;
     * changing either wrapper changes the type its subscribers receive.
     */
    @FormUrlEncoded
    @POST("Home/Api/myTrade")
    Observable<BaseArrayResponse<MyTrade>> myTrade(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/getMyOrderDetail")
    Observable<BaseResponse<Order>> getMyOrderDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/confirmInStore")
    Observable<BaseResponse<String>> confirmInStore(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/cancelTrade")
    Observable<BaseResponse<String>> cancelTrade(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/confirmReceived")
    Observable<BaseResponse<String>> confirmReceived(@FieldMap Map<String, String> map);

    @GET("Home/Api/getDiscount")
    Observable<BaseResponse<List<Youhui>>> getDiscount();

    /**
     * createOrder returns only a string in infos, whereas confirmOrder returns a ConfirmOrder
     * object.
     */
    @FormUrlEncoded
    @POST("Home/Api/createOrder")
    Observable<BaseResponse<String>> createOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/confirmOrder")
    Observable<BaseResponse<ConfirmOrder>> confirmOrder(@FieldMap Map<String, String> map);

    /**
     * doAliPay yields its result as a string in infos, while continueWXPay yields a WXPay object.
     */
    @FormUrlEncoded
    @POST("Home/Api/doAliPay")
    Observable<BaseResponse<String>> doAliPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/continueWXPay")
    Observable<BaseResponse<WXPay>> continueWXPay(@FieldMap Map<String, String> map);

    /*----------------------------- 工程 / 质保 / 优惠券 -----------------------------*/

    @FormUrlEncoded
    @POST("Home/Api/getMyProgect")
    Observable<BaseResponse<List<Project>>> getMyProgect(@FieldMap Map<String, String> map);

    /**
     * getFollowUp returns one FollowUp object rather than a list.
     */
    @FormUrlEncoded
    @POST("Home/Api/getFollowUp")
    Observable<BaseResponse<FollowUp>> getFollowUp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/getMarrantyList")
    Observable<BaseResponse<List<Marranty>>> getMarrantyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/getMarrantyDetail")
    Observable<BaseResponse<Marranty>> getMarrantyDetail(@FieldMap Map<String, String> map);

    @Streaming
    @FormUrlEncoded
    @POST("Home/Api/downloadPDF")
    Observable<ResponseBody> downloadPDF(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/getPreferential")
    Observable<BaseResponse<Preferential>> getPreferential(@FieldMap Map<String, String> map);

    /*----------------------------- 创客中心（用户端） -----------------------------*/

    @FormUrlEncoded
    @POST("Home/Api/designerList")
    Observable<BaseArrayResponse<MakerCenterDesignerList>> designerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/gongrenList")
    Observable<BaseArrayResponse<GongRen>> gongrenList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/baojieList")
    Observable<BaseArrayResponse<Cleaner>> baojieList(@FieldMap Map<String, String> map);

    /**
     * weixiuList takes Map<String, Object>, and Retrofit turns each value into a form field with
     * toString, so convert any value whose toString is not the wanted text first.
     */
    @FormUrlEncoded
    @POST("Home/Api/weixiuList")
    Observable<BaseArrayResponse<Repair>> weixiuList(@FieldMap Map<String, Object> map);

    /**
     * designerDetail returns the nested MakerCenterDesignerDetail object, whose work list has the
     * same fields as the ZuoPing items from designerWorks.
     */
    @FormUrlEncoded
    @POST("Home/Api/designerDetail")
    Observable<BaseResponse<MakerCenterDesignerDetail>> designerDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/designerCase")
    Observable<BaseResponse<DesignerCase>> designerCase(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/designerWorks")
    Observable<BaseArrayResponse<ZuoPing>> designerWorks(@FieldMap Map<String, String> map);

    /**
     * deleteDworks and submitDworks return only a string in infos; an updated work list is not
     * returned by these calls, so fetch it again through designerWorks.
     */
    @FormUrlEncoded
    @POST("Home/Api/deleteDworks")
    Observable<BaseResponse<String>> deleteDworks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/submitDworks")
    Observable<BaseResponse<String>> submitDworks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/bespeakTelCode")
    Observable<BaseResponse<String>> bespeakTelCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/bespeakEnter")
    Observable<BaseResponse<String>> bespeakEnter(@FieldMap Map<String, String> map);

    /*----------------------------- 创客中心（服务端） -----------------------------*/

    @FormUrlEncoded
    @POST("Home/Api/enterOrder")
    Observable<BaseArrayResponse<EnterOrder>> enterOrder(@FieldMap Map<String, String> map);

    /**
     * From here to enterApply, every call returns only a string result except tradeWxAppPay and
     * wallet, which return objects, and walletDetailed, which returns an array.
     */
    @FormUrlEncoded
    @POST("Home/Api/tradeConfirm")
    Observable<BaseResponse<String>> tradeConfirm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/changeFeeAdvance")
    Observable<BaseResponse<String>> changeFeeAdvance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/changeFeeFinal")
    Observable<BaseResponse<String>> changeFeeFinal(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/confirmDelivery")
    Observable<BaseResponse<String>> confirmDelivery(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/tradeUserPay")
    Observable<BaseResponse<String>> tradeUserPay(@FieldMap Map<String, String> map);

    /**
     * tradeWxAppPay returns the same WXPay shape as continueWXPay, so one payment launch path can
     * handle both.
     */
    @FormUrlEncoded
    @POST("Home/Api/tradeWxAppPay")
    Observable<BaseResponse<WXPay>> tradeWxAppPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/wallet")
    Observable<BaseResponse<Wallet>> wallet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/walletDetailed")
    Observable<BaseArrayResponse<WalletDetail>> walletDetailed(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/withdrawalsView")
    Observable<BaseResponse<String>> withdrawalsView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/doWithdrawals")
    Observable<BaseResponse<String>> doWithdrawals(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Home/Api/enterApply")
    Observable<BaseResponse<String>> enterApply(@FieldMap Map<String, String> map);

    /**
     * The map is sent as a URL-encoded form, so large values are percent-escaped in the body; the
     * result comes back as a Base64Img object.
     */
    @FormUrlEncoded
    @POST("Home/Api/uploadImgBase64")
    Observable<BaseResponse<Base64Img>> uploadImgBase64(@FieldMap Map<String, String> map);
}
