/*
 * Holds the state of the tip screen as mutable flows. The pending tip starts as null, the paying
 * flag as false, and the balance is a single reading taken from the payment service at
 * construction. The list of recent recipients is read from shared preferences, filtered, stored in
 * its own flow, and also wrapped as recentTipsFlow. Nothing in this class changes those flows
 * after construction.
 */
package app.wallet2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.V_2;

import app.nostr.feed.WavlakeRepository;

import app.wallet.PaymentService;

import app.flow.K_2;
import app.flow.P_2;
import app.flow.d0_2;

import java.util.ArrayList;

public final class TipViewModel extends V_2 {
    public final d0_2 balance;
    public final d0_2 isPaying;
    public final K_2 recentTipsFlow;
    public final PaymentService paymentService;
    public final d0_2 pendingTip;
    public final SharedPreferences prefs;
    public final d0_2 recentTips;
    public final WavlakeRepository wavlake;

    public TipViewModel(Context context, PaymentService paymentService, WavlakeRepository wavlakeRepository) {
        V5.j.f("context", context);
        V5.j.f("paymentService", paymentService);
        V5.j.f("wavlake", wavlakeRepository);
        this.paymentService = paymentService;
        this.wavlake = wavlakeRepository;
        this.prefs = context.getSharedPreferences("tips", 0);
        this.pendingTip = P_2.c(null);
        this.isPaying = P_2.c(Boolean.FALSE);
        // Read once here and not refreshed by this class.
        this.balance = P_2.c(paymentService.getBalance());
        // The default is "", so with nothing stored the single empty entry lacks "@" and the list
        // starts empty.
        String stored = this.prefs.getString("recent", "");
        V5.j.c(stored);
        // Recent recipients are stored newline-separated; keep only entries containing "@"
        Iterable lines = d6.m_2.M(stored, new String[]{"\n"}, 0, 6);
        ArrayList list = new ArrayList<>();
        for (Object line : lines) {
            // Order and duplicates are kept. For example, "name@host\nfoo\nname@host" yields two
            // copies of "name@host".
            if (d6.m_2.r((String) line, "@", false)) {
                list.add(line);
            }
        }
        this.recentTips = P_2.c(list);
        this.recentTipsFlow = new K_2(this.recentTips);
    }
}
