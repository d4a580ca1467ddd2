/*
 * Describes an available update: version, download URL and size in bytes, with equality and
 * hashing over all three.
 */
package app.update;

import A.m_2;

import g1.M_2;

public final class UpdateInfo {

    public final String version;
    public final String downloadUrl;
    public final long sizeBytes;

    /**
     * The parameter order differs from the field order, with size first. Only downloadUrl is
     * passed to V5.j.f before assignment; version is stored as given.
     */
    public UpdateInfo(long sizeBytes, String version, String downloadUrl) {
        V5.j.f("downloadUrl", downloadUrl);
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UpdateInfo)) {
            return false;
        }
        if(!V5.j.a(this.version, ((UpdateInfo)other).version)) {
            return false;
        }
        if(!V5.j.a(this.downloadUrl, ((UpdateInfo)other).downloadUrl)) {
            return false;
        }
        return this.sizeBytes == ((UpdateInfo)other).sizeBytes;
    }

    @Override
    public int hashCode() {
        // Adds the size hash to a mix of the version hash times 31 and the URL through M_2.a,
        // covering the same fields that equals compares.
        return Long.hashCode(this.sizeBytes) + M_2.a(this.version.hashCode() * 0x1F, 0x1F, this.downloadUrl);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("UpdateInfo(version=");
        stringBuilder.append(this.version);
        stringBuilder.append(", downloadUrl=");
        stringBuilder.append(this.downloadUrl);
        stringBuilder.append(", sizeBytes=");
        return m_2.f(this.sizeBytes, ")", stringBuilder);
    }
}
