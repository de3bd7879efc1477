package unnamed;

/**
 * What a caller of PermissionDialog.show wants done with the answer. The home screen needs
 * nothing: once the permissions are granted, the user taps the button again.
 */
public class PermissionCallback {
}
