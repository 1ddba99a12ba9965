package com.taltaria.gamebox.domain;

/** The first-install banner: c.data is its image, c.game_id the game it opens. */
public class VopenDataResult {
    private CBean c;

    public CBean getC() { return c; }

    public static class CBean {
        private String data;
        private int game_id;

        public String getData() { return data; }
        public int getGame_id() { return game_id; }
    }
}
