package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/**
 * Orders frame files by name, so the files of one frame ("a_12_f", "a_12_m", "a_12_p") sit side
 * by side.
 */
public class FileSorter implements Comparator<File> {

    public FileSorter(Context context) {
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
