/*
 * Parsed page of new games nested under c.game; each GameBean carries the game's id, icon URL,
 * names, type name, dow_num and tag names.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/** One page of new games. */
public class NewGameResult {
    private CBean c;

    public CBean getC() { return c; }

    public static class CBean {
        private List<GameBean> game;

        public List<GameBean> getGame() { return game; }

        /**
         * id is an int here, unlike the String id of AllGameResult.ListsBean, so code that matches
         * games across the two must convert.
         */
        public static class GameBean {
            private int id;
            private String icon;
            private String game_names;
            private String game_type_name;
            private int dow_num;
            private List<String> tag_name;

            public int getId() { return id; }
            public String getIcon() { return icon; }
            public String getGame_names() { return game_names; }
            public String getGame_type_name() { return game_type_name; }
            public int getDow_num() { return dow_num; }
            public List<String> getTag_name() { return tag_name; }
        }
    }
}
