/*
 * Holds the profile response, exposed through getters only. MyApplication.setUserData copies id,
 * whether id_card is empty, and the uinfo fields into its static user.
 */
package com.taltaria.gamebox.ui.post;

/** The user's profile as the server gives it. */
public class MyResult {
    private String a;
    private CBean c;

    public String getA() { return a; }
    public CBean getC() { return c; }

    public static class CBean {
        /** -1 until a user is loaded: the profile then reads "click to login". */
        private int supermemberlevel = -1;
        private UinfoBean uinfo;
        private String id;
        private String money;
        private int gold;
        private String collect;
        private String fans;
        /**
         * Starts as "". setUserData treats an empty value as no ID card and sets isrealname to
         * "0".
         */
        private String id_card = "";
        private String real_name;

        public int getSupermemberlevel() { return supermemberlevel; }
        public UinfoBean getUinfo() { return uinfo; }
        public String getId() { return id; }
        public String getMoney() { return money; }
        public int getGold() { return gold; }
        public String getCollect() { return collect; }
        public String getFans() { return fans; }
        public String getId_card() { return id_card; }
        public String getReal_name() { return real_name; }

        /**
         * setUserData maps login to MyApplication.username, nicename to role and avatar to
         * headimgurl.
         */
        public static class UinfoBean {
            private String login;
            private String nicename;
            private String avatar;

            public String getLogin() { return login; }
            public String getNicename() { return nicename; }
            public String getAvatar() { return avatar; }
        }
    }
}
