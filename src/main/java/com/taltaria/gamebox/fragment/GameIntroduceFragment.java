/*
 * Shows the excerpt of the GameDetail given to getInstance and adds one square image per photo URL
 * to the photos container. The detail travels in the arguments bundle through putSerializable and
 * is read back in onCreateView through getC().
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameDetail;

/** The 介绍 tab: the game's pictures and introduction from the GameDetail it is given. */
public class GameIntroduceFragment extends Fragment {

    /**
     * The detail is stored with putSerializable, so GameDetail must be Serializable. onCreateView
     * unpacks it from the same key.
     */
    public static GameIntroduceFragment getInstance(String gid, GameDetail detail, boolean isH5) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putSerializable("detail", detail);
        args.putBoolean("isH5", isH5);
        GameIntroduceFragment fragment = new GameIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_introduce, container, false);
        GameDetail.CBean game = ((GameDetail) getArguments().getSerializable("detail")).getC();
        ((TextView) view.findViewById(R.id.tv_introduce)).setText(game.getExcerpt());
        LinearLayout photos = view.findViewById(R.id.ll_photos);
        // A null photo list adds no images, and the container stays empty.
        if (game.getPhoto() != null) {
            // Converts 120 dp to pixels. A density of 2.0 gives 240 px and 1.5 gives 180 px; the
            // int cast drops any fraction.
            int size = (int) (120 * getResources().getDisplayMetrics().density);
            for (String url : game.getPhoto()) {
                ImageView iv = new ImageView(getContext());
                // Each ImageView gets fixed size-by-size layout params before Glide loads the URL
                // into it, and the placeholder shows until the load ends.
                photos.addView(iv, new LinearLayout.LayoutParams(size, size));
                Glide.with(this).load(url).placeholder(R.drawable.ic_placeholder).into(iv);
            }
        }
        return view;
    }
}
