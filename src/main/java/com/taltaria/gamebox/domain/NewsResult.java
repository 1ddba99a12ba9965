/*
 * Parsed list of the user's news messages under c, each with an id, title, content and a read
 * value.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/** The user's news messages. */
public class NewsResult {
    private List<NewsBean> c;

    public List<NewsBean> getC() { return c; }

    public static class NewsBean {
        private int id;
        private String title;
        private String content;
        /**
         * read is an int, not a boolean.
         */
        private int read;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public int getRead() { return read; }
    }
}
