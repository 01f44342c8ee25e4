/*
 * Shows the wallpapers in a grid and, on a tap, starts FullImageActivity with the tile's position
 * as the int extra "id". The static arr array feeds the adapter, so a grid position is also an
 * index into arr, which other classes read directly.
 */
package com.fenvalor.bubblewalpapr.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fenvalor.bubblewalpapr.FullImageActivity;
import com.fenvalor.bubblewalpapr.ImageAdapter;
import com.fenvalor.bubblewalpapr.R;

/**
 * Grid of the wallpapers; tapping tile N opens FullImageActivity at N.
 */
public class HomeFragment extends Fragment {

    /**
     * The order of this array sets tile order, and a tile's index here is the "id" sent on a tap.
     */
    public static int[] arr = {R.drawable.wall1, R.drawable.wall2, R.drawable.wall3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_home, container, false);
        gridView.setAdapter(new ImageAdapter(getActivity(), arr));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FullImageActivity.class);
                // Position equals the index in arr, so tapping the third tile sends 2.
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
        return gridView;
    }
}
