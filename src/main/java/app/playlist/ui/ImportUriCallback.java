/*
 * Forwards picked files to LibraryViewModel.importUris: mode 0 takes a list, and any other $id
 * takes a single Uri.
 */
package app.playlist.ui;

import android.net.Uri;
import java.util.List;

public final class ImportUriCallback implements U5.c_2 {
    public final int $id;
    public final LibraryViewModel viewModel;

    public ImportUriCallback(LibraryViewModel libraryViewModel, int id) {
        this.$id = id;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.$id) {
            case 0:
                List list = (List) obj;
                V5.j.f("uris", list);
                // Empty lists are skipped here, and importUris skips them as well.
                if (!list.isEmpty()) {
                    this.viewModel.importUris(list);
                }
                return G5.z_2.a;
            default:
                Uri uri = (Uri) obj;
                // A null Uri starts nothing; otherwise it is wrapped by H5.o_2.e before import.
                if (uri != null) {
                    this.viewModel.importUris(H5.o_2.e(uri));
                }
                return G5.z_2.a;
        }
    }
}
