/*
 * Holds one page of a user's posts, exposed through getters only. PersonFastActivity appends
 * lists, compares now_page with total_page to stop paging, and shows is_care == 1 as followed.
 */
package com.taltaria.gamebox.ui.post;

import java.util.List;

/** One page of a user's posts, and whether the viewer follows that user. */
public class PostListResult {
    private CBean c;

    public CBean getC() { return c; }

    public static class CBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;
        /**
         * Only 1 counts as followed; any other value is shown as not followed.
         */
        private int is_care;

        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public int getIs_care() { return is_care; }

        /**
         * One post with its author's details. Counts and flags such as good and is_good arrive as
         * strings.
         */
        public static class ListsBean {
            private String uid;
            private String full_name;
            private String user_nicename;
            private String avatar;
            private String content;
            private String good;
            private String is_good;
            private String createtime;

            public String getUid() { return uid; }
            public String getFull_name() { return full_name; }
            public String getUser_nicename() { return user_nicename; }
            public String getAvatar() { return avatar; }
            public String getContent() { return content; }
            public String getGood() { return good; }
            public String getIs_good() { return is_good; }
            public String getCreatetime() { return createtime; }
        }
    }
}
