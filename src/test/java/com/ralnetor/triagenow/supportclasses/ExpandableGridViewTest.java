/*
 * Checks that ExpandableGridView, measured with an unbounded height as inside a scroll view, takes
 * the full height of all its rows. It must also write that height into its layout params. Five 100
 * px cells in two columns give three rows, so 300.
 */
package com.ralnetor.triagenow.supportclasses;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Inside a scroll view (an unbounded height) the grid takes the height of all its rows
@RunWith(RobolectricTestRunner.class)
public class ExpandableGridViewTest {

    @Test
    public void measuresAllRowsAndSetsItsLayoutHeight() {
        ExpandableGridView grid = new ExpandableGridView(RuntimeEnvironment.getApplication());
        grid.setNumColumns(2);
        // Needed because the view writes its measured height into these params, checked at 680.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setAdapter(new ArrayAdapter<String>(grid.getContext(), 0, new String[]{"a", "b", "c", "d", "e"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(parent.getContext());
                // Each cell is 100 px tall, which sets the row height.
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 100));
                return cell;
            }
        });

        // The width is exactly 400 and the height UNSPECIFIED, the spec a scroll view gives its
        // child.
        grid.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // Five items in two columns round up to three rows, and 3 × 100 = 300 with no spacing set.
        assertEquals(300, grid.getMeasuredHeight());
        assertEquals(300, grid.getLayoutParams().height);
    }
}
