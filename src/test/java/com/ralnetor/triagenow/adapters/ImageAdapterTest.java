/*
 * Tests ImageAdapter against real PNG files written into a temporary folder. One test fills a
 * GridView and checks that each cell is a 150 × 150 square reused through convertView and loaded
 * in the background. The other checks that decodeSampledBitmapFromUri shrinks a large photo and
 * that calculateInSampleSize leaves a small one whole.
 */
package com.ralnetor.triagenow.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

// The picked photos in a grid, and the shrinking of a large one
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a black PNG of the given size and returns its path; the rule deletes the file after
     * the test.
     */
    private String photo(int width, int height) throws Exception {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void showsOneSquareImagePerAddedPath() throws Exception {
        ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication());
        adapter.add(photo(40, 30));
        adapter.add(photo(30, 40));
        GridView grid = new GridView(RuntimeEnvironment.getApplication());
        grid.setAdapter(adapter);

        assertEquals(2, adapter.getCount());
        ImageView view = (ImageView) adapter.getView(0, null, grid);
        // Cells are 150 × 150 whatever the photo's shape; here that shape is 40 × 30.
        assertEquals(150, view.getLayoutParams().width);
        assertEquals(150, view.getLayoutParams().height);
        // Passing the first view as convertView must give the same view back, bound to the second
        // path.
        assertSame(view, adapter.getView(1, view, grid));
        // The image arrives asynchronously, so this polls for up to 250 × 20 ms = 5 s. It advances
        // the main looper clock each round.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The file is 40 pixels wide, yet the drawable is expected to be 150 wide.
        assertEquals(150, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shrinksOnlyALargeImage() throws Exception {
        ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication());
        Bitmap bitmap = adapter.decodeSampledBitmapFromUri(photo(1200, 800), 150, 150);
        // 1200 × 800 becomes 240 × 160, both sides divided by 5 for a 150 × 150 target.
        assertEquals(240, bitmap.getWidth());
        assertEquals(160, bitmap.getHeight());

        BitmapFactory.Options small = new BitmapFactory.Options();
        small.outWidth = 120;
        small.outHeight = 90;
        // 120 × 90 already fits within 150 × 150, so the sample size is 1 and no shrinking
        // happens.
        assertEquals(1, adapter.calculateInSampleSize(small, 150, 150));
    }
}
