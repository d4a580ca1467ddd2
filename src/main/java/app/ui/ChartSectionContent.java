/*
 * Supplies the item content for four kinds of list-based callers, picked by kind, through k. Kinds
 * 0, 1 and 3 draw one selectable chip for the item at the given index, each rebuilding its click
 * action only when its keys change. Kind 2 takes a navigation entry and, unless the third holder
 * is true, replaces it with the last equal entry from a list held in the second holder, then hands
 * it to v3_2.a. The first constructor serves the index-based kinds, the second always sets kind 2.
 */
package app.ui;

import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import r0.K1_2;

import app.actions.BoundAction;
import app.nav.EntryContent;
import app.ui.player.RadioComponents;
import app.ui.player.v3_2;

import app.download.Theme;
import app.download.ThemeProvider;

/**
 * Stores its inputs as Object and casts them inside k per kind, so a mismatched kind and argument
 * type fail only when k runs.
 */
public final class ChartSectionContent extends V5.k_2 implements U5.g_2 {
    /**
     * 0 for filter chips, 1 for string chips with a callback, 2 for entry content, any other value
     * for themed string chips.
     */
    public final int kind;
    public final Object source;
    /**
     * Kind 0: the view model; kinds 1 and 3: the current selected string; kind 2: the holder of
     * the entry list.
     */
    public final Object second;
    /**
     * Kind 0: the holder of the selected filter set; kind 1: the selection callback; kind 2: the
     * boolean holder; kind 3: the holder passed to SelectionAction.
     */
    public final Object third;

    public ChartSectionContent(java.util.List source, Object second, Object third, int kind) {
        super(4);
        this.kind = kind;
        this.source = source;
        this.second = second;
        this.third = third;
    }

    /**
     * Parameters are stored out of order: c becomes second and b becomes third, so k in kind 2
     * reads the entry list from c and the flag from b.
     */
    public ChartSectionContent(D0.l_2 a, u0.U_2 b, u0.L0_2 c) {
        super(4);
        this.kind = 2;
        this.source = a;
        this.second = c;
        this.third = b;
    }

    @Override
    public final Object k(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        u0.O_2 empty = u0.l_2.a;
        int indexUnchanged = 16;
        int scopeUnchanged = 2;
        G5.z_2 unit = G5.z_2.a;
        Object thirdValue = third;
        Object secondValue = second;
        Object sourceValue = source;
        switch (kind) {
            case 0:
                {
                    d0.b_2 itemScope = (d0.b_2) scopeArg;
                    int index = ((Number) itemArg).intValue();
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : scopeUnchanged);
                    } else {
                        dirty = changed;
                    }
                    // Skip when neither the scope nor the index changed
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : indexUnchanged) : dirty) & 0x93) == 146 && composer.y()) {
                        composer.M();
                    } else {
                        // get throws IndexOutOfBoundsException when index is outside the source
                        // list, so callers must size the list to match.
                        FilterOption option = (FilterOption) ((List) sourceValue).get(index);
                        composer.R(208058747);
                        String label = option.label;
                        // Selection is membership of this option in the set held by the third
                        // holder, read on each pass.
                        boolean selected = ((Set) ((u0.U_2) thirdValue).getValue()).contains(option);
                        composer.R(-408925522);
                        SearchViewModel viewModel = (SearchViewModel) secondValue;
                        boolean keysChanged = composer.h(viewModel) | composer.f(option);
                        Object remembered = composer.H();
                        if (keysChanged || remembered == empty) {
                            // Keyed on both the view model and the option, so a chip reused for
                            // another option gets a fresh action.
                            remembered = new BoundAction(viewModel, 1, option);
                            composer.b0(remembered);
                        }
                        U5.a_2 onClick = (U5.a_2) remembered;
                        composer.p(false);
                        RadioComponents.SelectableChip(label, selected, onClick, composer, 0);
                        composer.p(false);
                    }
                    return unit;
                }
            case 1:
                {
                    d0.b_2 itemScope = (d0.b_2) scopeArg;
                    int index = ((Number) itemArg).intValue();
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : scopeUnchanged);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : indexUnchanged) : dirty) & 0x93) == 146 && composer.y()) {
                        composer.M();
                    } else {
                        String option = (String) ((List) sourceValue).get(index);
                        composer.R(-783619155);
                        // Selected when the option matches the current string; a null current
                        // selects nothing, since options come from the list.
                        boolean selected = V5.j.a((String) secondValue, option);
                        composer.R(-718012684);
                        U5.c_2 onSelect = (U5.c_2) thirdValue;
                        boolean keysChanged = composer.f(onSelect) | composer.f(option);
                        Object remembered = composer.H();
                        if (keysChanged || remembered == empty) {
                            // The stored action wraps the callback and this option; a new callback
                            // object or option rebuilds it.
                            remembered = new BoundAction(onSelect, 4, option);
                            composer.b0(remembered);
                        }
                        U5.a_2 onClick = (U5.a_2) remembered;
                        composer.p(false);
                        RadioComponents.SelectableChip(option, selected, onClick, composer, 0);
                        composer.p(false);
                    }
                    return unit;
                }
            case 2:
                {
                    V.l_2 animatedScope = (V.l_2) scopeArg;
                    r3.l_2 entry = (r3.l_2) itemArg;
                    u0.o_2 composer = (u0.o_2) composerArg;
                    ((Number) changedArg).intValue();
                    // A true flag keeps the incoming entry as is; a false flag makes the list
                    // decide, and no match leaves entry null so nothing is drawn.
                    if (!(Boolean) ((u0.U_2) thirdValue).getValue()) {
                        // Use the last entry in the list that equals this one, or none
                        List entries = (List) ((u0.L0_2) secondValue).getValue();
                        // The iterator starts past the last element, so previous walks from the
                        // end and the first match found is the last equal entry.
                        ListIterator iterator = entries.listIterator(entries.size());
                        while (true) {
                            Object candidate;
                            if (iterator.hasPrevious()) {
                                candidate = iterator.previous();
                                if (!V5.j.a(entry, (r3.l_2) candidate)) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            entry = (r3.l_2) candidate;
                            break;
                        }
                    }
                    if (entry != null) {
                        // The content lambda captures the resolved entry, not the incoming one,
                        // together with the animated scope.
                        C0.d_2 content = C0.i_2.b(-1263531443, new EntryContent(entry, 15, animatedScope), composer);
                        v3_2.a(entry, (D0.l_2) sourceValue, content, composer, 384);
                    }
                    return unit;
                }
            default:
                {
                    d0.b_2 itemScope = (d0.b_2) scopeArg;
                    int index = ((Number) itemArg).intValue();
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : scopeUnchanged);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : indexUnchanged) : dirty) & 0x93) == 146 && composer.y()) {
                        composer.M();
                    } else {
                        String option = (String) ((List) sourceValue).get(index);
                        composer.R(-706768066);
                        String current = (String) secondValue;
                        boolean selected = V5.j.a(current, option);
                        composer.R(-1131175009);
                        // Keys are the current string and the option, so a change of selection
                        // rebuilds every chip's action.
                        boolean keysChanged = composer.f(current) | composer.f(option);
                        Object remembered = composer.H();
                        if (keysChanged || remembered == empty) {
                            remembered = new SelectionAction(current, option, (u0.U_2) thirdValue, 1);
                            composer.b0(remembered);
                        }
                        U5.a_2 onClick = (U5.a_2) remembered;
                        composer.p(false);
                        C0.d_2 label = C0.i_2.b(529711588, new LabelContent(option, 3), composer);
                        float chipHeight = r0.u0_2.a;
                        u0.M0_2 themeLocal = ThemeProvider.localTheme;
                        // Unselected colours use the theme surface and textSecondary; selected
                        // ones use primary combined with 0.22 and the accent.
                        K1_2 chipColors = r0.u0_2.b(((Theme) composer.k(themeLocal)).surface, ((Theme) composer.k(themeLocal)).textSecondary,
                                N0.t_2.b(((Theme) composer.k(themeLocal)).primary, 0.22F), ((Theme) composer.k(themeLocal)).accent, composer, 3452);
                        long borderColor = ((Theme) composer.k(themeLocal)).outline;
                        long selectedBorderColor = ((Theme) composer.k(themeLocal)).primary;
                        r0.a0_2.a(selected, onClick, label, null, false, null, null, null, chipColors, null,
                                r0.u0_2.a(true, V5.j.a(current, option), borderColor, selectedBorderColor, composer, 240), null, composer, 384, 0, 2808);
                        composer.p(false);
                    }
                    return unit;
                }
        }
    }
}
