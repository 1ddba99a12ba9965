/*
 * Parsed game detail answer: a and b are the code and message, and c is the game itself with
 * scores, counts, tags, photos and one video. All three classes implement Serializable, which Java
 * serialization needs for every object it reaches, so the whole answer can be written as one
 * object.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;
import java.util.List;

/** Answer to a game detail request. */
public class GameDetail implements Serializable {
    private String a;
    private String b;
    private CBean c;

    public String getA() { return a; }
    public String getB() { return b; }
    public CBean getC() { return c; }

    public static class CBean implements Serializable {
        private int id;
        private String gamename;
        private String gamenotice;
        private String pic1;
        private String picheader;
        private float scoreavg;
        private int scorenumbertotal;
        private int downloadnum;
        private int coupon_num;
        private int coupon_total;
        /**
         * h5 is a String here, while AllGameResult.ListsBean keeps h5 as an int.
         */
        private String h5;
        private int sdk_version;
        private String typeword;
        private String gamesize;
        /**
         * game_tag is a list of strings here, unlike the single String in AllGameResult.ListsBean.
         */
        private List<String> game_tag;
        private int commentsnum;
        private String excerpt;
        private List<String> photo;
        /**
         * Starts as an empty VideolistsBean, so a game whose data leaves this field untouched
         * still gives a VideolistsBean, with null pic and url.
         */
        private VideolistsBean videolists = new VideolistsBean();

        public int getId() { return id; }
        public String getGamename() { return gamename; }
        public String getGamenotice() { return gamenotice; }
        public String getPic1() { return pic1; }
        public String getPicheader() { return picheader; }
        public float getScoreavg() { return scoreavg; }
        public int getScorenumbertotal() { return scorenumbertotal; }
        public int getDownloadnum() { return downloadnum; }
        public int getCoupon_num() { return coupon_num; }
        public int getCoupon_total() { return coupon_total; }
        public String getH5() { return h5; }
        public int getSdk_version() { return sdk_version; }
        public String getTypeword() { return typeword; }
        public String getGamesize() { return gamesize; }
        public List<String> getGame_tag() { return game_tag; }
        public int getCommentsnum() { return commentsnum; }
        public String getExcerpt() { return excerpt; }
        public List<String> getPhoto() { return photo; }
        public VideolistsBean getVideolists() { return videolists; }
    }

    /**
     * The game's video picture and URL, both null in the default instance.
     */
    public static class VideolistsBean implements Serializable {
        private String pic;
        private String url;

        public String getPic() { return pic; }
        public String getUrl() { return url; }
    }
}
