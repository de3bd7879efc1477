/*
 * Shows a loaded ad through an adapter renderer, using the legacy or current show call as chosen
 * at construction, and turns any thrown error or false result into AdShowException. After a
 * successful show it may notify the optional listener, depending on a registry flag and the
 * response's render type.
 */
package unnamed;

import android.content.Context;

public final class AdShowHandler
  implements AdShower
{
  public final AdResponse adResponse;
  public final AdapterRenderer adRenderer;
  public final boolean useLegacyShow;
  public AdShownListener listener = null;
  
  @Override
  public final void showAd(boolean flag, Context context, ShowOptions unused)
    throws AdShowException {
    boolean showResult;
    try {
      if (useLegacyShow) {
        showResult = adRenderer.showLegacy(new WrappedValue<>(context));
      } else {
        showResult = adRenderer.showCurrent(new WrappedValue<>(context));
      }
    } catch (Throwable e) {
      throw new AdShowException(e);
    }
    if (!showResult) {
      throw new AdShowException("Adapter failed to show.");
    }
    if (listener == null) {
      return;
    }
    // The callback fires only when the registry flag is false and renderType is 2; in every other
    // case a successful show stays silent.
    if (!AdsRegistry.instance.flagStore.get(AdFlags.showCallbackFlag).booleanValue() && adResponse.renderType == 2) {
      listener.onAdShown();
    }
  }

  public AdShowHandler(AdResponse adResponse, AdapterRenderer adRenderer, boolean useLegacyShow) {
    this.adResponse = adResponse;
    this.adRenderer = adRenderer;
    this.useLegacyShow = useLegacyShow;
  }
}
