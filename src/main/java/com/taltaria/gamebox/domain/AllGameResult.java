/*
 * Parsed page of games: lists holds the rows, and now_page and total_page tell where this page
 * stands in the paging.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/** One page of games of an edition, with the paging position. */
public class AllGameResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }

    /**
     * One game row; LayoutRankTopBindingImpl reads its id, gamename and pic1 for the top three and
     * opens the game by id.
     */
    public static class ListsBean {
        private String id;
        private String gamename;
        private String pic1;
        private String typeword;
        private String box_discount;
        private String game_tag;
        private List<String> fuli;
        private int h5;

        public String getId() { return id; }
        public String getGamename() { return gamename; }
        public String getPic1() { return pic1; }
        public String getTypeword() { return typeword; }
        public String getBox_discount() { return box_discount; }
        public String getGame_tag() { return game_tag; }
        public List<String> getFuli() { return fuli; }
        public int getH5() { return h5; }
        /**
         * h5 is the only field with a setter, so code may change it after parsing.
         */
        public void setH5(int h5) { this.h5 = h5; }
    }
}
