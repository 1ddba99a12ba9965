/*
 * Parsed page of server openings grouped by start time: each ServerBean has one start_time and the
 * games that open a server then.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/** One page of server openings. */
public class ServiceListResult {
    private List<ServerBean> server;

    public List<ServerBean> getServer() { return server; }

    public static class ServerBean {
        private String start_time;
        private List<GameBean> game;

        public String getStart_time() { return start_time; }
        public List<GameBean> getGame() { return game; }

        /**
         * Each GameBean names its game by game_id, not id, along with its picture, name, typeword
         * and server name.
         */
        public static class GameBean {
            private int game_id;
            private String pic1;
            private String gamename;
            private String typeword;
            private String servername;

            public int getGame_id() { return game_id; }
            public String getPic1() { return pic1; }
            public String getGamename() { return gamename; }
            public String getTypeword() { return typeword; }
            public String getServername() { return servername; }
        }
    }
}
