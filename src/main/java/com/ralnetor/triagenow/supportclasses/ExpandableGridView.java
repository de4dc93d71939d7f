/*
 * A GridView that measures itself at the full height of its content, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.ralnetor.triagenow.supportclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableGridView extends GridView
{

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        int heightSpec;

        // AT_MOST with a very large size lets the grid measure every row; shifting right by 2
        // keeps the value inside MeasureSpec's size bits.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);

        // Set the grid's height to the actual height of the GridView
        // This will allow the encapsulating ScrollView to scroll.
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params keeps later layout passes at the full
        // content height.
        params.height = getMeasuredHeight();

    }

}
