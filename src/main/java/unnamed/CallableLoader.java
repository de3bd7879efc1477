/*
 * Wraps a LoaderUtil.load call as a Callable so it can be submitted wherever a Callable is
 * accepted. The context, sender id and log tag fixed at construction are passed unchanged on every
 * call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class CallableLoader implements Callable {

    //region Variables
    public final Context mContext;
    public final String mSenderId;
    public final String mLogTag;
    //endregion

    //region Constructor
    public CallableLoader(Context activity, String senderId, String logTag) {
        mContext = activity;
        mSenderId = senderId;
        mLogTag = logTag;
    }
    //endregion

    //region Callable Overrides
    @Override
    public Object call() throws Exception {
        return LoaderUtil.load(mContext, mSenderId, mLogTag);
    }
    //endregion
}
