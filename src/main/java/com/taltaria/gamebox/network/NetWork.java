/*
 * Asynchronous counterparts of the server API. Each public method maps its arguments to form
 * fields and forwards them, with the caller's ResultCallback, to OkHttpClientManager.post on the
 * endpoint named in HttpUrl. Results and errors arrive on the main thread in the order the server
 * answers, which is not necessarily the order of the calls. The single instance is created eagerly
 * and shared.
 */
package com.taltaria.gamebox.network;

import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.domain.CouponResult;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.domain.NewDownloadBean;
import com.taltaria.gamebox.domain.NewGameResult;
import com.taltaria.gamebox.domain.NewsResult;
import com.taltaria.gamebox.domain.RankingListResult;
import com.taltaria.gamebox.domain.ServiceListResult;
import com.taltaria.gamebox.domain.VopenDataResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.ui.post.FansFastActivity;
import com.taltaria.gamebox.ui.post.FansResult;
import com.taltaria.gamebox.ui.post.PostListResult;

import java.util.HashMap;
import java.util.Map;

/** The asynchronous calls, each on its HttpUrl endpoint. */
public class NetWork {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final NetWork INSTANCE = new NetWork();

    public static NetWork getInstance() {
        return INSTANCE;
    }

    /**
     * kv alternates keys and values, so params("gid", "7", "page", "2") gives {gid=7, page=2}. A
     * repeated key overwrites the earlier value, and an odd length throws on the missing value.
     * Null values are kept here but left out when OkHttpClientManager builds the form.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Every public method goes through here, so all calls share the manager's single client.
     */
    private static <T> void post(String url, Map<String, String> params, OkHttpClientManager.ResultCallback<T> callback) {
        OkHttpClientManager.getInstance().post(url, params, callback);
    }

    public void requestYzmUrl(String phone, String type, OkHttpClientManager.ResultCallback<YzmResult> callback) {
        post(HttpUrl.yzm_url, params("phone", phone, "type", type), callback);
    }

    public void register(String username, String password, String phone, String code, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.phone_register_url, params("username", username, "password", password, "phone", phone, "code", code), callback);
    }

    public void forgetPassword(String phone, String code, String password, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.forgetpwd_url, params("phone", phone, "code", code, "password", password), callback);
    }

    public void setPassword(String oldPwd, String newPwd, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.set_pass_url, params("oldpwd", oldPwd, "password", newPwd), callback);
    }

    public void getGameDetailsUrl(boolean isH5, String gid, String imei, String phoneType, OkHttpClientManager.ResultCallback<GameDetail> callback) {
        // isH5 picks the H5 detail endpoint instead of the regular one; both get the same three
        // fields.
        post(isH5 ? HttpUrl.get_h5_gamedetail_url : HttpUrl.get_gamedetail_url,
                params("gid", gid, "imei", imei, "phoneType", phoneType), callback);
    }

    public void bookingGame(String gid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.booking_game, params("gid", gid), callback);
    }

    public void requestDownLoadUriNew(String gid, String agentId, OkHttpClientManager.ResultCallback<NewDownloadBean> callback) {
        post(HttpUrl.get_download_url, params("gid", gid, "pid", agentId), callback);
    }

    public void getAuthCode(OkHttpClientManager.ResultCallback<NewDownloadBean> callback) {
        // With no arguments, params() returns an empty map, which becomes an empty form body.
        post(HttpUrl.get_auth_code, params(), callback);
    }

    public void getComments(String gid, int page, OkHttpClientManager.ResultCallback<GameDtailsCommentResult> callback) {
        // Numbers are sent as decimal strings, so page 3 becomes "3".
        post(HttpUrl.get_gamedetailcomments_url, params("gid", gid, "page", "" + page), callback);
    }

    public void sendComment(String gid, String content, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.send_gamedetailcomments_url, params("gid", gid, "content", content), callback);
    }

    public void getFansList(int type, int page, OkHttpClientManager.ResultCallback<FansResult> callback) {
        // A type equal to FansFastActivity.TYPE_CARE picks the care list; any other value picks
        // the fans list.
        post(type == FansFastActivity.TYPE_CARE ? HttpUrl.get_care_list : HttpUrl.get_fans_list, params("page", "" + page), callback);
    }

    public void getUserPosts(String uid, int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        post(HttpUrl.get_my_post, params("uid", uid, "page", "" + page), callback);
    }

    public void setCare(String uid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.set_care, params("uid", uid), callback);
    }

    public void getNewGame(int page, OkHttpClientManager.ResultCallback<NewGameResult> callback) {
        post(HttpUrl.get_newgame_url, params("page", "" + page), callback);
    }

    public void getRecommend(int edition, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        post(HttpUrl.get_recommend_url, params("edition", "" + edition, "page", "" + page), callback);
    }

    public void getRankData(int edition, boolean isHot, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // isHot maps to type "hot", and false maps to "new". Edition 2, hot, page 1 posts
        // edition=2, type=hot, page=1.
        post(HttpUrl.All_Get_Game, params("edition", "" + edition, "type", isHot ? "hot" : "new", "page", "" + page), callback);
    }

    public void getRankingList(int page, String keyword, OkHttpClientManager.ResultCallback<RankingListResult> callback) {
        // The keyword argument is sent under the field name "type", as in getServiceList.
        post(HttpUrl.get_ranking_url, params("page", "" + page, "type", keyword), callback);
    }

    public void getServiceList(int page, String keyword, OkHttpClientManager.ResultCallback<ServiceListResult> callback) {
        post(HttpUrl.get_server_url, params("page", "" + page, "type", keyword), callback);
    }

    public void searchGame(String keyword, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // The keyword is sent as given; LookUpActivity trims it and rejects empty input before
        // calling this.
        post(HttpUrl.LookUp_Game_All, params("keyword", keyword), callback);
    }

    public void requestVopen(OkHttpClientManager.ResultCallback<VopenDataResult> callback) {
        post(HttpUrl.COUPON_VOPEN, params(), callback);
    }

    public void getNews(OkHttpClientManager.ResultCallback<NewsResult> callback) {
        post(HttpUrl.get_list_news, params(), callback);
    }

    public void setNewsRead(int id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.set_news_read, params("id", "" + id), callback);
    }

    public void getCouponOffers(OkHttpClientManager.ResultCallback<CouponResult> callback) {
        post(HttpUrl.URL_COUPON_PRE, params(), callback);
    }
}
