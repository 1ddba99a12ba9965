/*
 * Parsed login answer: a and b carry the code and message as in ABResult, and c holds the user's
 * id, names, avatar and real-name flag.
 */
package com.taltaria.gamebox.domain;

/** Answer to a login: c is the user, d the token. */
public class RealLoginResult {
    private String a;
    private String b;
    private CBean c;
    private String d;

    public String getA() { return a; }
    public String getB() { return b; }
    public CBean getC() { return c; }
    public String getD() { return d; }

    public static class CBean {
        private String id;
        private String username;
        private String nicename;
        private String avatar;
        /**
         * isrealname is a String, not a boolean, so callers compare its text.
         */
        private String isrealname;

        public String getId() { return id; }
        public String getUsername() { return username; }
        public String getNicename() { return nicename; }
        public String getAvatar() { return avatar; }
        public String getIsrealname() { return isrealname; }
    }
}
