/*
 * Holds an event's fields before signing and turns them into a signed NostrEvent. sign encodes the
 * fields as a JSON array with NostrEvent.json and hashes its UTF-8 bytes with SHA-256. It passes
 * the hash to the caller's signing function; if that returns a signature, it builds a NostrEvent
 * whose id is Bech32.encodeHex of the hash. Equality and hashing compare all five fields.
 */
package app.nostr;

import checks.NullChecks;

import functions.Function1;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import json.HashElement;
import json.JsonList;
import json.JsonNode;
import json.JsonValues;

import text.DefaultCharsets;

public final class UnsignedEvent {
   public final String pubkey;
   public final long createdAt;
   public final int kind;
   public final List tags;
   public final String content;

   public UnsignedEvent(String pubkey, long createdAt, int kind, List tags, String content) {
      this.pubkey = pubkey;
      this.createdAt = createdAt;
      this.kind = kind;
      this.tags = tags;
      this.content = content;
   }

   public final NostrEvent sign(Function1 signFn) throws NoSuchAlgorithmException {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      // Canonical form: [0, pubkey, createdAt, kind, tags, content]
      ArrayList canonical = new ArrayList();
      // The leading 0 is a fixed first element, not taken from any field.
      canonical.add(JsonValues.ofNumber(Integer.valueOf(0)));
      HashElement pubkeyElement = JsonValues.ofString(this.pubkey);
      NullChecks.requireParam("element", pubkeyElement);
      canonical.add(pubkeyElement);
      canonical.add(JsonValues.ofNumber(Long.valueOf(this.createdAt)));
      canonical.add(JsonValues.ofNumber(Integer.valueOf(this.kind)));
      ArrayList tagsArray = new ArrayList();
      Iterator tagIterator = this.tags.iterator();

      // Each tag is a list of strings and becomes a nested JSON array, so tags
      // [["e","abc"],["p","def"]] encode as the same two nested arrays, in the same order.
      while(tagIterator.hasNext()) {
         List tag = (List)tagIterator.next();
         ArrayList tagArray = new ArrayList();

         for (String t : (Iterable<String>)tag) {
            HashElement tagElement = JsonValues.ofString(t);
            NullChecks.requireParam("element", tagElement);
            tagArray.add(tagElement);
         }

         tagsArray.add(new JsonList(tagArray));
      }

      canonical.add(new JsonList(tagsArray));
      HashElement contentElement = JsonValues.ofString(this.content);
      NullChecks.requireParam("element", contentElement);
      canonical.add(contentElement);
      // Any change in encoded text, such as field order or number form, changes the hash and so
      // the id.
      String serialized = NostrEvent.json.encode(JsonNode.Companion.serializer(), new JsonList(canonical));
      // Hashing the UTF-8 bytes means non-ASCII content is hashed in its UTF-8 form.
      byte[] bytes = serialized.getBytes(DefaultCharsets.UTF_8);
      NullChecks.requireValue("getBytes(...)", bytes);
      digest.update(bytes);
      // SHA-256 always yields a 32-byte hash, and that one array is both signed and hex-encoded
      // into the id.
      byte[] hash = digest.digest();
      NullChecks.requireNotNull(hash);
      String sig = (String)signFn.invoke(hash);
      // A null signature makes sign return null instead of an event, so callers must check for
      // null.
      if (sig == null) {
         return null;
      } else {
         String idHex = Bech32.encodeHex(hash);
         // The new event gets this event's tags list itself, not a copy.
         return new NostrEvent(idHex, this.pubkey, this.createdAt, this.kind, this.tags, this.content, sig);
      }
   }

   @Override
   public final String toString() {
      return "UnsignedEvent(pubkey=" + this.pubkey + ", createdAt=" + this.createdAt + ", kind=" + this.kind + ", tags=" + this.tags + ", content=" + this.content + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.pubkey.hashCode();
      result = result * 31 + Long.hashCode(this.createdAt);
      result = result * 31 + Integer.hashCode(this.kind);
      result = result * 31 + this.tags.hashCode();
      return result * 31 + this.content.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnsignedEvent)) {
         return false;
      } else {
         UnsignedEvent otherEvent = (UnsignedEvent)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!this.pubkey.equals(otherEvent.pubkey)) {
            return false;
         } else if (this.createdAt != otherEvent.createdAt) {
            return false;
         } else if (this.kind != otherEvent.kind) {
            return false;
         } else if (!this.tags.equals(otherEvent.tags)) {
            return false;
         } else {
            return this.content.equals(otherEvent.content);
         }
      }
   }
}
