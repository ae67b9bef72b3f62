/*
 * One payout amount with its costs and id, parsed from a payoutOptions entry; Serializable so it
 * can be stored in Bundles.
 */
package com.JB.WaveLootApp;

import java.io.Serializable;

public class PayoutOption implements Serializable { //Mulitple payout options in one method
    public String amount;
    public int costs;
    public int id;
    public PayoutOption(String amount, int costs, int id)
    {
        this.amount = amount;
        this.costs = costs;
        this.id = id;
    }
}
