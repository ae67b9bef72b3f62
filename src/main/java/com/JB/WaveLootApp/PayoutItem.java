/*
 * Holds the strings of one payout method together with its set of options. Every field is public
 * and set once by the constructor, which stores the given HashSet itself rather than a copy.
 */
package com.JB.WaveLootApp;

import java.util.HashSet;

public class PayoutItem { // one payout method of the catalogue
    public String title;
    public String imageSRC;
    public String availableValues;
    public String text;
    public String requiredValue;
    /**
     * Options that are equal by PayoutOption's equals and hashCode are kept once, and the set
     * iterates in no fixed order.
     */
    public HashSet<PayoutOption> payoutOptions;

    public PayoutItem(String title, String imageSRC, String availableValues, String text, String requiredValue, HashSet<PayoutOption> payoutOptions) {
        this.title = title;
        this.imageSRC = imageSRC;
        this.availableValues = availableValues;
        this.text = text;
        this.requiredValue = requiredValue;
        this.payoutOptions = payoutOptions;
    }
}
