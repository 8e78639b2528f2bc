/*
 * Collects the app's shared constants: addresses of site pages opened in web views, local storage
 * paths, request and result codes passed between screens, login and work-editing modes, a payment
 * code, permission request codes, and label arrays for house styles, service kinds and worker,
 * repair and cleaning specialities. Most values are compile-time constants, but the storage paths
 * are computed once, when the class is first loaded. PATH_DATA reads RZWApplication.getInstance(),
 * so this class must not be touched before the application's onCreate has assigned that instance,
 * or class initialization fails with a NullPointerException.
 */
package com.taltafen.lhcz.rongzhuangw.app;

import android.os.Environment;

import java.io.File;

public class Constans {

    /** 跳转web页公用url*/
    public static final String WEBVIEW_BASEURL = "https://www.homedecor.example/index.php/Home/M/";//首页
    /**
     * Ends in an id path segment, so callers append an item id: .../Buy/id/ plus 7 gives
     * .../Buy/id/7. URL_TONGZHI, URL_DEMO and URL_DESGNER follow the same pattern.
     */
    public static final String WEBVIEW_BUYURL ="https://www.homedecor.example/index.php/Home/M/Buy/id/";//购物
    /**
     * Refers forward to PACKAGE_VERSION_BASE. This works because that field is a constant
     * expression the compiler folds in, so this yields .../Index/id/1 rather than null1. The next
     * three lines give ids 2 to 4 the same way.
     */
    public static final String PACKAGE_VERSION1 = Constans.PACKAGE_VERSION_BASE+"1";//第一版
    public static final String PACKAGE_VERSION2 = Constans.PACKAGE_VERSION_BASE+"2";//第二版
    public static final String PACKAGE_VERSION3 = Constans.PACKAGE_VERSION_BASE+"3";//第三版
    public static final String PACKAGE_VERSION4 = Constans.PACKAGE_VERSION_BASE+"4";//第四版
    public static final String PACKAGE_VERSION_BASE = "https://www.homedecor.example/index.php/Home/M/Index/id/";
    public static final String URL_CALCULATAR = "https://www.homedecor.example/index.php/Home/M/calculator";//计算器
    public static final String URL_BAO = "https://www.homedecor.example/index.php/Home/M/bao";//售后保障
    public static final String URL_EVALUATION = "https://www.homedecor.example/index.php/Home/M/pj";//用户评价
    public static final String URL_TONGZHI = "https://www.homedecor.example/index.php/Home/M/news/aid/";//通知消息
    public static final String URL_LINK="https://www.homedecor.example/index.php/Home/M/tel";//联系我们
    public static final String URL_SITE="https://www.homedecor.example/index.php/Home/M/online";//在线客服
    public static final String URL_DEMO="https://www.homedecor.example/index.php/Home/M/onlineshow/idd/";//样板间
    public static final String URL_ABOUT = "https://www.homedecor.example/index.php/Home/M/we";//关于我们
    public static final String URL_DESGNER="https://www.homedecor.example/index.php/Home/M/designer/id/";//设计师简介
    /**本地文件存放路径*/
    public static final String PATH_DATA = RZWApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Joins with a literal slash instead of File.separator. With a cache dir of /data/.../cache,
     * this becomes /data/.../cache/data/NetCache.
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    /**
     * Resolved once, at class load, from the external storage root; the folder itself is not
     * created here.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "HomeDecorApp";
    public static final String IMAGE_URL="https://www.homedecor.example";

    /**网络请求BaseUrl*/
    public static final String GANK_BASEURL ="u";
    public static final int LOGIN_SUCESS=101;
    public static final int LOGOUT_SUCESS=102;//退出登录
    public static final int UPDATE_PERSONAL_INFO_SUCESS=103;//修改个人信息
    public static final int  FORGET_PWD=104;//忘记密码
    public static final int PAY_SUCESS=105;//支付成功
    public static final int ENTER_SUCESS=106;//入驻成功
    public static final int OTHER_PACKAGE=105;//切换其他样式
    public static final int CHOOSE_FEILD=107;//设计师选择擅长领域
    public static final int TIXIAN_SUCESS=108;//提现成功


    /**
     * 入驻或登录
     */
    public static final int ENTER_LOGIN_REGIST = 0;
    /**
     * Mode values 0 to 4 sit in their own range, apart from the 101 to 108 result codes above. 0
     * marks the entry path and 1 marks ordinary login or registration.
     */
    public static final int NOMAL_LOGIN_REGIST = 1;
    public static final int FABU_ZUOPING=2;//发布工地
    public static final int XIUGAI_ZUOPING=3;//修改工地作品
    public static final int FINISHACTIVITY=4;//工地完工

    /**
     * 支付方式
     */
    public static final int ALIPAY=17;//支付宝

    /**
     * 微信
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** 权限设置*/
    public static final int PERMISSION_REQUEST_MUST = 101;
    public static final int PERMISSION_RESULT_LOCATION = 102;

    /**渠道前缀*/
    public static final String ALI_TYPES_TALTAFEN = "taltafen";


    /**选择风格类型*/
    public static final String [] HOUSE_TYPE={"现代风格","田园风格","后现代风格","中式风格","欧式古典风格",
            "地中海风格","东南亚风格","日式风格","时尚风格","古典风格","美式风格","简约风格"};
    /**服务类型*/
    public static final String[] FWLX = {"住宅空间", "餐饮空间", "办公空间", "酒店空间", "商业展示", "娱乐空间", "休闲场所",
            "文化空间", "医疗机构", "售楼中心","金融机构","运动场所","教育机构", "其他"};
    public static final String[] DESIGNER_SCKJ={"家居住宅","别墅豪宅","办公室","会所","餐厅","酒店","商业展示"};
    /** 工人类型*/
    public static final String[] WOERKERS_SCKJ = {"工长", "泥瓦工", "油漆工", "水电工", "木工","防水","暖气","装地板","贴壁纸","其他"};

    /**维修工*/
    public static final String[] REPAIRMAN_SCKJ ={"油烟机维修","洗衣机维修","冰箱维修","空调维修","热水器维修","管道疏通",
            "马桶维修","换锁","灯具安装","换地板","换地砖","换吊顶","换壁纸","防水补漏","墙面地板维修","家居杂修","空气质量检测","甲醛检测","除甲醛","其他"
    };

    /**保洁：*/
    public static final String[] CLEANER_SCKJ ={"日常保洁","擦玻璃",
            "深度保洁","新居开荒","厨房保养",
            "卫生间保养","家庭长期保洁","皮质沙发保养","地板打蜡","月嫂","育儿嫂",
            "保姆","老人陪护","家庭长期做饭",
            "催乳服务" ,"老人助洁","临时看护",
            "家庭搬家","油烟机清洗","洗衣机清洗","冰箱清洗","空调清洗" ,"灶台清洗","消毒柜清洗","热水器清洗","深度除螨",
            "其他"
    };
}
