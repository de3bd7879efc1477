/*
 * Measures and draws custom views from the Film_Strip and PIP packages, plus SquareItemLayout,
 * without an activity. Each test builds a view with a null attribute set, feeds it measure specs
 * made by the small helpers and checks the measured size. The rounded-corner test also lays the
 * view out and draws it into a bitmap to read pixel colours.
 */
package frames.photoframe.animalframe.New_College;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;


import frames.photoframe.animalframe.New_College.Film_Strip.RoundedCornerLayout;
import frames.photoframe.animalframe.New_College.PIP.views.SquareImageView;
import frames.photoframe.animalframe.New_College.PIP.views.SquareRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SquareViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void measure(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private static int atMost(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Test
    public void squareImageViewTakesTheSmallerSide() {
        SquareImageView wide = new SquareImageView(app, null);
        // A 300 x 200 exact box gives 200 x 200, because the shorter side is used for both
        // dimensions.
        measure(wide, exactly(300), exactly(200));
        assertEquals(200, wide.getMeasuredWidth());
        assertEquals(200, wide.getMeasuredHeight());

        SquareImageView tall = new SquareImageView(app, null);
        measure(tall, exactly(200), exactly(300));
        assertEquals(200, tall.getMeasuredHeight());
    }

    @Test
    public void squareRelativeLayoutPrefersAnExactWidthElseTheSmallerBound() {
        SquareRelativeLayout layout = new SquareRelativeLayout(app, null);
        // An exact width of 250 with height at most 400 gives a height of 250. With width at most
        // 400 and an exact height of 120, the width follows the height. With both sides only
        // bounded, at 400 and 300, the smaller 300 is used for both.
        measure(layout, exactly(250), atMost(400));
        assertEquals(250, layout.getMeasuredHeight());

        measure(layout, atMost(400), exactly(120));
        assertEquals(120, layout.getMeasuredWidth());

        measure(layout, atMost(400), atMost(300));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());
    }

    @Test
    public void squareItemLayoutUsesItsWidthForBothSides() {
        SquareItemLayout item = new SquareItemLayout(app, null);
        // Even with an exact height of 500, the height is copied from the exact width of 180.
        measure(item, exactly(180), exactly(500));
        assertEquals(180, item.getMeasuredHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedCornerLayoutClipsItsCornersToTheRadius() {
        RoundedCornerLayout frame = new RoundedCornerLayout(app, null);
        View child = new View(app);
        child.setBackgroundColor(Color.RED);
        frame.addView(child);
        frame.setCornerRadius(40);
        frame.measure(exactly(100), exactly(100));
        frame.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        // The layout is expected to draw in a software layer.
        assertEquals(View.LAYER_TYPE_SOFTWARE, frame.getLayerType());
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // With radius 40, each corner arc is centred 40 pixels in from both edges. Point (1, 1)
        // lies about 55 from (40, 40), and (98, 98) about 54 from (60, 60), so both fall outside
        // the curve and stay clear.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(98, 98));
    }
}
