/*
 * Holds two boolean flags that start false and copies them through Object.clone, which duplicates
 * both fields.
 */
package unnamed;

public final class CopyableFlags implements Cloneable {
    public boolean firstFlag;
    public boolean secondFlag;

    public CopyableFlags() {
        firstFlag = false;
        secondFlag = false;
    }

    public final CopyableFlags copy() {
        try {
            return ((CopyableFlags) super.clone());
        }
        catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is treated as unreachable and turned
            // into an AssertionError.
            throw new AssertionError();
        }
    }

    public final Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
