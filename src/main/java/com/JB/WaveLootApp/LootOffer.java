/*
 * Holds one loot offer's display data, plus a claimed flag that defaults to false, can be set by
 * the five-argument constructor and is cleared by reset().
 */
package com.JB.WaveLootApp;

public class LootOffer {
    public String name;
    public String description;
    public String category;
    public String imageUrl;
    /**
     * Boxed Boolean, so the five-argument constructor can store null here; reset() always restores
     * false.
     */
    public Boolean claimed = false;
    public LootOffer(String name, String description, String category, String imageUrl) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.imageUrl = imageUrl;
    }
    public LootOffer(String name, String description, String category, String imageUrl, Boolean claimed) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.imageUrl = imageUrl;
        this.claimed = claimed;
    }

    public void reset() {
        this.claimed = false;
    }
}
