/*
 * Registers a boolean consent flag, default true, when the class initializes.
 */
package unnamed;

public final class AdsConsentFlags {
  public static final FlagEntry<Boolean> dsidEnabledFlag;
  
  static
  {
    dsidEnabledFlag = AdsFlag.addFlag("gads:consent:gmscore:dsid:enabled", true);
  }
}
