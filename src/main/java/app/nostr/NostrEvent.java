/*
 * Immutable Nostr event with the seven wire fields. serializeForId builds the array that is hashed
 * into the event id, and toJson emits the full object. verifySignature checks the id against that
 * hash and the signature against the pubkey. serializeForId and toJson both encode through the
 * shared JSON format, so changing its settings changes both the hashed bytes and the output text.
 */
package app.nostr;

import base.Failure;
import base.Result;
import builders.ObjectBuilder;
import app.callback.TextJoiner;
import hashing.HashCombiner;
import json.HashBuilder;
import json.HashElement;
import json.HashFormat;
import json.HashList;
import json.HashObject;
import jvm.Intrinsics;
import app.data.dao.SongQueryFunction;
import app.ui.player.SerializersRegistry;
import text.Charsets;

import fr.ellerio.secp256k1.Secp256k1;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NostrEvent {
    public static final HashFormat JSON = SerializersRegistry.create(new SongQueryFunction(16));
    public final String id;
    public final String pubkey;
    public final long createdAt;
    public final int kind;
    public final List<List<String>> tags;
    public final String content;
    public final String sig;

    public NostrEvent(String id, String pubkey, long createdAt, int kind, List<List<String>> tags, String content, String sig) {
        Intrinsics.checkParameter("id", id);
        this.id = id;
        this.pubkey = pubkey;
        this.createdAt = createdAt;
        this.kind = kind;
        this.tags = tags;
        this.content = content;
        this.sig = sig;
    }

    /**
     * Builds [0, pubkey, created_at, kind, tags, content] as a JSON array, the form Nostr hashes
     * with SHA-256 for the event id. Element order and encoding must stay exactly like this: any
     * difference changes the hash, and every existing id then fails verifySignature.
     */
    public final String serializeForId() {
        ArrayList outer = new ArrayList();
        outer.add(HashBuilder.number(Integer.valueOf(0)));
        outer.add(HashBuilder.string(this.pubkey));
        outer.add(HashBuilder.number(Long.valueOf(this.createdAt)));
        outer.add(HashBuilder.number(Integer.valueOf(this.kind)));
        List<List<String>> listList = this.tags;
        ArrayList listList2 = new ArrayList();
        // Tags are copied element by element into nested JSON arrays, keeping their order.
        for (List<String> tagList : listList) {
            ArrayList innerTagList = new ArrayList();
            Iterator it = tagList.iterator();
            while (it.hasNext()) {
                innerTagList.add(HashBuilder.string((String) it.next()));
            }
            listList2.add(new HashList(innerTagList));
        }
        outer.add(new HashList(listList2));
        outer.add(HashBuilder.string(this.content));
        return JSON.encodeToString(HashElement.Companion.serializer(), new HashList(outer));
    }

    /**
     * Serializes all seven fields under the Nostr field names, with created_at and kind as numbers
     * and the rest as strings.
     */
    public final String toJson() {
        ObjectBuilder root = new ObjectBuilder(1);
        root.put("id", HashBuilder.string(this.id));
        root.put("pubkey", HashBuilder.string(this.pubkey));
        root.put("created_at", HashBuilder.number(this.createdAt));
        root.put("kind", HashBuilder.number(this.kind));
        List<List<String>> listList = this.tags;
        ArrayList listList2 = new ArrayList();
        for (List<String> tagList : listList) {
            ArrayList innerTagList = new ArrayList();
            Iterator it = tagList.iterator();
            while (it.hasNext()) {
                innerTagList.add(HashBuilder.string((String) it.next()));
            }
            listList2.add(new HashList(innerTagList));
        }
        root.put("tags", new HashList(listList2));
        root.put("content", HashBuilder.string(this.content));
        root.put("sig", HashBuilder.string(this.sig));
        return JSON.encodeToString(HashElement.Companion.serializer(), new HashObject(root.map));
    }

    /**
     * Returns true only when two checks pass: the SHA-256 of serializeForId, rendered by
     * encodeHex, equals id exactly, and the Schnorr signature verifies. Any exception, such as
     * malformed hex in sig or pubkey, yields false.
     */
    public final boolean verifySignature() {
        Object outcome;
        String expectedId = this.id;
        try {
            byte[] bytes = serializeForId().getBytes(Charsets.UTF_8);
            Intrinsics.checkExpression("getBytes(...)", bytes);
            byte[] bytesDigest = MessageDigest.getInstance("SHA-256").digest(bytes);
            Intrinsics.checkExpression("digest(...)", bytesDigest);
            String computedId = Bech32.encodeHex(bytesDigest);
            // The string comparison is case-sensitive, so an id whose text differs from
            // encodeHex's output fails here before any curve work.
            if (!Intrinsics.areEqual(computedId, expectedId)) {
                return false;
            }
            // The signature is checked over the 32 id bytes, not over the serialized text.
            outcome = Secp256k1.Companion.get().verifySchnorr(Bech32.decodeHex(this.sig), Bech32.decodeHex(expectedId), Bech32.decodeHex(this.pubkey));
        } catch (Throwable th) {
            outcome = Result.createFailure(th);
        }
        return (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NostrEvent)) {
            return false;
        }
        NostrEvent nostrEvent = (NostrEvent) obj;
        String str = nostrEvent.id;
        String str2 = this.id;
        // Equality covers all seven fields, with tags compared as lists element by element.
        if (!Intrinsics.areEqual(str2, str) || !Intrinsics.areEqual(this.pubkey, nostrEvent.pubkey) || this.createdAt != nostrEvent.createdAt || this.kind != nostrEvent.kind || !Intrinsics.areEqual(this.tags, nostrEvent.tags) || !Intrinsics.areEqual(this.content, nostrEvent.content) || !Intrinsics.areEqual(this.sig, nostrEvent.sig)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, over the same fields equals
        // compares.
        int withCreatedAt = TextJoiner.combineLong(HashCombiner.combine(this.id.hashCode() * 31, 31, this.pubkey), 31, this.createdAt);
        int withKind = TextJoiner.combineInt(this.kind, withCreatedAt, 31);
        int withContent = HashCombiner.combine((this.tags.hashCode() + withKind) * 31, 31, this.content);
        return this.sig.hashCode() + withContent;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NostrEvent(id=");
        sb.append(this.id);
        sb.append(", pubkey=");
        sb.append(this.pubkey);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", sig=");
        return TextJoiner.join(sb, this.sig, ")");
    }
}
