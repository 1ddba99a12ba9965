/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * answers the reverse lookups that data binding needs. A layout id is first narrowed to a local
 * number from 1 to 9 through a static table, then the root view's tag must name that same layout
 * or the call fails. getLayoutId maps such a tag string back to the layout id, and
 * convertBrIdToString maps a variable id back to its name. Both reverse tables sit in nested
 * holder classes, so each is built only on its first use.
 */
package com.taltaria.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.databinding.ActivityGameDetailBindingImpl;
import com.taltaria.gamebox.databinding.ActivityGoldBindingImpl;
import com.taltaria.gamebox.databinding.ActivityQuickLoginBindingImpl;
import com.taltaria.gamebox.databinding.FragmentCommentsBindingImpl;
import com.taltaria.gamebox.databinding.FragmentRankBindingImpl;
import com.taltaria.gamebox.databinding.FragmentServerBindingImpl;
import com.taltaria.gamebox.databinding.FragmentUserBindingImpl;
import com.taltaria.gamebox.databinding.FragmentWelfareBindingImpl;
import com.taltaria.gamebox.databinding.LayoutRankTopBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers used only inside this class to pick a switch case; they are not resource ids.
   */
  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYGOLD = 2;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 3;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 4;

  private static final int LAYOUT_FRAGMENTRANK = 5;

  private static final int LAYOUT_FRAGMENTSERVER = 6;

  private static final int LAYOUT_FRAGMENTUSER = 7;

  private static final int LAYOUT_FRAGMENTWELFARE = 8;

  private static final int LAYOUT_LAYOUTRANKTOP = 9;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a layout id with no entry,
   * and getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.activity_gold, LAYOUT_ACTIVITYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaria.gamebox.R.layout.layout_rank_top, LAYOUT_LAYOUTRANKTOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_rank gives 5, while any layout id not put in the table gives 0
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error rather than a miss, unlike an unknown
      // layout, which simply returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout ending in _0; a fragment_rank
      // root tagged layout/fragment_rank_1, for example, throws IllegalArgumentException naming
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLD: {
          if ("layout/activity_gold_0".equals(tag)) {
            return new ActivityGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVER: {
          if ("layout/fragment_server_0".equals(tag)) {
            return new FragmentServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKTOP: {
          if ("layout/layout_rank_top_0".equals(tag)) {
            return new LayoutRankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_top is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout, so the caller can try
    // another mapper.
    return null;
  }

  /**
   * Every path returns null, whatever the views array holds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, the same not-found value that the
    // layout lookup above uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no name, such as 1 or 2, which BR does not define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list: this mapper pulls in no further mappers.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Holder class whose table is filled the first time convertBrIdToString touches sKeys; its pairs
   * must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "data");
      sKeys.put(5, "game");
      sKeys.put(6, "gameList");
      sKeys.put(8, "gold");
      sKeys.put(10, "isH5");
      sKeys.put(11, "isHot");
      sKeys.put(13, "listener");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to the layout id whose case
   * expects that tag, and the table is built on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_game_detail_0", com.taltaria.gamebox.R.layout.activity_game_detail);
      sKeys.put("layout/activity_gold_0", com.taltaria.gamebox.R.layout.activity_gold);
      sKeys.put("layout/activity_quick_login_0", com.taltaria.gamebox.R.layout.activity_quick_login);
      sKeys.put("layout/fragment_comments_0", com.taltaria.gamebox.R.layout.fragment_comments);
      sKeys.put("layout/fragment_rank_0", com.taltaria.gamebox.R.layout.fragment_rank);
      sKeys.put("layout/fragment_server_0", com.taltaria.gamebox.R.layout.fragment_server);
      sKeys.put("layout/fragment_user_0", com.taltaria.gamebox.R.layout.fragment_user);
      sKeys.put("layout/fragment_welfare_0", com.taltaria.gamebox.R.layout.fragment_welfare);
      sKeys.put("layout/layout_rank_top_0", com.taltaria.gamebox.R.layout.layout_rank_top);
    }
  }
}
