/*
 * Holder for parsed user info; the outer class has no fields, only the nested UinfoBean with
 * avatar, nicename and login.
 */
package com.taltaria.gamebox.domain;

public class UserInfo {
    public static class UinfoBean {
        private String avatar;
        private String nicename;
        private String login;

        public String getAvatar() { return avatar; }
        public String getNicename() { return nicename; }
        public String getLogin() { return login; }
    }
}
