/*
 * Predicate over Banner objects that decides whether a banner may be shown. Mode 0 uses the
 * banner's premium-visibility flag, and any other mode checks Lite.getSimCountry against the
 * banner's country lists. Input that is not a Banner throws ClassCastException.
 */
package app.download;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.models.Banner;

import java.util.function.Predicate;

public final class BannerFilter implements Predicate<Object> {
  /**
   * <ul>
   *   <li>0. {@link Banner#isVisibleToPremiumMembers()}
   *   <li>1. conditions related to country inclusion or exclusion
   * </ul>
   */
  public final int type;

  public BannerFilter(int mode) {
    type = mode;
  }

  @Override public final boolean test(Object banner) {
    boolean result;
    switch (type) {
      case 0:
        result = ((Banner) banner).isVisibleToPremiumMembers();
        break;
      default:
        // An exclusion list takes precedence over an inclusion list, and a banner with neither
        // list is accepted. The SIM country is lowercased, so list entries must be lowercase: "IN"
        // becomes "in", and an exclusion list containing "in" rejects the banner. A non-null but
        // empty exclusion list accepts every country, and the inclusion list is then never read.
        final var excludingCountries = ((Banner) banner).getExcludingCountries();
        if (excludingCountries != null) {
          result =
              !((Banner) banner)
                  .getExcludingCountries()
                  .contains(Lite.getSimCountry().toLowerCase());
        } else {
          final var includingCountries = ((Banner) banner).getIncludingCountries();
          if (includingCountries != null) {
              result =
                  ((Banner) banner)
                      .getIncludingCountries()
                      .contains(Lite.getSimCountry().toLowerCase());
          } else {
            result = true;
          }
          break;
        }
    }

    return result;
  }
}
