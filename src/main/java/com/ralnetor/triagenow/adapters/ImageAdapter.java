/*
 * Supplies square image cells for a grid from file paths added one at a time with add. getView
 * reuses a recycled ImageView when one is passed in, otherwise it builds a padded 150x150 cell,
 * and then hands decoding and resizing of the file to Picasso. getCount reports how many paths
 * were added, while getItem and getItemId return fixed values. decodeSampledBitmapFromUri and
 * calculateInSampleSize form a separate two-pass BitmapFactory path that getView does not call.
 */
package com.ralnetor.triagenow.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Paths in the order they were added; getView indexes this list by position directly, so a
     * path added twice shows twice.
     */
    ArrayList<String> itemList = new ArrayList<String>();

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public void add(String path) {
        itemList.add(path);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView;
        // Size, scale type and padding are set only on new views; a recycled view already carries
        // them.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        String imagePath = itemList.get(position);
        // Picasso resizes to the same 150x150 as the cell's layout params, so FIT_XY has no
        // further stretching to do.
        Picasso.with(mContext)
                .load(new File(imagePath))
                .resize(150, 150)
                .into(imageView);

         return imageView;
    }

    /**
     * Reads the file twice: the first pass fills only outWidth/outHeight, and the second decodes
     * pixels at the chosen sample size.
     */
    public Bitmap decodeSampledBitmapFromUri(String path, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Divides by the smaller side so that side stays near the request; e.g. 4000x3000 at
        // 150x150 gives round(3000/150)=20, and an image already within bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

}
