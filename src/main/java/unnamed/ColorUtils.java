package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/** Colour palettes of the film strip. */
public class ColorUtils {

    /** The background colours, from the given index of the palette on. */
    public static ArrayList<Integer> getColorList(int from) {
        String[] colors = {"#ffffff", "#000000", "#ffcdd2", "#f8bbd0", "#e1bee7", "#d1c4e9", "#c5cae9", "#bbdefb",
                "#b2ebf2", "#b2dfdb", "#c8e6c9", "#f0f4c3", "#fff9c4", "#ffe0b2", "#d7ccc8", "#cfd8dc"};
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = from; i < colors.length; i++) {
            list.add(Color.parseColor(colors[i]));
        }
        return list;
    }
}
