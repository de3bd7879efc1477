/*
 * Casts each result to ResultData, which throws ClassCastException for other types; the
 * constructor arguments are not stored.
 */
package unnamed;

public final class ResultCallback implements ResultHandler {
    @Override
    public final void onResult(Object obj) {
        ResultData resultData = (ResultData) obj;
    }

    public ResultCallback(ComponentHolder componentHolder,
            ViewConfig viewConfig, ViewConfig viewConfig2) {
    }
}
