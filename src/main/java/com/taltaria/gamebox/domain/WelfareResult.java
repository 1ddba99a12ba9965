/*
 * Holder of the welfare texts; only the nested CBean has data, and it is built through its
 * constructor from the fanli and fuli strings.
 */
package com.taltaria.gamebox.domain;

/** Welfare summary: the rebate and benefit texts. */
public class WelfareResult {
    public static class CBean {
        private String fanli;
        private String fuli;

        public CBean(String fanli, String fuli) {
            this.fanli = fanli;
            this.fuli = fuli;
        }

        public String getFanli() { return fanli; }
        public String getFuli() { return fuli; }
    }
}
