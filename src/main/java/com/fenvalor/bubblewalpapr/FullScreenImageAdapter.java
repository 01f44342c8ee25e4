/*
 * Pages through drawable resource ids, inflating one layout per page with a zoomable image, a
 * close button, a set-as-wallpaper button and a pair of favorite buttons. Favorite state lives in
 * DatabaseHandler, keyed by the id's decimal string. Adding or removing a favorite calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE every page is then
 * rebuilt, re-reading the database and swapping which favorite button shows. The view fields are
 * overwritten on each instantiateItem, so they hold only the latest page; the click listeners rely
 * on the captured position instead.
 */
package com.fenvalor.bubblewalpapr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvalor.bubblewalpapr.DataBase.DatabaseHandler;
import com.fenvalor.bubblewalpapr.DataBase.StoreFavoriteImageName;

public class FullScreenImageAdapter extends PagerAdapter {

	private Activity _activity;
    private LayoutInflater inflater;
    int[] img;
    TouchImageView imgDisplay;
    Button btnClose,setAsWalpaper;
    ImageView _makeFavorite,_removeFavorite;
    View viewLayout;
    DatabaseHandler db;
    Uri uri;
    boolean isFavourite;
    boolean isAvailable;

    // constructor
	public FullScreenImageAdapter(Activity activity,int[] img) {
		this._activity = activity;
        this.img=img;
        db = new DatabaseHandler(_activity);
	}

	@Override
	public int getCount() {
		return this.img.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // which is how the favorite buttons refresh.
        return POSITION_NONE;
    }

    @Override
	public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) _activity
               .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);
        btnClose = (Button) viewLayout.findViewById(R.id.btnClose);
        setAsWalpaper=(Button) viewLayout.findViewById(R.id.btn_setAsWalpaper);
        _makeFavorite =(ImageView)viewLayout. findViewById(R.id.btn_favorite);
        _removeFavorite =(ImageView)viewLayout. findViewById(R.id.btn_unfavorite);

        imgDisplay.setBackgroundResource(img[position]);
        Log.i("Position","p2="+position);
        // One below the current page, floored at 0: position 3 gives 2, position 0 gives 0.
        if (position != 0){
            previousPosition = position - 1;
        }
        else {
            previousPosition = 0;
        }
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _activity.finish();
            }
        });

        setAsWalpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id's decimal string ends the android.resource URI path that
                // CropImageActivity receives as its "uri" extra.
                String imgname=String.valueOf(img[position]);
                Log.i("Position","Name="+imgname);

                uri=Uri.parse( "android.resource://"+_activity.getPackageName()+"/drawable/"+imgname);
                Intent setImage=new Intent(_activity.getApplicationContext(),CropImageActivity.class);
                setImage.putExtra("uri", uri.toString());
                _activity.startActivity(setImage);


            }
        });

        // The boolean decides below which of the two favorite buttons is shown on this page.
        isFavourite=db.getImageId(String.valueOf(img[position]));

        Log.d("Avability in Database: ",String.valueOf(isFavourite));


        _makeFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToFavorite(String.valueOf(img[position]));
            }
        });

        _removeFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFromFavorite(String.valueOf(img[position]));
            }
        });

        // Exactly one button is visible: the remove button when the id is stored, the add button
        // otherwise; isAvailable records the same state.
        if (isFavourite){
            _makeFavorite.setImageResource(R.drawable.ic_favorite);
            _makeFavorite.setVisibility(View.GONE);
            _removeFavorite.setImageResource(R.drawable.ic_favorite);
            _removeFavorite.setVisibility(View.VISIBLE);
            isAvailable=true;
        }else {
            _removeFavorite.setVisibility(View.GONE);
            _makeFavorite.setVisibility(View.VISIBLE);
            _makeFavorite.setImageResource(R.drawable.ic_unfavorite);
            isAvailable=false;
        }

        // The page must be added to the container and the same view returned, so the identity
        // check in isViewFromObject matches it.
        container.addView(viewLayout);

		return viewLayout;
	}
    int previousPosition=0;
   /**
    * After the row is deleted, the notify call rebuilds pages so this one shows the add button
    * again.
    */
   void removeFromFavorite(String img_id){
        db.deleteImageId(img_id);
        Toast.makeText(_activity,"Remove from favorite",Toast.LENGTH_SHORT).show();
       notifyDataSetChanged();
    }

    void addToFavorite(String img_id){
        Log.d("Insert: ", "Inserting ..");
        long add=db.addImage(new StoreFavoriteImageName(img_id));
        // The toast appears only for a positive result, but the notify call runs either way.
        if(add>0){
            Message.message(_activity, "Add to favorite");
        }

        notifyDataSetChanged();
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast expects the inflated layout's root to be a RelativeLayout; any other root type
		// throws ClassCastException here.
		container.removeView((RelativeLayout) object);

	}

}
