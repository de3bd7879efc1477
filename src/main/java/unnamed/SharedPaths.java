package unnamed;

/** The server address of the frame categories. */
public class SharedPaths {
    public static final String categoriesUrl = "http://www.appdata.example/appdata/categories.php";
}
