package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page with no content; the film strip's tabs only need the pages to exist.
 */
public class EmptyFragment extends Fragment {
}
