/*
 * Parsed page of ranking rows; each ListsBean gives a game's id, picture, name, size, download
 * count and tags.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/** One page of the hot or new ranking. */
public class RankingListResult {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() { return lists; }

    public static class ListsBean {
        private int id;
        private String pic1;
        private String gamename;
        private String gamesize;
        /**
         * gamesize is kept as a String, while downloadnum is an int.
         */
        private int downloadnum;
        private List<String> game_tag;

        public int getId() { return id; }
        public String getPic1() { return pic1; }
        public String getGamename() { return gamename; }
        public String getGamesize() { return gamesize; }
        public int getDownloadnum() { return downloadnum; }
        public List<String> getGame_tag() { return game_tag; }
    }
}
