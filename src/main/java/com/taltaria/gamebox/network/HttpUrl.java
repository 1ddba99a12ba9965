/*
 * Holds the endpoint addresses that the app's network code reads as static string fields. Most
 * fields are built during class initialization by calling getMode() and appending a relative path,
 * so they share the one base stored in URL_RELEASE. A few fields are absolute addresses on other
 * hosts, and one is a bare path. The only logic is getLog(), which reports the mutable isDebug
 * flag, and getMode(), which returns the base. The strings are joined only once, when the class
 * loads, so a later change to URL_RELEASE reaches getMode() callers but not the fields already
 * built. The third-party OAuth templates contain uppercase placeholder words, and nothing in this
 * class fills them in.
 */
package com.taltaria.gamebox.network;

/**
 * Every member is static, so nothing depends on an instance; callers read a field by naming the
 * class, and that first read triggers the initialization that builds the derived strings.
 */
public class HttpUrl {
    /**
     * Starts empty and is not final, so any other value has to come from an assignment outside
     * this class; no field here is built from it.
     */
    public static String URL_Pay = "";
    /**
     * server address
     */
    public static String URL_RELEASE = "https://api.appbox.example/box/";
    public static final String URL_WWW = "";
    /**
     * A relative segment that ends with a slash, so it can go in front of a further path segment
     * when concatenated.
     */
    public static final String URL_FOLDER = "cdcloud2/";
    /**
     * Public and non-final, so any class can change it at runtime. getLog() reads it fresh on each
     * call, so a change applies to the next check. The default of false keeps logging off.
     */
    public static boolean isDebug = false;
    //打开H5游戏
    public static String OPEN_H5_GAME="https://sdkh5.appbox.example/mobile/game/open_game_for_box/game_id/";
    /**
     * whether debug logging is enabled
     *
     */
    public static boolean getLog() {
        return isDebug;
    }

    /**
     * Returns the current value of URL_RELEASE rather than a copy taken at load time. Code that
     * calls this directly sees any reassignment, but the fields below call it only once, during
     * class initialization.
     */
    public static String getMode() {
        return URL_RELEASE;
    }

    //*******************************交易 / 任务 / 返利**************************************//
    public static final String COUPON_VOPEN = getMode() + "Coupon/vopen";
    /**
     * These final fields are not compile-time constants because getMode() is a method call. Each
     * is therefore computed when the class initializes instead of being inlined into callers. For
     * example, DEAL_LIST is URL_RELEASE followed by "transaction/transactionlists", which gives
     * one path under the shared base.
     */
    public static final String DEAL_LIST = getMode() + "transaction/transactionlists";
    public static final String DEAL_LIST_H5 = getMode() + "gameindex/h5transactionlists";
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";
    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";
    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";
    public static final String DEALSELL_OFF = getMode() + "transaction/off";
    public static final String DEALSELL_YZM = getMode() + "user/yzm3";
    /**
     * Appends "pigpay/buy", which is a different path from JZpay_url ("jzpay/pay") further down,
     * so the two payment fields point at separate endpoints.
     */
    public static final String DEAL_JZPAY = getMode() + "pigpay/buy";
    public static final String get_img = getMode() + "user/getloading";
    public static final String getcheckBinding = getMode() + "user/phoneBangState";
    public static final String getchangeBinding = getMode() + "user/jieBinding";
    public static final String getRebateMessage = getMode() + "gm/checkFanli";
    public static final String submitRebateInfo = getMode() + "gm/applyFanli";
    public static final String getRebateRecord = getMode() + "gm/listFanli";
    public static final String DEAL_Alipay = getMode() + "xxpay/alipay";
    public static final String DEAL_WXPAY = getMode() + "xxpay/wxpay";
    /**
     * Appends the same path as Game_Type_All, so the two fields hold equal strings; editing the
     * path in only one of them leaves the other pointing at the old endpoint.
     */
    public static final String url_game_Type = getMode() + "Generalgame/gamestypes";
    public static final String All_Get_Game = getMode() + "gameindex/alltypegame";
    public static final String Game_Details_Send_Score = getMode() + "game/gamescore";
    public static final String get_My_Compaint = getMode() + "Userexpand/myquestion";
    public static final String getInvateMessage = getMode() + "welcome/about";
    public static final String get_gamedetails_changegame = getMode() + "Generalgame/gamechange";
    public static final String get_synewgame_url = getMode() + "game/homegamelists";
    public static final String GET_NOVICE_TASK = getMode() + "Task/Junior";
    public static final String GET_MEDAL_TASK = getMode() + "Task/medal";
    public static final String GET_DAILY_TASK = getMode() + "Task/daily";
    public static final String ACHIEVE_TASK = getMode() + "Task/achieve";
    /**
     * Same string as url_game_Type; keep the two in step if the endpoint moves.
     */
    public static final String Game_Type_All = getMode() + "Generalgame/gamestypes";
    public static final String LookUp_Game_All = getMode() + "Generalgame/toSearchall";
    public static final String LookUP_Hot_Game = getMode() + "Generalgame/search";

    //*******************************app main activity**************************************//
    public static String get_type_game = getMode() + "game/allTypeGame";
    /**
     * Unlike the final fields above, this group is non-final, so any class may reassign one at
     * runtime. Such an assignment replaces the whole address, and that field no longer follows
     * URL_RELEASE.
     */
    public static String get_download_url = getMode() + "one/game";
    public static String get_slide_url = getMode() + "game/gameSlide";
    public static String get_newgame_url = getMode() + "game/newgame";
    public static String get_vouchers_url =getMode() + "Pay/djq_remain";
    public static String get_hotgame_url = getMode() + "Generalgame/gamepk";
    public static String get_recommend_url = getMode() + "game/index";
    public static String get_classification_url = getMode() + "Generalgame/alltypegame";
    /**
     * Appends "Generalgame/gamepk", exactly as get_hotgame_url does, so the ranking and hot-game
     * fields resolve to the same endpoint.
     */
    public static String get_ranking_url = getMode() + "Generalgame/gamepk";
    public static String get_server_url = getMode() + "Generalgame/getserver";
    public static String get_search_url = getMode() + "game/toSearch";
    public static String get_gamedetail_url=getMode()+"Generalindex/gamedetails";
    /**
     * An absolute address on a separate host, written without getMode(), so changing URL_RELEASE
     * leaves it untouched.
     */
    public static String get_auth_code="http://www.gameportal.example/app/user/get_auth_code";
    public static String get_gamedetailcomments_url=getMode()+"Comments/get";
    public static String get_new_game_url=getMode()+"Game/getlist";
    public static String get_answer_comment=getMode()+"h5comments/get";

    /**
     * The native comment paths here sit under "Comments/", and their H5 counterparts sit under
     * "H5comments/" or "h5comments/". Each string keeps its casing exactly as typed.
     */
    public static String get_Segamedetailcomments_url=getMode()+"Comments/listscomments";
    public static String get_likegamedetailcomments_url=getMode()+"Comments/good";
    public static String get_H5likegamedetailcomments_url=getMode()+"H5comments/good";
    public static String send_gamedetailcomments_url=getMode()+"Comments/commit";
    public static String send_h5gamedetailcomment_url=getMode()+"H5comments/commit";
    public static String get_gamedetails_comment=getMode()+"Generalindex/gameshequ";
    public static String get_H5Segamedetailcomments_url=getMode()+"H5comments/listscomments";

    //*******************************login**************************************//
    public static String normal_register_url = getMode() + "user/GeneralReg";
    public static String yzm_url=getMode()+"User/yzm";
    public static String forgetpwd_url=getMode()+"user/forgetPassword";
    public static String  phone_register_url=getMode()+"user/register";
    public static String login_sms_url=getMode()+"user/loginBySms";
    /**
     * Paths are passed on with their mixed casing ("User/login" beside "user/register"). This
     * class does no normalization, so the case of each segment reaches the server exactly as
     * written.
     */
    public static String login_url = getMode() + "User/login";

    //*******************************接口**************************************//
    public static String getAuthentication=getMode()+"user/is_check";
    /**
     * Both fields use the "user/" prefix; getAuthentication appends "is_check" and
     * setAuthentication appends "idcheck", so they point at different endpoints.
     */
    public static String setAuthentication=getMode()+"user/idcheck";
    public static String getCode=getMode()+"gift/getCode";
    public static String getMygift=getMode()+"user/mygift";
    public static String getBinding=getMode()+"user/phoneBinding";
    public static String getGameDetialGiftBag=getMode()+"game/gameGift";
    //*******************************消息页面**************************************//
    public static String getMessage1=getMode()+"Information/news";
    public static String getMessage2=getMode()+"Information/activitys";
    public static String getMessage3=getMode()+"Information/raiders";
    public static String getMessage4=getMode()+"Information/beauty";
    //*******************************game detail**************************************//
    public static String get_game_H5server_url = getMode() + "game/h5detailserver";
    /**
     * Appends "game/h5detailserver", the same path later held by get_h5_game_server, so the two
     * strings are equal.
     */
    public static String get_game_server_url = getMode() + "Generalgame/detailserver";
    public static String get_gameDetailsInfomation_url = getMode() + "game/getInfomation";
    //*******************************mine**************************************//
    public static String get_changename_url = getMode() + "user/setName";
    public static String get_checkIsVip_url = getMode() + "Supermember/getSupermember";
    public static String get_getptb_url = getMode() + "user/get_money";
    public static String get_customer_url = getMode() + "user/about";
    public static String agreement_url = getMode() + "user/information";
    public static String privacy_url = getMode() + "user/yinsi";
    public static String set_pass_url=getMode()+"user/setPass";

    //********************************pay*******************************//
    //微信充币
    public static String wxpay_url = getMode() + "Wxpay/wxpay";
    //月卡微信支付
    public static String wxvippay_url = getMode() + "Monthcard/weixin";
    //支付宝充币
    public static String alipay_url = getMode() + "Alipay/alipay";
    //月卡支付宝支付
    public static String aliViPpay_url = getMode() + "Monthcard/alipay";
    //吉赞支付
    public static String JZpay_url = getMode() + "jzpay/pay";
    //查询平台币
    public static String search_ptb_url = getMode() + "Pay/index";
    //消费记录
    public static String ptb_record_url = getMode() + "Pay/ptbRecord";
    /**
     * Sits beside ptb_record_url under "Pay/"; the two differ only in their last segment.
     */
    public static String ptb_gameRecord_url = getMode() + "Pay/gameRecord";
    //邀请好友
    public static String get_invate_url = getMode() + "Invited/getlist";
    //其他更新
    public static String get_update_url = getMode() + "update/versionCode";
    /**
     * Holds only a path with no getMode() prefix. Unlike its neighbours, it is not a full address
     * on its own, so any code using it has to join a host in front of it.
     */
    public static String get_jpush_url = "Apicloud/Getjpush/start";


    //积分商城接口
    //积分商城列表
    public static String get_mall_index_url = getMode() + "Shop/index";
    //积分商城详情
    public static String get_mall_detail_url = getMode() + "Shop/gift";
    //积分商城分类列表
    public static String get_mall_list_url = getMode() + "Shop/listgift";
    //兑换记录
    public static String get_exchage_record_url = getMode() + "Shop/score";
    /**
     * Built from getMode() like its neighbours, so it resolves under the shared base.
     */
    public static String get_Main_data = getMode() + "Generalindex/gameindex";
    public static String get_mall_dogift_url = getMode() + "Shop/dogift";
    public static String get_mall_score_url = getMode() + "Shop/checkjf";
    public static String get_mall_coin_url = getMode() + "GoldCoin/getcoin";
    /**
     * Uses the "GoldCoin/" spelling, while URL_GOLD_COUPON and URL_GOLD_TO_COUPON near the end use
     * "goldCoin/". The strings are sent as typed.
     */
    public static String get_exchange_coin_url = getMode() + "GoldCoin/exchangedjq";
    public static String put_address__url = getMode() + "Shop/addaddress";
    public static String get_make_score__url = getMode() + "Shop/task";
    public static String get_mall_sign__url = getMode() + "Shop/signin";
    public static String mall_gettask_url = getMode() + "Shop/gettask";
    public static String exchange_game_url = getMode() + "GoldCoin/gamelist";


    //qq unionid
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1";
    //微信   获取openid地址
    public static String GET_CODE_REQUEST = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    //微信   获取用户个人信息地址
    public static String GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    //小号礼包回收
    //首页游戏列表
    public static final String get_recycle_game = getMode() + "OfficialTrans/gamelists";
    /**
     * These fields are final again, so other code cannot reassign them, unlike the non-final group
     * just above. They still take their base from URL_RELEASE at class load.
     */
    public static final String get_detail_account = getMode() + "OfficialTrans/xiaohaoInfo";
    public static final  String get_recycle_record = getMode() + "OfficialTrans/trades";
    public static final String redeem_accoutn = getMode() + "OfficialTrans/redemption";
    //    获取任务列表
    public static final String get_try_task = getMode() + "Task/Trial";
    //    任务详情
    public static final String get_try_task_detail = getMode() + "Task/trialInfo";
    //    试玩领取记录
    public static final String get_try_task_record = getMode() + "Task/logInfo";
    //   接取任务
    public static final String accept_try_task = getMode() + "Task/getTrial";
    //    领取任务奖励
    public static final String get_task_reward = getMode() + "Task/achieveTrial";
    //专题详情
    public static final String get_topic_detail = getMode() + "Topic/indexInfo";
    /**
     * The topic paths mix "Topic/" and "topic/" prefixes; each is used exactly as typed, with no
     * case folding.
     */
    public static final String send_topic_comment = getMode() + "Topic/addcooonets";
    public static final String get_topic_comment_detail = getMode() + "topic/listscomments";
    public static final String set_topic_comment_good = getMode() + "topic/good";
    public static final String get_past_topic = getMode() + "topic/indexList";
    public static final String get_video_list = getMode() + "video/index";
    public static final String get_video_like_list = getMode() + "video/my_foot";
    public static final String set_video_good = getMode() + "video/good";
    /**
     * Non-final like the community fields after it, so other code may replace this whole address
     * at runtime.
     */
    public static String comment_commit= getMode() + "shequ/commit";
    //社区帖子列表
    public static String get_post_list=getMode() + "shequ/lists";
    public static String get_care_post_list=getMode() + "shequ/mylists";
    public static String collect_post=getMode() +"shequ/collect";
    //帖子详情
    public static String get_post_detail=getMode()+"shequ/commentsinfo";
    /**
     * Built from getMode() like its neighbours, so it resolves under the shared base and changes
     * with URL_RELEASE only at class load.
     */
    public static String delete_post=getMode()+"shequ/del";
    //获取评论
    public static String get_post_comments=getMode()+"shequ/listscomments";
    //获取话题列表
    public static String get_topic_list=getMode()+"shequ/topiclists";

    /**
     * Shares the "Userexpand/" prefix with the collect, fan, follow and report fields below.
     */
    public static String get_collect_post=getMode() +"Userexpand/collectioncomments";
    //获取我发表的帖子
    public static String get_my_post=getMode() +"Userexpand/mycomments";
    //获取用户个人信息
    public static String get_information_my=getMode()+"User/getinfo";
    public static String set_care=getMode()+"Userexpand/attention";
    //举报他人
    public static String report_post=getMode()+"Userexpand/report";
    //获取代金券
    public static String Counpon_Hall_Djq=getMode()+"coupon/center";
    //我的代金券
    public static String Counpon_My_Record=getMode()+"coupon/mycoupons";
    //领取代金券
    public static String Receive_Coupon=getMode()+"Coupon/getcoupon";
    //获取平台内广告
    public static String  Get_Main_Record =getMode()+"game/appad";
    //分享贴子
    public static String  share_post =getMode()+"Userexpand//makeshareurlcomments";
    //粉丝列表
    public static String  get_fans_list =getMode()+"Userexpand/fans";
    //关注列表
    public static String  get_care_list =getMode()+"Userexpand/collect";
    //获取预约列表
    public static String  get_book_game_list =getMode()+"booking/yuyuelist";
    //预约游戏
    public static String  booking_game =getMode()+"booking/booking";

    //获取消息列表
    public static String  get_list_news =getMode()+"update/listnews";
    //阅读消息
    public static String  set_news_read =getMode()+"update/news";
    //获取未读消息
    public static String  get_news_unread =getMode()+"update/weidu";
    //日期接口
    public static String  get_game_day =getMode()+"game/day";
    //一周接口
    public static String  get_game_week =getMode()+"game/week";
    //我玩过的游戏
    public static String  get_game_played =getMode()+"game/mygame";
    //返利接口
    public static String  get_fanli_url =getMode()+"Update/fanliCollection";
    //福利接口
    public static String  Game_Details_Fuli =getMode()+"Generalindex/gamedetailsfuli";
    //H5金币接口
    /*****************************************************************/
    //获取金币项目列表（推荐）

    public static final String get_coin_list_recommend=getMode()+"Treasure/index";
    //    获取金币项目列表（热门）
    public static final String get_coin_list_hot=getMode()+"Treasure/hotindex";
    //    获取金币项目列表（即将开奖）

    public static final String get_coin_list_speed=getMode()+"Treasure/completeindex";
    //    获取轮播图

    public static final String get_coin_rotation_image=getMode()+"Treasure/carousel";
    //    获取中奖后荣誉榜

    public static final String get_coin_top=getMode()+"Treasure/getlog";

    //    获取夺宝详情

    public static final String get_coin_details=getMode()+"Treasure/qinfo";
    //    获取当前期数的接口

    public static final String get_coin_details_now=getMode()+"Treasure/logs";
    //    获取历史往期的接口

    public static final String get_coin_details_history=getMode()+"Treasure/history";
    //    获取自己的历史参与的接口

    public static final String get_coin_my_record=getMode()+"Treasure/user_logs";
    //    详情页面开始夺宝接口

    public static final String get_coin_start_prize=getMode()+"Treasure/treasure_info";
    //    参与夺宝接口

    public static final String get_coin_add_prize=getMode()+"Treasure/get_treasure";
    //    详情页面购买弹框接口
    public static final String get_coin_buy_dialog=getMode()+"Treasure/qgetinfo";
    /*****************************************************************/
//    H5游戏列表的组列表的接口
    public static final String url_gameh5_Type=getMode()+"game/h5gamestypes";
    /**
     * Most H5 fields add "h5" to the name of the matching native path. For example,
     * get_slide_h5_url appends "game/h5gameSlide" where get_slide_url appends "game/gameSlide", so
     * the two lists reach separate endpoints.
     */
    public static final String get_synewgame_h5_url=getMode()+"game/h5homegamelists";
    /**
     * Non-final, unlike the two H5 fields just above, so this one and the rest of the H5 group can
     * be reassigned at runtime.
     */
    public static String get_type_h5_game = getMode() + "game/h5allTypeGame";
    public static String get_slide_h5_url = getMode() + "game/h5gameSlide";
    public static String get_newgame_urlh5 = getMode() + "game/h5newgame";
    public static String get_hotgame_h5_url = getMode() + "game/h5gamepk";
    public static String get_recommend_h5_url = getMode() + "game/h5index";
    public static String get_h5_gamedetail_url = getMode() + "game/h5gameDetails";

    //H5游戏 详情页面日期中介接口
    public static String get_h5_game_week = getMode() + "game/h5week";
    /**
     * Mirrors get_game_day ("game/day") with the "h5" prefix on the last segment.
     */
    public static String get_h5_game_day = getMode() + "game/h5day";
    public static String get_h5_game_played = getMode() + "game/h5mygame";
    public static String get_h5_game_infomation = getMode() + "game/h5getInfomation";
    /**
     * Holds the same string as get_game_H5server_url, because both append "game/h5detailserver";
     * changing the endpoint means updating both fields.
     */
    public static String get_h5_game_server = getMode() + "game/h5detailserver";
    /*****************************************************************/
//    get vip game list price to pay now
    public static final String GET_VIP_PRICE=getMode()+"Monthcard/mc_get_day";
//    get vip statue
    public static final String GET_VIP_STATUS=getMode()+"Monthcard/McStatus";
//    get vip reward
    public static final String GET_VIP_REWARD=getMode()+"Monthcard/getCoupon";

//    get voucher reward list
    public static final String GET_VOUCHER_RECORD=getMode()+"pay/gameDjqRecord";
/*****************************************************************/
//    根据bundle_id获取游戏外显id

public static final String GET_CHANGE_GID=getMode()+"game/changeGid";

/*****************************************************************/
//    获取专题的详情

    public static final String GET_COLLECTION_DETAIL=getMode()+"compilation/index";

    /*************************************************************/
//    日常签到
    public static final String URL_DAILY_ATTENDANCE=getMode()+"Qiandao/index";
    /*****************************************************************/
//    验证该账号是否被注册
    public static final String URL_CHECK_USER=getMode() + "user/checkuser";
//    手机号登录
    public static final String URL_TEL_LOGIN=getMode()+"user/telregister";
/*****************************************************************/
/*****************************************************************/
//    更新token
    public static final String URL_REFRESH_TOKEN=getMode()+"user/auto_login";
    /*****************************************************************/
//    金币兑换接口
    public static final String URL_GOLD_COUPON=getMode() +"goldCoin/couponlist";
    /**
     * This field and URL_GOLD_COUPON are final and built at class load from getMode(). Their
     * "goldCoin/" prefix is kept with that exact casing.
     */
    public static final String URL_GOLD_TO_COUPON=getMode()+"goldCoin/exchangecoupon";

    /*****************************************************************/

    public static final String URL_NEW_GAME_LIST=getMode()+"game/daynewgame";
    /*****************************************************************/

    public static final String URL_COUPON_PRE=getMode()+"gameindex/index648";
}
