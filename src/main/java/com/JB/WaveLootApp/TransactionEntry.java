/*
 * Plain holder for one history row; all four values, including amount, are kept as the strings
 * read from the "UpdateData" payload.
 */
package com.JB.WaveLootApp;

public class TransactionEntry {
    public String message;
    public String title;
    public String status;
    public String amount;

    public TransactionEntry(String title, String message, String status, String amount){
        this.message = message;
        this.title = title;
        this.status = status;
        this.amount = amount;
    }
}
