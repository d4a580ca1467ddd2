/*
 * Holds one release asset: its name, size and download URL. The constructor takes a seen bitmask
 * from AssetJsonSerializer and keeps only the values whose bits are set. Absent values become
 * empty strings or zero.
 */
package app.update;

import A.m_2;

public final class AssetJson {

    public static final AssetJsonCompanion Companion = new AssetJsonCompanion();
    public final String name;
    public final long size;
    public final String browserDownloadUrl;

    /**
     * The bits are 1 for name, 2 for size and 4 for URL. Example: seen 5 keeps name and URL but
     * sets size to 0, even if a size is passed.
     */
    public AssetJson(int seen, String name, long size, String browserDownloadUrl) {
        super();
        if((seen & 1) == 0) {
            this.name = "";
        }
        else {
            this.name = name;
        }

        if((seen & 2) == 0) {
            this.size = 0L;
        }
        else {
            this.size = size;
        }

        if((seen & 4) == 0) {
            this.browserDownloadUrl = "";
        }
        else {
            this.browserDownloadUrl = browserDownloadUrl;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AssetJson)) {
            return false;
        }
        if(!V5.j.a(this.name, ((AssetJson)other).name)) {
            return false;
        }
        if(this.size != ((AssetJson)other).size) {
            return false;
        }
        return V5.j.a(this.browserDownloadUrl, ((AssetJson)other).browserDownloadUrl);
    }

    @Override
    public int hashCode() {
        // Mixes the name hash times 31 with size through m_2.c and adds the URL hash, covering the
        // same fields that equals compares.
        return this.browserDownloadUrl.hashCode() + m_2.c(this.name.hashCode() * 0x1F, 0x1F, this.size);
    }

    @Override
    public String toString() {
        return "AssetJson(name=" + this.name + ", size=" + this.size + ", browser_download_url=" + this.browserDownloadUrl + ")";
    }
}
