/*
 * Supplies cells for an array of drawable resource ids; each getView call builds a fresh ImageView
 * with the id as background, sized R.dimen.mywidth by myheight. convertView is ignored, so no view
 * is reused.
 */
package com.fenvalor.bubblewalpapr;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    int[] images;

    public ImageAdapter(Context c,int[] images) {
        mContext = c;
        this.images=images;
    }

    public int getCount() {
        return images.length;
    }

    public Object getItem(int position) {
        return  images[position];
    }

    /**
     * Every position reports id 0.
     */
    public long getItemId(int position){
        return 0;
    }



    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(images[position]);
        Log.i("Avab",String.valueOf(images[position]));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getDimension returns pixels as a float; the int cast truncates them.
        imageView.setLayoutParams(new AbsListView.LayoutParams((int)mContext.getResources().getDimension(R.dimen.mywidth),(int)mContext.getResources().getDimension(R.dimen.myheight)));
        return imageView;
    }

}
