package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/** The creations timeline: its screen, the day labels newest first, and each day's pictures. */
public class CreationState {
    public static Activity activity;
    public static HashMap<String, ArrayList<MediaItem>> itemsByDate;
    public static ArrayList<String> dates;
}
