/*
 * Fills a lazy vertical list with one entry per playlist, for one of two item layouts chosen by
 * the constructor. Both kinds build key and type functions over the same list and wrap an
 * ItemListContent in a composable lambda for each entry. The kinds differ in the SongQueryFunction
 * and j0.e0_2 selector numbers they use and in the ItemListContent variant they create.
 */
package app.ui;

import java.util.List;

import app.data.dao.SongQueryFunction;

public final class PlaylistListBuilder implements U5.c_2 {

    public final List playlists;

    public final DiscoverViewModel viewModel;

    public final u0.U_2 selectedState;

    /**
     * Holds a content lambda in kind 0 and a second mutable state in kind 1.
     */
    public final Object headerContent;
    public final int kind;

    public PlaylistListBuilder(List list, DiscoverViewModel viewModel, U5.e_2 content, u0.U_2 mutableState) {
        this.kind = 0;
        this.playlists = list;
        this.viewModel = viewModel;
        this.headerContent = content;
        this.selectedState = mutableState;
    }

    /**
     * The second state is stored in headerContent, which kind 1 later passes to ItemListContent as
     * its fourth argument.
     */
    public PlaylistListBuilder(List list, DiscoverViewModel viewModel, u0.U_2 mutableState, u0.U_2 mutableState2) {
        this.kind = 1;
        this.playlists = list;
        this.viewModel = viewModel;
        this.selectedState = mutableState;
        this.headerContent = mutableState2;
    }

    @Override
    public final Object c(Object obj) {
        int i = this.kind;
        d0.h_2 LazyColumn = (d0.h_2) obj;
        switch (i) {
            case 0:
                // V5.j.f is given the receiver together with the name $this$LazyColumn before any
                // items are added.
                V5.j.f("$this$LazyColumn", LazyColumn);
                SongQueryFunction itemKey = new SongQueryFunction(26);
                SongQueryFunction itemType = new SongQueryFunction(27);
                List list = this.playlists;
                int size = list.size();
                // The key and type functions both close over the same list, so they agree with its
                // size taken above, as long as the list does not change before the items are
                // built.
                j0.e0_2 itemsKey = new j0.e0_2(itemKey, 20, list);
                j0.e0_2 itemsType = new j0.e0_2(itemType, 21, list);
                ItemListContent content = new ItemListContent(list, this.viewModel, (U5.e_2) this.headerContent, this.selectedState, 2);
                // Adds size entries; for a list of 3 playlists, three entries are created, each
                // drawn by ItemListContent of variant 2.
                LazyColumn.n(size, itemsKey, itemsType, new C0.d_2(-632812321, content, true));
                return G5.z_2.a;
            default:
                V5.j.f("$this$LazyColumn", LazyColumn);
                // Kind 1 uses selector numbers 20/21 for the functions and 4/5 for the wrappers,
                // together with ItemListContent variant 0.
                SongQueryFunction itemKey2 = new SongQueryFunction(20);
                SongQueryFunction itemType2 = new SongQueryFunction(21);
                List list2 = this.playlists;
                int size2 = list2.size();
                j0.e0_2 itemsKey2 = new j0.e0_2(itemKey2, 4, list2);
                j0.e0_2 itemsType2 = new j0.e0_2(itemType2, 5, list2);
                ItemListContent content2 = new ItemListContent(list2, this.viewModel, this.selectedState, (u0.U_2) this.headerContent, 0);
                LazyColumn.n(size2, itemsKey2, itemsType2, new C0.d_2(-632812321, content2, true));
                return G5.z_2.a;
        }
    }
}
