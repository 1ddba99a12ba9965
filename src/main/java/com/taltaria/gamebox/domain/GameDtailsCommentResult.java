/*
 * Parsed comments answer: c holds the average score, the number of scores, the star shares and the
 * comment rows.
 */
package com.taltaria.gamebox.domain;

import com.taltaria.gamebox.ui.post.PostListResult;

import java.util.List;

/** A game's comments and score summary. */
public class GameDtailsCommentResult {
    private CBean c;

    public CBean getC() { return c; }

    public static class CBean {
        private float scoreavg;
        private int scorenumbertotal;
        /** Share in percent of the 5, 4, 3, 2 and 1 star scores. */
        private List<Integer> star;
        /**
         * The rows reuse PostListResult's item type and go straight into CommentAdapter's list;
         * CommentsFragment halves scoreavg for its rating bar.
         */
        private List<PostListResult.CBean.ListsBean> lists;

        public float getScoreavg() { return scoreavg; }
        public int getScorenumbertotal() { return scorenumbertotal; }
        public List<Integer> getStar() { return star; }
        public List<PostListResult.CBean.ListsBean> getLists() { return lists; }
    }
}
