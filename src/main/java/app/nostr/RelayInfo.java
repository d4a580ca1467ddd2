/*
 * Value pairing a relay URL with a connected flag; equality, hashing and text form all use both
 * fields.
 */
package app.nostr;

import checks.NullChecks;

public final class RelayInfo {
   public final String url;
   public final boolean connected;

   public RelayInfo(String url, boolean connected) {
      NullChecks.requireParam("url", url);
      this.url = url;
      this.connected = connected;
   }

   @Override
   public final String toString() {
      return "RelayInfo(url=" + this.url + ", connected=" + this.connected + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.url.hashCode();
      // Boolean.hashCode is 1231 for true and 1237 for false, so the same URL connected and
      // disconnected hash 6 apart.
      return result * 31 + Boolean.hashCode(this.connected);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelayInfo)) {
         return false;
      } else {
         RelayInfo otherInfo = (RelayInfo)other;
         if (!NullChecks.equal(this.url, otherInfo.url)) {
            return false;
         } else {
            // Two infos are equal only when both the URL and the flag match.
            return this.connected == otherInfo.connected;
         }
      }
   }
}
